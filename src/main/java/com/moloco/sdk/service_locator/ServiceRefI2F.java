/*
 * Wraps ServiceLocator.CoreServices.provideDispatcher as a no-argument Kotlin function; the int
 * constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

public final class ServiceRefI2F implements kotlin.jvm.functions.Function0 {
    public ServiceRefI2F() {}

    public ServiceRefI2F(int i) {}

    @Override
    public final Object invoke() {
        return ServiceLocator.CoreServices.provideDispatcher();
    }
}
