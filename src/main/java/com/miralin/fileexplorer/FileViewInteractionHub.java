/*
 * Controller shared by a file list fragment and its rows, reached through the FileViewListener
 * interface. It holds the current folder, the selected entries and a FileOperationHelper for
 * pending copy or move. It builds option and context menus whose items all go to a
 * FileMenuClickListener bound to this hub. Paste and delete run on a new thread through
 * OperationTask, which hands the changed paths to the media scanner and posts a ReloadRunnable
 * back through runOnUi.
 */
package com.miralin.fileexplorer;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.webkit.MimeTypeMap;

import com.miralin.fileexplorer.activity.SettingActivity;
import com.miralin.fileexplorer.helper.FileOperationHelper;
import com.miralin.fileexplorer.helper.SortType;
import com.miralin.fileexplorer.model.FileEntry;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileViewInteractionHub implements View.OnClickListener {
    public final Context context;
    public final View rootView;
    public final FileViewListener fileViewListener;
    /**
     * Mirrors the entries whose selected flag is true; every change to this list must also set or
     * clear those flags, as clearSelection does.
     */
    public final ArrayList<FileEntry> selectedFiles = new ArrayList<FileEntry>();
    public String currentPath;
    /**
     * A value of -1 means no row is targeted, and selectContextMenuItem then does nothing.
     */
    public int contextMenuPosition = -1;
    public final FileOperationHelper fileOperationHelper = new FileOperationHelper();

    public FileViewInteractionHub(FileViewListener fileViewListener, Context context, View rootView) {
        this.fileViewListener = fileViewListener;
        this.context = context;
        this.rootView = rootView;
    }

    /**
     * Menu ids are the only link between an entry and its action, so each action keeps the same id
     * in both menus, for example 104 for copy. The sort items 11 to 14 form one exclusive
     * checkable group, and name starts checked.
     */
    public void onCreateOptionsMenu(Menu menu) {
        SubMenu sort = menu.addSubMenu(0, 0, 0, R.string.menu_sort);
        add(sort, 11, R.string.sort_name).setChecked(true);
        add(sort, 12, R.string.sort_size);
        add(sort, 13, R.string.sort_date);
        add(sort, 14, R.string.sort_type);
        sort.setGroupCheckable(0, true, true);
        add(menu, 100, R.string.operation_create_folder);
        add(menu, 16, R.string.operation_select_all);
        add(menu, 104, R.string.operation_copy);
        add(menu, 106, R.string.operation_move);
        add(menu, 105, R.string.operation_paste);
        add(menu, 9, R.string.operation_delete);
        add(menu, 7, R.string.operation_send);
        add(menu, 101, R.string.operation_favorite);
        add(menu, 117, R.string.operation_show_hidden);
        add(menu, 15, R.string.operation_refresh);
        add(menu, 17, R.string.menu_setting);
        add(menu, 18, R.string.menu_exit);
    }

    /**
     * Copy and move are offered only once the hub has a currentPath.
     */
    public void onCreateContextMenu(ContextMenu menu) {
        if (currentPath != null) {
            add(menu, 104, R.string.operation_copy);
            add(menu, 106, R.string.operation_move);
        }
        add(menu, 7, R.string.operation_send);
        add(menu, 8, R.string.operation_rename);
        add(menu, 9, R.string.operation_delete);
        add(menu, 101, R.string.operation_favorite);
        add(menu, 118, R.string.operation_copy_path);
        add(menu, 10, R.string.operation_info);
    }

    private MenuItem add(Menu menu, int id, int title) {
        return menu.add(0, id, 0, title).setOnMenuItemClickListener(new FileMenuClickListener(this));
    }

    /**
     * A long-pressed row that is not yet selected becomes the only selection. If it is already
     * selected, the existing multi-selection is kept, so the action applies to every selected
     * file.
     */
    public void selectContextMenuItem() {
        if (contextMenuPosition == -1) return;
        FileEntry file = fileViewListener.getItem(contextMenuPosition);
        if (file != null && !file.selected) {
            clearSelection();
            file.selected = true;
            selectedFiles.add(file);
        }
    }

    public void clearSelection() {
        // The flags are reset before the list is emptied so that the redraw from onDataChanged
        // shows every checkbox unchecked.
        for (FileEntry file : selectedFiles) file.selected = false;
        selectedFiles.clear();
        fileViewListener.onDataChanged();
    }

    public void refreshFileList() {
        // The work is posted to the UI thread, so a worker thread can call this safely. The
        // listener then reloads for whatever currentPath holds when the Runnable runs.
        fileViewListener.runOnUi(new Runnable() {
            @Override
            public void run() {
                selectedFiles.clear();
                fileViewListener.onRefreshFileList(currentPath);
            }
        });
    }

    public void refreshView(String path) {
        // An empty path keeps the current folder; onOperationCopy relies on this to redraw without
        // navigating.
        if (!path.isEmpty()) currentPath = path;
        refreshFileList();
    }

    /**
     * Drops any pending copy or move and hides the confirm bar.
     */
    public void reload() {
        fileOperationHelper.clear();
        showConfirmOperationBar(false);
    }

    public void showConfirmOperationBar(boolean show) {
        View bar = rootView.findViewById(R.id.moving_operation_bar);
        if (bar != null) bar.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // The confirm button pastes into the current folder. Any other click registered with this
        // hub, such as the cancel button in FileViewFragment, runs ReloadRunnable at once on the
        // calling thread.
        if (v.getId() == R.id.button_moving_confirm) {
            onOperationPaste();
        } else {
            new ReloadRunnable(this).run();
        }
    }

    public boolean createFolder(String name) {
        boolean done = fileOperationHelper.createFolder(currentPath, name);
        if (done) refreshFileList();
        return done;
    }

    public boolean renameFile(FileEntry file, String name) {
        boolean done = fileOperationHelper.rename(file, name);
        if (done) {
            // Both the old path and the new path are scanned, each built as parent plus name the
            // same way FileOperationHelper.rename builds it. Renaming /sdcard/a.txt to b.txt scans
            // /sdcard/a.txt and /sdcard/b.txt.
            scan(Arrays.asList(file.filePath, new File(new File(file.filePath).getParent(), name).getPath()));
            refreshFileList();
        }
        return done;
    }

    public void viewFile(FileEntry file) {
        // The extension is taken after the last dot and lowercased, so "Photo.JPG" looks up "jpg".
        // A name with no dot gives index -1 plus 1, so the whole name is looked up.
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                file.fileName.substring(file.fileName.lastIndexOf('.') + 1).toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(new File(file.filePath)), type != null ? type : "*/*");
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static void onOperationSearch() {
    }

    public void onOperationSend() {
        if (selectedFiles.isEmpty()) return;
        ArrayList<Uri> uris = new ArrayList<Uri>();
        for (FileEntry file : selectedFiles) uris.add(Uri.fromFile(new File(file.filePath)));
        // The intent is built for many files first. With exactly one URI it becomes ACTION_SEND,
        // and putExtra overwrites the list stored under EXTRA_STREAM with that single URI.
        Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE).setType("*/*").putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris);
        if (uris.size() == 1) intent.setAction(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, uris.get(0));
        // The selection is cleared before the chooser opens.
        clearSelection();
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.operation_send)));
    }

    public void onOperationDelete() {
        // The selection is copied first because clearSelection empties the shared list right after
        // the thread starts.
        new Thread(new OperationTask(new ArrayList<FileEntry>(selectedFiles), null)).start();
        clearSelection();
    }

    public void onSortChanged(SortType sort) {
        // The new comparator takes effect when the listener next sorts during the refresh.
        fileViewListener.getViewSettings().sort = sort;
        refreshFileList();
    }

    public void onOperationRefresh() {
        refreshFileList();
    }

    public void onOperationSelectAll() {
        selectedFiles.clear();
        for (int i = 0; i < fileViewListener.getItemCount(); i++) {
            FileEntry file = fileViewListener.getItem(i);
            // Every entry's flag is rewritten, so entries that are not selectable end up
            // unselected rather than keeping an old state.
            file.selected = file.selectable;
            if (file.selected) selectedFiles.add(file);
        }
        fileViewListener.onDataChanged();
    }

    public void onOperationSetting() {
        context.startActivity(new Intent(context, SettingActivity.class));
    }

    public void onOperationFavorite() {
        FavoriteItem.toggle(context, selectedFiles);
        clearSelection();
    }

    public void onOperationCopy(List<FileEntry> files) {
        // Copy only records the files. The real copy happens at paste time, into whichever folder
        // is current then.
        fileOperationHelper.startCopy(files);
        clearSelection();
        showConfirmOperationBar(true);
        refreshView("");
    }

    public void onOperationPaste() {
        // Does nothing when there is nothing to paste. The target is the currentPath at the moment
        // of this call.
        if (fileOperationHelper.pending.isEmpty()) return;
        new Thread(new OperationTask(null, currentPath)).start();
    }

    public void onOperationShowHidden() {
        fileViewListener.getViewSettings().showHidden = !fileViewListener.getViewSettings().showHidden;
        refreshFileList();
    }

    public void onOperationCopyPath() {
        if (selectedFiles.isEmpty()) return;
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // Only the first selected file's path goes to the clipboard, even when several are
        // selected.
        clipboard.setPrimaryClip(ClipData.newPlainText("path", selectedFiles.get(0).filePath));
        clearSelection();
    }

    private void scan(List<String> paths) {
        // The MIME type array is null, so the scanner infers each type itself.
        MediaScannerConnection.scanFile(context, paths.toArray(new String[0]), null, new LoggingMediaScanListener(this));
    }

    /**
     * Background job for both file operations. A null file list means paste into dest; otherwise
     * the files are deleted and dest is ignored. Scanning runs on the worker thread, and the
     * reload is posted to the UI thread afterwards.
     */
    private final class OperationTask implements Runnable {
        final List<FileEntry> files;
        final String dest;

        OperationTask(List<FileEntry> files, String dest) {
            this.files = files;
            this.dest = dest;
        }

        @Override
        public void run() {
            scan(files == null ? fileOperationHelper.paste(dest) : fileOperationHelper.delete(files));
            fileViewListener.runOnUi(new ReloadRunnable(FileViewInteractionHub.this));
        }
    }
}
