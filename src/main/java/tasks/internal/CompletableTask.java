/*
 * Holds the outcome of an operation that completes once, with a value, an exception or a
 * cancellation, and hands that finished task to its queued listeners. The three setters race under
 * one lock. Only the first setter to find the task incomplete records its outcome and drains the
 * queue; later calls return false. A listener added after completion is drained at once.
 * Continuations create a fresh task, register a chaining listener that receives it, and return it
 * at once, so chains can be built before this task finishes.
 */
package tasks.internal;

import java.util.concurrent.Executor;

import tasks.Continuation;
import tasks.OnCanceledListener;
import tasks.OnCompleteListener;
import tasks.OnFailureListener;
import tasks.OnSuccessListener;
import tasks.Task2;
import tasks.TaskExecutors;

/** The task implementation: completes once, then runs its queued listeners. Default listeners run on the main thread. */
public class CompletableTask<TResult> implements Task2<TResult> {
    /**
     * Guards every field below; the getters also read under it, so another thread sees complete
     * together with the outcome written beside it.
     */
    private final Object lock = new Object();
    private final TaskListenerQueue<TResult> listeners = new TaskListenerQueue<>();
    private boolean complete;
    private boolean canceled;
    private TResult result;
    private Exception exception;

    @Override
    public TResult getResult() {
        synchronized (lock) {
            return result;
        }
    }

    @Override
    public Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    @Override
    public boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public boolean isCanceled() {
        synchronized (lock) {
            return canceled;
        }
    }

    @Override
    public boolean isSuccessful() {
        synchronized (lock) {
            // A task completed with setResult(null) still counts as successful; a canceled task or
            // one holding an exception does not.
            return complete && !canceled && exception == null;
        }
    }

    public boolean setResult(TResult value) {
        synchronized (lock) {
            if (complete) return false;
            complete = true;
            result = value;
        }
        // Draining happens after the synchronized block ends, so listener code never runs while
        // lock is held.
        listeners.drain(this);
        return true;
    }

    public boolean setException(Exception e) {
        synchronized (lock) {
            if (complete) return false;
            complete = true;
            exception = e;
        }
        listeners.drain(this);
        return true;
    }

    public boolean setCanceled() {
        synchronized (lock) {
            if (complete) return false;
            complete = true;
            canceled = true;
        }
        listeners.drain(this);
        return true;
    }

    private Task2<TResult> add(TaskListener<TResult> listener) {
        listeners.enqueue(listener);
        // The listener is enqueued before isComplete is checked, so a listener added after
        // completion is drained here rather than waiting for a setter call that will not come.
        if (isComplete()) listeners.drain(this);
        return this;
    }

    @Override
    public Task2<TResult> addOnSuccessListenerOn(OnSuccessListener<? super TResult> listener, Executor executor) {
        return add(new TaskListener<TResult>() {
            @Override
            public void onComplete(Task2<TResult> task) {
                // Failed and canceled tasks skip this listener; only the onSuccess call is handed
                // to executor.
                if (task.isSuccessful()) executor.execute(() -> listener.onSuccess(task.getResult()));
            }

            @Override
            public void cancel() {
            }
        });
    }

    @Override
    public Task2<TResult> addOnFailureListenerOn(OnFailureListener listener, Executor executor) {
        return add(new TaskListener<TResult>() {
            @Override
            public void onComplete(Task2<TResult> task) {
                // Cancellation is excluded explicitly because a canceled task is not successful
                // yet holds no exception.
                if (!task.isSuccessful() && !task.isCanceled()) executor.execute(() -> listener.onFailure(task.getException()));
            }

            @Override
            public void cancel() {
            }
        });
    }

    @Override
    public Task2<TResult> addOnCanceledListenerOn(OnCanceledListener listener, Executor executor) {
        return add(new CancelableTask<>(executor, listener));
    }

    @Override
    public Task2<TResult> addOnCompleteListenerOn(OnCompleteListener<TResult> listener, Executor executor) {
        return add(new CancelableDeferredTask<>(executor, listener));
    }

    /**
     * Each Default variant forwards to its On variant with TaskExecutors.MAIN_THREAD as the
     * executor.
     */
    @Override
    public Task2<TResult> addOnSuccessListenerDefault(OnSuccessListener<? super TResult> listener) {
        return addOnSuccessListenerOn(listener, TaskExecutors.MAIN_THREAD);
    }

    @Override
    public Task2<TResult> addOnFailureListenerDefault(OnFailureListener listener) {
        return addOnFailureListenerOn(listener, TaskExecutors.MAIN_THREAD);
    }

    @Override
    public Task2<TResult> addOnCanceledListenerDefault(OnCanceledListener listener) {
        return addOnCanceledListenerOn(listener, TaskExecutors.MAIN_THREAD);
    }

    @Override
    public Task2<TResult> addOnCompleteListenerDefault(OnCompleteListener<TResult> listener) {
        return addOnCompleteListenerOn(listener, TaskExecutors.MAIN_THREAD);
    }

    @Override
    public <R> Task2<R> continueWithTaskOn(Continuation<TResult, Task2<R>> continuation, Executor executor) {
        // next is returned before this task completes; the ContinuationChainTask that receives it
        // is what completes it.
        CompletableTask<R> next = new CompletableTask<>();
        add(new ContinuationChainTask<TResult, R>(executor, (Continuation) continuation, (CompletableTask) next));
        return next;
    }

    @Override
    public <R> Task2<R> continueWithTask(Continuation<TResult, Task2<R>> continuation) {
        return continueWithTaskOn(continuation, TaskExecutors.MAIN_THREAD);
    }

    @Override
    public <R> Task2<R> continueWithValueOn(Continuation<TResult, R> continuation, Executor executor) {
        CompletableTask<R> next = new CompletableTask<>();
        add(new ContinuationDeferredTask<TResult, R>(executor, continuation, next));
        return next;
    }

    @Override
    public <R> Task2<R> continueWithValue(Continuation<TResult, R> continuation) {
        return continueWithValueOn(continuation, TaskExecutors.MAIN_THREAD);
    }
}
