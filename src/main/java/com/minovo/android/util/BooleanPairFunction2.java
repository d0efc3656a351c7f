/*
 * Kotlin two-argument function that casts both arguments to Boolean and returns Objects.equals of
 * them, so two nulls count as equal and a non-Boolean argument throws ClassCastException.
 */
package com.minovo.android.util;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

public final class BooleanPairFunction2 implements Function2 {
	public BooleanPairFunction2() {}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		return Objects.equals((Boolean) obj, (Boolean) obj2);
	}

	public BooleanPairFunction2(int i) {}
}
