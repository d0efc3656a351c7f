/*
 * Captures sixteen values and, when invoked with two arguments, forwards them together with those
 * arguments to ExpandableEvent.composeWebView, returning its result. The first argument is cast to
 * F_2 and the second to Integer, so arguments of any other type throw ClassCastException. Nothing
 * changes after construction, and each invoke reuses the same captured values.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import kotlin.jvm.functions.Function0;
import Ri.c_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import android.webkit.WebView;

import androidx.compose.runtime.F_2;
import androidx.compose.runtime.r1_2;

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.WebViewConfig;

import kotlinx.coroutines.flow.i_2;

public final class WebViewComposable implements Function2 {
    public final WebView webView;
    public final int webViewId;
    public final r1_2 onExpand;
    public final Function1 onLoaded;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final androidx.compose.ui.n_2 onClose;
    public final long packedValue;
    public final c_2 onMessage;
    public final WebViewConfig onError;
    public final float modifier;
    public final boolean height;
    public final i_2 width;
    public final int onResize;
    public final int changed1;
    public final int defaultMask;

    /**
     * Values reach composeWebView purely by position, in the same order as these parameters, with
     * the two invoke arguments appended last. Reordering parameters here or in invoke changes
     * which value each slot of composeWebView receives.
     */
    public WebViewComposable(WebView webView, int webViewId, r1_2 onExpand, Function1 onLoaded, Function0 onClick, Function0 onDismiss, androidx.compose.ui.n_2 onClose, long packedValue, c_2 onMessage, WebViewConfig onError, float modifier, boolean height, i_2 width, int onResize, int changed1, int defaultMask) {
        this.webView = webView;
        this.webViewId = webViewId;
        this.onExpand = onExpand;
        this.onLoaded = onLoaded;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.onClose = onClose;
        this.packedValue = packedValue;
        this.onMessage = onMessage;
        this.onError = onError;
        this.modifier = modifier;
        this.height = height;
        this.width = width;
        this.onResize = onResize;
        this.changed1 = changed1;
        this.defaultMask = defaultMask;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ExpandableEvent.composeWebView(this.webView, this.webViewId, this.onExpand, this.onLoaded, this.onClick, this.onDismiss, this.onClose, this.packedValue, this.onMessage, this.onError, this.modifier, this.height, this.width, this.onResize, this.changed1, this.defaultMask, (F_2) obj, (Integer) obj2);
    }
}
