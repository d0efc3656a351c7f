/*
 * Collects progress listeners and nested managers from a view subtree, fans player progress out to
 * those listeners, and passes events up to a parent container's manager or else to the constructor
 * callback. attachView and detachView share the walk in traverseView, which does not descend into
 * a host view, so a host's own subtree is left to its own manager. Nested managers get this
 * manager's container as their parent. clear drops all listeners and resets each child manager's
 * parent to null.
 */
package com.naver.ads.internal.video

import ads.video.PlayerState2
import ads.video.VideoProgressUpdate
import ads.video.player.EventProvider
import ads.video.player.ProgressListener
import ads.video.player.UiElementViewManager
import ads.video.player.VideoAdsContainerView
import ads.video.player.VideoAdsHost
import android.view.View
import android.view.ViewGroup

internal class UiElementViewGroupManager(
    private val uiElementView: VideoAdsContainerView<*>,
    private val block: (event: EventProvider) -> Unit
) : ChildUiElement() {
    /**
     * Set from outside by an enclosing manager; while it is null, dispatchEvent hands events to
     * block instead.
     */
    private var parentUiElementViewGroup: VideoAdsContainerView<*>? = null

    override fun getParentUiElementViewGroup(): VideoAdsContainerView<*>? {
        return parentUiElementViewGroup
    }

    override fun setParentUiElementViewGroup(value: VideoAdsContainerView<*>?) {
        this.parentUiElementViewGroup = value
    }

    /**
     * Sets, so attaching the same view twice registers each listener only once, and detachView can
     * remove them by identity.
     */
    private val progressListeners = mutableSetOf<ProgressListener>()
    private val childManagers = mutableSetOf<UiElementViewManager>()

    /**
     * Every collected listener gets the same state, progress and immediate flag, in the order the
     * listeners were added.
     */
    fun update(state: PlayerState2, adProgress: VideoProgressUpdate, immediate: Boolean) {
        val iterator = progressListeners.iterator()
        while (iterator.hasNext()) {
            iterator.next().update(state, adProgress, immediate)
        }
    }

    fun attachView(view: View?) {
        // For each nested manager found, its parent is set to this manager's container view.
        traverseView(
            view = view,
            onProgressListener = { progressListeners.add(it) },
            onManager = {
                it.setParentUiElementViewGroup(uiElementView)
                childManagers.add(it)
            }
        )
    }

    fun clear() {
        progressListeners.clear()
        val iterator = childManagers.iterator()
        while (iterator.hasNext()) {
            val manager = iterator.next()
            manager.setParentUiElementViewGroup(null)
        }
    }

    fun traverseView(
        view: View?,
        onProgressListener: (ProgressListener) -> Unit,
        onManager: (UiElementViewManager) -> Unit
    ) {
        // A view can be both a listener and a host; the two checks are independent, so such a view
        // is reported to both callbacks.
        if (view is ProgressListener) {
            onProgressListener(view)
        }
        if (view is VideoAdsHost<*>) {
            onManager(view.uiElementViewManager)
        } else if (view is ViewGroup) {
            val childCount = view.childCount
            for (i in 0 until childCount) {
                val childView = view.getChildAt(i)
                traverseView(
                    view = childView,
                    onProgressListener = onProgressListener,
                    onManager = onManager
                )
            }
        }
    }

    /**
     * Uses the same walk as attachView to remove the listeners it added. Any nested host found
     * has its manager's parent reset to null.
     */
    fun detachView(view: View?) {
        traverseView(
            view = view,
            onProgressListener = { progressListeners.remove(it) },
            onManager = {
                it.setParentUiElementViewGroup(null)
                childManagers.remove(it)
            }
        )
    }

    /**
     * An event goes to the parent container's manager when there is one, so it climbs toward the
     * outermost manager; only a manager with no parent passes it to block.
     */
    public override fun dispatchEvent(eventProvider: EventProvider) {
        val container = parentUiElementViewGroup?.uiElementViewManager
        if (container != null) {
            container.dispatchEvent(eventProvider)
        } else {
            block(eventProvider)
        }
    }
}
