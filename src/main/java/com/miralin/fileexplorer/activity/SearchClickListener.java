/*
 * Click listener attached to the toolbar's search view; it only writes a debug log line and
 * changes no state.
 */
package com.miralin.fileexplorer.activity;

import android.util.Log;
import android.view.View;

final class SearchClickListener implements View.OnClickListener {
    final FileExplorerActivity activity;

    SearchClickListener(FileExplorerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Log.d("TAG", "onClick");
    }
}
