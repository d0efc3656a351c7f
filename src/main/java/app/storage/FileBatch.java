/*
 * Pairs a File array with a separate count; the constructor stores both as given, so count need
 * not equal files.length.
 */
package app.storage;

import java.io.File;

public class FileBatch {
    public File[] files;
    public int count;

    public FileBatch(File[] files, int count) {
        this.files = files;
        this.count = count;
    }

    public File[] getFiles() {
        return this.files;
    }

    public int getCount() {
        return this.count;
    }
}
