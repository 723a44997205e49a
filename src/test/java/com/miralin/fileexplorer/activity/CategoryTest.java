/*
 * Tests of the category page, run on the a.txt and dir/b.mp3 files set up by ExplorerTest. They
 * cover the seven home rows, opening a category's file list, selecting and deleting there, search
 * across storage, and the favorite row leading into the SD card tab.
 */
package com.miralin.fileexplorer.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.SearchView;
import android.view.*;
import android.widget.TextView;

import com.miralin.fileexplorer.R;

import org.junit.Test;

public class CategoryTest extends ExplorerTest {
    CategoryFragment category() {
        return (CategoryFragment) activity.getFragment(0);
    }

    /**
     * Scrolls first and then lets the main looper run, because a RecyclerView only has a view
     * holder for rows that are laid out. Returns the row view that was clicked.
     */
    View tapHome(int row) {
        category().homeList.scrollToPosition(row);
        idle();
        View view = category().homeList.findViewHolderForAdapterPosition(row).itemView;
        view.performClick();
        return view;
    }

    @Test
    public void homeListsCategoriesAndOpensOne() {
        start(null, 0);
        assertEquals(7, category().homeList.getAdapter().getItemCount());
        // Row 3 is the documents category, and a.txt is the only document in storage.
        assertEquals("Documents", ((TextView) tapHome(3).findViewById(R.id.id_num)).getText());
        assertEquals("a.txt", names(category()));
    }

    @Test
    public void categoryFilesOpenSelectAndGoBack() throws Exception {
        start(null, 0);
        tapHome(0);
        idle();
        assertEquals("b.mp3", names(category()));
        category().listView.performItemClick(null, 0, 0);
        // Tapping a music file starts a viewer with the MIME type taken from its .mp3 extension.
        assertEquals("audio/mpeg", shadowOf(activity).getNextStartedActivity().getType());
        check(category().listView, 0);
        assertEquals("b.mp3", category().hub.selectedFiles.get(0).fileName);
        contextMenu(category().listView, 0, "Delete");
        // The list is polled until it empties rather than checked right away.
        waitFor(() -> names(category()).isEmpty());
        activity.onBackPressed();
        assertEquals(View.VISIBLE, category().homeList.getVisibility());
    }

    @Test
    public void searchMatchesNamesAndCollapseGoesHome() throws Exception {
        // The upper-case name checks that search ignores case and matches inside a name: "b.mp"
        // finds both this file and b.mp3.
        file("B.MP3.txt", "");
        start(null, 1);
        MenuItem item = toolbar().getMenu().findItem(R.id.action_search);
        item.expandActionView();
        ((SearchView) item.getActionView()).setQuery("b.mp", true);
        // Submitting a search from the SD card tab switches the pager to the category page.
        assertEquals(0, activity.viewPager.getCurrentItem());
        assertEquals("B.MP3.txt b.mp3", names(category()));
        ((SearchView) item.getActionView()).setQuery("dir", true);
        assertEquals("", names(category()));
        item.collapseActionView();
        assertEquals(View.VISIBLE, category().homeList.getVisibility());
    }

    @Test
    public void favoriteFolderOpensInSdCardTab() {
        start(null, 1);
        // Row 0 is the folder dir; id 101 marks the selection as a favorite here, and
        // OperationsTest shows the same id removing it.
        check(files.listView, 0);
        menu(101);
        activity.selectTab(0);
        // Row 6 is the favorites category.
        tapHome(6);
        assertEquals("dir", names(category()));
        category().listView.performItemClick(null, 0, 0);
        // Opening a favorite folder switches to tab 1 and browses into that folder.
        assertEquals(1, activity.viewPager.getCurrentItem());
        assertEquals("SD card/dir", path());
    }
}
