package com.minovo.android.act.stepCount.viewpager.viewmodel;

import Kh.e_2;
import Kh.h_2;
import Kh.w_2;
import Kh.x_2;

/**
 * Every accessor returns the constant true; the value carries no state.
 */
@e_2
@w_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@x_2
public final class StepCountKeySetProvider implements h_2 {
    @Override
    public Object get() {
        return true;
    }

    public Boolean getBoolean() {
        return true;
    }

    public StepCountKeySetProvider() {
    }

    public StepCountKeySetProvider(int ignored) {
    }

    /**
     * Returns one shared instance, created on first access to InstanceHolder.
     */
    public static StepCountKeySetProvider create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provideEnabled() {
        return true;
    }

    public static final class InstanceHolder {
        public static final StepCountKeySetProvider INSTANCE = new StepCountKeySetProvider(0);
    }
}
