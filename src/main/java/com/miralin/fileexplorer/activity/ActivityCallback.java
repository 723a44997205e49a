/*
 * Holds the explorer activity it was built for; FileExplorerActivity.onCreate hands it to a
 * manager as that manager's field c.
 */
package com.miralin.fileexplorer.activity;

final class ActivityCallback implements com.b.a.i {
    final FileExplorerActivity activity;

    ActivityCallback(FileExplorerActivity activity) {
        this.activity = activity;
    }


}
