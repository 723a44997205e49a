/*
 * Runnable that calls setSelection on the fragment's list view with the position captured at
 * construction, moving the list to that item when the task runs.
 */
package com.miralin.fileexplorer.activity;

final class ScrollToPositionTask implements Runnable {
    final FileViewFragment fragment;
    final int position;

    ScrollToPositionTask(FileViewFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final void run() {
        fragment.listView.setSelection(position);
    }
}
