/*
 * Factory for the boolean qualified with HiltViewModelMap.KeySet: get(), provideKeySetValue() and
 * keySetEnabled() all return true. create() hands out one shared instance, built lazily through
 * the nested holder class.
 */
package com.minovo.android.views.bottomsheet.stepCount;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata(
    "dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet"
)
@ScopeMetadata
public final class HiltViewModelKeySetFactory implements dagger.internal.Factory {
  public HiltViewModelKeySetFactory() {
  }

  @Override
  public Object get() {
    return provideKeySetValue();
  }

  public Boolean provideKeySetValue() {
    return true;
  }

  public static HiltViewModelKeySetFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean keySetEnabled() {
    return true;
  }

  /**
   * The int argument is ignored; only the holder uses this constructor.
   */
  public HiltViewModelKeySetFactory(int i) {
  }

  public static final class InstanceHolder {
    public static final HiltViewModelKeySetFactory INSTANCE = new HiltViewModelKeySetFactory(0);
  }
}
