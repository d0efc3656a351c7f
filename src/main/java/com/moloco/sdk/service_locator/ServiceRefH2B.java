/*
 * Wraps ServiceLocator.UserServices.provideUserAgent as a no-argument Kotlin function; the int
 * constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

public final class ServiceRefH2B implements kotlin.jvm.functions.Function0 {
    public ServiceRefH2B() {}

    public ServiceRefH2B(int i) {}

    @Override
    public final Object invoke() {
        return ServiceLocator.UserServices.provideUserAgent();
    }
}
