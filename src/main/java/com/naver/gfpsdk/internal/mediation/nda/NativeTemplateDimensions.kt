package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context

class NativeTemplateDimensions(
    context: Context,
    isLargeLayout: Boolean,
) : AdSizeSpec(context = context, isLargeLayout = isLargeLayout) {

    /**
     * maxWidthPx and maxWidth both hold 250; they should be changed together.
     */
    override val maxWidthPx = 250
    override val paddingBase = 12f
    override val titleSize = 15f
    override val iconSize = 15f
    override val mediaHeight = 64f

    override val ctaHeight = 54f
    override val buttonHeight = 56f
    override val paddingSmall = 12f
    override val mediaWidth = 43f
    override val maxWidth = 250f
    override val buttonWidth = 124f

    /**
     * The large layout gets a taller header: 200 instead of 166.
     */
    override val headerHeight: Float
        get() = if (isLargeLayout) 200f else 166f

    override val bannerHeight = 176f

    override val baseSize = 24f
    override val panelWidth = 132f

    override val panelHeight = 176f
}
