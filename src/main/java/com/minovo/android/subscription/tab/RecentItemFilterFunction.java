package com.minovo.android.subscription.tab;

import kotlin.jvm.functions.Function1;

/**
 * Stateless wrapper that exposes TabMyRecentItemFragment.isProductOrBannerItem as a Kotlin
 * Function1.
 */
public final class RecentItemFilterFunction implements Function1 {
    public RecentItemFilterFunction() {}

    @Override
    public final Object invoke(Object item) {
        return TabMyRecentItemFragment.isProductOrBannerItem(item);
    }

    public RecentItemFilterFunction(int unused) {}
}
