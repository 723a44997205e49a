package com.miralin.fileexplorer.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;

import com.miralin.fileexplorer.R;

import org.junit.Test;

public class FileViewTest extends ExplorerTest {
    String names() {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < files.adapter.getCount(); i++) s.append(files.adapter.getItem(i).fileName).append(' ');
        return s.toString().trim();
    }

    @Test
    public void browsesFoldersOpensFilesAndGoesBack() throws Exception {
        for (int i = 10; i < 40; i++) file("f" + i, "x");
        start(null, 1);
        assertEquals("SD card", path());
        assertTrue(names().startsWith("dir a.txt f10"));
        files.listView.setSelection(20);
        idle();
        files.listView.performItemClick(null, 0, 0);
        assertEquals("SD card/dir", path());
        files.listView.performItemClick(null, 0, 0);
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("audio/mpeg", view.getType());
        activity.onBackPressed();
        idle();
        assertEquals("SD card", path());
        assertEquals(20, files.listView.getFirstVisiblePosition());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void checkBoxAndSelectAllSelect() {
        start(null, 1);
        check(files.listView, 1);
        assertEquals("a.txt", files.hub.selectedFiles.get(0).fileName);
        menu(16);
        assertEquals(2, files.hub.selectedFiles.size());
        assertTrue(((CheckBox) files.listView.getChildAt(0).findViewById(R.id.file_checkbox_new)).isChecked());
    }

    @Test
    public void sortsFoldersFirst() throws Exception {
        file("big.doc", "a longer text").setLastModified(1000);
        file("z", "").setLastModified(5000);
        start(null, 1);
        assertEquals("dir a.txt big.doc z", names());
        menu(12);
        assertEquals("dir z a.txt big.doc", names());
        assertTrue(toolbar().getMenu().findItem(12).isChecked());
        menu(13);
        assertEquals("dir a.txt z big.doc", names());
        menu(14);
        assertEquals("dir z big.doc a.txt", names());
    }

    @Test
    public void showHiddenRefreshAndMountReread() throws Exception {
        file(".hidden", "");
        start(null, 1);
        assertEquals("dir a.txt", names());
        menu(117);
        assertEquals("dir .hidden a.txt", names());
        file("new", "");
        menu(15);
        assertEquals("dir .hidden a.txt new", names());
        file("mounted", "");
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.fromFile(sd)));
        idle();
        assertTrue(names().endsWith("mounted new"));
    }

    @Test
    public void settingsAndExitItems() {
        start(null, 1);
        menu(17);
        assertEquals(SettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertFalse(activity.isFinishing());
        menu(18);
        assertTrue(activity.isFinishing());
    }
}
