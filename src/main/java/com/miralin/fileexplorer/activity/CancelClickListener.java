/*
 * Click listener that finishes the activity hosting the given file view fragment, closing the
 * whole screen rather than just the fragment.
 */
package com.miralin.fileexplorer.activity;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
    final FileViewFragment fragment;

    CancelClickListener(FileViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        fragment.hostActivity.finish();
    }
}
