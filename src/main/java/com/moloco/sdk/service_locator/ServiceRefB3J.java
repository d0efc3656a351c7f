/*
 * Wraps ServiceLocator.ConfigServices.provideConfigService as a no-argument Kotlin function; the
 * int constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

public final class ServiceRefB3J implements kotlin.jvm.functions.Function0 {
    public ServiceRefB3J() {}

    public ServiceRefB3J(int i) {}

    @Override
    public final Object invoke() {
        return ServiceLocator.ConfigServices.provideConfigService();
    }
}
