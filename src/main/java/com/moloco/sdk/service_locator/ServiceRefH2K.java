/*
 * Wraps ServiceLocator.UserServices.providePrivacySettings as a no-argument Kotlin function; the
 * int constructor ignores its argument.
 */
package com.moloco.sdk.service_locator;

public final class ServiceRefH2K implements kotlin.jvm.functions.Function0 {
    public ServiceRefH2K() {}

    public ServiceRefH2K(int i) {}

    @Override
    public final Object invoke() {
        return ServiceLocator.UserServices.providePrivacySettings();
    }
}
