/*
 * Preference screen that fills itself from the preferences XML resource as it is created.
 */
package com.miralin.fileexplorer.activity;

import android.os.Bundle;
import android.preference.PreferenceFragment;

import com.miralin.fileexplorer.R;

public class SettingFragment extends PreferenceFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }
}
