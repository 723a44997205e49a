/*
 * Validator for the rename dialog: an unchanged name is rejected at once, and any other name goes
 * to the hub's renameFile together with the entry.
 */
package com.miralin.fileexplorer;

import com.miralin.fileexplorer.model.FileEntry;

final class RenameValidator implements NameValidator {
    final FileViewInteractionHub hub;
    final FileEntry item;

    RenameValidator(FileViewInteractionHub hub, FileEntry item) {
        this.hub = hub;
        this.item = item;
    }

    @Override
    public final boolean validate(String name) {
        if(name.equals(item.fileName)) {
            return false;
        }
        return hub.renameFile(item, name);
    }
}
