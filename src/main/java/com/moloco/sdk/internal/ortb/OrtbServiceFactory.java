/*
 * Wraps OrtbServiceHolder.createOrtbService as a no-argument function, which OrtbServiceHolder
 * passes to M_2.a to build its ortbServiceLazy field.
 */
package com.moloco.sdk.internal.ortb;

import kotlin.jvm.functions.Function0;

public final class OrtbServiceFactory implements Function0 {
	public OrtbServiceFactory() {}

	@Override
	public Object invoke() {
		return OrtbServiceHolder.createOrtbService();
	}

	public OrtbServiceFactory(int i) {}
}
