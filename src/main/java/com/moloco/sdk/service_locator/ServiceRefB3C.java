/*
 * Wraps ServiceLocator.ConfigServices.provideConfigLoader as a no-argument Kotlin function; the
 * int constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

public final class ServiceRefB3C implements kotlin.jvm.functions.Function0 {
    public ServiceRefB3C() {}

    public ServiceRefB3C(int i) {}

    @Override
    public final Object invoke() {
        return ServiceLocator.ConfigServices.provideConfigLoader();
    }
}
