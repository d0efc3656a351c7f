/*
 * Adapts StatusDialog.Callbacks.onError to a Kotlin Function1. It casts the single argument to
 * Throwable and returns onError's result as is.
 */
package com.minovo.android.browser.dialog;

public final class ThrowableHandlerFunction implements kotlin.jvm.functions.Function1 {
    public ThrowableHandlerFunction() {}

    @Override
    public final Object invoke(Object obj) {
        return StatusDialog.Callbacks.onError((Throwable) obj);
    }

    public ThrowableHandlerFunction(int i) {}
}
