package tasks;

import tasks.internal.CompletableTask;

/** Producer side of a task: completes the task it hands out with a result or an exception. */
public class TaskCompletionSource<TResult> {
    private final CompletableTask<TResult> task = new CompletableTask<>();

    public Task2<TResult> getTask() {
        return task;
    }

    public void setResult(TResult result) {
        if (!task.setResult(result)) throw new IllegalStateException("Task is already complete.");
    }

    public void setException(Exception exception) {
        if (!task.setException(exception)) throw new IllegalStateException("Task is already complete.");
    }
}
