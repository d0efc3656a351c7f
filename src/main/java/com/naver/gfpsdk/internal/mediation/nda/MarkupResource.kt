/*
 * Keyed holder pairing a markup string with its base URL and response size.
 */
package com.naver.gfpsdk.internal.mediation.nda

import webview.AdWebViewLayoutParams

internal data class MarkupResource(
    override val key: String,
    val markup: String,
    val baseUrl: String,
    val responseSize: AdWebViewLayoutParams,
) : Keyed
