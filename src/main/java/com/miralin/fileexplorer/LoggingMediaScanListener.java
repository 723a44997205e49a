/*
 * Media-scan callback that logs the scanned path at error level under the hub's tag, then asks the
 * hub to refresh its file list.
 */
package com.miralin.fileexplorer;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

final class LoggingMediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    final FileViewInteractionHub hub;

    LoggingMediaScanListener(FileViewInteractionHub hub) {
        this.hub = hub;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Log.e("FileViewInteractionHub", "onScanCompleted:" + path);
        hub.refreshFileList();
    }
}
