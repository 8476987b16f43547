/*
 * FileScope subtype for one File, adding nothing to the FileScope constructor.
 */
package app.support;

import java.io.File;

public final class FileEntry extends FileScope {
    public FileEntry(File file) {
        super(file);
    }
}
