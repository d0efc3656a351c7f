/*
 * Wraps ServiceLocator.MediaServices.provideMediaStreamer as a no-argument Kotlin function; the
 * int constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

public final class ServiceRefE2N implements kotlin.jvm.functions.Function0 {
    public ServiceRefE2N() {}

    public ServiceRefE2N(int i) {}

    @Override
    public final Object invoke() {
        return ServiceLocator.MediaServices.provideMediaStreamer();
    }
}
