/*
 * Array adapter for favorite items. It reuses or inflates a favorite_item row, shows the item's
 * title (or the file name when the title is null) and sets an icon. Directories show the
 * favorite's own icon resource with the frame hidden, and other files get their icon and frame
 * from ViewSettings.
 */
package com.miralin.fileexplorer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.miralin.fileexplorer.FavoriteItem;
import com.miralin.fileexplorer.R;
import com.miralin.fileexplorer.helper.ViewSettings;
import com.miralin.fileexplorer.model.FileEntry;
import com.miralin.fileexplorer.utils.FileUtils;

import java.util.List;

public final class FavoriteAdapter extends ArrayAdapter<FavoriteItem> {
	private Context context;
	private LayoutInflater inflater;
	private ViewSettings settings;

	public FavoriteAdapter(final Context context, final List<FavoriteItem> data, ViewSettings settings) {
		super(context, R.layout.favorite_item, data);
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.settings = settings;
	}

	@Override
	public final View getView(final int position, View convertView, final ViewGroup parent) {
		// Recycled rows are reused as they are, so every view state set below must be set again on
		// each call.
		if(convertView == null)
			convertView = inflater.inflate(R.layout.favorite_item, parent, false);

		FavoriteItem favorite = getItem(position);
		FileEntry file = favorite.fileInfo;

		// A null title falls back to the file name of the favorite's FileEntry.
		FileUtils.setText(convertView, R.id.file_name, favorite.title != null ? favorite.title : file.fileName);

		final ImageView imageView = (ImageView) convertView.findViewById(R.id.file_image);
		final ImageView frameView = (ImageView) convertView.findViewById(R.id.file_image_frame);
		imageView.setTag(position);
		if (file.isDir) {
			// For files, frame visibility is left to setIcon, so a row recycled from a directory
			// may still have the frame hidden unless setIcon shows it.
			frameView.setVisibility(View.GONE);
			imageView.setImageResource(favorite.iconResId);
		} else{
			settings.setIcon(file, imageView, frameView);
		}
		return convertView;
	}
}
