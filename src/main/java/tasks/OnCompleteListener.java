/*
 * Callback handed the Task2 itself, registered through Task2's complete-listener methods.
 */
package tasks;

import org.jetbrains.annotations.NotNull;

public interface OnCompleteListener<TResult> {
    void onComplete(@NotNull Task2<TResult> task);
}
