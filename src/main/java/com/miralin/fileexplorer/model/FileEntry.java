/*
 * A plain mutable record of one listed file, shared by listing, sorting and selection; a new entry
 * starts out selectable.
 */
package com.miralin.fileexplorer.model;

public class FileEntry {
    public String fileName;
    public String filePath;
    public long fileSize;
    public long modifiedDate;
    public long dbId;
    public boolean selected;
    public boolean selectable = true;
    public boolean isDir;
}
