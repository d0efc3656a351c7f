/*
 * Registers GardaNixFragmentViewModel with Hilt in two parts. A key set entry in the
 * activity-retained component marks the class as a Hilt view model. A map binding in the view
 * model component lets Hilt build the class when asked for it.
 */
package com.minovo.android.act.main.mainFragment.gardanix.viewmodel;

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
    topLevelClass = GardaNixFragmentViewModel.class
)
public final class GardaNixViewModelModule {
  @Module
  @InstallIn({ActivityRetainedComponent.class})
  public static final class GardaNixKeySetModule {
    @Provides
    @IntoMap
    @LazyClassKey(GardaNixFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideGardaNixKeySet() {
      return true;
    }
  }

  @Module
  @InstallIn({ViewModelComponent.class})
  public abstract static class GardaNixViewModelBindsModule {
    // Binds the concrete class as ViewModel under the class key, so the class itself must be
    // injectable, as GardaNixViewModelFactory provides.
    @Binds
    @IntoMap
    @LazyClassKey(GardaNixFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindGardaNixViewModel(GardaNixFragmentViewModel arg0);
  }
}
