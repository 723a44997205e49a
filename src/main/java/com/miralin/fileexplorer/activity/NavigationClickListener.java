/*
 * Click listener that finishes the SettingActivity it was built with.
 */
package com.miralin.fileexplorer.activity;

import android.view.View;

final class NavigationClickListener implements View.OnClickListener {
    final SettingActivity activity;

    NavigationClickListener(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}
