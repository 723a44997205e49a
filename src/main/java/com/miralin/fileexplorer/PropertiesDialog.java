/*
 * Shows a file's details by reusing the list row layout. The row is filled by FileViewBinder, its
 * checkbox is hidden, and the full path appears as the message.
 */
package com.miralin.fileexplorer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.miralin.fileexplorer.helper.ViewSettings;
import com.miralin.fileexplorer.model.FileEntry;

public class PropertiesDialog extends AlertDialog {
    public PropertiesDialog(Context context, FileEntry file, ViewSettings settings) {
        super(context);
        View view = getLayoutInflater().inflate(R.layout.local_filelist_item, null);
        // bind does not touch the hub argument, so null is passed here.
        FileViewBinder.bind(context, view, file, settings, null);
        view.findViewById(R.id.file_checkbox_new).setVisibility(View.GONE);
        setTitle(R.string.operation_info);
        setMessage(file.filePath);
        setView(view);
        setButton(BUTTON_POSITIVE, context.getString(R.string.confirm), (DialogInterface.OnClickListener) null);
    }
}
