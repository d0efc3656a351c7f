/*
 * Registers BaseBindingBottomSheetViewModel with Hilt's view model lookup in two halves.
 * BindsModule puts the instance into the ViewModel map of the view model component. KeyModule adds
 * the class as a key in the activity-retained component, which marks it as a Hilt view model.
 */
package com.minovo.android.views.bottomsheet.base;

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

@OriginatingElement(
    topLevelClass = BaseBindingBottomSheetViewModel.class
)
public final class BaseBindingBottomSheetViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(BaseBindingBottomSheetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BaseBindingBottomSheetViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @Provides
    @IntoMap
    @LazyClassKey(BaseBindingBottomSheetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The boolean is only a presence flag; the class key carries the information.
      return true;
    }
  }
}
