/*
 * Wraps ServiceLocator.UserServices.provideUserPreferences as a no-argument Kotlin function; the
 * int constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

public final class ServiceRefH2M implements kotlin.jvm.functions.Function0 {
    public ServiceRefH2M() {}

    public ServiceRefH2M(int i) {}

    @Override
    public final Object invoke() {
        return ServiceLocator.UserServices.provideUserPreferences();
    }
}
