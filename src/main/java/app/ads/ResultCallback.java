/*
 * Callback for an operation's start, success and failure, where a failure carries a non-null
 * message.
 */
package app.ads;

import org.jetbrains.annotations.NotNull;

public interface ResultCallback {
    void onSuccess();

    void onFailure(@NotNull String message);

    void onStart();
}
