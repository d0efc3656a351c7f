/*
 * Wraps ServiceLocator.MediaServices.provideMediaDownloader as a no-argument Kotlin function; the
 * int constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

public final class ServiceRefE2F implements kotlin.jvm.functions.Function0 {
    public ServiceRefE2F() {}

    public ServiceRefE2F(int i) {}

    @Override
    public final Object invoke() {
        return ServiceLocator.MediaServices.provideMediaDownloader();
    }
}
