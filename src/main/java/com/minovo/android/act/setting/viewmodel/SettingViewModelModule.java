/*
 * Registers SettingViewModel with Hilt. One nested module puts TRUE under the class key in the key
 * set of the activity-retained component. The other binds the class as ViewModel under the same
 * key in the view model component, where Hilt creates it.
 */
package com.minovo.android.act.setting.viewmodel;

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
    topLevelClass = SettingViewModel.class
)
public final class SettingViewModelModule {
  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class SettingKeySetModule {
    // Both modules must key on the same class, or the key set entry has no matching view model
    // binding.
    @Provides
    @IntoMap
    @LazyClassKey(SettingViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideSettingKeySet() {
      return true;
    }
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class SettingViewModelBindsModule {
    @Binds
    @IntoMap
    @LazyClassKey(SettingViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindSettingViewModel(SettingViewModel arg0);
  }
}
