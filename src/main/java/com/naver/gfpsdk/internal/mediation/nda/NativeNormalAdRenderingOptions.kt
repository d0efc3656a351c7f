/*
 * Holds the views and options for rendering a normal native ad and serves the clickable views as
 * the NativeAdViews view map. AdChoices single-icon rendering defaults to on, and friendly
 * obstruction views default to none.
 */
package com.naver.gfpsdk.internal.mediation.nda

import ads.util.ClickHandler
import android.view.View
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.GfpNativeAdView

internal data class NativeNormalAdRenderingOptions internal constructor(
    override val clickHandler: ClickHandler,
    val clickableViews: Map<String, View>,
    val adView: GfpNativeAdView,
    val nativeAdOptions: GfpNativeAdOptions,
    val renderAdChoicesSingleIcon: Boolean = true,
    override val friendlyObstructionViews: Set<View>? = null,
) : NativeAdViews {
    /** The views by asset name, as the NativeAdViews map. */
    override val viewMap: Map<String, View> get() = clickableViews
}
