/*
 * Carries the settings for rendering a media extension: the resolved theme and the bottom
 * background height are required, while rich-media options, the max-height provider, a background
 * view callback and local extras fall back to defaults.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.widget.FrameLayout
import app.ads.ThemeMode
import com.naver.gfpsdk.GfpNativeSimpleAdOptions

internal data class MediaExtensionRenderingOptions(
    val resolvedTheme: ThemeMode,
    val richMediaRenderingOptions: RichMediaRenderingOptions? = null,
    val maxHeightProvider: GfpNativeSimpleAdOptions.MaxHeightProvider = GfpNativeSimpleAdOptions.defaultMaxHeightProvider,
    val extendedBottomBackgroundHeight: Int,
    val internalBackgroundViewProvider: ((String, FrameLayout) -> Unit)? = null,
    val localExtras: Map<String, Any> = emptyMap(),
)
