/*
 * No-argument function object that returns the result of SettingActivity.offlineModeController
 * each time it is invoked.
 */
package com.minovo.android.act.setting;

import kotlin.jvm.functions.Function0;

public final class SettingActivityDefaultsSupplier implements Function0 {
    public SettingActivityDefaultsSupplier() {
    }

    @Override
    public final Object invoke() {
        return SettingActivity.offlineModeController();
    }
}
