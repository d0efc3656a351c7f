/*
 * Kotlin Function1 adapter that casts its argument to BestAdapterData and returns
 * BestHolder.acceptsItem for it. The int constructor ignores its argument.
 */
package com.minovo.android.base.holder.best;

import app.best2.BestAdapterData;

import kotlin.jvm.functions.Function1;

public final class BestHolderMapper implements Function1 {
    public BestHolderMapper() {
    }

    @Override
    public Object invoke(Object o) {
        return BestHolder.acceptsItem((BestAdapterData) o);
    }

    public BestHolderMapper(int i) {
    }
}
