package com.minovo.android.util;

import io.reactivex.functions.Consumer;

/** Logs a failure while saving the category info file. */
public final class ThrowableLogConsumer implements Consumer {
    public ThrowableLogConsumer() {}

    @Override
    public final void accept(Object o) throws Exception {
        // Expects a Throwable; any other value fails the cast.
        CategoryInfoCallback.logErrorDetail((Throwable) o);
    }

    public ThrowableLogConsumer(int i) {}
}
