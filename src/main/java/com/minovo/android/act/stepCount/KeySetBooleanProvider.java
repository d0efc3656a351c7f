/*
 * Supplies the constant true that marks a view model's key as present in Hilt's view model key
 * set. get() returns it boxed, and one shared instance is kept in InstanceHolder.
 */
package com.minovo.android.act.stepCount;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class KeySetBooleanProvider implements Factory {
  public KeySetBooleanProvider() {}

  public KeySetBooleanProvider(int i) {}

  @Override
  public Object get() {
    return alwaysTrue();
  }

  public Boolean value() {
    return Boolean.TRUE;
  }

  public static KeySetBooleanProvider instance() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean alwaysTrue() {
    return true;
  }

  /**
   * The holder class delays creating the shared instance until instance() is first called.
   */
  public static final class InstanceHolder {
    public static final KeySetBooleanProvider INSTANCE = new KeySetBooleanProvider(0);
  }
}
