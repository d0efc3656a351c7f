/*
 * Declares an asynchronous result that can be queried for completion, success, failure,
 * cancellation, result and exception, and that accepts listeners and continuations. Each listener
 * kind has an On form taking an Executor and a Default form without one, and each continuation
 * kind has a plain form and an On form. The static helpers pick the executor from a bit mask and
 * then forward to the matching On method, adding nothing beyond that choice and the null-marker
 * check.
 */
package tasks;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface Task2<TResult>
{
    /**
     * Any non-null marker throws. When bit 0x2 of mask is set, the executor argument is ignored and the
     * direct executor is used.
     */
    static Task2 addOnSuccessListener(Task2 task, OnSuccessListener onSuccessListener, Executor executor, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addSuccessCallback");
        }
        // Only bit 0x2 counts: mask 2 or 3 selects the direct executor, while 0 or 1 keeps the
        // executor argument.
        Executor chosenExecutor = ((mask & 0x2) != 0x0) ? TaskExecutors.directExecutor() : executor;
        return task.addOnSuccessListenerOn(onSuccessListener, chosenExecutor);
    }
    
    /**
     * Same marker check and executor choice as above, forwarding to addOnCompleteListenerOn.
     */
    static Task2 addOnCompleteListener(Task2 task, OnCompleteListener onCompleteListener, Executor executor, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addCompleteCallback");
        }
        Executor chosenExecutor = ((mask & 0x2) != 0x0) ? TaskExecutors.directExecutor() : executor;
        return task.addOnCompleteListenerOn(onCompleteListener, chosenExecutor);
    }
    
    /**
     * Same pattern, forwarding to addOnFailureListenerOn.
     */
    static Task2 addOnFailureListener(Task2 task, OnFailureListener onFailureListener, Executor executor, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addFailureCallback");
        }
        Executor chosenExecutor = ((mask & 0x2) != 0x0) ? TaskExecutors.directExecutor() : executor;
        return task.addOnFailureListenerOn(onFailureListener, chosenExecutor);
    }
    
    /**
     * Forwards to continueWithTaskOn, whose continuation yields a Task2; compare continueWith,
     * which forwards to continueWithValueOn for a continuation yielding a plain value.
     */
    static Task2 continueWithDeferred(Task2 task, Continuation continuation, Executor executor, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: continueWithDeferred");
        }
        Executor chosenExecutor = ((mask & 0x2) != 0x0) ? TaskExecutors.directExecutor() : executor;
        return task.continueWithTaskOn(continuation, chosenExecutor);
    }
    
    /**
     * Same pattern, forwarding to addOnCanceledListenerOn.
     */
    static Task2 addOnCanceledListener(Task2 task, OnCanceledListener onCanceledListener, Executor executor, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addCanceledCallback");
        }
        Executor chosenExecutor = ((mask & 0x2) != 0x0) ? TaskExecutors.directExecutor() : executor;
        return task.addOnCanceledListenerOn(onCanceledListener, chosenExecutor);
    }
    
    /**
     * Value-returning counterpart of continueWithDeferred, with the same marker check and mask
     * rule.
     */
    static Task2 continueWith(Task2 task, Continuation continuation, Executor executor, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: continueWith");
        }
        Executor chosenExecutor = ((mask & 0x2) != 0x0) ? TaskExecutors.directExecutor() : executor;
        return task.continueWithValueOn(continuation, chosenExecutor);
    }
    
    @Nullable
    TResult getResult();
    
    boolean isComplete();
    
    @Nullable
    Exception getException();
    
    /**
     * Plain forms take no executor; which one they use is left to the implementation.
     */
    @NotNull
    <TContinuationResult> Task2<TContinuationResult> continueWithTask(@NotNull Continuation<TResult, Task2<TContinuationResult>> continuation);
    
    @NotNull
    Task2<TResult> addOnCompleteListenerOn(@NotNull OnCompleteListener<TResult> onCompleteListener, @NotNull Executor executor);
    
    @NotNull
    Task2<TResult> addOnFailureListenerOn(@NotNull OnFailureListener onFailureListener, @NotNull Executor executor);
    
    @NotNull
    Task2<TResult> addOnFailureListenerDefault(@NotNull OnFailureListener onFailureListener);
    
    boolean isCanceled();
    
    boolean isSuccessful();
    
    /**
     * The ? super TResult bound lets a listener for a supertype, such as
     * OnSuccessListener<Object>, attach to any task.
     */
    @NotNull
    Task2<TResult> addOnSuccessListenerOn(@NotNull OnSuccessListener<? super TResult> onSuccessListener, @NotNull Executor executor);
    
    @NotNull
    Task2<TResult> addOnSuccessListenerDefault(@NotNull OnSuccessListener<? super TResult> onSuccessListener);
    
    @NotNull
    Task2<TResult> addOnCanceledListenerDefault(@NotNull OnCanceledListener onCanceledListener);
    
    /**
     * The continuation itself returns a Task2, and the result is typed by that inner task's
     * TContinuationResult, not a Task2 of a Task2.
     */
    @NotNull
    <TContinuationResult> Task2<TContinuationResult> continueWithTaskOn(@NotNull Continuation<TResult, Task2<TContinuationResult>> continuation, @NotNull Executor executor);
    
    @NotNull
    <TContinuationResult> Task2<TContinuationResult> continueWithValue(@NotNull Continuation<TResult, TContinuationResult> continuation);
    
    /**
     * Here the continuation returns a plain, possibly null value, and the returned Task2 is typed
     * by it.
     */
    @NotNull
    <TContinuationResult> Task2<TContinuationResult> continueWithValueOn(@NotNull Continuation<TResult, TContinuationResult> continuation, @NotNull Executor executor);
    
    @NotNull
    Task2<TResult> addOnCompleteListenerDefault(@NotNull OnCompleteListener<TResult> onCompleteListener);
    
    @NotNull
    Task2<TResult> addOnCanceledListenerOn(@NotNull OnCanceledListener onCanceledListener, @NotNull Executor executor);
}
