package com.minovo.android.act.main.best.viewmodel;

import Kh.h_2;
import Kh.w_2;
import Kh.x_2;

/**
 * Every path yields true: get(), provideTrue() and isKeySetEnabled() depend on no state.
 */
@Kh.e_2
@w_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@x_2
public final class KeySetProvider implements h_2 {
  public Boolean provideTrue() {
    return Boolean.TRUE;
  }

  public static boolean isKeySetEnabled() {
    return true;
  }

  public KeySetProvider() {
  }

  /**
   * The int argument is ignored.
   */
  public KeySetProvider(int i) {
  }

  public static KeySetProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    /**
     * Created when InstanceHolder is first loaded, so getInstance() always returns this single
     * shared instance.
     */
    public static final KeySetProvider INSTANCE = new KeySetProvider(0);
  }

  @Override
  public Object get() {
    return provideTrue();
  }
}
