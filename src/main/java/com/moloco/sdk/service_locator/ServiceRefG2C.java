/*
 * Wraps ServiceLocator.SessionServices.provideSessionStore as a no-argument Kotlin function; the
 * int constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

public final class ServiceRefG2C implements kotlin.jvm.functions.Function0 {
    public ServiceRefG2C() {}

    public ServiceRefG2C(int i) {}

    @Override
    public final Object invoke() {
        return ServiceLocator.SessionServices.provideSessionStore();
    }
}
