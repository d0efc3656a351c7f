/*
 * Keeps a nullable parent container and forwards each dispatched event to that parent's view
 * manager, so a child element reports events upward rather than handling them.
 */
package com.naver.ads.internal.video

import ads.video.player.EventProvider
import ads.video.player.UiElementViewManager
import ads.video.player.VideoAdsContainerView

internal open class ChildUiElement : UiElementViewManager {
    private var parentUiElementViewGroup: VideoAdsContainerView<*>? = null

    override fun getParentUiElementViewGroup(): VideoAdsContainerView<*>? = parentUiElementViewGroup

    override fun setParentUiElementViewGroup(value: VideoAdsContainerView<*>?) {
        parentUiElementViewGroup = value
    }

    override fun dispatchEvent(eventProvider: EventProvider) {
        // With no parent set, the event is dropped without error.
        parentUiElementViewGroup?.uiElementViewManager?.dispatchEvent(eventProvider)
    }
}
