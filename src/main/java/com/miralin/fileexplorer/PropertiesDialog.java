package com.miralin.fileexplorer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.format.DateFormat;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;

import com.miralin.fileexplorer.helper.ViewSettings;
import com.miralin.fileexplorer.model.FileEntry;
import com.miralin.fileexplorer.utils.FileUtils;

public class PropertiesDialog extends AlertDialog {
    public PropertiesDialog(Context context, FileEntry file, ViewSettings settings) {
        super(context);
        View view = getLayoutInflater().inflate(R.layout.properties_dialog, null);
        settings.setIcon(file, (ImageView) view.findViewById(R.id.file_image), (ImageView) view.findViewById(R.id.file_image_frame));
        FileUtils.setText(view, R.id.file_info, context.getString(R.string.property_info, file.fileName, file.filePath,
                Formatter.formatFileSize(context, file.fileSize), DateFormat.format("yyyy-MM-dd HH:mm", file.modifiedDate)));
        setTitle(R.string.operation_info);
        setView(view);
        setButton(BUTTON_POSITIVE, context.getString(R.string.confirm), (DialogInterface.OnClickListener) null);
    }
}
