/*
 * Receives a Task2 and derives a nullable result from it; may throw any Exception.
 */
package tasks;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Continuation<TResult, TContinuationResult>
{
    @Nullable
    TContinuationResult run(@NotNull Task2<TResult> task) throws Exception;
}
