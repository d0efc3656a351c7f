/*
 * Registers the exhibition view model with Hilt in two halves keyed by the same class. The binding
 * module, in the view-model component, puts the view model into Hilt's view-model map. The key-set
 * module, in the activity-retained component, adds a true entry for that key to the key set.
 */
package com.minovo.android.act.main.mainFragment.exhibition.viewmodel;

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
    topLevelClass = ExhibitionFragmentViewModel.class
)
public final class ExhibitionViewModelModule {
  @Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class ExhibitionViewModelBindingModule {
    @dagger.Binds
    @dagger.multibindings.IntoMap
    @LazyClassKey(ExhibitionFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ExhibitionFragmentViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ExhibitionKeySetModule {
    @Provides
    @dagger.multibindings.IntoMap
    @LazyClassKey(ExhibitionFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeySetValue() {
      // The value only marks the key as present; the class key carries the meaning.
      return true;
    }
  }
}
