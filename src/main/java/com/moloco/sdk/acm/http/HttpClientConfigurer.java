package com.moloco.sdk.acm.http;

import Ri.l_2;

import io.ktor.client.j_2;

public final class HttpClientConfigurer implements l_2 {
	public HttpClientConfigurer() {}

	@Override
	public Object invoke(Object obj) {
		// The argument must be a j_2, or the cast throws ClassCastException.
		return ContentEncoder.configure((j_2) obj);
	}

	public HttpClientConfigurer(int i) {}
}
