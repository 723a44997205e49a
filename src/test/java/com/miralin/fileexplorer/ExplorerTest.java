package com.miralin.fileexplorer;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import com.miralin.fileexplorer.activity.FileExplorerActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

import stub.MediaStoreProvider;

/** Starts FileExplorerActivity on a folder of its own as external storage, with the media-store stand-in. */
@RunWith(RobolectricTestRunner.class)
public abstract class ExplorerTest {
    protected File sd;
    protected FileExplorerActivity activity;

    @Before
    public void setUpStorage() throws Exception {
        sd = Files.createTempDirectory("sd").toFile();
        ShadowEnvironment.setExternalStorageDirectory(sd.toPath());
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    protected File file(String path, String text) throws Exception {
        File f = new File(sd, path);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes());
        return f;
    }

    protected FileExplorerActivity start(Intent intent) {
        activity = Robolectric.buildActivity(FileExplorerActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected Toolbar toolbar() {
        return (Toolbar) activity.findViewById(R.id.toolbar);
    }

    protected void menu(int id) {
        toolbar().getMenu().performIdentifierAction(id, 0);
        idle();
    }
}
