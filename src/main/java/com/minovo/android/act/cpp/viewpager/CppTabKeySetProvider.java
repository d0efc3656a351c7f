/*
 * Dagger factory for the view model key-set flag: get and getEnabledFlag both return true, get
 * doing so through keySetEnabled. create returns one shared instance that the nested Holder class
 * builds on first use.
 */
package com.minovo.android.act.cpp.viewpager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class CppTabKeySetProvider implements Factory<Boolean> {
  public CppTabKeySetProvider() {
  }

  @Override
  public Boolean get() {
    return keySetEnabled();
  }

  public static CppTabKeySetProvider create() {
    return Holder.INSTANCE;
  }

  public static boolean keySetEnabled() {
    return true;
  }

  public Boolean getEnabledFlag() {
    return true;
  }

  /**
   * The int argument is ignored; Holder uses this constructor.
   */
  public CppTabKeySetProvider(int i) {
  }

  public static final class Holder {
    public static final CppTabKeySetProvider INSTANCE = new CppTabKeySetProvider(0);
  }
}
