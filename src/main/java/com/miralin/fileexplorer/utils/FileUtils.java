/*
 * Static helpers that turn a path or file name into app data. They read a FileEntry snapshot from
 * the file system, build the rename dialog's preset text and selection, take a path's last
 * segment, and set the text of a TextView found by id.
 */
package com.miralin.fileexplorer.utils;

import android.view.View;
import android.widget.TextView;

import com.miralin.fileexplorer.model.FileEntry;

import java.io.File;

public class FileUtils {
    public static RenameParams getRenameParams(String name) {
        RenameParams params = new RenameParams();
        params.defaultText = name;
        int dot = name.lastIndexOf('.');
        // The selection stops before the extension, so "a.txt" selects one character. A leading
        // dot, as in ".h", gives dot 0, so the whole name is selected.
        params.selectionEnd = dot > 0 ? dot : name.length();
        return params;
    }

    public static FileEntry getFileInfo(String path) {
        File file = new File(path);
        // A missing path gives null, so callers must check the result.
        if (!file.exists()) return null;
        FileEntry entry = new FileEntry();
        entry.fileName = file.getName();
        entry.filePath = file.getPath();
        entry.fileSize = file.length();
        entry.modifiedDate = file.lastModified();
        entry.isDir = file.isDirectory();
        // Entries that can't be read are marked as not selectable.
        entry.selectable = file.canRead();
        return entry;
    }

    public static String getNameFromPath(String path) {
        // With no slash, lastIndexOf gives -1 and the whole path is returned; a trailing slash
        // gives an empty name.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    public static void setText(View view, int id, String text) {
        ((TextView) view.findViewById(id)).setText(text);
    }
}
