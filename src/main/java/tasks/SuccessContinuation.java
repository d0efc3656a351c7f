/*
 * Maps a result value to a follow-up non-null Task2, and may throw.
 */
package tasks;

import org.jetbrains.annotations.NotNull;

public interface SuccessContinuation<TResult, TContinuationResult>
{
    @NotNull
    Task2<TContinuationResult> then(TResult param_self) throws Exception;
}
