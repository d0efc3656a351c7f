/*
 * Chains a continuation that itself returns a task. When the source task finishes, the
 * continuation runs on the executor, and this object subscribes to the returned task's success,
 * failure and cancel callbacks on the main-thread executor. Each callback is copied into
 * continuationDeferred, so that task settles with the inner task's result, exception or
 * cancellation. The continuation receives the source task whatever its outcome.
 */
package tasks.internal

import ads.util.ExceptionUtils
import tasks.Continuation
import tasks.OnCanceledListener
import tasks.OnFailureListener
import tasks.OnSuccessListener
import tasks.Task2
import tasks.TaskExecutors
import tasks.WrappedRuntimeException
import java.util.concurrent.Executor

internal class ContinuationChainTask<TResult, TContinuationResult>(
    private val executor: Executor,
    private val continuation: Continuation<TResult, Task2<TContinuationResult?>?>,
    private val continuationDeferred: CompletableTask<TContinuationResult?>
) : OnSuccessListener<TContinuationResult?>, OnFailureListener, OnCanceledListener, TaskListener<TResult> {
    override fun onComplete(deferred: Task2<TResult>) {
        executor.execute { runChain(this@ContinuationChainTask, deferred) }
    }

    /**
     * Chained listeners cannot be cancelled, so callers must not call this.
     */
    override fun cancel() {
        throw UnsupportedOperationException()
    }

    override fun onSuccess(result: TContinuationResult?) {
        continuationDeferred.setResult(result)
    }

    override fun onFailure(e: Exception) {
        continuationDeferred.setException(e)
    }

    override fun onCanceled() {
        continuationDeferred.setCanceled()
    }

    companion object {
        private fun <TResult, TContinuationResult> runChain(task: ContinuationChainTask<TResult, TContinuationResult>,
            deferred: Task2<TResult>
        ) {
            try {
                val continuationResult = task.continuation.run(deferred)
                if (continuationResult != null) {
                    // Adding callbacks for the result of the continuation
                    continuationResult.addOnSuccessListenerOn(task, TaskExecutors.MAIN_THREAD)
                    continuationResult.addOnFailureListenerOn(task, TaskExecutors.MAIN_THREAD)
                    if (continuationResult.addOnCanceledListenerOn(task, TaskExecutors.MAIN_THREAD) != null) {
                        return
                    }
                }
                // Reached when the continuation returns no task; the chained task then fails with
                // this NullPointerException.
                task.onFailure(NullPointerException("Continuation returned null."))
                return
            } catch (exception: Exception) {
                // Any exception thrown by the continuation settles the chained task as failed,
                // after it passes through ExceptionUtils.unwrap with WrappedRuntimeException.
                task.continuationDeferred.setException(ExceptionUtils.unwrap(exception, WrappedRuntimeException::class.java))
            }
        }
    }
}
