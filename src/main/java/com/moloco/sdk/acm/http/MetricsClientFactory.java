/*
 * Exposes HttpClientFactory.create as a no-argument Kotlin function; each invoke returns whatever
 * create returns.
 */
package com.moloco.sdk.acm.http;

import kotlin.jvm.functions.Function0;

public final class MetricsClientFactory implements Function0 {
	public MetricsClientFactory() {}

	@Override
	public Object invoke() {
		return HttpClientFactory.create();
	}

	public MetricsClientFactory(int i) {}
}
