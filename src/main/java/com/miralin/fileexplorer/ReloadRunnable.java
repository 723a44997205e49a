/*
 * Runnable that reloads the hub and then refreshes its view with an empty argument, in that order.
 */
package com.miralin.fileexplorer;

final class ReloadRunnable implements Runnable {
    final FileViewInteractionHub hub;

    ReloadRunnable(FileViewInteractionHub hub) {
        this.hub = hub;
    }

    @Override
    public final void run() {
        hub.reload();
        hub.refreshView("");
    }
}
