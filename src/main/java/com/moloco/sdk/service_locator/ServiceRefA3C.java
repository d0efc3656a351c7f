/*
 * Wraps ServiceLocator.AppServices.provideAppInfo as a no-argument Kotlin function; the int
 * constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

public final class ServiceRefA3C implements kotlin.jvm.functions.Function0 {
    public ServiceRefA3C() {}

    public ServiceRefA3C(int i) {}

    @Override
    public final Object invoke() {
        return ServiceLocator.AppServices.provideAppInfo();
    }
}
