/*
 * RxJava consumer that casts each emitted item to Integer and passes it to
 * AppUtils.onIntegerEmitted.
 */
package com.minovo.android.util;

import io.reactivex.functions.Consumer;

public final class IntegerConsumer implements Consumer {
    public IntegerConsumer() {}

    @Override
    public final void accept(Object it) throws Exception {
        AppUtils.onIntegerEmitted(((Integer) it));
    }
}
