/*
 * An RxJava Action whose run() only calls InitResponse.notifyComplete(); neither constructor keeps
 * any state.
 */
package com.minovo.android.util;

import io.reactivex.functions.Action;

/** Action that forwards completion to InitResponse. */
public final class DispatchAction implements Action {
    public DispatchAction() {}

    @Override
    public final void run() {
        InitResponse.notifyComplete();
    }

    public DispatchAction(int i) {}
}
