/*
 * Starts coroutines by resuming them through their intercepted continuation with cancellable
 * resumption. Each start function wraps its work in runSafely, so any exception thrown while
 * starting is passed to the completion continuation as a failure and then rethrown to the caller.
 */
package app.coroutine.cancel

import app.coroutine.dispatch.resumeCancellableWith
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.h0_2

private fun Continuation<*>.resumeWithException(exception: Throwable) {
    var newException = exception
    // Unwrap the cause carried by an h0_2 exception
    if (newException is h0_2)
        newException = newException.cause
    resumeWith(Result.failure(newException))
    // After completion has been resumed with the failure, the same exception is rethrown, so the
    // caller of the start function sees it too.
    throw newException
}

private inline fun Continuation<*>.runSafely(block: () -> Unit) {
    try {
        block()
    } catch (e: Throwable) {
        resumeWithException(e)
    }
}

internal fun Continuation<Unit>.startCoroutineCancellableNoArg(completion: Continuation<*>) =
    completion.runSafely {
        // The receiver is already a continuation, so no new coroutine is created; it is only
        // intercepted and resumed with Unit.
        intercepted().resumeCancellableWith(Result.success(Unit))
    }

@InternalCoroutinesApi
public fun <T> (suspend () -> T).startCoroutineCancellable(completion: Continuation<T>) =
    completion.runSafely {
        createCoroutineUnintercepted(completion).intercepted()
            .resumeCancellableWith(Result.success(Unit))
    }


internal fun <R, T> (suspend R.() -> T).startCoroutineCancellable(
    receiver: R, completion: Continuation<T>
) = completion.runSafely {
    createCoroutineUnintercepted(receiver, completion).intercepted()
        .resumeCancellableWith(Result.success(Unit))
}
