package com.minovo.android.act.main.mainFragment.mypage;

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
public final class MyPageKeySetProvider implements h_2 {
  public MyPageKeySetProvider() {
  }

  /**
   * The int argument is ignored. It gives InstanceHolder its own constructor to call.
   */
  public MyPageKeySetProvider(int i) {
  }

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
  public static MyPageKeySetProvider getInstance() {
    return MyPageKeySetProvider.InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    public static final MyPageKeySetProvider INSTANCE = new MyPageKeySetProvider(0);
  }

  public static boolean isEnabled() {
    return true;
  }
}
