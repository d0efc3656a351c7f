/*
 * Renders rich media made of slots that transition automatically, built on AutoPlayMediaRenderer.
 * createMediaView builds an InteractionCollectionMediaView, keeps it in a field and hands it a
 * wrapped link click handler. render runs the parent rendering first and then binds that stored
 * view. When a clicked link carries a slot index, the wrapper forwards the click as usual and then
 * reports an AD_SLOT_CLICKED event through the callback. destroy tears down the parent first and
 * then the stored view.
 */
package com.naver.gfpsdk.internal.mediation.nda

import ad.view.SlotsType
import app.ads.MediaType
import android.content.Context
import android.view.ViewGroup
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.internal.NativeData
import com.naver.gfpsdk.internal.mediation.nda.slots.InteractionCollectionMediaView
import androidx.annotation.VisibleForTesting
import ads.util.ClickHandler
import ads.util.Preconditions2

internal class InteractionCollectionRenderer(
    resolvedAd: ResolvedAd2,
    private val nativeAdOptions: GfpNativeAdOptions,
    private val slotsType: SlotsType
) : AutoPlayMediaRenderer(resolvedAd = resolvedAd) {

    companion object {
        const val SLOT_INDEX_KEY = "slot_index"
    }

    /**
     * Construction fails unless the slots type is AUTO_TRANSITION, so every later call can assume
     * that mode.
     */
    init {
        Preconditions2.checkState(
            slotsType == SlotsType.AUTO_TRANSITION,
            "InteractionCollectionRenderer only accepts AUTO_TRANSITION slots type."
        )
    }

    override fun render(
        context: Context,
        renderingOptions: MediaRenderingOptions,
        callback: AdRenderer.RenderListener
    ) {
        super.render(context, renderingOptions, callback)
        // Binds only the view most recently stored by createMediaView; when none is stored,
        // binding is skipped without error.
        interactionCollectionMediaView?.bind(context, renderingOptions, callback)
    }

    /**
     * Each click first runs the parent handler, so default link handling is unchanged and the slot
     * event is only added after it.
     */
    override fun createLinkClickHandler(): AdRenderer.LinkClickHandler {
        val linkClickHandler = super.createLinkClickHandler()

        return object : AdRenderer.LinkClickHandler {
            override val clickHandler: ClickHandler = linkClickHandler.clickHandler

            override fun onClickLink(context: Context, link: NativeData.Link, arg: Map<String, Any>) {
                linkClickHandler.onClickLink(context, link, arg)
                // A missing key or a non-Int value gives null, so no event is sent; for example,
                // slot_index 2 sends slotIndex "2".
                val slotIndex = arg[SLOT_INDEX_KEY] as? Int
                if (slotIndex != null) {
                    notifySlotClicked(slotIndex)
                }
            }
        }
    }

    @VisibleForTesting
    var interactionCollectionMediaView: InteractionCollectionMediaView? = null

    @VisibleForTesting
    fun notifySlotClicked(slotIndex: Int) {
        // With no callback set, the event is dropped.
        callback?.onAdEvent(
            createAdEvent(
                eventType = AdEvent2.AdEventType.AD_SLOT_CLICKED,
                mapOf("slotIndex" to slotIndex.toString())
            )
        )
    }

    override fun getMediaType(): MediaType {
        return MediaType.RICH_MEDIA
    }

    override fun createMediaView(context: Context): ViewGroup {
        // The previous view is destroyed before it is replaced, so at most one live media view is
        // held.
        interactionCollectionMediaView?.destroy()
        return InteractionCollectionMediaView(
            context,
            resolvedAd,
            nativeAdOptions,
            slotsType,
            createLinkClickHandler()
        ).also {
            interactionCollectionMediaView = it
        }
    }

    override fun destroy() {
        super.destroy()
        interactionCollectionMediaView?.destroy()
        interactionCollectionMediaView = null
    }
}
