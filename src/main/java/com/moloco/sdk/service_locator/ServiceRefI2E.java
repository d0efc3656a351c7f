/*
 * Wraps ServiceLocator.CoreServices.provideScope as a no-argument Kotlin function; the int
 * constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

public final class ServiceRefI2E implements kotlin.jvm.functions.Function0 {
    public ServiceRefI2E() {}

    public ServiceRefI2E(int i) {}

    @Override
    public final Object invoke() {
        return ServiceLocator.CoreServices.provideScope();
    }
}
