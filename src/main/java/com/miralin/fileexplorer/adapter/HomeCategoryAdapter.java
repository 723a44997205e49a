/*
 * RecyclerView adapter for the home screen categories. Rows come from the static
 * HomeCategories.categories list by position, and the adapter turns each entry's resource ids into
 * a name and an icon.
 */
package com.miralin.fileexplorer.adapter;

import android.content.res.Resources;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.miralin.fileexplorer.R;
import com.miralin.fileexplorer.model.HomeCategories;
import com.miralin.fileexplorer.utils.OnCategoryClickListener;

public final class HomeCategoryAdapter extends RecyclerView.Adapter {
	Resources resources;
	public OnCategoryClickListener clickListener;
	private FragmentActivity activity;
	
	public HomeCategoryAdapter(FragmentActivity activity) {
		super();
		this.activity = activity;
		// Strings are resolved through the application context's resources, not the activity's.
		this.resources = this.activity.getApplicationContext().getResources();
	}
	
	@Override
	public final int getItemCount() {
		// The row count always follows the static category list.
		return HomeCategories.categories.size();
	}
	
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
		return new CategoryViewHolder(this, this.activity.getLayoutInflater().inflate(R.layout.home_category_item, parent, false));
	}
	
	@Override
	public final void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {  
		final CategoryViewHolder holder = (CategoryViewHolder) viewHolder; 
		holder.nameView.setText(resources.getString(HomeCategories.categories.get(position).nameResId));
		holder.iconView.setImageResource(HomeCategories.categories.get(position).iconResId);
		
		// clickListener must be set before rows are bound. Rows bound while it is null get no
		// listener, and a recycled holder keeps any listener it had before.
		if (this.clickListener != null) {
			holder.itemView.setOnClickListener(new CategoryClickListener(this, holder));
		}
	}  
}
