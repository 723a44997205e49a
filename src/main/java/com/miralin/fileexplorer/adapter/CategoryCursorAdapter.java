/*
 * Cursor-backed list adapter that turns each row into a FileEntry and binds it with
 * FileViewBinder. Rows are read by column index: 0 is a database id, 1 a path, 2 a size and 3 a
 * modified date. getFileAt memoizes entries by position in the public cache map. changeCursor
 * empties that map so entries from an old cursor are never reused.
 */
package com.miralin.fileexplorer.adapter;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CursorAdapter;

import com.miralin.fileexplorer.CheckBoxClickListener;
import com.miralin.fileexplorer.FileViewBinder;
import com.miralin.fileexplorer.FileViewInteractionHub;
import com.miralin.fileexplorer.R;
import com.miralin.fileexplorer.helper.ViewSettings;
import com.miralin.fileexplorer.model.FileEntry;
import com.miralin.fileexplorer.utils.FileUtils;

import java.util.HashMap;

/**
 * 用于特定文件类别查看的ListView Cursor适配器
 */
public final class CategoryCursorAdapter extends CursorAdapter {
	public HashMap<Integer, FileEntry> cache = new HashMap<Integer, FileEntry>();
	private final LayoutInflater inflater;
	private FileViewInteractionHub hub;
	private ViewSettings settings;
	private Context context;
	
	/**
	 * @param context 程序运行时上下文
	 * @param hub ListView与用户交互中心对象
	 * @param settings ListView显示设置参数
	 */
	public CategoryCursorAdapter(final Context context, FileViewInteractionHub hub, ViewSettings settings) {
		// Starts with a null cursor and the flag false, so there is no data until changeCursor
		// supplies a cursor.
		super(context, null, false);
		this.inflater = LayoutInflater.from(context);
		this.hub = hub;
		this.settings = settings;
		this.context = context;
	}
	
	/**
	 * 根据Cursor生成对应的访问目标文件对象
	 * @param c Cursor
	 * @return 文件访问对象
	 */
	public static FileEntry fileFromCursor(Cursor c) {
		// A null or empty cursor yields null instead of reading column 1.
		if (c == null || c.getCount() == 0)
			return null;
		
		return FileUtils.getFileInfo(c.getString(1));
	}
	
	/**
	 * 根据Cursor返回对应的文件对象
	 * @param i 下标
	 * @return 文件对象
	 */
	public final FileEntry getFileAt(final int i) {
		FileEntry ret = null;
		// containsKey is used because null results are cached too.
		if (cache.containsKey(i)) {
			ret = cache.get(i);
		} else {
			Cursor cursor = (Cursor) getItem(i);
			ret = fileFromCursor(cursor);
		    // Fallback when getFileInfo yields null: the entry is filled from columns 0 to 3 and
		    // starts unselected.
		    if (ret == null) {
		    	if (cursor != null && cursor.getCount() != 0) {
		    		ret = new FileEntry();
		    	
		    		ret.selected = false;
		    		ret.dbId = cursor.getLong(0);
		    		ret.filePath = cursor.getString(1);
		    		ret.fileName = FileUtils.getNameFromPath(ret.filePath);
		    		ret.fileSize = cursor.getLong(2);
		    		ret.modifiedDate = cursor.getLong(3);
		    	}
		    } else {
		    	// Entries built by getFileInfo also take the row id from column 0.
		    	ret.dbId = cursor.getLong(0);
		    }
		    // A null result is stored as well, so that index keeps returning null until
		    // changeCursor clears the cache.
		    cache.put(i, ret);
		}
		return ret;
	}
	
	@Override
	public final void bindView(final View view, final Context context, final Cursor cursor) {
		// The framework positions the cursor on the row being bound, so its position is also the
		// cache key.
		final FileEntry file = this.getFileAt(cursor.getPosition());
		FileViewBinder.bind(this.context, view, file, this.settings, this.hub);
		final CheckBox checkbox = (CheckBox) view.findViewById(R.id.file_checkbox_new);

		// A new listener is attached on every bind, replacing any listener left on a recycled row.
		checkbox.setOnClickListener(new CheckBoxClickListener(this.context, this.hub));
	}
	
	@Override
	public final void changeCursor(final Cursor cursor) {
		// The cache is cleared before the swap, because positions in the new cursor may hold
		// different files.
		cache.clear();
		super.changeCursor(cursor);
	}
	
	@Override
	public final View newView(final Context context, final Cursor cursor, final ViewGroup parent) {
		return inflater.inflate(R.layout.category_filelist_item, parent, false);
	}
}
