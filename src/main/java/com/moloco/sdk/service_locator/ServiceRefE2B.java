/*
 * Wraps ServiceLocator.MediaServices.provideMediaRepository as a no-argument Kotlin function; the
 * int constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

public final class ServiceRefE2B implements kotlin.jvm.functions.Function0 {
    public ServiceRefE2B() {}

    public ServiceRefE2B(int i) {}

    @Override
    public final Object invoke() {
        return ServiceLocator.MediaServices.provideMediaRepository();
    }
}
