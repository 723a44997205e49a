/*
 * Tests of the SD card tab. They cover browsing into a folder and back with the scroll position
 * kept, selection by checkbox and by select-all, and the four sort orders. They also cover hidden
 * files, rereads on refresh and on media mount, the settings and exit items, and pick mode
 * returning a file or cancelling.
 */
package com.miralin.fileexplorer.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;

import com.miralin.fileexplorer.R;

import java.io.File;

import org.junit.Test;

public class FileViewTest extends ExplorerTest {
    @Test
    public void browsesOpensAndGoesBack() throws Exception {
        // Thirty extra files make the root list long enough to scroll to row 20.
        for (int i = 10; i < 40; i++) file("f" + i, "");
        start(null, 1);
        assertEquals("SD card", path());
        files.listView.setSelection(20);
        idle();
        // Position 0 is still the folder dir, because folders sort first.
        files.listView.performItemClick(null, 0, 0);
        assertEquals("SD card/dir", path());
        files.listView.performItemClick(null, 0, 0);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("audio/mpeg", view.getType());
        activity.onBackPressed();
        idle();
        // Going back restores the scroll position the parent had when it was left.
        assertEquals(20, files.listView.getFirstVisiblePosition());
        activity.onBackPressed();
        // Back at the root, going back closes the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void checkBoxAndSelectAllSelect() {
        start(null, 1);
        // Row 1 is a.txt, because dir sorts first.
        check(files.listView, 1);
        assertEquals("a.txt", files.hub.selectedFiles.get(0).fileName);
        // Id 16 selects everything, which here is dir and a.txt.
        menu(16);
        assertEquals(2, files.hub.selectedFiles.size());
        assertTrue(((CheckBox) files.listView.getChildAt(0).findViewById(R.id.file_checkbox_new)).isChecked());
    }

    @Test
    public void sortsFoldersFirst() throws Exception {
        // big.doc holds 11 bytes, a.txt 4 and z 0; z is given a later time than big.doc, and a.txt
        // keeps the current time.
        file("big.doc", "longer text").setLastModified(1000);
        file("z", "").setLastModified(5000);
        start(null, 1);
        assertEquals("dir a.txt big.doc z", names(files));
        // Id 12 sorts by size: z(0), a.txt(4), big.doc(11), with dir still first.
        menu(12);
        assertEquals("dir z a.txt big.doc", names(files));
        // The chosen sort item is shown as checked.
        assertTrue(toolbar().getMenu().findItem(12).isChecked());
        // Id 13 sorts newest first: a.txt (now), z (5000), big.doc (1000).
        menu(13);
        assertEquals("dir a.txt z big.doc", names(files));
        // Id 14 sorts by extension: "" for z, then "doc", then "txt".
        menu(14);
        assertEquals("dir z big.doc a.txt", names(files));
    }

    @Test
    public void hiddenRefreshAndMountReread() throws Exception {
        file(".h", "");
        start(null, 1);
        // .h is hidden at start.
        assertEquals("dir a.txt", names(files));
        // Id 117 shows hidden files and id 15 rereads the folder, so .h and the later file b both
        // appear; ".h" sorts before "a.txt" because '.' is lower than 'a'.
        menu(117);
        file("b", "");
        menu(15);
        assertEquals("dir .h a.txt b", names(files));
        file("c", "");
        // A media-mounted broadcast for the storage root also rereads the list, which picks up c.
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(sd)));
        idle();
        assertTrue(names(files).endsWith("b c"));
    }

    @Test
    public void settingsAndExitItems() {
        start(null, 1);
        // Id 17 opens SettingActivity and id 18 closes the app.
        menu(17);
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        menu(18);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickReturnsTheTappedFile() {
        start(new Intent(Intent.ACTION_GET_CONTENT), 1);
        View ok = find(R.id.button_pick_confirm);
        // In pick mode, confirm stays disabled until a file is tapped. Tapping a.txt selects it
        // instead of opening it, and confirm returns its file URI with RESULT_OK.
        assertFalse(ok.isEnabled());
        files.listView.performItemClick(null, 1, 0);
        ok.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(Uri.fromFile(new File(sd, "a.txt")), shadowOf(activity).getResultIntent().getData());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickCancelClosesWithoutResult() {
        // ACTION_PICK starts pick mode too, and cancel finishes with RESULT_CANCELED.
        start(new Intent(Intent.ACTION_PICK), 1);
        find(R.id.button_pick_cancel).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }
}
