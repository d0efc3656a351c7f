package com.moloco.sdk.internal.http;

import Ri.l_2;

import io.ktor.client.plugins.z0_2;

public final class HttpPluginInstaller implements l_2 {
	public HttpPluginInstaller() {}

	@Override
	public Object invoke(Object obj) {
		// The argument must be a z0_2, or the cast throws ClassCastException.
		return ContextModule.configurePlugin((z0_2) obj);
	}

	public HttpPluginInstaller(int i) {}
}
