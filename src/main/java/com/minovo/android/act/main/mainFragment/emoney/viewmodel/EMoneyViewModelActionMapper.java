package com.minovo.android.act.main.mainFragment.emoney.viewmodel;

import Ri.l_2;

import app.entity.ShoppingMallLoginInfo;

public final class EMoneyViewModelActionMapper implements l_2 {
    public EMoneyViewModelActionMapper() {
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is not a ShoppingMallLoginInfo throws ClassCastException. Null passes
        // the cast through to mapLoginInfo.
        return EMoneyFragmentViewModel.mapLoginInfo((ShoppingMallLoginInfo) obj);
    }

    public EMoneyViewModelActionMapper(int unused) {
    }
}
