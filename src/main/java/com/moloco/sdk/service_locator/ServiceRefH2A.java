/*
 * Wraps ServiceLocator.UserServices.provideUserRepository as a no-argument Kotlin function; the
 * int constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

public final class ServiceRefH2A implements kotlin.jvm.functions.Function0 {
    public ServiceRefH2A() {}

    public ServiceRefH2A(int i) {}

    @Override
    public final Object invoke() {
        return ServiceLocator.UserServices.provideUserRepository();
    }
}
