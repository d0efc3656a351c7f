/*
 * Supplies fixed dimensions for a 360-wide layout to AdSizeSpec. Every property is a constant,
 * except headerHeight, which switches on the inherited largeLayout flag.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context

internal class NdaLayout360(
    context: Context,
    isLargeLayout: Boolean,
) : AdSizeSpec(context, isLargeLayout) {
    companion object {
        private const val WIDTH = 360f
        private const val PADDING_START = 17f
        private const val PADDING_TOP = 17f
        private const val PADDING_BOTTOM = 14f
        private const val MEDIA_MARGIN_TOP = 45f
        private const val MEDIA_HEIGHT = 108f
        private const val MEDIA_MARGIN = 14f
        private const val MEDIA_WIDTH = 192f
        private const val CTA_HEIGHT = 56f
        private const val CTA_WIDTH = 176f
        private const val AD_PANEL_HEIGHT = 196f
        private const val IMAGE_HEIGHT = 196f
        /**
         * An Int copy of WIDTH, returned as baseWidth.
         */
        private const val MAX_WIDTH = 360
    }

    override val maxWidth: Float
        get() = WIDTH
    override val titleSize: Float
        get() = PADDING_START
    override val iconSize: Float
        get() = PADDING_TOP
    /**
     * The large layout is 34 taller than the regular one (246 vs 212), the same gap as the 320 and
     * 375 layouts.
     */
    override val headerHeight: Float
        get() = if (largeLayout) 246f else 212f
    override val mediaWidth: Float
        get() = MEDIA_MARGIN_TOP
    override val mediaHeight: Float
        get() = MEDIA_HEIGHT
    /**
     * buttonHeight and ctaHeight share CTA_HEIGHT, 56.
     */
    override val buttonHeight: Float
        get() = CTA_HEIGHT
    override val panelWidth: Float
        get() = CTA_WIDTH
    /**
     * panelHeight and bannerHeight both resolve to 196.
     */
    override val panelHeight: Float
        get() = AD_PANEL_HEIGHT
    override val buttonWidth: Float
        get() = MEDIA_WIDTH
    override val ctaHeight: Float
        get() = CTA_HEIGHT
    override val baseWidth: Int
        get() = MAX_WIDTH
    override val paddingBase: Float
        get() = PADDING_BOTTOM
    override val contentPadding: Float
        get() = MEDIA_MARGIN
    override val bannerHeight: Float
        get() = IMAGE_HEIGHT
}
