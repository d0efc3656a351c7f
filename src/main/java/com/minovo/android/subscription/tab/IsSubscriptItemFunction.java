/*
 * A Kotlin-callable predicate object: invoke checks the element's runtime type and returns a boxed
 * Boolean, because Function1 requires an Object result.
 */
package com.minovo.android.subscription.tab;

import kotlin.jvm.functions.Function1;

import com.minovo.android.subscription.vo.SubscriptListData;

/**
 * Stateless Function1 of TabMySubscribeListAdapter: true for subscription items
 * (SubscriptListData.Item).
 */
public final class IsSubscriptItemFunction implements Function1 {
    public IsSubscriptItemFunction() {}

    @Override
    public final Object invoke(Object item) {
        // A null element fails instanceof, so it yields false.
        return item instanceof SubscriptListData.Item;
    }

    public IsSubscriptItemFunction(int unused) {}
}
