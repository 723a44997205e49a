/*
 * Holds the file URI chosen in pick mode, set when a file row is tapped.
 */
package com.miralin.fileexplorer.activity;

final class PickInfo {
    String intentUri;
}
