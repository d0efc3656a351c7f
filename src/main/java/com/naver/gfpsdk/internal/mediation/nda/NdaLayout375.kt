/*
 * Supplies fixed dimensions for a 375-wide layout to AdSizeSpec. All properties are constants,
 * except headerHeight, which switches on the inherited largeLayout flag.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context

internal class NdaLayout375(
    context: Context,
    isLargeLayout: Boolean,
) : AdSizeSpec(context, isLargeLayout) {
    companion object {
        private const val WIDTH = 375f
        private const val PADDING_START = 18f
        private const val PADDING_TOP = 18f
        private const val PADDING_BOTTOM = 15f
        private const val MEDIA_MARGIN_TOP = 46f
        private const val MEDIA_HEIGHT = 112f
        private const val MEDIA_MARGIN = 15f
        private const val MEDIA_WIDTH = 198f
        private const val CTA_HEIGHT = 57f
        private const val CTA_WIDTH = 181f
        private const val AD_PANEL_HEIGHT = 201f
        private const val IMAGE_HEIGHT = 201f
        /**
         * An Int copy of WIDTH, returned as baseWidth.
         */
        private const val MAX_WIDTH = 375
    }

    override val maxWidth: Float
        get() = WIDTH
    override val titleSize: Float
        get() = PADDING_START
    override val iconSize: Float
        get() = PADDING_TOP
    /**
     * The large layout is 34 taller than the regular one (251 vs 217).
     */
    override val headerHeight: Float
        get() = if (largeLayout) 251f else 217f
    override val mediaWidth: Float
        get() = MEDIA_MARGIN_TOP
    override val mediaHeight: Float
        get() = MEDIA_HEIGHT
    /**
     * buttonHeight and ctaHeight share CTA_HEIGHT, 57.
     */
    override val buttonHeight: Float
        get() = CTA_HEIGHT
    override val panelWidth: Float
        get() = CTA_WIDTH
    /**
     * panelHeight and bannerHeight both resolve to 201.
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
