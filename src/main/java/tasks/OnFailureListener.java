/*
 * Callback handed a non-null Exception, registered through Task2's failure-listener methods.
 */
package tasks;

import org.jetbrains.annotations.NotNull;

public interface OnFailureListener
{
    void onFailure(@NotNull Exception exception);
}
