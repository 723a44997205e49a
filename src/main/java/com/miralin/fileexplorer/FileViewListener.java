/*
 * Callbacks a FileViewInteractionHub uses to read its host's rows, settings and refresh logic, and
 * to run work on the UI thread.
 */
package com.miralin.fileexplorer;

import com.miralin.fileexplorer.helper.ViewSettings;
import com.miralin.fileexplorer.model.FileEntry;

public interface FileViewListener {
    boolean onOperation(int id);

    ViewSettings getViewSettings();

    FileEntry getItem(int position);

    int getItemCount();

    void onDataChanged();

    void onRefreshFileList(String path);

    void runOnUi(Runnable runnable);
}
