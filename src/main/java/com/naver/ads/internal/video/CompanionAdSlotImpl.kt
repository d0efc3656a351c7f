package com.naver.ads.internal.video

import ads.video.player.CompanionAdSlot
import android.view.ViewGroup
import java.util.concurrent.CopyOnWriteArrayList

/** The slot that CompanionAdSlot.create builds; createdAtMillis is the uptime at creation. */
internal class CompanionAdSlotImpl(
    override val width: Int,
    override val height: Int,
    override val container: ViewGroup,
    override val renderingType: CompanionAdSlot.RenderingType,
    val createdAtMillis: Long,
) : CompanionAdSlot {

    val clickListeners = CopyOnWriteArrayList<CompanionAdSlot.ClickListener>()

    /** A companion view has been put into the container. */
    override val isFilled: Boolean get() = container.childCount > 0

    override fun addClickListener(listener: CompanionAdSlot.ClickListener) {
        clickListeners.addIfAbsent(listener)
    }

    override fun removeClickListener(listener: CompanionAdSlot.ClickListener) {
        clickListeners.remove(listener)
    }
}
