/*
 * Runs a continuation that returns a plain value once the source task finishes, and settles
 * continuationDeferred with that value. A canceled source skips the continuation and cancels the
 * result task. A failed source still runs it, leaving the continuation to decide how to handle the
 * failure, and any exception it throws fails the result task.
 */
package tasks.internal

import ads.util.ExceptionUtils
import tasks.Continuation
import tasks.Task2
import tasks.WrappedRuntimeException
import java.util.concurrent.Executor

internal class ContinuationDeferredTask<TResult, TContinuationResult>(
    private val executor: Executor,
    private val continuation: Continuation<TResult, TContinuationResult>,
    private val continuationDeferred: CompletableTask<TContinuationResult>
) : TaskListener<TResult> {

    override fun onComplete(task: Task2<TResult>) {
        executor.execute { runContinuation(task, this@ContinuationDeferredTask) }
    }

    /**
     * This listener cannot be cancelled; calling cancel throws.
     */
    override fun cancel() {
        throw UnsupportedOperationException()
    }

    companion object {
        private fun <TResult, TContinuationResult> runContinuation(deferred: Task2<TResult>,task: ContinuationDeferredTask<TResult, TContinuationResult>
        ) {
            if (deferred.isCanceled) {
                task.continuationDeferred.setCanceled()
                return
            }
            try {
                val result = task.continuation.run(deferred)
                task.continuationDeferred.setResult(result)
            } catch (exception: Exception) {
                task.continuationDeferred.setException(
                    ExceptionUtils.unwrap(exception, WrappedRuntimeException::class.java)
                )
            }
        }
    }
}
