/*
 * Connects a GfpNativeAdView to a native ad. bind first fills the simple template with the ad's
 * assets, styled for the current theme, and then has the native ad render into the same view with
 * that view's clickable views and the given click handler. release destroys the native ad.
 */
package com.naver.gfpsdk.internal.mediation.nda

import app.ads.ThemeUtils
import ads.util.ClickHandler
import com.naver.gfpsdk.GfpNativeAdOptions
import com.naver.gfpsdk.GfpNativeAdView
import com.naver.gfpsdk.mediation.NativeSimpleTemplateView

internal class NativeAdViewBinder(
    val nativeAdView: GfpNativeAdView,
    private val nativeAdOptions: GfpNativeAdOptions,
    private val nativeNormalAd: NativeNormalAd,
    private val nativeSimpleTemplateView: NativeSimpleTemplateView,
) {
    fun bind(resolvedAd: ResolvedAd2, clickHandler: ClickHandler) {
        val resolvedTheme = nativeTheme(nativeAdOptions).resolvedTheme
        val context = nativeAdView.context
        // Dark mode comes from the options' resolved theme checked against the view's context, so
        // the template is styled to match before the ad renders.
        val isDarkTheme = ThemeUtils.isDark(resolvedTheme, context)
        val assetProvider = ResolvedAd2.createNativeAssetProvider(resolvedAd)
        nativeSimpleTemplateView.bind(nativeAdView, assetProvider, isDarkTheme)

        nativeNormalAd.renderNativeAd(
            context,
            NativeNormalAdRenderingOptions(
                clickHandler = clickHandler,
                clickableViewRecords = nativeAdView.clickableViews,
                nativeAdView = nativeAdView,
                nativeAdOptions = nativeAdOptions,
                mute = false
            )
        )
    }

    fun release() {
        nativeNormalAd.destroyAd()
    }
}
