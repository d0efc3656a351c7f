/*
 * WebView client that persists cookies whenever a page finishes loading.
 */
package com.minovo.android.util

import android.webkit.CookieManager
import android.webkit.WebView
import android.webkit.WebViewClient

class CookieFlushWebViewClient(private val cookieManager: CookieManager): WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        // Flushes before delegating to the base implementation.
        cookieManager.flush()
        super.onPageFinished(view, url)
    }
}
