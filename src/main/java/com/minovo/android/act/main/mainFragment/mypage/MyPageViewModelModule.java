package com.minovo.android.act.main.mainFragment.mypage;

import Mh.d_2;
import Mh.f_2;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Registers MyPageViewModel twice: as a map binding in ViewModelComponent, and as a key-set entry
 * in ActivityRetainedComponent.
 */
@OriginatingElement(
    topLevelClass = MyPageViewModel.class
)
public final class MyPageViewModelModule {
  @Ih.h_2
  @InstallIn(ViewModelComponent.class)
  public static abstract class MyPageViewModelBindingModule {
    @Ih.a_2
    @d_2
    @f_2(MyPageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(MyPageViewModel vm);
  }

  @Ih.h_2
  @InstallIn(ActivityRetainedComponent.class)
  public static final class MyPageKeySetModule {
    /**
     * Only the presence of this key matters. The method always returns true.
     */
    @Ih.i_2
    @d_2
    @f_2(MyPageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeySetValue() {
      return true;
    }
  }
}
