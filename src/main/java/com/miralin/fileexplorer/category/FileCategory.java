/*
 * File categories; each lists the lowercase extensions that place a file in it.
 */
package com.miralin.fileexplorer.category;

public enum FileCategory {
    /**
     * Search and Favorite have no extensions, so matches always returns false for them.
     */
    Search(),
    Music("mp3", "wav", "ogg", "flac", "m4a", "aac"),
    Video("mp4", "3gp", "mkv", "avi", "webm"),
    Picture("jpg", "jpeg", "png", "gif", "bmp", "webp"),
    Doc("txt", "pdf", "doc", "docx", "xls", "xlsx", "ppt", "pptx", "html"),
    Zip("zip", "rar", "7z", "gz"),
    Apk("apk"),
    Favorite();

    public final String[] extensions;

    FileCategory(String... extensions) {
        this.extensions = extensions;
    }

    /**
     * The name is lowercased before the suffix test, so "Song.MP3" matches Music.
     */
    public boolean matches(String fileName) {
        for (String ext : extensions) {
            if (fileName.toLowerCase().endsWith("." + ext)) return true;
        }
        return false;
    }
}
