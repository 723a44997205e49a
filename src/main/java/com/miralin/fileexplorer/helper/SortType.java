/*
 * Orders file entries for a listing. Folders always come before files, and each constant then
 * compares by its own key. A tie, and the name constant itself, fall back to a case-insensitive
 * name order.
 */
package com.miralin.fileexplorer.helper;

import com.miralin.fileexplorer.model.FileEntry;

import java.util.Comparator;

public enum SortType implements Comparator<FileEntry> {
    name, size, date, type;

    @Override
    public int compare(FileEntry a, FileEntry b) {
        if (a.isDir != b.isDir) return a.isDir ? -1 : 1;
        int c = 0;
        if (this == size) c = Long.compare(a.fileSize, b.fileSize);
        // The arguments are swapped here, so newer files come first.
        if (this == date) c = Long.compare(b.modifiedDate, a.modifiedDate);
        if (this == type) c = extension(a.fileName).compareToIgnoreCase(extension(b.fileName));
        return c != 0 ? c : a.fileName.compareToIgnoreCase(b.fileName);
    }

    private static String extension(String name) {
        int dot = name.lastIndexOf('.');
        // A name with no dot gives an empty extension, so such files sort first under type;
        // "a.b.txt" gives "txt".
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
