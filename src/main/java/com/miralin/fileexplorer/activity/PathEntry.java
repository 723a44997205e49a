/*
 * Record that ties a path string and an int position to a file view fragment; only the constructor
 * sets the fields in this file.
 */
package com.miralin.fileexplorer.activity;

final class PathEntry {
    final FileViewFragment fragment;
    String path;
    int position;
    PathEntry(FileViewFragment fragment, String path, int position) {
        this.fragment = fragment;
        this.path = path;
        this.position = position;
    }
}
