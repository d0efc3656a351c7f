package com.minovo.android.subscription.tab;

import kotlin.jvm.functions.Function1;

/**
 * Kotlin function that hands each item to TabMySubscribeFragment.checkAdItem and returns that
 * result.
 */
public final class ForwardingFunction implements Function1 {
    public ForwardingFunction() {}

    @Override
    public final Object invoke(Object item) {
        return TabMySubscribeFragment.checkAdItem(item);
    }

    public ForwardingFunction(int unused) {}
}
