/*
 * Function object that casts its argument to Boolean and returns
 * SearchAutoCorrectView.mutableTextObserver's result for it; any other argument type throws.
 */
package com.minovo.android.act.main.search;

import kotlin.jvm.functions.Function1;

public final class AutoCorrectVisibilityFunction implements Function1 {
    public AutoCorrectVisibilityFunction() {
    }

    @Override
    public final Object invoke(Object obj) {
        return SearchAutoCorrectView.mutableTextObserver((Boolean) obj);
    }
}
