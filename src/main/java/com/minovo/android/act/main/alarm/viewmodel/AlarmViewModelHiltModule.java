/*
 * Registers AlarmViewModel with Hilt's view-model lookup. BindsModule, in the ViewModelComponent,
 * binds AlarmViewModel into the HiltViewModelMap under its class key.
 * ActivityRetainedKeySetModule, in the ActivityRetainedComponent, adds that same class key with
 * the value true to the key set.
 */
package com.minovo.android.act.main.alarm.viewmodel;

import dagger.multibindings.IntoMap;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(topLevelClass = AlarmViewModel.class)
public final class AlarmViewModelHiltModule {

    @dagger.Module
    @InstallIn(ViewModelComponent.class)
    public abstract static class BindsModule {

        @dagger.Binds
        @IntoMap
        @dagger.multibindings.LazyClassKey(AlarmViewModel.class)
        @HiltViewModelMap
        public abstract ViewModel bindAlarmViewModel(AlarmViewModel viewModel);
    }


    //Keyset을 제공하는 Module
    @dagger.Module
    @InstallIn(ActivityRetainedComponent.class)
    public static final class ActivityRetainedKeySetModule {

        /**
         * Only the key is used for lookup; the boolean value is a constant true.
         */
        @dagger.Provides
        @IntoMap
        @dagger.multibindings.LazyClassKey(AlarmViewModel.class)
        @HiltViewModelMap.KeySet
        public static boolean provideAlarmViewModelKey(){
            return true;
        }
    }
}
