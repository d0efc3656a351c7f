/*
 * Wraps ContentEncoder.createClient as a no-argument Kotlin function; each invoke call simply
 * delegates to createClient.
 */
package com.moloco.sdk.acm.http;

import kotlin.jvm.functions.Function0;

public final class HttpClientProvider implements Function0 {
	public HttpClientProvider() {}

	@Override
	public Object invoke() {
		return ContentEncoder.createClient();
	}

	public HttpClientProvider(int i) {}
}
