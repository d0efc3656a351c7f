/*
 * Bundles the settings a web view ad render needs into one value with data-class equality and
 * copy.
 */
package com.naver.gfpsdk.internal.mediation.nda

import app.ads.AdParams
import app.ads.BannerSize
import app.ads.ThemeMode

internal data class NdaAdWebViewRenderingOptions(
    val useJsTag: Boolean,
    val layoutType: BannerSize,
    val hostParam: AdParams,
    val resolvedTheme: ThemeMode,
)
