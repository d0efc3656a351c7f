/*
 * Carries callbacks that adjust a background's margins, alpha and shadow radius, together with an
 * optional background color, a background alpha and a min-height provider.
 */
package com.naver.gfpsdk.internal.mediation.nda

import com.naver.gfpsdk.GfpNativeSimpleAdOptions

data class RichMediaRenderingOptions(
    val updateBackgroundMargins: (
        top: Int,
        bottom: Int,
        start: Int,
        end: Int,
        availableMarginStart: Int,
        availableMarginEnd: Int,
    ) -> Unit,
    val updateBackgroundAlpha: (alpha: Float, currentRatio: Float) -> Unit,
    val updateBackgroundShadowRadius: (radius: Float) -> Unit,
    val ndaBackgroundColor: Int?,
    val ndaBackgroundAlpha: Float,
    val minHeightProvider: GfpNativeSimpleAdOptions.MinHeightProvider,
)
