package com.minovo.android.util;

import kotlin.jvm.functions.Function2;

public final class BooleanPairFunction implements Function2 {

    @Override
    public final Object invoke(Object p0, Object p1) {
        return SecurityUtils.areBooleansEqual((Boolean) p0, (Boolean) p1);
    }

}
