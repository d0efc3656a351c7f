/*
 * Wraps ServiceLocator.RenderServices.provideWebViewFactory as a no-argument Kotlin function; the
 * int constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

public final class ServiceRefF2E implements kotlin.jvm.functions.Function0 {
    public ServiceRefF2E() {}

    public ServiceRefF2E(int i) {}

    @Override
    public final Object invoke() {
        return ServiceLocator.RenderServices.provideWebViewFactory();
    }
}
