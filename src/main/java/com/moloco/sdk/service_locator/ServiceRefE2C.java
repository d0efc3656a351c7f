/*
 * Wraps ServiceLocator.MediaServices.provideMediaCache as a no-argument Kotlin function; the int
 * constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

public final class ServiceRefE2C implements kotlin.jvm.functions.Function0 {
    public ServiceRefE2C() {}

    public ServiceRefE2C(int i) {}

    @Override
    public final Object invoke() {
        return ServiceLocator.MediaServices.provideMediaCache();
    }
}
