/*
 * Click listener that returns a pick result to the caller. It parses the fragment's
 * pickInfo.intentUri into an Intent, sets it with RESULT_OK and finishes the host activity.
 */
package com.miralin.fileexplorer.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import java.net.URISyntaxException;

final class PickResultClickListener implements View.OnClickListener {
    final FileViewFragment fragment;

    PickResultClickListener(FileViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        try {
            Intent result = Intent.parseUri(fragment.pickInfo.intentUri, 0);
            fragment.hostActivity.setResult(Activity.RESULT_OK, result);
            fragment.hostActivity.finish();

        } catch (URISyntaxException e) {
            // If the URI does not parse, only the stack trace is printed; no result is set and the
            // activity stays open.
            e.printStackTrace();
        }
    }
}
