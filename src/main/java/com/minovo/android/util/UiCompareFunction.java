package com.minovo.android.util;

import kotlin.jvm.functions.Function2;

import ui.Pair2;

public final class UiCompareFunction implements Function2 {

    @Override
    public final Object invoke(Object p0, Object p1) {
        return SecurityUtils.arePairsEqual((Pair2) p0, (Pair2) p1);
    }

}
