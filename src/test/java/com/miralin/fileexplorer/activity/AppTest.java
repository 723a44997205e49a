package com.miralin.fileexplorer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.preference.CheckBoxPreference;
import android.preference.EditTextPreference;
import android.preference.PreferenceFragment;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.Toolbar;
import android.widget.ImageButton;

import com.miralin.fileexplorer.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class AppTest extends ExplorerTest {
    @Test
    public void startShowsToolbarAndBothTabs() {
        start(null, 0);
        assertEquals("File Explorer", toolbar().getTitle().toString());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        assertEquals("Category", tabs.getTabAt(0).getText().toString());
        assertEquals("SD card", tabs.getTabAt(1).getText().toString());
        assertNotNull(activity.getFragment(0).getView());
        assertNotNull(files.getView());
    }

    @Test
    public void requestsStoragePermission() {
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        start(null, 0);
        assertEquals(1, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    @Test
    public void settingsScreenStoresWhatSettingActivityReads() {
        start(null, 0);
        menu(R.id.action_settings2);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, intent).setup().get();
        PreferenceFragment prefs = (PreferenceFragment) settings.getFragmentManager().findFragmentById(R.id.my_customer_setting_container);
        assertEquals(sd.getPath(), SettingActivity.getPrimaryFolder(settings));
        ((EditTextPreference) prefs.findPreference("pref_key_primary_folder")).setText(sd + "/dir/");
        assertEquals(sd + "/dir", SettingActivity.getPrimaryFolder(settings));
        assertTrue(!SettingActivity.shouldReadRoot(settings));
        ((EditTextPreference) prefs.findPreference("pref_key_primary_folder")).setText("");
        assertEquals("/", SettingActivity.getPrimaryFolder(settings));
        assertTrue(SettingActivity.shouldReadRoot(settings));
        ((CheckBoxPreference) prefs.findPreference("pref_key_show_real_path")).setChecked(true);
        assertTrue(SettingActivity.showRealPath(settings));
        Toolbar toolbar = (Toolbar) settings.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
        assertTrue(settings.isFinishing());
    }
}
