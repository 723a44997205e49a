/*
 * Fills one file list row from a FileEntry: its name, a date-and-time line, the checkbox state and
 * the icon chosen by ViewSettings.
 */
package com.miralin.fileexplorer;

import android.content.Context;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.miralin.fileexplorer.helper.ViewSettings;
import com.miralin.fileexplorer.model.FileEntry;
import com.miralin.fileexplorer.utils.FileUtils;

public final class FileViewBinder {
    public static void bind(Context context, View view, FileEntry file, ViewSettings settings, FileViewInteractionHub hub) {
        FileUtils.setText(view, R.id.file_name, file.fileName);
        String time = DateFormat.format("yyyy-MM-dd HH:mm", file.modifiedDate).toString();
        // Folders show only the time; files show the formatted size, two spaces, then the time,
        // for example "1.2 MB  2020-01-02 03:04".
        FileUtils.setText(view, R.id.file_info, file.isDir ? time : Formatter.formatFileSize(context, file.fileSize) + "  " + time);
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.file_checkbox_new);
        checkBox.setChecked(file.selected);
        // CheckBoxClickListener reads this tag back, so the tag must be the same entry whose
        // selected flag drives the checked state.
        checkBox.setTag(file);
        settings.setIcon(file, (ImageView) view.findViewById(R.id.file_image), (ImageView) view.findViewById(R.id.file_image_frame));
    }
}
