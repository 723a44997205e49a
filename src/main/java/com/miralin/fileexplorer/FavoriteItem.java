/*
 * Stores favorites as a set of file paths under the key "paths" in a private preferences file
 * named "favorites". load turns the stored paths into items in sorted order and skips any path
 * that FileUtils.getFileInfo can't resolve. toggle flips the membership of each given file and
 * writes the whole set back.
 */
package com.miralin.fileexplorer;

import android.content.Context;
import android.content.SharedPreferences;

import com.miralin.fileexplorer.model.FileEntry;
import com.miralin.fileexplorer.utils.FileUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class FavoriteItem {
    public FileEntry fileInfo;
    public String title;
    public int iconResId = R.drawable.folder;

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("favorites", Context.MODE_PRIVATE);
    }

    /**
     * The TreeSet sorts paths alphabetically, so the list order does not depend on the order the
     * paths were added.
     */
    public static List<FavoriteItem> load(Context context) {
        List<FavoriteItem> items = new ArrayList<FavoriteItem>();
        for (String path : new TreeSet<String>(preferences(context).getStringSet("paths", new HashSet<String>()))) {
            FavoriteItem item = new FavoriteItem();
            item.fileInfo = FileUtils.getFileInfo(path);
            // A path for which getFileInfo returns null, such as a file deleted since it was
            // saved, is left out of the list but stays stored.
            if (item.fileInfo != null) items.add(item);
        }
        return items;
    }

    public static void toggle(Context context, List<FileEntry> files) {
        // The stored set is copied before editing because the instance returned by getStringSet is
        // not meant to be changed in place.
        Set<String> paths = new HashSet<String>(preferences(context).getStringSet("paths", new HashSet<String>()));
        for (FileEntry file : files) {
            // A path already stored is removed and a new one is added, so stored {/a} with files
            // /a and /b becomes {/b}.
            if (!paths.remove(file.filePath)) paths.add(file.filePath);
        }
        preferences(context).edit().putStringSet("paths", paths).apply();
    }
}
