/*
 * Immutable settings for rendering markup ads: click handling, MRAID placement type, JS tag use,
 * banner layout size, banner options and optional friendly obstruction views.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.view.View
import ads.util.ClickHandler
import mraid.MraidPlacementType
import app.ads.BannerSize
import com.naver.gfpsdk.BannerAdOptions

internal data class MarkupAdRenderingOptions(
    override val clickHandler: ClickHandler,
    val mraidPlacementType: MraidPlacementType,
    val useJsTag: Boolean,
    val layoutType: BannerSize,
    val bannerAdOptions: BannerAdOptions,
    override val friendlyObstructionViews: Set<View>? = null
) : AdRenderingOptions {

    /**
     * Returns the same set as friendlyObstructionViews, so it is null when none were given.
     */
    val clickableViews: Set<View>?
        get() = friendlyObstructionViews
}
