/*
 * Unchecked exception carrying only a message; the second constructor ignores its int and behaves
 * like the first.
 */
package support;

import org.jetbrains.annotations.Nullable;

public final class SdkException extends RuntimeException {

    public SdkException(@Nullable String message) {
        super(message);
    }

    public SdkException(String message, int unused) {
        super(message);
    }

}
