package com.minovo.android.util.extension

import android.view.View
import com.minovo.android.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The key for retrieving the coroutine scope from the view's tag.
 */
private val viewScopeTagKey = R.id.viewScopeTag

/**
 * Retrieves or creates a [CoroutineScope] tied to the view's lifecycle.
 *
 * This scope uses [SupervisorJob] to ensure independent failure of coroutines
 * and [Dispatchers.Main] for UI interactions. If the scope already exists in the
 * view's tag, it returns the existing instance; otherwise, it creates a new one and
 * attaches listeners to automatically cancel the scope when the view is detached.
 *
 * @return A [CoroutineScope] associated with the view's lifecycle.
 */
fun View.getViewScope(): CoroutineScope {
    // Reusing the tagged scope means repeated calls share one scope and add only one detach
    // listener.
    val existingScope = this.getTag(viewScopeTagKey) as? ViewCoroutineScope
    if (existingScope != null) return existingScope

    // With SupervisorJob, one failed child leaves its siblings running.
    val viewScope = ViewCoroutineScope(SupervisorJob() + Dispatchers.Main)
    this.setTag(viewScopeTagKey, viewScope)

    this.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
        }

        override fun onViewDetachedFromWindow(v: View) {
            // Cancels every coroutine launched in this scope.
            viewScope.close()
            v.removeOnAttachStateChangeListener(this)
            v.setTag(viewScopeTagKey, null)
        }
    })

    return viewScope
}

/**
 * The key for retrieving the second coroutine scope from the view's tag.
 */
private val lifecycleViewScopeTagKey = R.id.lifecycleViewScopeTag
/**
 * Retrieves or creates a [CoroutineScope] stored in the view's tag.
 *
 * This scope uses [SupervisorJob] for independent failure handling and [Dispatchers.Main]
 * for UI operations. If a scope already exists in the view's tag, it returns the existing
 * instance. Otherwise, a new scope is created and stored in the tag. Unlike [getViewScope],
 * it is not cancelled when the view is detached.
 *
 * @return A [CoroutineScope] stored in the view's tag.
 */
fun View.getLifecycleViewScope(): CoroutineScope {
    // A tag value of any other type is replaced.
    val existingScope = this.getTag(lifecycleViewScopeTagKey) as? ViewCoroutineScope
    if (existingScope != null) return existingScope

    val viewScope = ViewCoroutineScope(SupervisorJob() + Dispatchers.Main)
    // Nothing here cancels this scope. Whoever uses it must call close().
    this.setTag(lifecycleViewScopeTagKey, viewScope)
    return viewScope
}
