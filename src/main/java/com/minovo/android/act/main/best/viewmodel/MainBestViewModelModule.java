/*
 * Registers MainBestViewModel with Hilt's view-model maps through two nested Dagger modules. The
 * module installed in the activity-retained component adds the class to the key set. The module
 * installed in the view-model component binds the concrete view model as a ViewModel under the
 * same class key.
 */
package com.minovo.android.act.main.best.viewmodel;

import dagger.Module;
import dagger.Provides;

import dagger.multibindings.LazyClassKey;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = MainBestViewModel.class
)
public final class MainBestViewModelModule {
  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelKeySetModule {
    @Provides
    @dagger.multibindings.IntoMap
    @LazyClassKey(MainBestViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeySet() {
      // The map value is only a marker; the class key being present is what registers it.
      return true;
    }
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @LazyClassKey(MainBestViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(MainBestViewModel module);
  }
}
