/*
 * A one-argument Kotlin function that casts its input to ShoppingMallLoginInfo and returns the
 * result of EMoneyFragmentViewModel.mapLoginInfo on it.
 */
package com.minovo.android.act.main.mainFragment.emoney.viewmodel;

import kotlin.jvm.functions.Function1;

import app.entity.ShoppingMallLoginInfo;

public final class EMoneyViewModelActionMapper implements Function1 {
    public EMoneyViewModelActionMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        return EMoneyFragmentViewModel.mapLoginInfo((ShoppingMallLoginInfo) obj);
    }

    public EMoneyViewModelActionMapper(int unused) {
    }
}
