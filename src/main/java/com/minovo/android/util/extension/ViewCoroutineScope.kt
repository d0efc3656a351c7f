package com.minovo.android.util.extension

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * A [CoroutineScope] that is tied to the lifecycle of a specific [View].
 *
 * This class is used to manage the cancellation of coroutines when a view is detached
 * from the window, ensuring that coroutines are not unnecessarily running.
 *
 * @param context The [CoroutineContext] for this scope.
 */
class ViewCoroutineScope(context: CoroutineContext) : CoroutineScope, Closeable {
    /**
     * The [CoroutineContext] of this scope.
     */
    override val coroutineContext: CoroutineContext = context

    /**
     * Cancels the job of this scope's context, meant to be used when the associated View is detached.
     */
    override fun close() {
        // Cancels the context's Job and all its children. Coroutines launched afterwards start out
        // cancelled.
        coroutineContext.cancel()
    }
}
