/*
 * A shared base for the Robolectric activity tests. Each test gets a fresh temporary folder as
 * external storage, holding a.txt and dir/b.mp3. A MediaStoreProvider registered under the "media"
 * authority answers content queries from that folder. The helpers start the activity on a chosen
 * tab, run pending main-looper work, poll for slow results, fire toolbar menu items, and read or
 * click list rows and context menu entries. start must run before any helper that touches activity
 * or files.
 */
package com.miralin.fileexplorer.activity;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.*;

import com.miralin.fileexplorer.FileViewListener;
import com.miralin.fileexplorer.R;

import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import stub.MediaStoreProvider;

@RunWith(RobolectricTestRunner.class)
public abstract class ExplorerTest {
    /**
     * Set up anew for each test by setUpStorage; activity and files stay null until start runs.
     */
    File sd;
    FileExplorerActivity activity;
    FileViewFragment files;

    @Before
    public void setUpStorage() throws Exception {
        sd = Files.createTempDirectory("sd").toFile();
        ShadowEnvironment.setExternalStorageDirectory(sd.toPath());
        // Registered for each test, so queries under the media authority reach a provider that
        // scans sd.
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        file("a.txt", "text");
        file("dir/b.mp3", "music");
    }

    /**
     * Creates parent folders first, so a path such as dir/b.mp3 works; Files.write replaces any
     * earlier content.
     */
    File file(String path, String text) throws Exception {
        File f = new File(sd, path);
        f.getParentFile().mkdirs();
        return Files.write(f.toPath(), text.getBytes()).toFile();
    }

    void start(Intent intent, int tab) {
        // The intent may be null. setup runs create, start and resume, and the page fragment is
        // read only after idle, once the tab selection has taken effect.
        activity = Robolectric.buildActivity(FileExplorerActivity.class, intent).setup().get();
        activity.selectTab(tab);
        idle();
        files = (FileViewFragment) activity.getFragment(1);
    }

    void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    void waitFor(BooleanSupplier done) throws Exception {
        // Polls up to 500 times at 10 ms each, about five seconds, running the main looper every
        // round. On timeout it returns quietly, so the caller's next assert reports the failure.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle();
        }
    }

    Toolbar toolbar() {
        return (Toolbar) activity.findViewById(R.id.toolbar);
    }

    /**
     * Some tests pass raw numeric ids, which must match the ids the activity gives its menu items.
     */
    void menu(int id) {
        toolbar().getMenu().performIdentifierAction(id, 0);
        idle();
    }

    View find(int id) {
        return files.getView().findViewById(id);
    }

    String path() {
        return ((TextView) find(R.id.current_path)).getText().toString();
    }

    /**
     * Joins the item names with spaces; an empty list gives "".
     */
    String names(FileViewListener list) {
        String s = "";
        for (int i = 0; i < list.getItemCount(); i++) s += list.getItem(i).fileName + " ";
        return s.trim();
    }

    /**
     * getChildAt counts the rows on screen, not adapter positions, so row equals the position only
     * while the list is scrolled to the top.
     */
    void check(ListView list, int row) {
        list.getChildAt(row).findViewById(R.id.file_checkbox_new).performClick();
    }

    /**
     * Long-clicks the row, then clicks each entry in the latest dialog whose label equals title;
     * if no label matches, nothing is clicked.
     */
    void contextMenu(ListView list, int row, String title) {
        list.getChildAt(row).performLongClick();
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < items.getCount(); i++) {
            if (items.getAdapter().getItem(i).toString().equals(title)) items.performItemClick(null, i, 0);
        }
        idle();
    }
}
