/*
 * Registers StepCountFragmentViewModel with Hilt in two places: the view-model map in
 * ViewModelComponent, which says how to build it, and the key set in ActivityRetainedComponent,
 * which marks it as injectable. Both modules key their entry by the same class, so they must
 * change together.
 */
package com.minovo.android.act.stepCount.viewpager.viewmodel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = StepCountFragmentViewModel.class)
public final class StepCountViewModelModule {

    @Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindingModule {
        // Exposes the concrete view model as its ViewModel supertype under its class key.
        @Binds
        @HiltViewModelMap
        @IntoMap
        @LazyClassKey(StepCountFragmentViewModel.class)
        public abstract ViewModel bindViewModel(StepCountFragmentViewModel stepCountFragmentViewModel);
    }

    @Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeySetModule {
        @HiltViewModelMap.KeySet
        @IntoMap
        @LazyClassKey(StepCountFragmentViewModel.class)
        @Provides
        public static boolean provideKeySet() {
            // The value true carries no data; only the presence of the class key in the set
            // matters.
            return true;
        }
    }
}
