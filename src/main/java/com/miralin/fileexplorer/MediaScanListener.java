/*
 * Media-scan callback that refreshes the hub's file list when a scan completes, ignoring the path
 * and URI it is given.
 */
package com.miralin.fileexplorer;

import android.media.MediaScannerConnection;
import android.net.Uri;

final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final FileViewInteractionHub hub;

    MediaScanListener(FileViewInteractionHub hub) {
        this.hub = hub;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        hub.refreshFileList();
    }
}
