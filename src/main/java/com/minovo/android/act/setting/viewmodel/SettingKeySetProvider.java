/*
 * Supplies the constant TRUE that Hilt records in its view model key set for SettingViewModel. The
 * factory holds no state, so getInstance hands out one shared instance.
 */
package com.minovo.android.act.setting.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class SettingKeySetProvider implements Factory<Boolean> {
  public SettingKeySetProvider() {
  }

  public Boolean getKeySetValue() {
    return Boolean.TRUE;
  }

  public static boolean isKeySetEnabled() {
    return true;
  }

  @Override
  public Boolean get() {
    return getKeySetValue();
  }

  public static SettingKeySetProvider getInstance() {
    return SettingKeySetProvider.InstanceHolder.INSTANCE;
  }

  /**
   * The nested class defers building INSTANCE until getInstance first reads it.
   */
  public static final class InstanceHolder {
    public static final SettingKeySetProvider INSTANCE = new SettingKeySetProvider();
  }
}
