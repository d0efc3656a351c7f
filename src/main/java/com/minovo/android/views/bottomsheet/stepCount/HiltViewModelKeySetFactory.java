package com.minovo.android.views.bottomsheet.stepCount;

import Kh.e_2;
import Kh.w_2;
import Kh.x_2;

@e_2
@w_2(
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@x_2
public final class HiltViewModelKeySetFactory implements Kh.h_2 {
  public HiltViewModelKeySetFactory() {
  }

  @Override
  public Object get() {
    return provideKeySetValue();
  }

  /**
   * Always true, because only the key's presence in the set matters.
   */
  public Boolean provideKeySetValue() {
    return true;
  }

  /**
   * Shared stateless instance. InstanceHolder creates it on first use.
   */
  public static HiltViewModelKeySetFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean keySetEnabled() {
    return true;
  }

  public HiltViewModelKeySetFactory(int i) {
  }

  public static final class InstanceHolder {
    public static final HiltViewModelKeySetFactory INSTANCE = new HiltViewModelKeySetFactory(0);
  }
}
