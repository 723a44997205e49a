/*
 * Category tab. A home list of file categories is shown first, and tapping one replaces it with a
 * ListView of matching files. Media categories and search come from a MediaStore cursor built by
 * CategoryHelper; Favorite comes from FavoriteItem.load. As the FileViewListener of its own hub,
 * the fragment serves rows from whichever adapter is showing, and back returns to the home list.
 */
package com.miralin.fileexplorer.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.miralin.fileexplorer.FavoriteItem;
import com.miralin.fileexplorer.FileViewInteractionHub;
import com.miralin.fileexplorer.FileViewListener;
import com.miralin.fileexplorer.R;
import com.miralin.fileexplorer.adapter.CategoryCursorAdapter;
import com.miralin.fileexplorer.adapter.FavoriteAdapter;
import com.miralin.fileexplorer.adapter.HomeCategoryAdapter;
import com.miralin.fileexplorer.category.CategoryHelper;
import com.miralin.fileexplorer.category.FileCategory;
import com.miralin.fileexplorer.helper.ViewSettings;
import com.miralin.fileexplorer.model.FileEntry;
import com.miralin.fileexplorer.model.HomeCategories;
import com.miralin.fileexplorer.model.TabType;
import com.miralin.fileexplorer.utils.OnCategoryClickListener;

public class CategoryFragment extends Fragment implements BackPressHandler, OnCategoryClickListener, FileViewListener, AdapterView.OnItemClickListener {
    public CategoryHelper categoryHelper;
    FileExplorerActivity hostActivity;
    FileViewInteractionHub hub;
    final ViewSettings settings = new ViewSettings();
    CategoryCursorAdapter cursorAdapter;
    FavoriteAdapter favoriteAdapter;
    RecyclerView homeList;
    ListView listView;
    /**
     * The last search text, kept so a refresh can re-run the same query.
     */
    String query;

    public static CategoryFragment newInstance() {
        return new CategoryFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        hostActivity = (FileExplorerActivity) getActivity();
        View view = inflater.inflate(R.layout.fragment_category, container, false);
        // This hub's currentPath is never assigned in this class.
        hub = new FileViewInteractionHub(this, hostActivity, view);
        categoryHelper = new CategoryHelper(hostActivity);
        cursorAdapter = new CategoryCursorAdapter(hostActivity, hub, settings);
        HomeCategoryAdapter homeAdapter = new HomeCategoryAdapter(hostActivity);
        homeAdapter.clickListener = this;
        homeList = (RecyclerView) view.findViewById(R.id.category_home_list);
        homeList.setLayoutManager(new LinearLayoutManager(hostActivity));
        homeList.setAdapter(homeAdapter);
        listView = (ListView) view.findViewById(R.id.category_file_list);
        listView.setOnItemClickListener(this);
        registerForContextMenu(listView);
        return view;
    }

    @Override
    public void onCategoryClick(int position) {
        // The position indexes HomeCategories.categories.
        FileCategory category = HomeCategories.categories.get(position).category;
        categoryHelper.currentCategory = category;
        if (category == FileCategory.Favorite) {
            // Favorites are reloaded from preferences on every tap, so the list reflects the
            // latest toggles.
            favoriteAdapter = new FavoriteAdapter(hostActivity, FavoriteItem.load(hostActivity), settings);
            show(favoriteAdapter);
        } else {
            showCategory(category, null);
        }
    }

    public void showCategory(FileCategory category, String query) {
        this.query = query;
        // CategoryHelper uses the query text only for the Search category.
        cursorAdapter.changeCursor(categoryHelper.query(category, query));
        show(cursorAdapter);
    }

    private void show(BaseAdapter adapter) {
        // A null adapter means the home list is showing, so exactly one of the two views is
        // visible at a time.
        listView.setAdapter(adapter);
        listView.setVisibility(adapter == null ? View.GONE : View.VISIBLE);
        homeList.setVisibility(adapter == null ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean handleBackPress() {
        // Returns false on the home screen so the activity handles back itself; otherwise it drops
        // the cursor and returns to the home list.
        if (listView.getAdapter() == null) return false;
        cursorAdapter.changeCursor(null);
        show(null);
        return true;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FileEntry file = getItem(position);
        if (file.isDir) {
            ((FileViewFragment) hostActivity.getFragment(TabType.Files.ordinal())).hub.refreshView(file.filePath);
            hostActivity.selectTab(TabType.Files.ordinal());
        } else {
            hub.viewFile(file);
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        hub.onCreateContextMenu(menu);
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
        // Which adapter is attached decides where rows come from, so this must agree with what
        // listView shows.
        return listView.getAdapter() == favoriteAdapter ? favoriteAdapter.getItem(position).fileInfo : cursorAdapter.getFileAt(position);
    }

    @Override
    public int getItemCount() {
        return listView.getCount();
    }

    @Override
    public void onDataChanged() {
        if (listView.getAdapter() != null) ((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onRefreshFileList(String path) {
        if (listView.getAdapter() == cursorAdapter) {
            showCategory(categoryHelper.currentCategory, query);
        } else if (listView.getAdapter() != null) {
            // Any other non-null adapter is the favorites list, which is reopened through the last
            // index of HomeCategories.categories. This reopens favorites only if that last entry
            // is Favorite.
            onCategoryClick(HomeCategories.categories.size() - 1);
        }
    }

    @Override
    public void runOnUi(Runnable runnable) {
        // runOnUiThread runs the task at once when already on the UI thread, and posts it
        // otherwise.
        hostActivity.runOnUiThread(runnable);
    }
}
