/*
 * Wraps ServiceLocator.AdServices.provideAdLoader as a no-argument Kotlin function; the int
 * constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

public final class ServiceRefC2A implements kotlin.jvm.functions.Function0 {
    public ServiceRefC2A() {}

    public ServiceRefC2A(int i) {}

    @Override
    public final Object invoke() {
        return ServiceLocator.AdServices.provideAdLoader();
    }
}
