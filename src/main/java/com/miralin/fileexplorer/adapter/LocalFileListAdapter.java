/*
 * Array adapter for the current directory's file list. Rows are bound through FileViewBinder, and
 * checkbox clicks go to a CheckBoxClickListener built on the hub.
 */
package com.miralin.fileexplorer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;

import com.miralin.fileexplorer.CheckBoxClickListener;
import com.miralin.fileexplorer.FileViewBinder;
import com.miralin.fileexplorer.FileViewInteractionHub;
import com.miralin.fileexplorer.R;
import com.miralin.fileexplorer.helper.ViewSettings;
import com.miralin.fileexplorer.model.FileEntry;

import java.util.List;

/**
 * 当前目录下的文件列表适配器
 */
public final class LocalFileListAdapter extends ArrayAdapter<FileEntry> {
	private FileViewInteractionHub hub;
	private LayoutInflater inflater;
	private ViewSettings settings;
	private Context context;
	
	public LocalFileListAdapter(final Context context, final List<FileEntry> data, FileViewInteractionHub hub, ViewSettings settings) {
		super(context, R.layout.local_filelist_item, data);
		this.inflater = LayoutInflater.from(context);
		this.hub = hub;
		this.settings = settings;
		this.context = context;
	}

	@Override
	public final View getView(final int position, View convertView, final ViewGroup parent) {
		if(convertView == null)
			convertView = inflater.inflate(R.layout.local_filelist_item, parent, false);

		// The entry comes from the hub's fileViewListener, not from the data list passed to the
		// constructor, so both must agree on positions.
		final FileEntry file = hub.fileViewListener.getItem(position);

		FileViewBinder.bind(this.context, convertView, file, this.settings, this.hub);
		final CheckBox checkbox = (CheckBox) convertView.findViewById(R.id.file_checkbox_new);
		// Unselectable entries get a checkbox that cannot be clicked. For selectable ones,
		// setOnClickListener also makes a recycled checkbox clickable again.
		if (!file.selectable) {
			checkbox.setClickable(false);
		} else{
			checkbox.setOnClickListener(new CheckBoxClickListener(context, hub));
		}
		return convertView;
	}
}
