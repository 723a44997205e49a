/*
 * Names the two kinds of tab: category browsing and plain file browsing.
 */
package com.miralin.fileexplorer.model;

public enum TabType {
    Category, Files
}
