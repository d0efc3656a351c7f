/*
 * Registers EMoneyFragmentViewModel with Hilt in two multibinding maps keyed lazily by its class.
 * The ViewModel component binds the instance into the ViewModel map. The activity-retained
 * component puts true into the key set that marks the class as a Hilt ViewModel. Both entries
 * share the same class key, so renaming or moving the class affects both.
 */
package com.minovo.android.act.main.mainFragment.emoney.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = EMoneyFragmentViewModel.class)
public final class EMoneyViewModelModule {
    @dagger.Module
    @InstallIn({ViewModelComponent.class})
    public abstract static class EMoneyViewModelBindingModule {
        @dagger.Binds
        @dagger.multibindings.IntoMap
        @dagger.multibindings.LazyClassKey(EMoneyFragmentViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel bindEMoneyFragmentViewModel(EMoneyFragmentViewModel eMoneyFragmentViewModel);
    }

    @dagger.Module
    @InstallIn({ActivityRetainedComponent.class})
    public static final class EMoneyKeySetModule {
        @dagger.Provides
        @dagger.multibindings.IntoMap
        @dagger.multibindings.LazyClassKey(EMoneyFragmentViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provideEMoneyFragmentViewModel() {
            // The boolean only marks presence; the class key carries the information.
            return true;
        }
    }
}
