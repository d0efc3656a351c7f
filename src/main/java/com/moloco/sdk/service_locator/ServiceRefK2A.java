/*
 * Wraps ServiceLocator.StorageServices.provideCacheDirectory as a no-argument Kotlin function; the
 * int constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

public final class ServiceRefK2A implements kotlin.jvm.functions.Function0 {
    public ServiceRefK2A() {}

    public ServiceRefK2A(int i) {}

    @Override
    public final Object invoke() {
        return ServiceLocator.StorageServices.provideCacheDirectory();
    }
}
