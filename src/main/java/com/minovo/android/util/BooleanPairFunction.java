package com.minovo.android.util;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

public final class BooleanPairFunction implements Function2 {

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The old == new test of a SecurityUtils state flow's distinctUntilChanged.
        return Objects.equals((Boolean) p0, (Boolean) p1);
    }

}
