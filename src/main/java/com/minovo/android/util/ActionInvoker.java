/*
 * RxJava Action whose run only calls AppUtils.onActionComplete.
 */
package com.minovo.android.util;

import io.reactivex.functions.Action;

public final class ActionInvoker implements Action {
    public ActionInvoker() {}

    @Override
    public final void run() throws Exception {
        AppUtils.onActionComplete();
    }
}
