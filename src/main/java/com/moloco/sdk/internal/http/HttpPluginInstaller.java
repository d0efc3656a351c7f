/*
 * Adapts ContextModule.configurePlugin to a Kotlin one-argument function, casting the incoming
 * object to z0_2 before delegating to it.
 */
package com.moloco.sdk.internal.http;

import kotlin.jvm.functions.Function1;

import io.ktor.client.plugins.z0_2;

public final class HttpPluginInstaller implements Function1 {
	public HttpPluginInstaller() {}

	@Override
	public Object invoke(Object obj) {
		return ContextModule.configurePlugin((z0_2) obj);
	}

	public HttpPluginInstaller(int i) {}
}
