/*
 * Runnable that refreshes the file view fragment, reaching it through the MediaMountReceiver that
 * queued it on a mount or unmount broadcast.
 */
package com.miralin.fileexplorer.activity;

final class MediaRefreshTask implements Runnable {
    final MediaMountReceiver receiver;

    MediaRefreshTask(MediaMountReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void run() {
        receiver.fragment.refresh();
    }
}
