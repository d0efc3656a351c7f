/*
 * Kotlin Function1 adapter that casts its argument to Boolean, passes it to
 * MakeshopListSearchActivity.handleLoading and returns the result. The int constructor ignores its
 * argument.
 */
package com.minovo.android.browser;

import kotlin.jvm.functions.Function1;

public final class MakeshopListSearchMapper implements Function1 {
    public MakeshopListSearchMapper() {
    }

    @Override
    public Object invoke(Object o) {
        return MakeshopListSearchActivity.handleLoading((Boolean) o);
    }

    public MakeshopListSearchMapper(int i) {
    }
}
