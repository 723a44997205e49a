/*
 * Main screen with a toolbar, a two-page ViewPager joined to tabs, and a search field. Both page
 * fragments are created once in onCreate and kept in the fragments list. TabPagerAdapter serves
 * pages from that list, so the list order is the tab order that selectTab, getFragment and back
 * handling rely on. A submitted search switches to the category page and shows the Search
 * category, and searchSubmitted records this so SearchMenuListener can leave the results when the
 * search collapses. On Android M and later onCreate also requests storage read permission, then
 * starts a manager with an ActivityCallback.
 */
package com.miralin.fileexplorer.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.miralin.fileexplorer.FileExplorerApplication;
import com.miralin.fileexplorer.R;
import com.miralin.fileexplorer.category.CategoryHelper;
import com.miralin.fileexplorer.category.FileCategory;
import com.miralin.fileexplorer.model.TabType;

import java.util.ArrayList;
import java.util.List;

public class FileExplorerActivity extends android.support.v7.app.AppCompatActivity
        implements ActivityCompat.OnRequestPermissionsResultCallback, SearchView.OnQueryTextListener {
    /**
     * Request code matched in onRequestPermissionsResult; it is never reassigned in this class.
     */
    private static int permissionRequestCode = 1;
    /**
     * The {@link android.support.v4.view.ViewPager} that will host the section contents.
     */
    public ViewPager viewPager;
    public ActionMode actionMode;
    public com.google.android.gms.analytics.q tracker;
    public CategoryFragment categoryFragment;
    /**
     * Static, so shared across instances: set by onQueryTextSubmit, cleared when the search item
     * expands, and read on collapse to decide whether to go back.
     */
    static boolean searchSubmitted = false;
    TabPagerAdapter tabAdapter;
    /**
     * Index 0 holds the category fragment and index 1 the file view fragment; TabType ordinals are
     * compared against these pager indices.
     */
    List<Fragment> fragments = new ArrayList<Fragment>();
    private SearchView searchView;
    private MenuItem searchItem;

    //search
    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Search results are shown by the category fragment, so a search submitted from the files
        // page first switches tabs.
        if (viewPager.getCurrentItem() == TabType.Files.ordinal()) {
            selectTab(TabType.Category.ordinal());
        }
        // The helper is built lazily here because the category fragment may not have created it
        // yet.
        if (categoryFragment.categoryHelper == null) {
            categoryFragment.categoryHelper = new CategoryHelper(categoryFragment.getActivity());
        }
        categoryFragment.categoryHelper.currentCategory = FileCategory.Search;
        categoryFragment.showCategory(FileCategory.Search, query);
        searchSubmitted = true;
        // Returning false leaves SearchView's own submit handling in place after the category has
        // been shown.
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        // Typing does nothing; a search only runs on submit.
        return false;
    }

    public final void selectTab(int i) {
        viewPager.setCurrentItem(i);
    }

    public final Fragment getFragment(int i){
        return tabAdapter.getItem(i);
    }

    @Override
    public void onBackPressed() {
        // Every page must implement BackPressHandler or this cast throws; when the page returns
        // false, the default handling runs and finishes the activity.
        boolean handled = ((BackPressHandler) tabAdapter.getItem(viewPager.getCurrentItem())).handleBackPress();
        if (!handled) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_pager);

        tracker = ((FileExplorerApplication) getApplication()).getTracker();
        // The tracker is fetched from the application on each creation and tagged with this
        // activity's name under "&cd" before the second call.
        tracker.a("&cd", "FileExplorerActivity");
        tracker
                .a(new com.google.android.gms.analytics.n()
                        .a());
        // Set up the action bar.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Create the adapter that will return a fragment for each of the two tabs
        // of the activity.
        categoryFragment = CategoryFragment.newInstance();
        // This add order fixes the tabs and matches the titles in TabPagerAdapter.getPageTitle:
        // category first, file view second.
        fragments.add(categoryFragment);
        fragments.add(FileViewFragment.newInstance());
        tabAdapter = new TabPagerAdapter(this, getSupportFragmentManager());

        // Set up the ViewPager with the sections adapter.
        viewPager = (ViewPager) findViewById(R.id.pager);
        // A limit of 2 keeps both pages alive, so switching tabs does not tear down the other
        // fragment's views.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(tabAdapter);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The layout may omit the tab strip; the pager then still works by swiping.
        if(tabLayout!=null) {
            tabLayout.setupWithViewPager(viewPager);
        }
        // Runtime permission requests exist only from M onward; earlier versions grant storage
        // access at install, so nothing is asked there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && checkPermission(Manifest.permission.READ_EXTERNAL_STORAGE, Process.myPid(), Process.myUid())
                != PackageManager.PERMISSION_GRANTED) {
            // When the system says a rationale is due, a Snackbar explains the need and no request
            // is made on this creation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M? shouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE) : false) {
                // Provide an additional rationale to the user.
                Snackbar
                        .make(viewPager, R.string.str_need_permission, Snackbar.LENGTH_SHORT)
                        .show();
            } else {
                String[] permissions = {Manifest.permission.READ_EXTERNAL_STORAGE};
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Lets a validator check the request code before the framework call, matching
                    // what ActivityCompat.requestPermissions does.
                    if (this instanceof ActivityCompat.RequestPermissionsRequestCodeValidator) {
                        ((ActivityCompat.RequestPermissionsRequestCodeValidator) this).validateRequestPermissionsRequestCode(permissionRequestCode);
                    }
                    requestPermissions(permissions, permissionRequestCode);
                } else if (this instanceof ActivityCompat.OnRequestPermissionsResultCallback) {
                    ActivityCompat.requestPermissions(this, permissions, permissionRequestCode);
                }
            }
        }

        // Gets the manager for this activity, stores the callback in its field c and posts its
        // runnable b_3 to d_3.
        com.b.a.b_2 manager = com.b.a.b_2.a(this);
        manager.c = new ActivityCallback(this);
        manager.d_3.post(manager.b_3);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        searchItem = menu.findItem(R.id.action_search);
        // The menu's search item must use a support SearchView as its action view or this cast
        // fails.
        searchView = (SearchView) searchItem.getActionView();
        // Expand and collapse go to SearchMenuListener, which manages searchSubmitted; query text
        // goes to this activity.
        MenuItemCompat.setOnActionExpandListener(searchItem, new SearchMenuListener(this));
        searchView.setOnClickListener(new SearchClickListener(this));
        searchView.setOnQueryTextListener(this);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // Only the settings item is handled here; every other id goes to the superclass.
        if (id == R.id.action_settings2) {
            Intent intent = new Intent(this, SettingActivity.class);

            try {
                startActivity(intent);
                return true;
            } catch (ActivityNotFoundException ex) {
                // A failed launch is only logged and still reported as handled, so the menu does
                // not pass the item on.
                Log.e("startActivity", "fail to start setting: " + ex.toString());

                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the request code is checked and logged; grantResults is not read here.
        if (requestCode == permissionRequestCode) {
            Log.d("TAG", "req sdcard permission");
        }
    }
}
