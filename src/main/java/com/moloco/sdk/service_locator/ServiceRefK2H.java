/*
 * Wraps ServiceLocator.StorageServices.provideDataStore as a no-argument Kotlin function; the int
 * constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

public final class ServiceRefK2H implements kotlin.jvm.functions.Function0 {
    public ServiceRefK2H() {}

    public ServiceRefK2H(int i) {}

    @Override
    public final Object invoke() {
        return ServiceLocator.StorageServices.provideDataStore();
    }
}
