/*
 * Captures thirteen values, among them an Activity, a SearchAutoVo and a WebView, and on each
 * two-argument invoke passes them with the cast arguments to
 * ExpandableEvent.composeActivityWebView, returning its result. The first argument must be an F_2
 * and the second an Integer, or the casts throw ClassCastException.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import kotlin.jvm.functions.Function0;
import Ri.b_2;
import Ri.c_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.app.Activity;
import android.webkit.WebView;

import androidx.compose.runtime.F_2;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.WebViewConfig;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.SearchAutoVo;

public final class WebViewFactory implements Function2 {
    public final Activity activity;
    public final SearchAutoVo adRenderer;
    public final WebViewConfig config;
    public final int height;
    public final b_2 onClick;
    public final c_2 onClose;
    public final Function0 onError;
    public final Function0 onExpand;
    public final Function1 onLoaded;
    public final c_2 onMessage;
    public final int width;
    public final WebView webView;
    public final int webViewId;

    /**
     * Parameter order is the order composeActivityWebView receives, with width before height at
     * the end. The field declarations follow another order, so keep this list and the call in
     * invoke aligned when adding or moving a value.
     */
    public WebViewFactory(Activity activity, SearchAutoVo adRenderer, WebView webView, int webViewId, Function1 onLoaded, Function0 onError, b_2 onClick, WebViewConfig config, c_2 onMessage, c_2 onClose, Function0 onExpand, int width, int height) {
        this.activity = activity;
        this.adRenderer = adRenderer;
        this.webView = webView;
        this.webViewId = webViewId;
        this.onLoaded = onLoaded;
        this.onError = onError;
        this.onClick = onClick;
        this.config = config;
        this.onMessage = onMessage;
        this.onClose = onClose;
        this.onExpand = onExpand;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ExpandableEvent.composeActivityWebView(this.activity, this.adRenderer, this.webView, this.webViewId, this.onLoaded, this.onError, this.onClick, this.config, this.onMessage, this.onClose, this.onExpand, this.width, this.height, (F_2) obj, (Integer) obj2);
    }
}
