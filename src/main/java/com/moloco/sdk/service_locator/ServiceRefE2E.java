/*
 * Wraps ServiceLocator.MediaServices.provideMediaStore as a no-argument Kotlin function; the int
 * constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

public final class ServiceRefE2E implements kotlin.jvm.functions.Function0 {
    public ServiceRefE2E() {}

    public ServiceRefE2E(int i) {}

    @Override
    public final Object invoke() {
        return ServiceLocator.MediaServices.provideMediaStore();
    }
}
