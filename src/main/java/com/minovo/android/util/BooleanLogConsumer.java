package com.minovo.android.util;

import io.reactivex.functions.Consumer;

/** Logs the success result of saving the category info file. */
public final class BooleanLogConsumer implements Consumer {
    public BooleanLogConsumer() {}

    /**
     * Expects a Boolean; any other value fails the cast.
     */
    @Override
    public final void accept(Object o) throws Exception {
        CategoryInfoCallback.logSuccessDetail((Boolean) o);
    }

    public BooleanLogConsumer(int i) {}
}
