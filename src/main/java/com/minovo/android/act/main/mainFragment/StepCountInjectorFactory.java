/*
 * Dagger members injector for MainHomeFragment that holds a provider of StepDataSource. On
 * injectMembers it takes a value from the provider and assigns it to the fragment's stepCounter
 * field through the static helper. create is the factory entry point, and the static helper can
 * also be called on its own with a ready instance.
 */
package com.minovo.android.act.main.mainFragment;

import dagger.MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

import com.minovo.android.usecase.stepper.StepDataSource;

@DaggerGenerated
@QualifierMetadata
public final class StepCountInjectorFactory implements MembersInjector<MainHomeFragment> {
    public final Provider<StepDataSource> stepCountUseCaseProvider;

    public StepCountInjectorFactory(Provider<StepDataSource> stepCountUseCaseProvider) {
        this.stepCountUseCaseProvider = stepCountUseCaseProvider;
    }

    public static MembersInjector<MainHomeFragment> create(
            Provider<StepDataSource> userProvider) {
        return new StepCountInjectorFactory(
                userProvider);
    }

    @InjectedFieldSignature("com.minovo.android.act.main.mainFragment.MainHomeFragment.stepCounter")
    public static void injectStepCountUseCase(
            MainHomeFragment instance, StepDataSource stepDataSource) {
        instance.stepCounter = stepDataSource;
    }

    @Override
    public void injectMembers(MainHomeFragment instance) {
        // Calls get on each injection, so the fragment receives whatever instance the provider
        // yields at that moment.
        injectStepCountUseCase(instance, stepCountUseCaseProvider.get());
    }
}
