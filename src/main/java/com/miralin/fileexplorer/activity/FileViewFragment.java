/*
 * Browses local folders. hub.currentPath names the shown folder, and onRefreshFileList lists it
 * into files, sorts it, and updates the path label and move-confirm button. pathStack remembers
 * the scroll position of each folder entered, so back can restore it. Launched with GET_CONTENT or
 * PICK, tapping a file records it for return instead of opening it. A media mount receiver lives
 * from onCreateView to onDestroyView.
 */
package com.miralin.fileexplorer.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.miralin.fileexplorer.FileViewInteractionHub;
import com.miralin.fileexplorer.FileViewListener;
import com.miralin.fileexplorer.R;
import com.miralin.fileexplorer.adapter.LocalFileListAdapter;
import com.miralin.fileexplorer.helper.ViewSettings;
import com.miralin.fileexplorer.model.FileEntry;
import com.miralin.fileexplorer.utils.FileUtils;
import com.miralin.fileexplorer.utils.StorageUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FileViewFragment extends Fragment implements BackPressHandler, FileViewListener, AdapterView.OnItemClickListener {
    FileExplorerActivity hostActivity;
    /**
     * Non-null only in pick mode.
     */
    PickInfo pickInfo;
    LocalFileListAdapter adapter;
    ListView listView;
    FileViewInteractionHub hub;
    final ViewSettings settings = new ViewSettings();
    final List<FileEntry> files = new ArrayList<FileEntry>();
    /**
     * Each entry is a folder that was left and its first visible row, pushed when a subfolder is
     * opened.
     */
    final List<PathEntry> pathStack = new ArrayList<PathEntry>();
    MediaMountReceiver receiver;

    public static FileViewFragment newInstance() {
        return new FileViewFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        hostActivity = (FileExplorerActivity) getActivity();
        View view = inflater.inflate(R.layout.fragment_file_view, container, false);
        hub = new FileViewInteractionHub(this, hostActivity, view);
        // The starting folder comes from settings.
        hub.currentPath = SettingActivity.getPrimaryFolder(hostActivity);
        adapter = new LocalFileListAdapter(hostActivity, files, hub, settings);
        listView = (ListView) view.findViewById(R.id.file_path_list);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        registerForContextMenu(listView);
        view.findViewById(R.id.button_moving_confirm).setOnClickListener(hub);
        view.findViewById(R.id.button_moving_cancel).setOnClickListener(hub);
        String action = hostActivity.getIntent().getAction();
        if (Intent.ACTION_GET_CONTENT.equals(action) || Intent.ACTION_PICK.equals(action)) {
            pickInfo = new PickInfo();
            view.findViewById(R.id.pick_operation_bar).setVisibility(View.VISIBLE);
            view.findViewById(R.id.button_pick_confirm).setOnClickListener(new PickResultClickListener(this));
            view.findViewById(R.id.button_pick_cancel).setOnClickListener(new CancelClickListener(this));
        }
        IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        // Mount and unmount broadcasts carry file URIs, so without this scheme the filter would
        // not match them.
        filter.addDataScheme("file");
        receiver = new MediaMountReceiver(this);
        // Registration happens on every view creation and is paired with the unregister in
        // onDestroyView.
        hostActivity.registerReceiver(receiver, filter);
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so changes made in other apps or tabs appear.
        refresh();
    }

    @Override
    public void onDestroyView() {
        hostActivity.unregisterReceiver(receiver);
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        hub.onCreateOptionsMenu(menu);
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        hub.onCreateContextMenu(menu);
    }

    public void runOnUi(Runnable runnable) {
        hostActivity.runOnUiThread(runnable);
    }

    public void refresh() {
        hub.refreshFileList();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FileEntry file = files.get(position);
        if (file.isDir) {
            // The entry is pushed before refreshView, because refreshView replaces currentPath.
            pathStack.add(new PathEntry(this, hub.currentPath, listView.getFirstVisiblePosition()));
            hub.refreshView(file.filePath);
        } else if (pickInfo != null) {
            pickInfo.intentUri = Uri.fromFile(new File(file.filePath)).toString();
            // The confirm button stays disabled until a file has been tapped.
            hub.rootView.findViewById(R.id.button_pick_confirm).setEnabled(true);
        } else {
            hub.viewFile(file);
        }
    }

    @Override
    public boolean handleBackPress() {
        // The top folder is "/" when root reading is allowed and the primary folder otherwise. At
        // the top, or at a path with no parent, back is left to the activity.
        String top = SettingActivity.shouldReadRoot(hostActivity) ? "/" : SettingActivity.getPrimaryFolder(hostActivity);
        String parent = new File(hub.currentPath).getParent();
        if (hub.currentPath.equals(top) || parent == null) return false;
        int position = 0;
        // The saved position is used only if the last entry is the folder being returned to. After
        // opening /sdcard/DCIM from /sdcard at row 12, back to /sdcard scrolls to 12; after
        // reaching a folder some other way, it scrolls to 0.
        if (!pathStack.isEmpty() && pathStack.get(pathStack.size() - 1).path.equals(parent)) {
            position = pathStack.remove(pathStack.size() - 1).position;
        }
        hub.refreshView(parent);
        // The scroll is posted so it runs after the refreshed list is laid out.
        listView.post(new ScrollToPositionTask(this, position));
        return true;
    }

    @Override
    public boolean onOperation(int id) {
        return false;
    }

    @Override
    public ViewSettings getViewSettings() {
        return settings;
    }

    @Override
    public FileEntry getItem(int position) {
        return files.get(position);
    }

    @Override
    public int getItemCount() {
        return files.size();
    }

    @Override
    public void onDataChanged() {
        // Always posted through runOnUi, so callers on any thread can use it.
        runOnUi(new NotifyDataTask(this));
    }

    @Override
    public void onRefreshFileList(String path) {
        files.clear();
        // listFiles returns null for an unreadable path or one that is not a folder, which leaves
        // the list empty.
        File[] children = new File(path).listFiles();
        if (children != null) {
            for (File child : children) {
                // Names starting with a dot are hidden unless showHidden is on.
                if ((settings.showHidden || !child.getName().startsWith(".")) && child.exists()) files.add(FileUtils.getFileInfo(child.getPath()));
            }
        }
        Collections.sort(files, settings.sort);
        String sd = StorageUtils.getSdDirectory();
        // Unless the real path setting is on, the storage root prefix is replaced by the tab label
        // for display. With root /storage/sd, /storage/sd/DCIM is shown as the label followed by
        // /DCIM.
        if (!SettingActivity.showRealPath(hostActivity) && path.startsWith(sd)) {
            path = getString(R.string.tab_sd) + path.substring(sd.length());
        }
        ((TextView) hub.rootView.findViewById(R.id.current_path)).setText(path);
        // Paste is disabled while viewing the folder a move came from.
        hub.rootView.findViewById(R.id.button_moving_confirm).setEnabled(!hub.fileOperationHelper.isMoveSource(hub.currentPath));
        onDataChanged();
    }
}
