package com.miralin.fileexplorer;

import android.app.Application;

import com.google.android.gms.analytics.q;

public class FileExplorerApplication extends Application {
    private q tracker;

    public synchronized q getTracker() {
        if (tracker == null) {
            tracker = new q();
        }
        return tracker;
    }
}
