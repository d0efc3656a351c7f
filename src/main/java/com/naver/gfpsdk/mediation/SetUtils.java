/*
 * Builds a set from two values through Kotlin's setOf.
 */
package com.naver.gfpsdk.mediation;

import kotlin.collections.SetsKt;

import java.util.Set;

public final class SetUtils {

    /**
     * Equal arguments collapse, giving a one-element set.
     */
    public static Set setOf(Object e1, Object e2) {
        return SetsKt.setOf(new Object[]{e1, e2});
    }
}
