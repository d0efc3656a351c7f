/*
 * Wraps ServiceLocator.MediaServices.provideMediaCleaner as a no-argument Kotlin function; the int
 * constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

public final class ServiceRefE2D implements kotlin.jvm.functions.Function0 {
    public ServiceRefE2D() {}

    public ServiceRefE2D(int i) {}

    @Override
    public final Object invoke() {
        return ServiceLocator.MediaServices.provideMediaCleaner();
    }
}
