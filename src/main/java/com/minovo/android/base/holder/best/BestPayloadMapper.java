/*
 * Kotlin Function1 adapter that casts its argument to BestAdapterDataBestItem, passes it to
 * BestHolder.toCard and returns the result. The int constructor ignores its argument.
 */
package com.minovo.android.base.holder.best;

import app.best2.BestAdapterData;

import kotlin.jvm.functions.Function1;

public final class BestPayloadMapper implements Function1 {
    public BestPayloadMapper() {
    }

    @Override
    public Object invoke(Object o) {
        return BestHolder.toCard((BestAdapterData.BestAdapterDataBestItem)o);
    }

    public BestPayloadMapper(int i) {
    }
}
