/*
 * Wraps ServiceLocator.CoreServices.provideLogger as a no-argument Kotlin function; the int
 * constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

public final class ServiceRefI2G implements kotlin.jvm.functions.Function0 {
    public ServiceRefI2G() {}

    public ServiceRefI2G(int i) {}

    @Override
    public final Object invoke() {
        return ServiceLocator.CoreServices.provideLogger();
    }
}
