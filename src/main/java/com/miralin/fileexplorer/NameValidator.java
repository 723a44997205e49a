/*
 * Decides whether a typed name is accepted; true lets InputDialog close.
 */
package com.miralin.fileexplorer;

public interface NameValidator {
    boolean validate(String name);
}
