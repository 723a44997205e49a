/*
 * Empty marker interface that declares no methods.
 */
package com.miralin.fileexplorer.activity;

public interface FragmentMarker {
}
