package support;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

/** Base of the file stores; handleIoError is the default answer to a failed file step: stop by rethrowing. */
public class FileOps {

    public FileOps(int unused) {
    }

    public static Object handleIoError(File file, IOException ex) {
        throw new UncheckedIOException(ex.getMessage(), ex);
    }
}
