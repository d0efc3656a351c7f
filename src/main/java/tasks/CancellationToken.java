/*
 * Cancellation signal that can be polled or given a Runnable listener; registering the listener
 * returns a CancellationToken.
 */
package tasks;

import org.jetbrains.annotations.NotNull;

public interface CancellationToken {
    boolean isCancellationRequested();

    @NotNull
    CancellationToken onCanceledRequested(@NotNull Runnable onCanceledRequestedListener);
}
