/*
 * Wraps a ResolvedAd2 as one slot of a slot native template. The ResolvedAd2 calls are delegated
 * to the wrapped value. The slot data comes from the constructor, and the view and size are kept
 * in mutable fields. createView builds the view through the template's case resolver and keeps it
 * as templateView.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.util.SizeF
import android.view.ViewGroup
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplate
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplateView

/**
 * Only the constructor properties take part in the data class's equals and hashCode, so the view
 * and size set later do not.
 */
data class ResolvedAdForTemplateImpl internal constructor(
    @JvmSynthetic internal val resolvedAd: ResolvedAd2,
    private val slotPosition: Int,
    private val slotCount: Int,
    private val slotNativeTemplate: SlotNativeTemplate,
) : ResolvedAd2 by resolvedAd, TemplateSlot {

    private var slotTemplateView: SlotNativeTemplateView.AspectRatioCase? = null
    private var slotSize: SizeF? = null

    override val index: Int
        get() {
            // Reports the slotCount given at construction.
            return slotCount
        }

    override val position: Int
        get() {
            return slotPosition
        }

    override val adSlot: SlotNativeTemplate
        get() {
            return slotNativeTemplate
        }

    override var templateView: SlotNativeTemplateView.AspectRatioCase?
        get() = slotTemplateView
        set(value) {
            slotTemplateView = value
        }

    override var size: SizeF?
        get() = slotSize
        set(value) {
            slotSize = value
        }

    override fun createView(parent: ViewGroup): SlotNativeTemplateView.AspectRatioCase? {
        // Passes this slot to the resolver and stores the result, which may be null, replacing any
        // earlier view.
        slotTemplateView = slotNativeTemplate.caseResolver.invoke(parent, this)
        return slotTemplateView
    }
}
