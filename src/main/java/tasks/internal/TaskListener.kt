package tasks.internal

import tasks.Task2

/** A listener queued on a task; runs once the task completes, and can be detached. */
interface TaskListener<TResult> {
    fun onComplete(task: Task2<TResult>)

    fun cancel()
}
