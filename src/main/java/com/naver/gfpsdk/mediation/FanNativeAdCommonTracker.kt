/*
 * Shared base for the FAN native trackers. It names NativeAdLayout as the inner view class,
 * unregisters the FAN ad on untrack, and places FAN's AdOptionsView inside the GFP AdChoices
 * container.
 */
package com.naver.gfpsdk.mediation

import android.widget.FrameLayout
import com.facebook.ads.AdOptionsView
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeAdLayout
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.GfpNativeAdView
import kotlin.math.min

internal abstract class FanNativeAdCommonTracker<T : NativeAdBase>(
    nativeAdOptions: GfpNativeAdOptions,
    open val nativeAd: T
) : NativeNormalAdTracker<NativeAdLayout>(nativeAdOptions) {

    override val innerAdViewClass: Class<NativeAdLayout> get() {
        return NativeAdLayout::class.java
    }

    override fun internalUntrackView(adView: GfpNativeAdView) {
        nativeAd.unregisterView()
    }

    internal fun setAdChoicesView(
        adView: GfpNativeAdView,
        fanAdView: NativeAdLayout
    ) {
        // Nothing is added unless the GFP view has an AdChoices container that already has layout
        // params to size against.
        adView.adChoicesView?.takeIf { it.layoutParams != null }
            ?.let { choicesContainer ->
                val choicesView = AdOptionsView(adView.context, nativeAd, fanAdView)
                choicesView.setSingleIcon(true)
                choicesContainer.addView(choicesView)
                // The icon is made square using the smaller container side; for example, a 40x24
                // container gives a 24x24 icon.
                val min = min(choicesContainer.layoutParams.width, choicesContainer.layoutParams.height)
                try {
                    // If the params after addView are null or not FrameLayout.LayoutParams, the
                    // cast throws and the sizing below is skipped.
                    val params = choicesView.layoutParams as FrameLayout.LayoutParams
                    params.width = min
                    params.height = min
                    params.gravity = FanUtils.convertAdChoicePlacementToGravity(nativeAdOptions.getAdCount())
                    choicesView.layoutParams = params
                } catch (e: Exception) {
                    // The AdChoices view keeps its default layout
                }
            }
    }
}
