/*
 * Binds a NativeSimpleAd to a GfpNativeSimpleAdView for tracking and clears that binding again.
 * trackView hands the view, click handler, options and local extras to the ad's bind. untrackView
 * empties the view's containers and calls the ad's render.
 */
package com.naver.gfpsdk.mediation

import android.view.View
import com.naver.gfpsdk.GfpNativeSimpleAdOptions
import com.naver.gfpsdk.GfpNativeSimpleAdView
import com.naver.gfpsdk.internal.mediation.nda.NativeSimpleAd
import com.naver.gfpsdk.internal.mediation.nda.NativeSimpleAdRenderingOptions
import ads.util.ClickHandler

internal class NdaNativeSimpleAdTracker(
    nativeSimpleAdOptions: GfpNativeSimpleAdOptions,
    val nativeSimpleAd: NativeSimpleAd,
    val clickHandler: ClickHandler
) : NativeSimpleAdTracker(nativeSimpleAdOptions) {

    override fun trackView(adView: GfpNativeSimpleAdView, friendlyObstructionViews: Set<View>, localExtras: Map<String, Any?>) {
        // Only the main_image key is made clickable. It maps to the whole ad view when ad choices
        // sit in the ad view corner, and otherwise to just the media view.
        val clickableViews = mapOf("main_image" to if (nativeSimpleAdOptions.isPlaceAdChoicesInAdViewCorner) adView else adView.mediaView)
        nativeSimpleAd.bind(
            context = adView.context,
            options = NativeSimpleAdRenderingOptions(
                clickHandler = clickHandler,
                clickableViews = clickableViews,
                adView = adView,
                nativeSimpleAdOptions = nativeSimpleAdOptions,
                localExtras = localExtras
            )
        )
    }

    override fun untrackView(adView: GfpNativeSimpleAdView) {
        // Both containers are emptied before render is called on the ad.
        adView.additionalContainer.removeAllViews()
        adView.mediaView.removeAllViews()
        nativeSimpleAd.render()
    }
}
