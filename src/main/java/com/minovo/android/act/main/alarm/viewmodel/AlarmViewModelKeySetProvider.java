/*
 * Dagger factory for the HiltViewModelMap key-set entry, and it always yields true. create returns
 * one shared instance held by InstanceHolder, and get delegates to the static providesKeySetValue.
 */
package com.minovo.android.act.main.alarm.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlarmViewModelKeySetProvider implements Factory {
  public AlarmViewModelKeySetProvider() {
  }

  @Override
  public Boolean get() {
    return providesKeySetValue();
  }

  public static AlarmViewModelKeySetProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean providesKeySetValue() {
    return true;
  }

  // Holder class defers construction until create first reads INSTANCE; class initialization then
  // builds it once.
  public static final class InstanceHolder {
    public static final AlarmViewModelKeySetProvider INSTANCE = new AlarmViewModelKeySetProvider();
  }
}
