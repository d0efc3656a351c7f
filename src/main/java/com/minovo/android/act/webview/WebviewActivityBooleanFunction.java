/*
 * Adapts WebviewActivity.onBooleanResult into a Kotlin one-argument function. invoke casts its
 * argument to Boolean, so a non-Boolean input throws ClassCastException.
 */
package com.minovo.android.act.webview;

public final class WebviewActivityBooleanFunction implements kotlin.jvm.functions.Function1 {
    public WebviewActivityBooleanFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        Object onBooleanResult;
        onBooleanResult = WebviewActivity.onBooleanResult((Boolean) obj);
        return onBooleanResult;
    }

    public WebviewActivityBooleanFunction(int ignored) {
    }
}
