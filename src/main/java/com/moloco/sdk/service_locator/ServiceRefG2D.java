/*
 * Wraps ServiceLocator.SessionServices.provideSessionTracker as a no-argument Kotlin function; the
 * int constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

public final class ServiceRefG2D implements kotlin.jvm.functions.Function0 {
    public ServiceRefG2D() {}

    public ServiceRefG2D(int i) {}

    @Override
    public final Object invoke() {
        return ServiceLocator.SessionServices.provideSessionTracker();
    }
}
