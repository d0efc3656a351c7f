package com.naver.gfpsdk.mediation;

import com.mbridge.msdk.config.component.common.express.node.l_2;

import java.util.Set;

public final class SetUtils {

    /**
     * This returns a raw Set, so callers get no element type checking.
     */
    public static Set setOf(Object e1, Object e2) {
        return l_2.a(new Object[]{e1, e2});
    }
}
