package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import Ri.a_2;
import Ri.b_2;
import Ri.l_2;

import android.content.Context;
import android.webkit.WebView;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.WebViewConfig;

import kotlinx.coroutines.flow.L_2;

/**
 * Holds eight values and, given a Context, asks ExpandableEvent.createWebView for the result.
 */
public final class WebViewContextFactory implements l_2 {
    public final b_2 config;
    public final L_2 onClick;
    public final a_2 onClose;
    public final a_2 onDismiss;
    public final WebViewConfig onError;
    public final l_2 onLoaded;
    public final WebView webView;
    public final int webViewId;

    public WebViewContextFactory(b_2 config, WebView webView, int webViewId, L_2 onClick, l_2 onLoaded, a_2 onDismiss, WebViewConfig onError, a_2 onClose) {
        this.config = config;
        this.webView = webView;
        this.webViewId = webViewId;
        this.onClick = onClick;
        this.onLoaded = onLoaded;
        this.onDismiss = onDismiss;
        this.onError = onError;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a Context and goes last. Any other non-null type throws
        // ClassCastException.
        return ExpandableEvent.createWebView(this.config, this.webView, this.webViewId, this.onClick, this.onLoaded, this.onDismiss, this.onError, this.onClose, (Context) obj);
    }
}
