package com.minovo.android.views.bottomsheet.base;

import Ih.a_2;
import Ih.h_2;
import Ih.i_2;
import Mh.d_2;
import Mh.f_2;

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
  @h_2
  @InstallIn(ViewModelComponent.class)
  public static abstract class BindsModule {
    @a_2
    @d_2
    @f_2(BaseBindingBottomSheetViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(BaseBindingBottomSheetViewModel vm);
  }

  @h_2
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    @i_2
    @d_2
    @f_2(BaseBindingBottomSheetViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      // The value is fixed; only the key's presence matters.
      return true;
    }
  }
}
