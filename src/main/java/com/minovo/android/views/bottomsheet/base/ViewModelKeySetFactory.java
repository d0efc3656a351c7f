package com.minovo.android.views.bottomsheet.base;

import Kh.e_2;
import Kh.h_2;
import Kh.w_2;
import Kh.x_2;

@x_2
@w_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@e_2
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ViewModelKeySetFactory implements h_2 {
  @Override
  public Boolean get() {
    // Boxes the primitive result to satisfy the Boolean return type.
    return provideKeySet();
  }

  public static ViewModelKeySetFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provideKeySet() {
    return true;
  }

  // Class holder, so INSTANCE is built on first use of create().
  public static final class InstanceHolder {
    public static final ViewModelKeySetFactory INSTANCE = new ViewModelKeySetFactory();
  }
}
