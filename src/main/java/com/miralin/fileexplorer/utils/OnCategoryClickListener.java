/*
 * A callback that receives the position of a tapped category row.
 */
package com.miralin.fileexplorer.utils;

public interface OnCategoryClickListener {
    void onCategoryClick(int position);
}
