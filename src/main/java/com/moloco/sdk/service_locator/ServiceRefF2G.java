/*
 * Wraps ServiceLocator.RenderServices.provideRenderer as a no-argument Kotlin function; the int
 * constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

public final class ServiceRefF2G implements kotlin.jvm.functions.Function0 {
    public ServiceRefF2G() {}

    public ServiceRefF2G(int i) {}

    @Override
    public final Object invoke() {
        return ServiceLocator.RenderServices.provideRenderer();
    }
}
