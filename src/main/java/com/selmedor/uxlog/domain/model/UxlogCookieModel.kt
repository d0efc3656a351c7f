/*
 * Holds the uxlog cookie names and domain, each with a default, plus a WebView CookieManager.
 */
package com.selmedor.uxlog.domain.model

import android.webkit.CookieManager

data class UxlogCookieModel(
    val bid: String = "DNW_BID",
    val sid: String = "DNW_SID",
    val domain: String = ".shop.example",
    val cookieManager: CookieManager
)
