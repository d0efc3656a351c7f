/*
 * Wraps ServiceLocator.MediaServices.provideMediaManager as a no-argument Kotlin function; the int
 * constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

public final class ServiceRefE2A implements kotlin.jvm.functions.Function0 {
    public ServiceRefE2A() {}

    public ServiceRefE2A(int i) {}

    @Override
    public final Object invoke() {
        return ServiceLocator.MediaServices.provideMediaManager();
    }
}
