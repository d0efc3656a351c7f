package com.moloco.sdk.acm.http;

import Ri.a_2;

public final class MetricsClientFactory implements a_2 {
	public MetricsClientFactory() {}

	@Override
	public Object invoke() {
		return HttpClientFactory.create();
	}

	/**
	 * The int argument is ignored, so this acts like the no-argument constructor.
	 */
	public MetricsClientFactory(int i) {}
}
