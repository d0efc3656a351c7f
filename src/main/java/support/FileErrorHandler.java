/*
 * Adapts FileOps.handleIoError to a Kotlin two-argument function, casting its arguments to File
 * and IOException, so other types throw ClassCastException.
 */
package support;

import java.io.File;
import java.io.IOException;

public final class FileErrorHandler implements kotlin.jvm.functions.Function2 {

    public FileErrorHandler() {
    }

    @Override
    public final Object invoke(Object file, Object ex) {
        return FileOps.handleIoError((File) file, (IOException) ex);
    }

    public FileErrorHandler(int unused) {
    }
}
