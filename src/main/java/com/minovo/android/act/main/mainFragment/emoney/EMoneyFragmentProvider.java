package com.minovo.android.act.main.mainFragment.emoney;

import Ri.a_2;

public final class EMoneyFragmentProvider implements a_2 {
    public EMoneyFragmentProvider() {
    }

    @Override
    public final Object invoke() {
        // Returns whatever MainEMoneyFragment.unitValue() gives. The int constructor ignores its
        // argument.
        return MainEMoneyFragment.unitValue();
    }

    public EMoneyFragmentProvider(int unused) {
    }
}
