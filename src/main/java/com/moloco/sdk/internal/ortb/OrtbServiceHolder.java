/*
 * Supplies the shared OrtbService. ortbServiceLazy is M_2.a applied to an OrtbServiceFactory,
 * whose invoke builds an OrtbServiceImpl from AdapterRegistry.get(). Both getters read that
 * field's getValue() and cast the result to OrtbService.
 */
package com.moloco.sdk.internal.ortb;

import com.moloco.sdk.internal.AdapterRegistry;

import org.jetbrains.annotations.NotNull;

import ui.K_2;
import ui.M_2;

public final class OrtbServiceHolder {

    @NotNull
    public static final K_2 ortbServiceLazy = M_2.a(new OrtbServiceFactory(0));

    @NotNull
    public static final OrtbService getOrtbService() {
        return getOrtbServiceInstance();
    }

    /**
     * Builds a new OrtbServiceImpl on every call; the getters go through ortbServiceLazy instead
     * of calling this directly.
     */
    public static final OrtbServiceImpl createOrtbService() {
        return new OrtbServiceImpl(AdapterRegistry.get());
    }

    public static final OrtbService getOrtbServiceInstance() {
        return (OrtbService) ortbServiceLazy.getValue();
    }
}
