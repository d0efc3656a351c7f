/*
 * Wraps a static file check as a FileFilter for use in directory listings.
 */
package app.ads;

import java.io.File;
import java.io.FileFilter;

public final class ResourceFileFilter implements FileFilter {

    @Override
    public final boolean accept(File file) {
        return com.naver.gfpsdk.u_2.k(file);
    }
}
