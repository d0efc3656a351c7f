/*
 * A no-argument function that calls ExpandableEvent.disposeWebView with the stored scope and
 * width, in that order, and returns Unit.INSTANCE; construction only stores the two values.
 */
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.webview;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.L_2;

import kotlin.Unit;

public final class WebViewDisposer implements Function0 {
    public final L_2 scope;
    public final Function0 width;

    public WebViewDisposer(L_2 scope, Function0 width) {
        this.scope = scope;
        this.width = width;
    }

    @Override
    public final Object invoke() {
        ExpandableEvent.disposeWebView(this.scope, this.width);
        return Unit.INSTANCE;
    }
}
