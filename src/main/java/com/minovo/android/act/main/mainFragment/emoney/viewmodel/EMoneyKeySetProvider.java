/*
 * A Dagger Factory whose value is always true, matching the HiltViewModelMap.KeySet qualifier on
 * the class. One shared instance lives in a nested holder class.
 */
package com.minovo.android.act.main.mainFragment.emoney.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class EMoneyKeySetProvider implements Factory {

    public EMoneyKeySetProvider() {
    }

    public EMoneyKeySetProvider(int unused) {
    }

    public static final class EMoneyKeySetProviderHolder {
        /**
         * The holder class is initialised only when getInstance first touches it, so the instance
         * is created lazily under JVM class-initialisation rules.
         */
        public static final EMoneyKeySetProvider instance = new EMoneyKeySetProvider(0);
    }

    public static EMoneyKeySetProvider getInstance() {
        return EMoneyKeySetProviderHolder.instance;
    }

    public static boolean isEnabled() {
        return true;
    }

    public Boolean provideKeySet() {
        return Boolean.TRUE;
    }

    @Override
    public Object get() {
        // Boxes true, the same value provideKeySet returns.
        return Boolean.valueOf(true);
    }
}
