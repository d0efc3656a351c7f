package com.minovo.android.browser.dialog;

public final class ThrowableHandlerFunction implements Ri.l_2 {
    public ThrowableHandlerFunction() {}

    @Override
    public final Object invoke(Object obj) {
        return StatusDialog.Callbacks.onError((Throwable) obj);
    }

    public ThrowableHandlerFunction(int i) {}
}
