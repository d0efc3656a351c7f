/*
 * Two Hilt modules register CalendarBottomSheetViewModel. BindsModule, in the view-model
 * component, puts the instance into the view-model map keyed by its class. KeySetModule, in the
 * activity-retained component, adds the same class key with the value true to the key set. That
 * key set marks the class as a Hilt view model.
 */
package com.minovo.android.views.bottomsheet.stepCount;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;

@OriginatingElement(
    topLevelClass = CalendarBottomSheetViewModel.class
)
public final class CalendarBottomSheetViewModelHiltModules {

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    @Binds
    @IntoMap
    @dagger.multibindings.LazyClassKey(CalendarBottomSheetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(CalendarBottomSheetViewModel viewModel);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeySetModule {

    @Provides
    @IntoMap
    @dagger.multibindings.LazyClassKey(CalendarBottomSheetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
