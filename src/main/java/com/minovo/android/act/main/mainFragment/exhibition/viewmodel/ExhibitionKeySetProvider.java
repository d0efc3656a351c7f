package com.minovo.android.act.main.mainFragment.exhibition.viewmodel;

import Kh.e_2;
import Kh.h_2;
import Kh.w_2;
import Kh.x_2;

/**
 * The key provider containing the value for
 * {@link dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet}.
 */
@e_2
@w_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@x_2
public final class ExhibitionKeySetProvider implements h_2 {
  public ExhibitionKeySetProvider() {
  }

  /**
   * The int argument is ignored. It gives InstanceHolder its own constructor to call.
   */
  public ExhibitionKeySetProvider(int i) {
  }

  /**
   * Returns getValue() boxed as Object, which is always true.
   */
  @Override
  public Object get() {
    return getValue();
  }

  public Boolean getValue() {
    return true;
  }

  /**
   * InstanceHolder is initialised on first access, and class loading makes that thread-safe
   * without a lock.
   */
  public static ExhibitionKeySetProvider getInstance() {
    return ExhibitionKeySetProvider.InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final ExhibitionKeySetProvider INSTANCE = new ExhibitionKeySetProvider(0);
  }

  public static boolean isEnabled() {
    return true;
  }
}
