package com.minovo.android.util;

import kotlin.jvm.functions.Function2;

public final class BooleanEqualsFunction implements Function2 {

    @Override
    public final Object invoke(Object p0, Object p1) {
        return SecurityUtils.areBooleanObjectsEqual((Boolean) p0, (Boolean) p1);
    }

}
