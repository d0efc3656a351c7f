/*
 * Forwards a finished task to an OnCompleteListener on the given executor, unless cancel has
 * already cleared the listener. The listener is checked under the lock before scheduling and again
 * inside notifyCompleted, so a cancel made after scheduling but before the executor runs still
 * stops the callback.
 */
package tasks.internal

import androidx.annotation.VisibleForTesting
import androidx.annotation.GuardedBy
import tasks.OnCompleteListener
import tasks.Task2
import java.util.concurrent.Executor

internal class CancelableDeferredTask<TResult>(
    private val executor: Executor,
    onCompleteListener: OnCompleteListener<TResult>?
) : TaskListener<TResult> {
    private val lock = Any()

    @GuardedBy("lock")
    @get:VisibleForTesting
    var onCompleteListener: OnCompleteListener<TResult>? = onCompleteListener

    override fun onComplete(task: Task2<TResult>) {
        synchronized(lock) {
            if (onCompleteListener != null) {
                executor.execute { notifyCompleted(this@CancelableDeferredTask, task) }
            }
        }
    }

    override fun cancel() {
        synchronized(lock) { onCompleteListener = null }
    }

    companion object {
        /**
         * The callback runs while the lock is held, so a concurrent cancel waits until it returns.
         */
        private fun <TResult> notifyCompleted(task: CancelableDeferredTask<TResult>,  deferred: Task2<TResult>) {
            synchronized(task.lock) {
                if (task.onCompleteListener != null) {
                    task.onCompleteListener!!.onComplete(deferred)
                }
            }
        }
    }
}
