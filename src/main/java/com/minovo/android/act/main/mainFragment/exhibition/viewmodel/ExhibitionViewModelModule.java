package com.minovo.android.act.main.mainFragment.exhibition.viewmodel;

import Ih.h_2;
import Ih.i_2;

import Mh.f_2;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Registers ExhibitionFragmentViewModel twice: as a map binding in ViewModelComponent, and as a
 * key-set entry in ActivityRetainedComponent.
 */
@OriginatingElement(
    topLevelClass = ExhibitionFragmentViewModel.class
)
public final class ExhibitionViewModelModule {
  @h_2
  @InstallIn(ViewModelComponent.class)
  public static abstract class ExhibitionViewModelBindingModule {
    @Ih.a_2
    @Mh.d_2
    @f_2(ExhibitionFragmentViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(ExhibitionFragmentViewModel vm);
  }

  @h_2
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ExhibitionKeySetModule {
    /**
     * Only the presence of this key matters. The method always returns true.
     */
    @i_2
    @Mh.d_2
    @f_2(ExhibitionFragmentViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeySetValue() {
      return true;
    }
  }
}
