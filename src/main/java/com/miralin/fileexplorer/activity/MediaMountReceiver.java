/*
 * Broadcast receiver for storage state. When media is mounted or unmounted it hands a
 * MediaRefreshTask to the fragment's runOnUi, and that task reloads the file view. Every broadcast
 * is logged, and other actions cause no further work.
 */
package com.miralin.fileexplorer.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

final class MediaMountReceiver extends BroadcastReceiver {
    final FileViewFragment fragment;

    MediaMountReceiver(FileViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.v("FileViewActivity", "received broadcast:" + intent.toString());
        if (action.equals(Intent.ACTION_MEDIA_MOUNTED)
                || action.equals(Intent.ACTION_MEDIA_UNMOUNTED)) {
            fragment.runOnUi(new MediaRefreshTask(this));
        }
    }
}
