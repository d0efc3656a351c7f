package tasks

import ads.util.Preconditions2
import androidx.annotation.VisibleForTesting
import api.ExecutorApi
import annotations.PublicApi
import tasks.internal.CompletableTask
import java.util.concurrent.Callable
import java.util.concurrent.CancellationException
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

object Tasks {

  /** Runs [callable] and completes [deferred] accordingly (success or exception). */
  private fun <TResult> completeFromCallable(
    deferred: CompletableTask<TResult>,
    callable: Callable<TResult>
  ) {
    try {
      deferred.setResult(callable.call())
    } catch (e: Exception) {
      deferred.setException(e)
    } catch (e: Throwable) {
      // Throwables that aren't Exceptions, such as Errors, are wrapped because the task only
      // accepts an Exception. Exception is caught first so ordinary failures reach the task
      // unwrapped.
      deferred.setException(WrappedRuntimeException(e))
    }
  }

  /**
   * Blocks until the given [deferred] completes. If the deferred is already completed, this will
   * return immediately.
   */
  @PublicApi
  @JvmStatic
  fun <TResult : Any> await(deferred: Task2<TResult>): TResult? {
    Preconditions2.checkNotMainThread()

    // The fast path skips listener registration for deferreds that are already complete.
    if (deferred.isComplete) {
      return result(deferred)
    }

    val waitListener = WaitListener<TResult>()
    attachWaitListener(deferred, waitListener)
    // Once released, the deferred is in a terminal state, so result() returns a value or throws
    // rather than seeing an incomplete task.
    waitListener.await()
    return result(deferred)
  }

  /**
   * Blocks the current thread to wait for the given [deferred] to complete. After the deferred is
   * completed, this will return the deferred's value.
   *
   * If [timeout] (in milliseconds) is not reached, this will return the deferred's value upon its
   * completion; otherwise, this will throw a [TimeoutException].
   *
   * If [deferred] is already complete, this will simply return immediately with its value.
   *
   * @throws TimeoutException if [deferred] can't be completed within [timeout] milliseconds.
   */
  @PublicApi
  @JvmStatic
  fun <TResult : Any> awaitWithTimeout(deferred: Task2<TResult>, timeout: Long): TResult? {
    if (deferred.isComplete) {
      return result(deferred)
    }

    val waitListener = WaitListener<TResult>()
    attachWaitListener(deferred, waitListener)
    // The return value is checked because a timeout leaves the deferred incomplete, and result()
    // would treat that as a failure.
    if (!waitListener.awaitWithTimeout(timeout)) {
      throw TimeoutException("Timed out waiting for Deferred.")
    }

    return result(deferred)
  }

  /**
   * Returns a task that will contain a value computed by the given [callable].
   *
   * The task is scheduled to run on [TaskExecutors.defaultExecutor].
   */
  @PublicApi
  @ExecutorApi
  @JvmStatic
  fun <TResult : Any> submit(callable: Callable<TResult>): Task2<TResult> {
    return submitOn(callable)
  }

  /**
   * Returns a task that will contain a value computed by the given [callable].
   *
   * The task is scheduled to run on [executor].
   */
  @PublicApi
  @ExecutorApi
  @JvmStatic
  fun <TResult> submitOn(
    callable: Callable<TResult>,
    executor: Executor = TaskExecutors.defaultExecutor()
  ): Task2<TResult> {
    val deferred = CompletableTask<TResult>()
    // The deferred is returned immediately. It completes only when the executor runs the callable.
    executor.execute { completeFromCallable(deferred, callable) }
    return deferred
  }

  /**
   * Returns a task that will contain a value computed by the given [callable].
   *
   * The task is scheduled to run on [TaskExecutors.background].
   */
  @PublicApi
  @JvmStatic
  fun <TResult> submitOnBackground(callable: Callable<TResult>): Task2<TResult> {
    return submitOn(callable, TaskExecutors.background())
  }

  /** Returns a [Deferred] that's already completed as cancelled. */
  @PublicApi
  @JvmStatic
  fun <TResult : Any> cancelled(): Task2<TResult> {
    val task = CompletableTask<TResult>()
    task.setCanceled()
    return task
  }

  /** Returns a [Deferred] that's already completed as failed with [exception]. */
  @PublicApi
  @JvmStatic
  fun <TResult : Any> failed(exception: Exception?): Task2<TResult> {
    val task = CompletableTask<TResult>()
    task.setException(exception)
    return task
  }

  /** Returns a [Deferred] that's already completed with [value] as its result. */
  @PublicApi
  @JvmStatic
  fun <TResult> forResult(value: TResult): Task2<TResult> {
    val task = CompletableTask<TResult>()
    task.setResult(value)
    return task
  }

  /**
   * Returns the result of the [deferred] if it's successful. Otherwise, throws a
   * [CancellationException] if it was canceled or an [ExecutionException] wrapping its exception
   * if it failed.
   */
  @VisibleForTesting
  fun <TResult> result(deferred: Task2<TResult>): TResult? {
    when {
      // Success is checked before cancellation. Any other state is reported as a failure wrapping
      // the deferred's exception.
      deferred.isSuccessful -> {
        return deferred.result
      }
      deferred.isCanceled -> throw CancellationException("Deferred is already canceled.")
      else -> throw ExecutionException(deferred.exception)
    }
  }

  @VisibleForTesting
  class WaitListener<TResult> :
    OnSuccessListener<TResult?>, OnFailureListener, OnCanceledListener {
    /**
     * A count of one means the first terminal callback releases all waiters. Later count-downs on
     * a zero latch do nothing.
     */
    @JvmField
    val latch: CountDownLatch = CountDownLatch(1)

    fun await() {
      latch.await()
    }

    /**
     * Returns false if the latch is still closed after timeout milliseconds. A zero or negative
     * timeout only checks the current state.
     */
    fun awaitWithTimeout(timeout: Long): Boolean {
      return latch.await(timeout, TimeUnit.MILLISECONDS)
    }

    override fun onCanceled() = latch.countDown()

    override fun onFailure(e: Exception) = latch.countDown()

    override fun onSuccess(result: TResult?) = latch.countDown()
  }

  /** Registers [deferredWaitListener] for success, failure and cancellation on the direct executor. */
  @VisibleForTesting
  fun <TResult> attachWaitListener(
    deferred: Task2<TResult>,
    deferredWaitListener: WaitListener<TResult>
  ) {
    // All three terminal outcomes are registered because the latch must be released whichever one
    // occurs. The direct executor lets the count-down avoid waiting on another executor's queue.
    deferred.addOnSuccessListenerOn(deferredWaitListener, TaskExecutors.directExecutor())
    deferred.addOnFailureListenerOn(deferredWaitListener, TaskExecutors.directExecutor())
    deferred.addOnCanceledListenerOn(deferredWaitListener, TaskExecutors.directExecutor())
  }
}
