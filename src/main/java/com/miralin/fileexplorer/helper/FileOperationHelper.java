/*
 * Performs file operations for the hub. pending and moving hold a copy or move started by
 * startCopy or startMove until paste runs or clear is called. paste and delete return the paths
 * that changed, so the caller can pass them to the media scanner.
 */
package com.miralin.fileexplorer.helper;

import com.miralin.fileexplorer.model.FileEntry;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class FileOperationHelper {
    public final List<FileEntry> pending = new ArrayList<FileEntry>();
    public boolean moving;

    public void startCopy(List<FileEntry> files) {
        clear();
        pending.addAll(files);
    }

    public void startMove(List<FileEntry> files) {
        // startCopy resets moving, so the flag must be set after this call.
        startCopy(files);
        moving = true;
    }

    public void clear() {
        pending.clear();
        moving = false;
    }

    public boolean isMoveSource(String path) {
        // True while a move is pending and the given path is the parent folder of the first
        // pending file.
        return moving && !pending.isEmpty() && path.equals(new File(pending.get(0).filePath).getParent());
    }

    public List<String> paste(String dest) {
        List<String> changed = new ArrayList<String>();
        for (FileEntry file : pending) {
            File from = new File(file.filePath);
            File to = new File(dest, from.getName());
            // Existing targets are skipped, as is pasting a folder into itself or a folder below
            // it. The trailing slashes make /a/b to /a/b/c skip, while /a/bc still passes.
            if (to.exists() || (dest + "/").startsWith(from.getPath() + "/")) continue;
            // A move tries renameTo first and falls back to copy then delete. Success adds the new
            // path, and for a move also the old one.
            if (moving ? from.renameTo(to) || (copy(from, to) && delete(from)) : copy(from, to)) {
                changed.add(to.getPath());
                if (moving) changed.add(from.getPath());
            }
        }
        return changed;
    }

    public List<String> delete(List<FileEntry> files) {
        List<String> changed = new ArrayList<String>();
        for (FileEntry file : files) {
            if (delete(new File(file.filePath))) changed.add(file.filePath);
        }
        return changed;
    }

    public boolean rename(FileEntry file, String name) {
        File to = new File(new File(file.filePath).getParent(), name);
        // Refuses when a file with the new name already exists in the same folder.
        return !to.exists() && new File(file.filePath).renameTo(to);
    }

    public boolean createFolder(String path, String name) {
        // mkdir returns false when the folder exists or its parent is missing.
        return new File(path, name).mkdir();
    }

    private static boolean copy(File from, File to) {
        if (from.isDirectory()) {
            boolean ok = to.mkdir();
            // &= keeps copying the remaining children after a failure but makes the overall result
            // false.
            for (File child : from.listFiles()) ok &= copy(child, new File(to, child.getName()));
            return ok;
        }
        // try-with-resources closes both streams whether the copy succeeds or throws.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    private static boolean delete(File file) {
        // Children are deleted first because File.delete fails on a non-empty folder. Only the
        // result for the top file is returned.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) delete(child);
        }
        return file.delete();
    }
}
