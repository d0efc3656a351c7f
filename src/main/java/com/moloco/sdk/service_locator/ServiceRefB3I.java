/*
 * Wraps ServiceLocator.ConfigServices.provideConfigManager as a no-argument Kotlin function; the
 * int constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

public final class ServiceRefB3I implements kotlin.jvm.functions.Function0 {
    public ServiceRefB3I() {}

    public ServiceRefB3I(int i) {}

    @Override
    public final Object invoke() {
        return ServiceLocator.ConfigServices.provideConfigManager();
    }
}
