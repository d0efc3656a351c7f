/*
 * Chooses the background style and the bottom spacing for a template native ad, based on whether
 * the context resolves to a dark theme. resolveAdForContext gives a style from the ad's own
 * extension data when present, and otherwise picks between the primary and secondary background
 * styles and caches the result. getSpacingPx turns the style's extended bottom height into pixels
 * and caches it too. reset clears both caches so the next call recomputes them.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import app.ads.AdTheme
import app.ads.BackgroundStyle
import app.ads.isDark
import ads.util.dpToPixels
import com.naver.gfpsdk.internal.NativeData
import com.naver.gfpsdk.internal.Style
import com.naver.gfpsdk.internal.StyleRecord
import com.naver.gfpsdk.mediation.NativeAdResolveResult

/**
 * This class manages layout params for template native ad.
 * The idea is to resolve the current style in context and hold the layout information for the currently resolved style to quickly check background and height of current slot.
 */
class NativeAdLayoutParams(
    private val adInfo: NativeData.Extension?,
    private val theme: AdTheme,
    private val resolveResult: NativeAdResolveResult,
    private val primaryStyle: BackgroundStyle? = null,
    private val secondaryStyle: BackgroundStyle? = null,
) {
    /**
     * Style chosen for the dark flag stored in cachedLandscape; null means it must be computed
     * again.
     */
    private var cachedAd: StyleRecord? = null
    /**
     * Dark flag used when cachedAd was chosen, not an orientation.
     */
    private var cachedLandscape: Boolean? = null
    private var cachedSizePx: Int? = null
    /**
     * Extended height in dp that cachedSizePx was converted from.
     */
    private var cachedDensity: Float? = null
    /**
     * Spacing in pixels, filled on the first scrollable call; reset leaves it in place.
     */
    private var cachedSpacingPx: Int? = null

    fun resolveAdForContext(context: Context): StyleRecord? {
        val isDark = theme.resolvedTheme.isDark(context)
        adInfo?.style?.let {
            // Returns early, so an extension style bypasses the cache and is selected again on
            // every call.
            return Style.run { it.selectStyleForResult(context, theme, resolveResult) }
        }

        // If selection yields null, cachedAd stays null and this branch runs again on the next
        // call.
        if (cachedLandscape != isDark || cachedAd == null) {
            cachedAd = selectStyle(isDark)?.toInternalStyle()
            cachedLandscape = isDark
        }

        return cachedAd
    }

    fun getSpacingPx(context: Context, forScrollableLayout: Boolean): Int {
        val isDark = theme.resolvedTheme.isDark(context)
        val extendedHeight = getStyleHeight(isDark)

        // Converts again only when the height in dp changes, for example on a theme switch that
        // picks the other style.
        if (cachedDensity != extendedHeight || cachedSizePx == null) {
            cachedDensity = extendedHeight
            cachedSizePx = context.dpToPixels(extendedHeight)
        }

        val spacing = if (forScrollableLayout) {
            cachedSpacingPx ?: context.dpToPixels(DEFAULT_SPACING).also {
                cachedSpacingPx = it
            }
        } else {
            0
        }

        // If the height converts to 24 px and the spacing to 16 px, a scrollable layout gets 40
        // and any other layout gets 24.
        return (cachedSizePx ?: 0) + spacing
    }

    fun getStyleHeight(isDark: Boolean): Float {
        return when {
            // The secondary height is used only in dark mode and only when above zero; a dark
            // secondary with height 0 and a primary with 10 gives 10.
            isDark && secondaryStyle != null && secondaryStyle.extendedBottomBackgroundHeight > 0F -> {
                secondaryStyle.extendedBottomBackgroundHeight
            }

            primaryStyle != null -> {
                primaryStyle.extendedBottomBackgroundHeight
            }

            else -> {
                0F
            }
        }
    }

    /**
     * Reset cached values.
     */
    fun reset() {
        cachedLandscape = null
        cachedAd = null
        cachedDensity = null
        cachedSizePx = null
        // Do not reset cachedSpacingPx. It will be reused the next time the layout is resolved.
    }

    /**
     * Unlike getStyleHeight, this returns the dark secondary style whatever its height, so the
     * style and the height can come from different styles.
     */
    fun selectStyle(isDark: Boolean): BackgroundStyle? {
        return if (isDark && secondaryStyle != null) {
            secondaryStyle
        } else {
            primaryStyle
        }
    }

    companion object {
        /**
         * In dp; getSpacingPx converts it to pixels.
         */
        internal const val DEFAULT_SPACING = 8F
    }
}
