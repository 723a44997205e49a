/*
 * Settings screen that hosts SettingFragment. Its static helpers read the same default
 * SharedPreferences. getPrimaryFolder gives the start folder, falling back to StorageUtils'
 * storage directory. shouldReadRoot decides whether root reading is on, and showRealPath reads a
 * single flag.
 */
package com.miralin.fileexplorer.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;

import com.miralin.fileexplorer.R;
import com.miralin.fileexplorer.utils.StorageUtils;

import java.io.File;

public class SettingActivity extends android.support.v7.app.AppCompatActivity {

    private static final String separator = File.separator;

    public static String getPrimaryFolder(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // When the key is unset, the storage directory from StorageUtils is used.
        String primary = sharedPreferences.getString("pref_key_primary_folder", StorageUtils.getSdDirectory());
        // A null or empty stored value becomes "/".
        if (TextUtils.isEmpty(primary)) {
            primary = "/";
        }
        int len = primary.length();
        // One trailing separator is dropped while a lone "/" is kept: "/sdcard/" becomes
        // "/sdcard", and "/" stays "/".
        if (len > 1 && separator.equals(primary.substring(len - 1))) {
            primary = primary.substring(0, len - 1);
        }
        return primary;
    }

    public static boolean shouldReadRoot(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        boolean force = sharedPreferences.getBoolean("pref_key_read_root", false);
        // A plain prefix test: with a storage directory of "/sdcard", a primary folder of "/"
        // gives true and "/sdcard/Music" gives false.
        boolean outsideDefault = !getPrimaryFolder(context).startsWith(StorageUtils.getSdDirectory());
        // Root reading is on when the preference forces it or when the start folder lies outside
        // storage.
        return force || outsideDefault;
    }

    public static boolean showRealPath(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPreferences.getBoolean("pref_key_show_real_path", false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        ActionBar ab = getSupportActionBar();
        // Guarded because getSupportActionBar can return null.
        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }

        // handle clicks on the toolbar's navigation button
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this));
        // commitAllowingStateLoss lets the transaction run even after state was saved; the change
        // can then be lost if the activity is restored.
        getFragmentManager().beginTransaction().replace(R.id.my_customer_setting_container, new SettingFragment()).commitAllowingStateLoss();
    }
}
