package com.moloco.sdk.internal.ortb;

import Ri.a_2;

public final class OrtbServiceFactory implements a_2 {
	public OrtbServiceFactory() {}

	@Override
	public Object invoke() {
		// Each invoke builds a new OrtbServiceImpl from AdapterRegistry.get().
		return OrtbServiceHolder.createOrtbService();
	}

	public OrtbServiceFactory(int i) {}
}
