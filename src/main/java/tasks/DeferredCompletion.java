/*
 * Completion contract: a requested flag, an Exception setter, and a non-null Runnable to run.
 */
package tasks;

import org.jetbrains.annotations.NotNull;

public interface DeferredCompletion
{
    boolean isCompleteRequested();
    
    void setException(@NotNull Exception exception);
    
    @NotNull
    Runnable getCompletionRunnable();
}
