/*
 * A no-argument Kotlin function object that runs MainEMoneyFragment.unitValue() and returns Unit,
 * for callers that expect a Function0.
 */
package com.minovo.android.act.main.mainFragment.emoney;

import kotlin.jvm.functions.Function0;

public final class EMoneyFragmentProvider implements Function0 {
    public EMoneyFragmentProvider() {
    }

    @Override
    public final Object invoke() {
        MainEMoneyFragment.unitValue();
        return kotlin.Unit.INSTANCE;
    }

    public EMoneyFragmentProvider(int unused) {
    }
}
