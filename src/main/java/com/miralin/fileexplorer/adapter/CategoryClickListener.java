/*
 * Click handler for a home category row. It reads the holder's adapter position at click time and
 * reports it to the adapter's clickListener.
 */
package com.miralin.fileexplorer.adapter;

import android.view.View;

final class CategoryClickListener implements View.OnClickListener{
    final HomeCategoryAdapter adapter;
    final CategoryViewHolder holder;
        
    CategoryClickListener(HomeCategoryAdapter adapter, CategoryViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
    }
        
    @Override
    public final void onClick(View v) {
    adapter.clickListener.onCategoryClick(holder.getAdapterPosition());
    }
}
