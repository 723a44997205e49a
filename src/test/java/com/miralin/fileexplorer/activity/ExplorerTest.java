package com.miralin.fileexplorer.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import com.miralin.fileexplorer.R;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import stub.MediaStoreProvider;

/** Starts FileExplorerActivity on a folder of its own as external storage, with the media-store stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class ExplorerTest {
    File sd;
    FileExplorerActivity activity;
    FileViewFragment files;

    @Before
    public void setUpStorage() throws Exception {
        sd = Files.createTempDirectory("sd").toFile();
        ShadowEnvironment.setExternalStorageDirectory(sd.toPath());
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        file("a.txt", "text");
        file("dir/b.mp3", "music");
    }

    File file(String path, String text) throws Exception {
        File f = new File(sd, path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes());
        return f;
    }

    void start(Intent intent, int tab) {
        activity = Robolectric.buildActivity(FileExplorerActivity.class, intent).setup().get();
        activity.selectTab(tab);
        idle();
        files = (FileViewFragment) activity.getFragment(1);
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void waitFor(BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) Thread.sleep(20);
        Thread.sleep(50);
        idle();
    }

    Toolbar toolbar() {
        return (Toolbar) activity.findViewById(R.id.toolbar);
    }

    void menu(int id) {
        toolbar().getMenu().performIdentifierAction(id, 0);
        idle();
    }

    String path() {
        return ((TextView) files.getView().findViewById(R.id.current_path)).getText().toString();
    }

    void check(ListView list, int row) {
        list.getChildAt(row).findViewById(R.id.file_checkbox_new).performClick();
    }

    void contextMenu(ListView list, int row, String title) {
        list.getChildAt(row).performLongClick();
        idle();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.getCount(); i++) {
            if (items.getAdapter().getItem(i).toString().equals(title)) items.performItemClick(null, i, 0);
        }
        idle();
    }
}
