/*
 * Wraps ServiceLocator.CoreServices.provideContext as a no-argument Kotlin function; the int
 * constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

public final class ServiceRefI2H implements kotlin.jvm.functions.Function0 {
    public ServiceRefI2H() {}

    public ServiceRefI2H(int i) {}

    @Override
    public final Object invoke() {
        return ServiceLocator.CoreServices.provideContext();
    }
}
