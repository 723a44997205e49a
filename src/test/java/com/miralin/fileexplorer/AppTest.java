package com.miralin.fileexplorer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import com.miralin.fileexplorer.activity.CategoryFragment;
import com.miralin.fileexplorer.activity.FileViewFragment;

import org.junit.Test;

public class AppTest extends ExplorerTest {
    @Test
    public void startShowsToolbarAndBothTabs() {
        start(null);
        assertEquals("File Explorer", toolbar().getTitle().toString());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        assertEquals("Category", tabs.getTabAt(0).getText().toString());
        assertEquals("SD card", tabs.getTabAt(1).getText().toString());
        assertNotNull(((CategoryFragment) activity.getFragment(0)).getView());
        assertNotNull(((FileViewFragment) activity.getFragment(1)).getView());
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());
    }
}
