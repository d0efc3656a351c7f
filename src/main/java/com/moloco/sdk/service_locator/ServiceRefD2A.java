/*
 * Wraps ServiceLocator.AnalyticsServices.provideEventTracker as a no-argument Kotlin function; the
 * int constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

public final class ServiceRefD2A implements kotlin.jvm.functions.Function0 {
    public ServiceRefD2A() {}

    public ServiceRefD2A(int i) {}

    @Override
    public final Object invoke() {
        return ServiceLocator.AnalyticsServices.provideEventTracker();
    }
}
