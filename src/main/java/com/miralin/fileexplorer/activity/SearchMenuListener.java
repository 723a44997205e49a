/*
 * Watches the search menu item's expand and collapse through the activity's searchSubmitted flag.
 * Expanding starts with the flag cleared. Collapsing after a submitted search runs the activity's
 * back handling, so the current page gets the chance to leave the results.
 */
package com.miralin.fileexplorer.activity;

import android.support.v4.view.MenuItemCompat;
import android.util.Log;
import android.view.MenuItem;

final class SearchMenuListener implements MenuItemCompat.OnActionExpandListener {
    final FileExplorerActivity activity;

    SearchMenuListener(FileExplorerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuItemActionExpand(MenuItem item) {
        Log.e("searchMenuItem", "onMenuItemActionExpand");
        // Cleared so that opening and closing search without submitting does not trigger a back
        // press.
        activity.searchSubmitted = false;
        // Returning true lets the item expand.
        return true;
    }


    @Override
    public final boolean onMenuItemActionCollapse(MenuItem item) {
        Log.e("searchMenuItem", "onMenuItemActionCollapse" + String.valueOf(activity.searchSubmitted));
        if (activity.searchSubmitted) {
            // Goes through the activity's back logic: the current page's handler first, the
            // default handling only if it declines.
            activity.onBackPressed();
        }
        // Returning true lets the collapse proceed whether or not a back press ran.
        return true;
    }
}
