/*
 * Robolectric checks of the main activity at start and of the settings screen. The first test
 * checks the toolbar title, both tab labels, that both pages have views, and that a permission
 * request with code 1 goes out. The second test opens settings from the menu and writes
 * preferences through the real preference widgets. It then reads them back through
 * SettingActivity's static getters and checks that the toolbar's up button closes the screen.
 */
package com.miralin.fileexplorer.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.preference.*;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;

import com.miralin.fileexplorer.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AppTest extends ExplorerTest {
    @Test
    public void startShowsTabsAndAsksForStorage() {
        start(null, 0);
        assertEquals("File Explorer", toolbar().getTitle());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        assertEquals("Category", tabs.getTabAt(0).getText());
        assertEquals("SD card", tabs.getTabAt(1).getText());
        assertNotNull(activity.getFragment(0).getView());
        assertNotNull(files.getView());
        // The tests grant no storage permission here, so starting the app must ask for it.
        // StartExample grants the permission before it starts.
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void settingsStoreWhatSettingActivityReads() {
        start(null, 0);
        menu(R.id.action_settings2);
        // The intent fired by the menu item is handed to a fresh SettingActivity, so the screen
        // starts as the app would start it.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, shadowOf(activity).getNextStartedActivity()).setup().get();
        PreferenceFragment prefs = (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.my_customer_setting_container);
        EditTextPreference folder = (EditTextPreference) prefs.findPreference("pref_key_primary_folder");
        folder.setText(sd + "/dir/");
        // The trailing slash is dropped when the folder is read back, and a non-root folder turns
        // root reading off.
        assertEquals(sd + "/dir", SettingActivity.getPrimaryFolder(settings));
        assertFalse(SettingActivity.shouldReadRoot(settings));
        // An empty folder falls back to "/", and reading root is then reported as on.
        folder.setText("");
        assertEquals("/", SettingActivity.getPrimaryFolder(settings));
        assertTrue(SettingActivity.shouldReadRoot(settings));
        ((CheckBoxPreference) prefs.findPreference("pref_key_show_real_path")).setChecked(true);
        assertTrue(SettingActivity.showRealPath(settings));
        Toolbar toolbar = (Toolbar) settings.findViewById(R.id.toolbar);
        // The navigation button is the toolbar's ImageButton child, and clicking it must finish
        // the activity.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(settings.isFinishing());
    }
}
