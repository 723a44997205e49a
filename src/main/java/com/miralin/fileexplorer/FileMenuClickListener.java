/*
 * Dispatches menu item clicks for the file list to operations on the shared
 * FileViewInteractionHub. Each click first records the clicked row position in the hub and lets
 * the hub's fileViewListener claim the item id. If the listener does not claim it, the click calls
 * selectContextMenuItem and then switches on the id. Rename and create-folder open an InputDialog
 * whose validator calls back into the hub, and property opens a PropertiesDialog for the first
 * selected file. Move switches the hub to its confirm-bar mode.
 */
package com.miralin.fileexplorer;

import android.app.AlertDialog;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.miralin.fileexplorer.activity.FileExplorerActivity;
import com.miralin.fileexplorer.helper.SortType;
import com.miralin.fileexplorer.model.FileEntry;
import com.miralin.fileexplorer.utils.FileUtils;
import com.miralin.fileexplorer.utils.RenameParams;

import java.io.File;

/**
 * 文件浏览器菜单点击监听器
 */
final class FileMenuClickListener implements MenuItem.OnMenuItemClickListener {
    /**
     * Shared hub; every operation reads or changes its selection, path and views.
     */
    final FileViewInteractionHub hub;
    /**
     * 构造函数
     * @param hub 文件视图交互中心对象
     */
    FileMenuClickListener(final FileViewInteractionHub hub) {
        this.hub = hub;
    }

    @Override
    public final boolean onMenuItemClick(final MenuItem item) {
        AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // getMenuInfo is null for items from the options menu, so -1 marks "no row";
        // doOperationRename refuses to run on -1.
        if(info != null) {
            hub.contextMenuPosition = info.position;
        }else{
            hub.contextMenuPosition = -1;
        }
        int id = item.getItemId();
        // When the listener handles the id itself, the method returns here and contextMenuPosition
        // keeps the value set above.
        if (hub.fileViewListener.onOperation(id))
            return true;
        // Runs for every id the listener does not claim, including ids that end in default.
        hub.selectContextMenuItem();
        // 对当前选中的文件进行相关操作
        switch (id) {
            case 1:
                FileViewInteractionHub.onOperationSearch();
                break;
            case 7:
                hub.onOperationSend();
                break;
            case 8:
                doOperationRename();
                break;
            case 9:
                hub.onOperationDelete();
                break;
            case 10:
                doOperationProperty();
                break;

//===          弹出菜单里的文件排序功能    开始     ==================

            case 11:
                // Each of the four sort cases checks its own menu item before passing its SortType
                // to onSortChanged.
                item.setChecked(true);
                hub.onSortChanged(SortType.name);
                break;
            case 12:
                item.setChecked(true);
                hub.onSortChanged(SortType.size);
                break;
            case 13:
                item.setChecked(true);
                hub.onSortChanged(SortType.date);
                break;
            case 14:
                item.setChecked(true);
                hub.onSortChanged(SortType.type);
                break;
//===                 弹出菜单里的文件排序功能   结束      ==================

            case 15:
                hub.onOperationRefresh();
                break;

            case 16:
                hub.onOperationSelectAll();
                break;

            case 17:
                hub.onOperationSetting();
                break;

            case 18:
                onExitApp();
                break;

            case 100:
                onCreateFolder();
                break;

            case 101:
                hub.onOperationFavorite();
                break;

            case 104:
                doOperationCopy();
                break;

            case 105:
                hub.onOperationPaste();
                break;

            case 106:
                doOperationMove();
                break;

            case 117:
                hub.onOperationShowHidden();
                break;

            case 118:
                hub.onOperationCopyPath();
                break;
            default:
                // Unknown ids return false, so the event goes on to other handlers, and
                // contextMenuPosition is not reset.
                return false;
        }
        // Reached only after a matched case, so a later options-menu click does not reuse this
        // row.
        hub.contextMenuPosition = -1;
        return true;
    }

    private void doOperationProperty() {
        // Only the first selected file is shown. With an empty selection or a null first entry, no
        // dialog opens and the selection is kept.
        if (hub.selectedFiles.size() == 0) return;
        FileEntry f = hub.selectedFiles.get(0);
        if (f != null) {
            PropertiesDialog dlg = new PropertiesDialog(hub.context, f, hub.fileViewListener.getViewSettings());
            dlg.show();
            hub.clearSelection();
        }
    }
    // 文件或文件夹重命名
    private void doOperationRename() {
        // Needs both a clicked row and a non-empty selection, so a rename chosen from the options
        // menu (position -1) does nothing.
        if (hub.contextMenuPosition == -1 || hub.selectedFiles.size() == 0)
            return;
        FileEntry f = hub.selectedFiles.get(0);

        // The selection is cleared before the dialog opens, but f still holds the entry for
        // RenameValidator.
        hub.clearSelection();

        RenameParams renameinfo = FileUtils.getRenameParams(f.fileName);

        InputDialog dlg = new InputDialog(
                hub.context,
                hub.context.getString(R.string.operation_rename) + " - " + f.fileName,
                renameinfo.defaultText,
                new RenameValidator(hub, f));

        // selectionEnd comes from the same RenameParams as the default text, so both are derived
        // from f.fileName.
        dlg.selectionEnd = renameinfo.selectionEnd;

        // Asks for the soft keyboard to be shown as soon as the dialog appears.
        dlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        dlg.show();
    }

    private void doOperationCopy() {
        // Copies the current selection without clearing it, unlike move.
        hub.onOperationCopy(hub.selectedFiles);
    }

    // 开始移动选中的文件或文件夹
    private void doOperationMove() {
        // startMove must run before clearSelection so that it still receives the chosen files.
        hub.fileOperationHelper.startMove(hub.selectedFiles);
        hub.clearSelection();
        hub.showConfirmOperationBar(true);

        // Disable Button of moving:
        hub.rootView.findViewById(R.id.button_moving_confirm).setEnabled(false);

        hub.refreshView("");
    }

    // 创建文件夹
    private void onCreateFolder() {
        // If the current directory is not writable, only an alert is shown and no input dialog
        // opens.
        if (!new File(hub.currentPath).canWrite()) {
            new AlertDialog.Builder(hub.context)
                 .setMessage(hub.context.getString(R.string.fail_to_create_folder_permission))
                 .setPositiveButton(R.string.confirm, null).create().show();
        } else {
            InputDialog dlg = new InputDialog(
                    hub.context,
                    hub.context.getString(R.string.operation_create_folder_message),
                    hub.context.getString(R.string.new_folder_name),
                    new CreateFolderNameValidator(hub));
            // Shows the soft keyboard when the dialog opens, the same as rename does.
            dlg.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            dlg.show();
        }
    }

    private void onExitApp() {
        // The cast assumes the hub's context is a FileExplorerActivity; any other context throws
        // ClassCastException.
        FileExplorerActivity activity = (FileExplorerActivity) hub.context;
        activity.finish();
    }

}
