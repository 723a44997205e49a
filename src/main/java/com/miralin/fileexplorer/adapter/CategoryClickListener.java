package com.miralin.fileexplorer.adapter;

import android.view.View;

import com.miralin.fileexplorer.utils.OnCategoryClickListener;

final class CategoryClickListener implements View.OnClickListener{
    final HomeCategoryAdapter adapter;
    final CategoryViewHolder holder;
        
    CategoryClickListener(HomeCategoryAdapter adapter, CategoryViewHolder holder) {
    this.adapter = adapter;
    this.holder = holder;
    }
        
    @Override
    public final void onClick(View v) {
    int pos = this.holder.getAdapterPosition();
    OnCategoryClickListener listener = adapter.clickListener;
    View itemView = this.holder.itemView;
    listener.onCategoryClick(pos);
    }
}
