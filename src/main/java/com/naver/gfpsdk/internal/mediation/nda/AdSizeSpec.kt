/*
 * Turns a fixed table of dp dimensions into pixel sizes for laying out an ad, with each subclass
 * supplying its own layout dimensions through the abstract properties. Every getter converts dp to
 * pixels with DeviceUtils and the held Context, then multiplies by the caller's factor x. Getters
 * returning Int truncate toward zero, while the Raw and font-size getters keep the fractional
 * Float. largeLayout chooses the header term in the two height helpers.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import ads.util.DeviceUtils

// Sizes are given in dp; the x argument scales the converted pixel value.
internal sealed class AdSizeSpec(
    val context: Context,
    val largeLayout: Boolean,
) {
    /**
     * Defaults to 30 dp and can be overridden; only getBasePx reads it, for example 30 dp at 2 px
     * per dp with x = 1.5 gives 90.
     */
    open val baseSize = 30f

    abstract val maxWidth: Float
    abstract val panelHeight: Float
    abstract val headerHeight: Float
    abstract val titleSize: Float
    abstract val iconSize: Float
    abstract val paddingBase: Float

    abstract val mediaWidth: Float
    abstract val mediaHeight: Float
    abstract val ctaHeight: Float
    abstract val contentPadding: Float

    abstract val buttonWidth: Float
    abstract val buttonHeight: Float

    abstract val bannerHeight: Float
    abstract val panelWidth: Float
    abstract val baseWidth: Int

    fun dpToPx(dp: Float): Float = DeviceUtils.dpToPxFloat(context, dp)

    fun getBasePx(x: Float): Int = (dpToPx(baseSize) * x).toInt()

    /**
     * Subtracts the 15 dp margin from both sides: width 1080 at 3 px per dp with x = 1 gives 1080
     * - 45 * 2 = 990, and narrow widths can go negative.
     */
    fun availableWidth(width: Int, x: Float): Int = width - getMarginPx(x) * 2

    fun getIconPx(x: Float): Int = (dpToPx(iconSize) * x).toInt()
    fun getTitleFontSize(x: Float): Float = dpToPx(titleSize) * x

    fun getPaddingXPx(x: Float): Int = (dpToPx(SIZE_16) * x).toInt()
    fun getPaddingYPx(x: Float): Int = (dpToPx(SIZE_16B) * x).toInt()
    fun getPaddingBasePx(x: Float): Int = (dpToPx(paddingBase) * x).toInt()
    fun getRawContentPadding(x: Float): Float = dpToPx(contentPadding) * x

    fun getRawSpacingPx(x: Float): Float = dpToPx(SIZE_6) * x
    fun getSpacingPx(x: Float): Int = (dpToPx(SIZE_6B) * x).toInt()
    fun getTinyGapPx(x: Float): Int = (dpToPx(SIZE_4) * x).toInt()
    fun getSmallGapPx(x: Float): Int = (dpToPx(SIZE_8) * x).toInt()
    fun getTextMarginPx(x: Float): Int = (dpToPx(SIZE_12) * x).toInt()
    fun getRawTextMarginPx(x: Float): Float = dpToPx(SIZE_12B) * x
    fun getMarginPx(x: Float): Int = (dpToPx(SIZE_15) * x).toInt()
    fun getLineHeightPx(x: Float): Int = (dpToPx(SIZE_18) * x).toInt()
    fun getTitleLineHeightPx(x: Float): Int = (dpToPx(SIZE_19) * x).toInt()

    fun getRawCaptionFontSize(x: Float): Float = dpToPx(SIZE_11) * x
    fun getRawDescriptionFontSize(x: Float): Float = dpToPx(SIZE_14) * x

    fun getLinePx(x: Float): Int = (dpToPx(SIZE_1) * x).toInt()
    fun getLargeIconPx(x: Float): Int = (dpToPx(SIZE_34) * x).toInt()

    fun getButtonWidth(x: Float): Int = (dpToPx(buttonWidth) * x).toInt()
    fun getButtonHeight(x: Float): Int = (dpToPx(buttonHeight) * x).toInt()

    fun getPanelWidthPx(x: Float): Int = (dpToPx(panelWidth) * x).toInt()

    fun getMediaWidthPx(x: Float): Int = (dpToPx(mediaWidth) * x).toInt()
    fun getMediaHeightPx(x: Float): Int = (dpToPx(mediaHeight) * x).toInt()
    /**
     * Truncates twice: 114 dp at 2.625 px per dp gives 299.25, truncated to 299, then 299 * 1.5 =
     * 448.5, truncated to 448.
     */
    fun getScaledMediaHeightPx(x: Float): Int = (getMediaHeightPx(x) * SIZE_1_5).toInt()
    fun getCtaHeightPx(x: Float): Int = (dpToPx(ctaHeight) * x).toInt()

    // Panel width plus the header (large icon or a single line) and a 10dp gap
    fun getContentHeight(x: Float): Int {
        // Large layouts add the 34 dp icon height, and the others add only a 1 dp line.
        val header = if (largeLayout) getLargeIconPx(x) else getLinePx(x)
        val gap = (dpToPx(SIZE_10) * x).toInt()
        return getPanelWidthPx(x) + header + gap
    }

    /**
     * Sums the same terms as getContentHeight; because SIZE_10B equals SIZE_10, both methods
     * currently return equal values.
     */
    fun getHolderHeight(x: Float): Int {
        val header = if (largeLayout) getLargeIconPx(x) else getLinePx(x)
        val gap = (dpToPx(SIZE_10B) * x).toInt()
        return getPanelWidthPx(x) + header + gap
    }

    companion object {

        const val SIZE_4 = 4f
        const val SIZE_6 = 6f
        const val SIZE_8 = 8f

        const val SIZE_10 = 10f
        const val SIZE_11 = 11f
        const val SIZE_12 = 12f
        const val SIZE_14 = 14f
        const val SIZE_15 = 15f
        const val SIZE_16 = 16f
        const val SIZE_18 = 18f
        const val SIZE_19 = 19f

        const val SIZE_1 = 1f
        const val SIZE_1_5 = 1.5f
        const val SIZE_34 = 34f

        /**
         * The B constants repeat the values of their unsuffixed counterparts, so changing one
         * leaves the getters that use the other unchanged.
         */
        const val SIZE_6B = 6f
        const val SIZE_10B = 10f
        const val SIZE_12B = 12f
        const val SIZE_16B = 16f
    }
}
