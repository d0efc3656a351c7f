/*
 * Registers CppTabViewModel with Hilt's view model support through two nested modules. The key-set
 * module, in the activity-retained component, maps the CppTabViewModel class key to true. The
 * binding module, in the view-model component, maps the same key to the injected instance, typed
 * as ViewModel.
 */
package com.minovo.android.act.cpp.viewpager;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

import dagger.multibindings.LazyClassKey;
import dagger.multibindings.IntoMap;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = CppTabViewModel.class
)
public final class CppTabViewModelModule {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class CppTabKeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(CppTabViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideViewModelKeySet() {
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class CppTabViewModelBindingModule {
    @Binds
    @IntoMap
    @LazyClassKey(CppTabViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(CppTabViewModel vm);
  }
}
