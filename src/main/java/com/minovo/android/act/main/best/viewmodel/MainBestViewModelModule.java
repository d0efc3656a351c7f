package com.minovo.android.act.main.best.viewmodel;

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
 * Registers MainBestViewModel with Hilt twice: a key-set entry in the activity-retained component
 * and the actual binding in the ViewModel component.
 */
@OriginatingElement(
    topLevelClass = MainBestViewModel.class
)
public final class MainBestViewModelModule {
  @h_2
  @InstallIn(ActivityRetainedComponent.class)
  public static final class ViewModelKeySetModule {
    @i_2
    @Mh.d_2
    @f_2(MainBestViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeySet() {
      // The value is a constant; the entry only matters because of its MainBestViewModel key.
      return true;
    }
  }

  @h_2
  @InstallIn(ViewModelComponent.class)
  public abstract static class ViewModelBindingModule {
    @Ih.a_2
    @Mh.d_2
    @f_2(MainBestViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(MainBestViewModel module);
  }
}
