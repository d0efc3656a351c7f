/*
 * Supplies the size values for the large native ad layout as an AdSizeSpec subclass. Every
 * override is a constant except the header height. The header height is taken from the isTablet
 * flag passed to the constructor: 251 on tablets and 218 otherwise.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context

/**
 * The [AdSizeSpec] of the large native ad layout.
 */
internal class LargeNativeAdLayout(context: Context, isTablet: Boolean) :
    AdSizeSpec(context, isTablet) {
    // width
    override val width = 467f
    override val maxWidth = 467

    // images and panels
    override val imageWidth = 198f
    override val iconSize = 59f
    override val panelHeight = 225f
    override val panelWidth = 181f

    // height
    override val headerHeight: Float
        get() = if (isTablet) 251f else 218f

    override val ctaHeight = 48f

    // media
    override val mediaHeight = 112f
    override val bannerHeight = 225f

    // others
    override val textHeight = 59f
    override val paddingSmall = 16f
    override val paddingBase = 17f
    override val titleSize = 20f
    override val iconSizeForCarousel = 20f
}
