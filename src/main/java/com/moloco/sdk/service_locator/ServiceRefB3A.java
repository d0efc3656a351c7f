/*
 * Wraps ServiceLocator.ConfigServices.provideConfigRepository as a no-argument Kotlin function;
 * the int constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

public final class ServiceRefB3A implements kotlin.jvm.functions.Function0 {
    public ServiceRefB3A() {}

    public ServiceRefB3A(int i) {}

    @Override
    public final Object invoke() {
        return ServiceLocator.ConfigServices.provideConfigRepository();
    }
}
