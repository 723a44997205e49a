/*
 * Builds MediaStore queries for one file category: a search by file name, or a match on any of the
 * category's extensions. Results cover external files and are ordered by path.
 */
package com.miralin.fileexplorer.category;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

public class CategoryHelper {
    /**
     * SQLite expression that gives the last path segment. For /sdcard/Music/a.mp3, rtrim strips
     * trailing characters other than '/' to leave /sdcard/Music/, and replacing that prefix leaves
     * a.mp3.
     */
    private static final String NAME = "replace(_data, rtrim(_data, replace(_data, '/', '')), '')";
    public FileCategory currentCategory;
    private final Context context;

    public CategoryHelper(Context context) {
        this.context = context;
    }

    public Cursor query(FileCategory category, String search) {
        String selection = NAME + " LIKE ?";
        String[] args = {"%" + search + "%"};
        // Search matches the name anywhere in the file name. Other categories rebuild the
        // selection as one "_data LIKE ?" per extension joined with OR, with arguments such as
        // "%.mp3".
        if (category != FileCategory.Search) {
            args = new String[category.extensions.length];
            for (int i = 0; i < args.length; i++) {
                args[i] = "%." + category.extensions[i];
                selection = i == 0 ? "_data LIKE ?" : selection + " OR _data LIKE ?";
            }
        }
        return context.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                new String[]{"_id", "_data", "_size", "date_modified"}, selection, args, "_data");
    }
}
