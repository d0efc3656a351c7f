package com.minovo.android.util;

import java.util.Objects;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

public final class UiCompareFunction implements Function2 {

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The old == new test of SecurityUtils' integrity state (a Pair) in distinctUntilChanged.
        return Objects.equals((Pair) p0, (Pair) p1);
    }

}
