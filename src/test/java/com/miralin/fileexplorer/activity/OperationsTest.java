package com.miralin.fileexplorer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.miralin.fileexplorer.FavoriteItem;
import com.miralin.fileexplorer.InputDialog;
import com.miralin.fileexplorer.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

public class OperationsTest extends ExplorerTest {
    EditText input() {
        return (EditText) ((InputDialog) ShadowDialog.getLatestDialog()).getWindow().getDecorView().findFocus();
    }

    boolean enter(String text) {
        input().setText(text);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        return dialog.isShowing();
    }

    View bar(int id) {
        return files.getView().findViewById(id);
    }

    @Test
    public void createsFolderAndKeepsDialogForBadName() {
        start(null, 1);
        menu(100);
        assertEquals("New folder", input().getText().toString());
        assertTrue(enter(""));
        assertTrue(enter("dir"));
        assertFalse(enter("new"));
        assertTrue(new File(sd, "new").isDirectory());
        assertEquals("new", files.adapter.getItem(1).fileName);
    }

    @Test
    public void unwritableFolderShowsPermissionMessage() {
        start(null, 1);
        files.listView.performItemClick(null, 0, 0);
        new File(sd, "dir/b.mp3").delete();
        new File(sd, "dir").delete();
        menu(100);
        TextView message = (TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("No permission to create a folder here", message.getText().toString());
    }

    @Test
    public void renamesAndRejectsSameOrTakenName() throws Exception {
        start(null, 1);
        contextMenu(files.listView, 1, "Rename");
        assertEquals(1, input().getSelectionEnd());
        assertTrue(enter("a.txt"));
        assertTrue(enter("dir"));
        assertTrue(new File(sd, "dir/b.mp3").exists());
        assertFalse(enter("c.txt"));
        assertEquals("text", new String(Files.readAllBytes(new File(sd, "c.txt").toPath())));
    }

    @Test
    public void deletesFolderWithContents() throws Exception {
        start(null, 1);
        check(files.listView, 0);
        menu(9);
        waitFor(() -> !new File(sd, "dir").exists());
        assertEquals("a.txt", files.adapter.getItem(0).fileName);
    }

    @Test
    public void copiesIntoAnotherFolderAndCancels() throws Exception {
        file("dest/x", "");
        start(null, 1);
        check(files.listView, 0);
        menu(104);
        assertEquals(View.VISIBLE, bar(R.id.moving_operation_bar).getVisibility());
        bar(R.id.button_moving_cancel).performClick();
        assertEquals(View.GONE, bar(R.id.moving_operation_bar).getVisibility());
        check(files.listView, 1);
        check(files.listView, 2);
        contextMenu(files.listView, 1, "Copy");
        files.listView.performItemClick(null, 0, 0);
        bar(R.id.button_moving_confirm).performClick();
        waitFor(() -> new File(sd, "dest/a.txt").exists());
        assertTrue(new File(sd, "dest/dir/b.mp3").exists());
        assertTrue(new File(sd, "dir/b.mp3").exists());
        assertEquals(View.GONE, bar(R.id.moving_operation_bar).getVisibility());
    }

    @Test
    public void movesOnlyIntoAnotherFolder() throws Exception {
        start(null, 1);
        check(files.listView, 1);
        menu(106);
        assertFalse(bar(R.id.button_moving_confirm).isEnabled());
        files.listView.performItemClick(null, 0, 0);
        assertTrue(bar(R.id.button_moving_confirm).isEnabled());
        menu(105);
        waitFor(() -> new File(sd, "dir/a.txt").exists());
        assertFalse(new File(sd, "a.txt").exists());
    }

    @Test
    public void sendsOneOrSeveralFiles() {
        start(null, 1);
        check(files.listView, 1);
        menu(7);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        check(files.listView, 0);
        check(files.listView, 1);
        menu(7);
        chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void propertiesCopyPathAndFavorite() {
        start(null, 1);
        contextMenu(files.listView, 1, "Properties");
        TextView info = (TextView) ShadowDialog.getLatestDialog().findViewById(R.id.file_info);
        assertTrue(info.getText().toString().contains("Path: " + sd + "/a.txt\nSize: 4"));
        contextMenu(files.listView, 1, "Copy path");
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(sd + "/a.txt", clipboard.getPrimaryClip().getItemAt(0).getText());
        contextMenu(files.listView, 0, "Favorite");
        assertEquals("dir", FavoriteItem.load(activity).get(0).fileInfo.fileName);
        check(files.listView, 0);
        menu(101);
        assertTrue(FavoriteItem.load(activity).isEmpty());
    }
}
