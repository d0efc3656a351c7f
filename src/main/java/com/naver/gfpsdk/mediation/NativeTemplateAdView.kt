/*
 * Contract for a view that renders a native ad from an asset provider and rendering options, and
 * renders again when the user's shown interest changes. Factory builds one from a Context;
 * RenderingOptions bundles visual key, media data and dark mode.
 */
package com.naver.gfpsdk.mediation

import android.content.Context
import app.ads.MediaData
import com.naver.gfpsdk.GfpNativeAdView

interface NativeTemplateAdView {
    fun bind(
        adView: GfpNativeAdView,
        assetProvider: NativeAssetProvider,
        renderingOptions: RenderingOptions
    )

    fun onUserShowInterestChanged(
        showInterest: Boolean,
        assetProvider: NativeAssetProvider,
        renderingOptions: RenderingOptions
    )

    fun interface Factory {
        fun create(context: Context): NativeTemplateAdView
    }

    /**
     * As a data class, two options with equal fields compare equal.
     */
    data class RenderingOptions(
        val visualKey: String?,
        val mediaData: MediaData,
        val isDarkMode: Boolean
    )
}
