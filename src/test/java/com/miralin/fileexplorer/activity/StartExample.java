/*
 * Reuses ExplorerTest's setup, then points external storage at a chosen folder and grants read
 * access before starting. That way the SD card tab lists the folder's real files instead of the
 * temporary ones.
 */
package com.miralin.fileexplorer.activity;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.*;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.miralin.fileexplorer.R;

import java.io.*;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

/** Starts the app on -Dsdcard (default: .), prints what it shows and saves target/screen.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample extends ExplorerTest {
    @Test
    public void start() throws Exception {
        // getCanonicalFile makes a relative path such as "." absolute; this replaces the temporary
        // root set by setUpStorage, and the media provider scans the new root.
        ShadowEnvironment.setExternalStorageDirectory(new File(System.getProperty("sdcard", ".")).getCanonicalFile().toPath());
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        start(null, 1);
        System.out.println("Title: " + toolbar().getTitle());
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getTabCount(); i++) System.out.println("Tab: " + tabs.getTabAt(i).getText());
        System.out.println("Path: " + path());
        // getChildCount counts only the rows laid out on screen, while getItem reads by position,
        // so the two line up only while the list is at the top.
        for (int i = 0; i < files.listView.getChildCount(); i++) System.out.println("Row: " + files.getItem(i).fileName);
        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; a width or height of zero would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target folder must already exist, or FileOutputStream throws.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screen.png"));
    }
}
