/*
 * Keeps a list row's FileEntry and the hub's shared selection list in step with its checkbox. Each
 * click copies the checkbox state into the entry's selected flag, then adds the entry to the hub's
 * list or removes it.
 */
package com.miralin.fileexplorer;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.miralin.fileexplorer.model.FileEntry;

public final class CheckBoxClickListener implements View.OnClickListener {
    final Context context;
    final FileViewInteractionHub hub;

    public CheckBoxClickListener(Context context, FileViewInteractionHub hub) {
        this.context = context;
        this.hub = hub;
    }

    @Override
    public final void onClick(View v) {
        // The tag is the FileEntry that FileViewBinder.bind stored on this checkbox when it filled
        // the row.
        FileEntry file = (FileEntry) v.getTag();
        file.selected = ((CheckBox) v).isChecked();
        if (file.selected) {
            hub.selectedFiles.add(file);
        } else {
            hub.selectedFiles.remove(file);
        }
    }
}
