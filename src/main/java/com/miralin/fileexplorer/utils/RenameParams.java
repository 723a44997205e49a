/*
 * Carries the rename dialog's starting text and where its selection ends, as
 * FileUtils.getRenameParams fills them.
 */
package com.miralin.fileexplorer.utils;

public class RenameParams {
    public String defaultText;
    public int selectionEnd;
}
