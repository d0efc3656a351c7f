package com.moloco.sdk.acm.http;

import Ri.a_2;

public final class HttpClientProvider implements a_2 {
	public HttpClientProvider() {}

	@Override
	public Object invoke() {
		return ContentEncoder.createClient();
	}

	/**
	 * The int argument is ignored, so this acts like the no-argument constructor.
	 */
	public HttpClientProvider(int i) {}
}
