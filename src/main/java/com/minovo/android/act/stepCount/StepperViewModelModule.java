/*
 * Registers StepperActivityViewModel with Hilt in two parts. BindsModule puts the instance into
 * the view model map inside the view model component, and KeySetModule adds the class key to the
 * key set in the activity-retained component. Both use a lazy class key, so the class is
 * referenced by its name.
 */
package com.minovo.android.act.stepCount;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
        topLevelClass = StepperActivityViewModel.class
)
public final class StepperViewModelModule {

    @Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {

        // Binds the ViewModel into Hilt's ViewModel map.
        @Binds
        @IntoMap
        @LazyClassKey(StepperActivityViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel bindStepperViewModel(StepperActivityViewModel viewModel);
    }

    @Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class KeySetModule {

        // Registers the ViewModel's key in Hilt's ViewModel key set.
        @Provides
        @IntoMap
        @LazyClassKey(StepperActivityViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean stepperViewModelKeySet() {
            // The returned value carries no meaning; what matters is that the key is present in
            // the set.
            return true;
        }
    }
}
