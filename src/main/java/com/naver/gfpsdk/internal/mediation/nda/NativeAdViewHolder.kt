/*
 * Wraps an AsyncNativeAdViewStub as a RecyclerView item so that binding can wait until the native
 * ad view has inflated.
 */
package com.naver.gfpsdk.internal.mediation.nda

import androidx.recyclerview.widget.RecyclerView
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.mediation.nda.R
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplateView

/**
 * ViewHolder class to support nda RecyclerView.
 */
class NativeAdViewHolder(
    private val viewStub: AsyncNativeAdViewStub
) : RecyclerView.ViewHolder(viewStub) {

    fun findAssetsContainer(): SlotNativeTemplateView<*>? =
        itemView.findViewById<SlotNativeTemplateView<*>>(R.id.assets_container)

    /**
     * The action does not run now; it runs with this holder and the inflated GfpNativeAdView when
     * the stub's inflated listener fires.
     */
    fun onBind(action: (NativeAdViewHolder, GfpNativeAdView) -> Unit) {
        viewStub.addOnInflatedListener { adView -> action.invoke(this@NativeAdViewHolder, adView) }
    }
}
