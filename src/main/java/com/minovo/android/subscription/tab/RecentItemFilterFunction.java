package com.minovo.android.subscription.tab;

import kotlin.jvm.functions.Function1;

import app.best2.BestAdapterData;

/**
 * Stateless Function1 of TabMyRecentItemFragment: true for the ad rows (BestAdItem) and their
 * margin rows (TabMarginData).
 */
public final class RecentItemFilterFunction implements Function1 {
    public RecentItemFilterFunction() {}

    @Override
    public final Object invoke(Object item) {
        return item instanceof BestAdapterData.BestAdItem || item instanceof TabMarginData;
    }

    public RecentItemFilterFunction(int unused) {}
}
