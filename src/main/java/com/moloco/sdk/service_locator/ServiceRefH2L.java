/*
 * Wraps ServiceLocator.UserServices.provideUserTracker as a no-argument Kotlin function; the int
 * constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

public final class ServiceRefH2L implements kotlin.jvm.functions.Function0 {
    public ServiceRefH2L() {}

    public ServiceRefH2L(int i) {}

    @Override
    public final Object invoke() {
        return ServiceLocator.UserServices.provideUserTracker();
    }
}
