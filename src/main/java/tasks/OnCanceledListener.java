/*
 * Argument-free callback registered through Task2's canceled-listener methods.
 */
package tasks;

public interface OnCanceledListener {
    void onCanceled();
}
