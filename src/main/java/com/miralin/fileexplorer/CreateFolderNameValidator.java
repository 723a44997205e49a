/*
 * Name validator for the create-folder dialog: validate passes the typed name to the hub's
 * createFolder and returns its boolean result.
 */
package com.miralin.fileexplorer;

final class CreateFolderNameValidator implements NameValidator {
    final FileViewInteractionHub hub;

    CreateFolderNameValidator(FileViewInteractionHub hub) {
        this.hub = hub;
    }

    @Override
    public final boolean validate(String name) {
        return hub.createFolder(name);
    }
}
