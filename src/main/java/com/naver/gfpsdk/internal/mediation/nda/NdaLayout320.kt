/*
 * Supplies fixed dp-style dimensions for a 320-wide layout to AdSizeSpec. Every property returns a
 * constant, except headerHeight, which depends on the inherited largeLayout flag.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context

internal class NdaLayout320(
    context: Context,
    isLargeLayout: Boolean,
) : AdSizeSpec(context, isLargeLayout) {
    companion object {
        private const val WIDTH = 320f
        private const val PADDING_START = 16f
        private const val PADDING_TOP = 16f
        private const val PADDING_BOTTOM = 13f
        private const val MEDIA_MARGIN_TOP = 44f
        private const val MEDIA_HEIGHT = 96f
        private const val MEDIA_MARGIN = 13f
        private const val MEDIA_WIDTH = 165f
        private const val CTA_HEIGHT = 55f
        private const val CTA_WIDTH = 163f
        private const val AD_PANEL_HEIGHT = 185f
        private const val IMAGE_HEIGHT = 185f
        /**
         * An Int copy of WIDTH, used for baseWidth where an integer is required.
         */
        private const val MAX_WIDTH = 320
    }

    override val maxWidth: Float
        get() = WIDTH
    override val titleSize: Float
        get() = PADDING_START
    override val iconSize: Float
        get() = PADDING_TOP
    /**
     * The large layout is 34 taller than the regular one (233 vs 199).
     */
    override val headerHeight: Float
        get() = if (largeLayout) 233f else 199f
    override val mediaWidth: Float
        get() = MEDIA_MARGIN_TOP
    override val mediaHeight: Float
        get() = MEDIA_HEIGHT
    /**
     * buttonHeight and ctaHeight both return CTA_HEIGHT, 55.
     */
    override val buttonHeight: Float
        get() = CTA_HEIGHT
    override val panelWidth: Float
        get() = CTA_WIDTH
    /**
     * panelHeight and bannerHeight both resolve to 185, through AD_PANEL_HEIGHT and IMAGE_HEIGHT.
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
