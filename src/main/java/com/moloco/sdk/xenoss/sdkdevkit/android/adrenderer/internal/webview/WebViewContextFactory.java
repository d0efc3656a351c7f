/*
 * Builds the result of ExpandableEvent.createWebView for a given Context. The eight captured
 * values are fixed at construction, and the Context arrives as the single invoke argument, cast
 * from Object, so a non-Context argument throws ClassCastException.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import kotlin.jvm.functions.Function0;
import Ri.b_2;
import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.webkit.WebView;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.WebViewConfig;

import kotlinx.coroutines.flow.L_2;

public final class WebViewContextFactory implements Function1 {
    public final b_2 config;
    public final L_2 onClick;
    public final Function0 onClose;
    public final Function0 onDismiss;
    public final WebViewConfig onError;
    public final Function1 onLoaded;
    public final WebView webView;
    public final int webViewId;

    /**
     * The fields are declared in a different order from these parameters, but invoke passes them
     * in this parameter order with the Context last, which is the order createWebView receives.
     */
    public WebViewContextFactory(b_2 config, WebView webView, int webViewId, L_2 onClick, Function1 onLoaded, Function0 onDismiss, WebViewConfig onError, Function0 onClose) {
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
        return ExpandableEvent.createWebView(this.config, this.webView, this.webViewId, this.onClick, this.onLoaded, this.onDismiss, this.onError, this.onClose, (Context) obj);
    }
}
