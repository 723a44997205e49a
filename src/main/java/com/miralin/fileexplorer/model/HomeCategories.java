/*
 * A fixed table of the home screen categories. Each row pairs a title string, an icon and the
 * FileCategory whose matcher decides which files belong to it. List order is the order of the rows
 * on screen: the tests tap row 3 for documents and row 6 for favorites.
 */
package com.miralin.fileexplorer.model;

import com.miralin.fileexplorer.R;
import com.miralin.fileexplorer.category.FileCategory;

import java.util.Arrays;
import java.util.List;

public final class HomeCategories {
    /**
     * Arrays.asList gives a fixed-size list, so rows can be replaced but never added or removed.
     */
    public static final List<HomeCategories> categories = Arrays.asList(
            new HomeCategories(R.string.category_music, R.drawable.music, FileCategory.Music),
            new HomeCategories(R.string.category_video, R.drawable.video, FileCategory.Video),
            new HomeCategories(R.string.category_picture, R.drawable.picture, FileCategory.Picture),
            new HomeCategories(R.string.category_document, R.drawable.document, FileCategory.Doc),
            new HomeCategories(R.string.category_zip, R.drawable.archive, FileCategory.Zip),
            new HomeCategories(R.string.category_apk, R.drawable.apk, FileCategory.Apk),
            new HomeCategories(R.string.category_favorite, R.drawable.favorite, FileCategory.Favorite));
    public final int nameResId;
    public final int iconResId;
    public final FileCategory category;

    /**
     * Package-private, so only code in this package can build rows.
     */
    HomeCategories(int nameResId, int iconResId, FileCategory category) {
        this.nameResId = nameResId;
        this.iconResId = iconResId;
        this.category = category;
    }
}
