/*
 * Adapts ContentEncoder.configure to a Kotlin one-argument function, casting each argument to j_2
 * and returning configure's result.
 */
package com.moloco.sdk.acm.http;

import kotlin.jvm.functions.Function1;

import io.ktor.client.j_2;

public final class HttpClientConfigurer implements Function1 {
	public HttpClientConfigurer() {}

	@Override
	public Object invoke(Object obj) {
		return ContentEncoder.configure((j_2) obj);
	}

	public HttpClientConfigurer(int i) {}
}
