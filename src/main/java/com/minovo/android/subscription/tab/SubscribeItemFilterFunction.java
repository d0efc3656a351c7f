package com.minovo.android.subscription.tab;

import kotlin.jvm.functions.Function1;

import app.best2.BestAdapterData;

/**
 * Kotlin function of TabMySubscribeFragment: true for the ad rows (BestAdItem) and their margin
 * rows (TabMarginData).
 */
public final class SubscribeItemFilterFunction implements Function1 {
    public SubscribeItemFilterFunction() {}

    @Override
    public final Object invoke(Object item) {
        return item instanceof BestAdapterData.BestAdItem || item instanceof TabMarginData;
    }

    public SubscribeItemFilterFunction(int unused) {}
}
