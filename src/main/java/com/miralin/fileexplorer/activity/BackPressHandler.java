/*
 * Contract for the pager's pages: return true when the page consumed the back press, false to let
 * the activity handle it.
 */
package com.miralin.fileexplorer.activity;

public interface BackPressHandler {
    boolean handleBackPress();
}
