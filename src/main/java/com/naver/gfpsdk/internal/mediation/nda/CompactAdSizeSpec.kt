/*
 * Supplies fixed dp values for the compact layout, 414 dp wide, to the AdSizeSpec getters. Its
 * header height depends on largeLayout.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context

internal class CompactAdSizeSpec(
    context: Context,
    largeLayout: Boolean
) : AdSizeSpec(
    context, largeLayout
) {
    // layouts
    override val maxWidth = 414f
    override val titleSize = 19f
    override val iconSize = 19f
    override val paddingBase = 16f

    override val mediaWidth = 47f
    override val mediaHeight = 114f
    override val ctaHeight = 58f
    override val contentPadding = 16f

    override val buttonWidth = 203f
    override val buttonHeight = 58f
    override val panelWidth = 187f
    override val panelHeight = 211f

    override val bannerHeight = 211f
    override val baseWidth = 414

    /**
     * Recomputed on each read: 257 dp for the large layout and 223 dp otherwise.
     */
    override val headerHeight: Float
        get() = (if (largeLayout) {
            257f
        } else {
            223f
        })

}
