/*
 * Calls an OnCanceledListener on the given executor when the observed task ends canceled, and does
 * nothing for any other outcome. cancel clears the listener under the lock, and notifyCanceled
 * checks it again under the lock, so clearing it after the work is scheduled still suppresses the
 * call.
 */
package tasks.internal

import androidx.annotation.VisibleForTesting
import androidx.annotation.GuardedBy
import tasks.OnCanceledListener
import tasks.Task2
import java.util.concurrent.Executor

internal class CancelableTask<TResult>(
    private val executor: Executor,
    onCanceledListener: OnCanceledListener?
) : TaskListener<TResult> {
    private val lock = Any()

    @GuardedBy("lock")
    @get:VisibleForTesting
    var onCanceledListener: OnCanceledListener? = onCanceledListener

    override fun onComplete(task: Task2<TResult>) {
        if (task.isCanceled) {
            synchronized(lock) {
                if (onCanceledListener != null) {
                    executor.execute { notifyCanceled(this@CancelableTask) }
                }
            }
        }
    }

    override fun cancel() {
        synchronized(lock) { onCanceledListener = null }
    }

    companion object {
        private fun <TResult> notifyCanceled(task: CancelableTask<TResult>) {
            synchronized(task.lock) {
                if (task.onCanceledListener != null) {
                    task.onCanceledListener!!.onCanceled()
                }
            }
        }
    }
}
