/*
 * Tracks a view's visibility while it is attached. Attaching registers scroll and global-layout
 * listeners on the view tree, detaching removes them, and each of these events triggers a
 * visibility check. Each check asks currentObserverEntry for an entry, falls back to the view's
 * computed visibility, and passes the entry to the observer context. Checks are skipped until
 * setObserverContext has been called.
 */
package ads.init

import android.view.View
import android.view.ViewTreeObserver
import visibility.ImpressionObserverContext
import visibility.ObserverEntry
import visibility.ViewVisibilityObserver
import visibility.ViewVisibilityObserver.ObserverFactory.calculateVisibility

/**
 * Feeds the view's visibility to its observer context while the view is attached: on attach and
 * detach, and on every scroll and layout of its view tree.
 */
internal class ViewVisibilityObserverImpl<T : ObserverEntry>(
    private val view: View,
    private val currentObserverEntry: (View, Boolean) -> T?,
) : ViewVisibilityObserver(), ViewTreeObserver.OnScrollChangedListener, ViewTreeObserver.OnGlobalLayoutListener {
    private var observerContext: ImpressionObserverContext<T>? = null
    private var attached = false

    fun setObserverContext(context: ImpressionObserverContext<T>) {
        observerContext = context
    }

    override fun onAttached() {
        // The flag stops repeated attach calls from registering the listeners twice.
        if (attached) return
        attached = true
        view.viewTreeObserver.addOnScrollChangedListener(this)
        view.viewTreeObserver.addOnGlobalLayoutListener(this)
        observe()
    }

    override fun onDetached() {
        if (!attached) return
        attached = false
        view.viewTreeObserver.removeOnScrollChangedListener(this)
        view.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // Runs one more check after the listeners are removed.
        observe()
    }

    override fun onScrollChanged() = observe()

    override fun onGlobalLayout() = observe()

    override fun observe(visible: Boolean) = observe(view, visible)

    @Suppress("UNCHECKED_CAST")
    override fun observe(view: View, visible: Boolean) {
        val context = observerContext ?: return
        // When the lambda returns null, calculateVisibility's result is used, cast unchecked to T.
        context.check(currentObserverEntry(view, visible) ?: view.calculateVisibility() as T)
    }
}
