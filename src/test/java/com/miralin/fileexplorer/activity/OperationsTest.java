/*
 * Tests of file operations on the SD card tab: creating folders, renaming, deleting, copying and
 * moving through the operation bar, sending, and the properties, copy-path and favorite entries.
 * The dialog helpers act on the latest dialog shown, typing into its focused field and pressing
 * its positive button. enter reports whether the dialog stayed open, which is how a refused name
 * is detected.
 */
package com.miralin.fileexplorer.activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.*;
import android.view.View;
import android.widget.*;

import com.miralin.fileexplorer.FavoriteItem;
import com.miralin.fileexplorer.R;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class OperationsTest extends ExplorerTest {
    EditText input() {
        return (EditText) ShadowDialog.getLatestDialog().getCurrentFocus();
    }

    String text(int id) {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(id)).getText().toString();
    }

    boolean enter(String text) {
        input().setText(text);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // -1 is DialogInterface.BUTTON_POSITIVE.
        dialog.getButton(-1).performClick();
        return dialog.isShowing();
    }

    @Test
    public void createsFolderButNotWithBadNameOrWhereUnwritable() {
        start(null, 1);
        // Id 100 opens the new-folder dialog, prefilled with "New folder".
        menu(100);
        assertEquals("New folder", input().getText().toString());
        // An empty name and the existing name dir both keep the dialog open.
        assertTrue(enter(""));
        assertTrue(enter("dir"));
        // The name new is accepted and sorts right after dir.
        assertFalse(enter("new"));
        assertEquals("new", files.adapter.getItem(1).fileName);
        files.listView.performItemClick(null, 1, 0);
        // The test enters new and then deletes it from disk, so the browser sits in a folder that
        // no longer exists and creating a folder there is refused with a message.
        new File(sd, "new").delete();
        menu(100);
        assertEquals("No permission to create a folder here", text(android.R.id.message));
    }

    @Test
    public void renamesButNotToSameOrTakenName() throws Exception {
        start(null, 1);
        contextMenu(files.listView, 1, "Rename");
        // The selection ends before the extension, so in a.txt only "a" is selected.
        assertEquals(1, input().getSelectionEnd());
        // The same name and the taken name dir both keep the dialog open, and the folder dir keeps
        // its contents.
        assertTrue(enter("a.txt"));
        assertTrue(enter("dir"));
        assertTrue(new File(sd, "dir/b.mp3").exists());
        // c.txt is accepted, and the four bytes of a.txt now live under the new name.
        assertFalse(enter("c.txt"));
        assertEquals(4, new File(sd, "c.txt").length());
    }

    @Test
    public void deletesFolderWithContents() throws Exception {
        start(null, 1);
        // Id 9 deletes the selection, and deleting the folder also removes the b.mp3 inside it.
        check(files.listView, 0);
        menu(9);
        waitFor(() -> names(files).equals("a.txt"));
        assertFalse(new File(sd, "dir").exists());
    }

    @Test
    public void copiesIntoAnotherFolderOrCancels() throws Exception {
        // dest sorts before dir, so the rows become dest, dir, a.txt.
        file("dest/x", "");
        start(null, 1);
        check(files.listView, 0);
        // Id 104 starts copy mode and shows the operation bar; cancel hides it again.
        menu(104);
        assertEquals(View.VISIBLE, find(R.id.moving_operation_bar).getVisibility());
        find(R.id.button_moving_cancel).performClick();
        idle();
        assertEquals(View.GONE, find(R.id.moving_operation_bar).getVisibility());
        // Rows 1 and 2 select dir and a.txt. The Copy context entry copies both, and tapping row 0
        // enters dest as the target.
        check(files.listView, 1);
        check(files.listView, 2);
        contextMenu(files.listView, 1, "Copy");
        files.listView.performItemClick(null, 0, 0);
        find(R.id.button_moving_confirm).performClick();
        waitFor(() -> find(R.id.moving_operation_bar).getVisibility() == View.GONE);
        assertTrue(new File(sd, "dest/a.txt").exists());
        assertTrue(new File(sd, "dest/dir/b.mp3").exists());
        // Copying leaves the source in place, including the folder's contents.
        assertTrue(new File(sd, "dir/b.mp3").exists());
    }

    @Test
    public void movesOnlyIntoAnotherFolder() throws Exception {
        start(null, 1);
        check(files.listView, 1);
        menu(106);
        // Confirm stays disabled in the folder the files came from and turns on after entering
        // another folder; id 105 then carries out the move.
        assertFalse(find(R.id.button_moving_confirm).isEnabled());
        files.listView.performItemClick(null, 0, 0);
        assertTrue(find(R.id.button_moving_confirm).isEnabled());
        menu(105);
        waitFor(() -> find(R.id.moving_operation_bar).getVisibility() == View.GONE);
        assertTrue(new File(sd, "dir/a.txt").exists());
        assertFalse(new File(sd, "a.txt").exists());
    }

    String sent() {
        // The share intent is wrapped in a chooser under EXTRA_INTENT, and the inner action is
        // what gets read.
        return ((Intent) shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getAction();
    }

    @Test
    public void sendsOneOrSeveralFiles() {
        start(null, 1);
        check(files.listView, 1);
        // One selected file is sent with ACTION_SEND; the second send, after more checkbox clicks,
        // has several files and uses ACTION_SEND_MULTIPLE.
        menu(7);
        assertEquals(Intent.ACTION_SEND, sent());
        check(files.listView, 0);
        check(files.listView, 1);
        menu(7);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, sent());
    }

    @Test
    public void propertiesCopyPathAndFavorite() {
        start(null, 1);
        contextMenu(files.listView, 1, "Properties");
        // The properties dialog shows the full path as its message, and its info text starts with
        // the size: 4 B for the four bytes of text.
        assertEquals(sd + "/a.txt", text(android.R.id.message));
        assertTrue(text(R.id.file_info).startsWith("4 B"));
        contextMenu(files.listView, 1, "Copy path");
        // Copy path puts the absolute path on the clipboard.
        assertEquals(sd + "/a.txt", activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText());
        contextMenu(files.listView, 0, "Favorite");
        // Favorite stores the folder so that FavoriteItem.load reads it back; id 101 on the
        // selected favorite then removes it.
        assertEquals("dir", FavoriteItem.load(activity).get(0).fileInfo.fileName);
        check(files.listView, 0);
        menu(101);
        assertTrue(FavoriteItem.load(activity).isEmpty());
    }
}
