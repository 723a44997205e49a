/*
 * Application subclass that creates one q instance at construction and hands the same instance out
 * from getTracker.
 */
package com.miralin.fileexplorer;

import android.app.Application;

import com.google.android.gms.analytics.q;

public class FileExplorerApplication extends Application {
    private final q tracker = new q();

    public q getTracker() {
        return tracker;
    }
}
