/*
 * Wraps ServiceLocator.ConfigServices.provideConfigCache as a no-argument Kotlin function; the int
 * constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

public final class ServiceRefB3B implements kotlin.jvm.functions.Function0 {
    public ServiceRefB3B() {}

    public ServiceRefB3B(int i) {}

    @Override
    public final Object invoke() {
        return ServiceLocator.ConfigServices.provideConfigCache();
    }
}
