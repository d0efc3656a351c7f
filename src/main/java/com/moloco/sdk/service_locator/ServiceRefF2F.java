/*
 * Wraps ServiceLocator.RenderServices.providePlayerFactory as a no-argument Kotlin function; the
 * int constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

public final class ServiceRefF2F implements kotlin.jvm.functions.Function0 {
    public ServiceRefF2F() {}

    public ServiceRefF2F(int i) {}

    @Override
    public final Object invoke() {
        return ServiceLocator.RenderServices.providePlayerFactory();
    }
}
