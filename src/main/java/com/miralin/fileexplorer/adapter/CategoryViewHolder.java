/*
 * View holder for a home category row. It looks up the name TextView and icon ImageView once and
 * keeps a reference to the owning adapter.
 */
package com.miralin.fileexplorer.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.miralin.fileexplorer.R;

final class CategoryViewHolder extends RecyclerView.ViewHolder {
	final HomeCategoryAdapter adapter;
	TextView nameView;
	ImageView iconView;

	public CategoryViewHolder(final HomeCategoryAdapter adapter, final View view) {
		super(view);
		this.adapter = adapter;
		this.nameView = (TextView) view.findViewById(R.id.id_num);
		this.iconView = (ImageView) view.findViewById(R.id.home_list_icon);
		
	}
}
