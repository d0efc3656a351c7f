/*
 * Fixes the size values of the native template on top of AdSizeSpec; every value is a constant
 * except headerHeight, which follows the large-layout flag.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context

internal class NativeTemplateDimensions(
    context: Context,
    isLargeLayout: Boolean,
) : AdSizeSpec(context = context, largeLayout = isLargeLayout) {

    override val baseWidth = 250
    override val paddingBase = 12f
    override val titleSize = 15f
    override val iconSize = 15f
    override val mediaHeight = 64f

    override val ctaHeight = 54f
    override val buttonHeight = 56f
    override val contentPadding = 12f
    override val mediaWidth = 43f
    override val maxWidth = 250f
    override val buttonWidth = 124f

    /**
     * For example, a large layout yields a header height of 200 and a regular one yields 166.
     */
    override val headerHeight: Float
        get() = if (largeLayout) 200f else 166f

    override val bannerHeight = 176f

    override val baseSize = 24f
    override val panelWidth = 132f

    override val panelHeight = 176f
}
