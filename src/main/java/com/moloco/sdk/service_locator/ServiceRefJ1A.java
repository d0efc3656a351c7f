/*
 * Wraps ServiceLocator.NetworkServices.provideHttpClient as a no-argument Kotlin function; the int
 * constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

public final class ServiceRefJ1A implements kotlin.jvm.functions.Function0 {
    public ServiceRefJ1A() {}

    public ServiceRefJ1A(int i) {}

    @Override
    public final Object invoke() {
        return ServiceLocator.NetworkServices.provideHttpClient();
    }
}
