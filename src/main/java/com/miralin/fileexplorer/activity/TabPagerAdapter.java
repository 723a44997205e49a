/*
 * Pager adapter that serves the activity's fragments list as pages, so the page count and page
 * order come straight from that list. Titles are fixed strings for index 0 (category) and index 1
 * (storage); any other index gets null.
 */
package com.miralin.fileexplorer.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.miralin.fileexplorer.R;

public final class TabPagerAdapter extends FragmentPagerAdapter {

    final FileExplorerActivity activity;

    public TabPagerAdapter(FileExplorerActivity activity, FragmentManager fm) {
        super(fm);
        this.activity=activity;
    }

    @Override
    public final Fragment getItem(int position) {
        // Returns the instances already in the list instead of building new ones, so the
        // activity's references point at the same fragments the pager shows.
        return activity.fragments.get(position);
    }

    @Override
    public final int getCount() {
        return activity.fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return activity.getString(R.string.tab_category);
            case 1:
                return activity.getString(R.string.tab_sd);
        }
        return null;
    }
}
