package com.minovo.android.act.main.mainFragment;

import Ih.g_2;

import Kh.e_2;
import Kh.k_2;
import Kh.t_2;
import Kh.w_2;

import com.minovo.android.usecase.stepper.StepDataSource;

/**
 * Member injector for MainHomeFragment. Its only job is to fill the stepCountUseCase field.
 */
@e_2
@w_2
public final class StepCountInjectorFactory implements g_2<MainHomeFragment> {
    public final t_2<StepDataSource> stepCountUseCaseProvider;

    public StepCountInjectorFactory(t_2<StepDataSource> stepCountUseCaseProvider) {
        this.stepCountUseCaseProvider = stepCountUseCaseProvider;
    }

    public static g_2<MainHomeFragment> create(
            t_2<StepDataSource> userProvider) {
        return new StepCountInjectorFactory(
                userProvider);
    }

    /**
     * The string names MainHomeFragment.stepCountUseCase, the field this method assigns.
     */
    @k_2("com.minovo.android.act.main.mainFragment.MainHomeFragment.stepCountUseCase")
    public static void injectStepCountUseCase(
            MainHomeFragment instance, StepDataSource stepDataSource) {
        instance.stepCountUseCase = stepDataSource;
    }

    @Override
    public void a(MainHomeFragment instance) {
        // A value is taken from the provider on every call, so each fragment gets whatever the
        // provider returns at injection time.
        injectStepCountUseCase(instance, stepCountUseCaseProvider.get());
    }
}
