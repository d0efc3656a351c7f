/*
 * Registers the my-page view model with Hilt in two halves keyed by the same class. The binding
 * module, in the view-model component, puts it into Hilt's view-model map. The key-set module, in
 * the activity-retained component, adds a true entry for that key.
 */
package com.minovo.android.act.main.mainFragment.mypage;

import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

import androidx.lifecycle.ViewModel;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = MyPageViewModel.class
)
public final class MyPageViewModelModule {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public static abstract class MyPageViewModelBindingModule {
    @dagger.Binds
    @IntoMap
    @LazyClassKey(MyPageViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel bindViewModel(MyPageViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class MyPageKeySetModule {
    @dagger.Provides
    @IntoMap
    @LazyClassKey(MyPageViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provideKeySetValue() {
      // The value only marks the key as present; the class key carries the meaning.
      return true;
    }
  }
}
