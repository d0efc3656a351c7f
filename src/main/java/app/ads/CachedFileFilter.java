/*
 * File filter that hands every accept decision to an SDK helper.
 */
package app.ads;

import java.io.File;
import java.io.FileFilter;

public final class CachedFileFilter
implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return com.naver.gfpsdk.u_2.p(file);
    }
}
