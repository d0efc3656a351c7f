package com.minovo.android.act.main.alarm.viewmodel;

import Kh.e_2;
import Kh.h_2;
import Kh.w_2;
import Kh.x_2;

@e_2
@w_2("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@x_2
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlarmViewModelKeySetProvider implements h_2 {
  public AlarmViewModelKeySetProvider() {
  }

  @Override
  public Boolean get() {
    return providesKeySetValue();
  }

  // Always returns the one shared instance, since the provider holds no state.
  public static AlarmViewModelKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean providesKeySetValue() {
    return true;
  }

  // The holder class delays creating INSTANCE until create is first called.
  public static final class InstanceHolder {
    public static final AlarmViewModelKeySetProvider INSTANCE = new AlarmViewModelKeySetProvider();
  }
}
