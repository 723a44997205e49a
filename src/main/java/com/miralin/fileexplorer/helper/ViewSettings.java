/*
 * Holds the list's display choices, which are the sort order (by name at first) and whether hidden
 * files show, and picks the icon for an entry.
 */
package com.miralin.fileexplorer.helper;

import android.view.View;
import android.widget.ImageView;

import com.miralin.fileexplorer.R;
import com.miralin.fileexplorer.model.FileEntry;
import com.miralin.fileexplorer.model.HomeCategories;

public class ViewSettings {
    public SortType sort = SortType.name;
    public boolean showHidden;

    public void setIcon(FileEntry file, ImageView icon, ImageView frame) {
        frame.setVisibility(View.GONE);
        int res = file.isDir ? R.drawable.folder : R.drawable.file;
        // Every category is tried and the last one whose matcher accepts the name wins. Folders
        // always keep the folder icon.
        for (HomeCategories c : HomeCategories.categories) {
            if (!file.isDir && c.category.matches(file.fileName)) res = c.iconResId;
        }
        icon.setImageResource(res);
    }
}
