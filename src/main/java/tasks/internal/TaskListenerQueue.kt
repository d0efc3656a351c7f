package tasks.internal

import androidx.annotation.VisibleForTesting
import androidx.annotation.GuardedBy
import tasks.Task2

internal class TaskListenerQueue<TResult> {
    private val lock = Any()

    @GuardedBy("lock")
    @VisibleForTesting
    val pendingListeners: ArrayDeque<TaskListener<TResult>> = ArrayDeque()

    @GuardedBy("lock")
    @VisibleForTesting
    var running = false

    /**
     * Listeners run in the order they were queued, and only when drain is called.
     */
    fun enqueue(executeResult: TaskListener<TResult>) {
        synchronized(lock) {
            try {
                pendingListeners.addLast(executeResult)
            } catch (e: Exception) {
                throw e
            }
        }

    }

    fun drain(deferred: Task2<TResult>) {
        synchronized(lock) {
            // The running flag stops a second drain, nested from a listener or on another thread,
            // from starting its own loop. The loop already running picks up anything enqueued.
            if (pendingListeners.isEmpty() || running) {
                return
            }
            running = true
        }
        while (true) {
            val listener: TaskListener<TResult>?

            synchronized(lock) {
                listener = pendingListeners.removeFirstOrNull()
                if (listener == null) {
                    running = false
                    return
                }
            }
            // This runs without the lock held, so enqueue and drain on other threads do not wait
            // for it.
            listener?.onComplete(deferred)
        }
    }
}
