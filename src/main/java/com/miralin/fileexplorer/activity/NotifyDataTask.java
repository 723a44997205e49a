/*
 * Runnable that tells the file view fragment's adapter its data changed, so the list redraws when
 * the task is run.
 */
package com.miralin.fileexplorer.activity;

final class NotifyDataTask implements Runnable {
    final FileViewFragment fragment;

    NotifyDataTask(FileViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run(){
         fragment.adapter.notifyDataSetChanged();
    }
}
