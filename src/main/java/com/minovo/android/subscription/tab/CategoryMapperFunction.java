package com.minovo.android.subscription.tab;

import kotlin.jvm.functions.Function1;

/**
 * Stateless wrapper that exposes TabMySubscribeListAdapter.isSubscribeItem as a Kotlin Function1.
 */
public final class CategoryMapperFunction implements Function1 {
    public CategoryMapperFunction() {}

    @Override
    public final Object invoke(Object item) {
        return TabMySubscribeListAdapter.isSubscribeItem(item);
    }

    public CategoryMapperFunction(int unused) {}
}
