/*
 * Tracks a FAN NativeBannerAd by setting the AdChoices view and registering the ad view with its
 * icon. Unlike the full native tracker, it adds no MediaView, does no aspect-ratio sizing, and
 * ignores clickableViews and friendlyObstructionViews.
 */
package com.naver.gfpsdk.mediation

import android.view.View
import com.facebook.ads.NativeAdLayout
import com.facebook.ads.NativeBannerAd
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.GfpNativeAdView

internal class FanNativeBannerAdTracker(
    nativeAdOptions: GfpNativeAdOptions,
    override val nativeAd: NativeBannerAd
) : FanNativeAdCommonTracker<NativeBannerAd>(nativeAdOptions, nativeAd) {

    override fun internalTrackView(
        adView: GfpNativeAdView,
        innerAdView: NativeAdLayout,
        clickableViews: Map<String, View>,
        friendlyObstructionViews: Set<View>
    ) {
        setAdChoicesView(adView, innerAdView)
        // Registering a click event
        nativeAd.registerViewForInteraction(adView, adView.iconView)
    }
}
