/*
 * Tracks a native normal ad inside a `FrameLayout` inner view. Tracking creates a visibility
 * tracker, binds the ad with the click handler, clickable views and obstruction views, and then
 * starts visibility tracking on the ad view. Untracking only calls `render` on the ad.
 */
package com.naver.gfpsdk.mediation

import android.view.View
import android.widget.FrameLayout
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.internal.mediation.nda.NativeNormalAd
import com.naver.gfpsdk.internal.mediation.nda.NativeNormalAdRenderingOptions
import ads.util.ClickHandler

internal class NdaNativeNormalAdTracker(
    nativeAdOptions: GfpNativeAdOptions,
    val nativeNormalAd: NativeNormalAd,
    private val clickHandler: ClickHandler
) : NativeNormalAdTracker<FrameLayout>(nativeAdOptions = nativeAdOptions) {

    override val innerAdViewClass: Class<FrameLayout> get() = FrameLayout::class.java

    override fun internalTrackView(
        adView: GfpNativeAdView,
        innerAdView: FrameLayout,
        clickableViews: Map<String, View>,
        friendlyObstructionViews: Set<View>
    ) {
        // The tracker is created before `bind` and `startTrackingVisibility`, which run after it
        // in that order.
        nativeNormalAd.createVisibilityTracker()
        nativeNormalAd.bind(
            adView.context,
            NativeNormalAdRenderingOptions(
                clickHandler = clickHandler,
                clickableViews = clickableViews,
                adView = adView,
                nativeAdOptions = nativeAdOptions,
                friendlyObstructionViews = friendlyObstructionViews
            )
        )
        // The same obstruction set passed in the rendering options is used for visibility
        // tracking, measured on the outer ad view.
        nativeNormalAd.startTrackingVisibility(adView, friendlyObstructionViews)
    }

    override fun internalUntrackView(adView: GfpNativeAdView) {
        // The ad view passed in is not used; the ad's `render` call is the whole action.
        nativeNormalAd.render()
    }
}
