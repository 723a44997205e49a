package com.miralin.fileexplorer.adapter;

import android.content.res.Resources;
import android.support.v4.app.u;
import android.support.v7.widget.dt;
import android.support.v7.widget.er;
import android.view.ViewGroup;

import com.miralin.fileexplorer.R;
import com.miralin.fileexplorer.model.HomeCategories;
import com.miralin.fileexplorer.utils.OnCategoryClickListener;

public final class HomeCategoryAdapter extends dt {
	Resources resources;
	public OnCategoryClickListener clickListener;
	private u activity;
	
	/**
	 * Resources are taken once from the application context.
	 */
	public HomeCategoryAdapter(u activity) {
		super();
		this.activity = activity;
		this.resources = this.activity.getApplicationContext().getResources();
	}
	
	@Override
	public final int a() {
		return HomeCategories.categories.size();
	}
	
	@Override
	public final er a(final ViewGroup parent) {
		return new CategoryViewHolder(this, this.activity.getLayoutInflater().inflate(R.layout.home_category_item, parent, false));
	}
	
	@Override
	public final void a(final er hol, final int position) {  
		final CategoryViewHolder holder = (CategoryViewHolder) hol; 
		holder.nameView.setText(resources.getString(HomeCategories.categories.get(position).nameResId));
		holder.iconView.setImageResource(HomeCategories.categories.get(position).iconResId);
		
		// The listener is attached only if clickListener is set at bind time. Rows bound earlier
		// keep no listener.
		if (this.clickListener != null) {
			holder.a.setOnClickListener(new CategoryClickListener(this, holder));
		}
	}  
}
