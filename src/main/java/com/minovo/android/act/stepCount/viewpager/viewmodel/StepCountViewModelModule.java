package com.minovo.android.act.stepCount.viewpager.viewmodel;

import Ih.a_2;
import Ih.h_2;
import Ih.i_2;

import Mh.d_2;
import Mh.f_2;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Links StepCountFragmentViewModel to Hilt's view model map.
 */
@OriginatingElement(topLevelClass = StepCountFragmentViewModel.class)
public final class StepCountViewModelModule {

    /**
     * Installed in ViewModelComponent; binds the view model into the map under its own class.
     */
    @h_2
    @InstallIn({ViewModelComponent.class})
    public abstract static class BindingModule {
        @a_2
        @HiltViewModelMap
        @d_2
        @f_2(StepCountFragmentViewModel.class)
        public abstract ViewModel bindViewModel(StepCountFragmentViewModel stepCountFragmentViewModel);
    }

    /**
     * Installed in ActivityRetainedComponent; adds the class to the key set, and the boolean is
     * always true.
     */
    @h_2
    @InstallIn({ActivityRetainedComponent.class})
    public static final class KeySetModule {
        @HiltViewModelMap.KeySet
        @d_2
        @f_2(StepCountFragmentViewModel.class)
        @i_2
        public static boolean provideKeySet() {
            return true;
        }
    }
}
