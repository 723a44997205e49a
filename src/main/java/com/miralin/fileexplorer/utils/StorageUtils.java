/*
 * Returns the external storage root path; the tests point this root at a temporary folder.
 */
package com.miralin.fileexplorer.utils;

import android.os.Environment;

public class StorageUtils {
    public static String getSdDirectory() {
        return Environment.getExternalStorageDirectory().getPath();
    }
}
