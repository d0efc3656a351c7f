/*
 * Puts a WebView inside a new FrameLayout that it fills completely, with a transparent background
 * and forced visibility.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

internal class WebViewWrapper {

    /**
     * The view is removed from any current parent first, because Android throws when a view that
     * already has a parent is added to another.
     */
    fun wrapWebView(context: Context, webView: WebView): FrameLayout {
        (webView.parent as? ViewGroup)?.removeView(webView)
        webView.setBackgroundColor(Color.TRANSPARENT)
        webView.visibility = View.VISIBLE

        return FrameLayout(context).apply {
            addView(webView, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            ))
        }
    }
}
