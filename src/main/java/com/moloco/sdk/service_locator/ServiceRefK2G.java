/*
 * Wraps ServiceLocator.StorageServices.provideDatabase as a no-argument Kotlin function; the int
 * constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

public final class ServiceRefK2G implements kotlin.jvm.functions.Function0 {
    public ServiceRefK2G() {}

    public ServiceRefK2G(int i) {}

    @Override
    public final Object invoke() {
        return ServiceLocator.StorageServices.provideDatabase();
    }
}
