/*
 * Maps a subscription item to its product id and holds no state.
 */
package com.minovo.android.subscription.tab;

import kotlin.jvm.functions.Function1;

import com.minovo.android.subscription.vo.SubscriptListData;

public final class SubscriptListItemFunction implements Function1 {
    public SubscriptListItemFunction() {}

    @Override
    public final Object invoke(Object item) {
        // An argument that is not an Item throws ClassCastException; null passes the cast and then
        // fails at getProdId.
        return ((SubscriptListData.Item) item).getProdId();
    }

    public SubscriptListItemFunction(int unused) {}
}
