/*
 * Callback handed a task's result value, registered through Task2's success-listener methods.
 */
package tasks;

public interface OnSuccessListener<TResult>
{
    void onSuccess(TResult param_self);
}
