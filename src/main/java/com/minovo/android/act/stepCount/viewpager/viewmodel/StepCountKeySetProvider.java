/*
 * Supplies the constant true that marks the step-count view model in Hilt's view-model key set,
 * offered as a Factory value, a boxed Boolean and a static primitive.
 */
package com.minovo.android.act.stepCount.viewpager.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class StepCountKeySetProvider implements Factory {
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
     * Returns one shared instance. The nested holder class is loaded on first access, so the JVM
     * creates the instance lazily and at most once, even across threads.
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
