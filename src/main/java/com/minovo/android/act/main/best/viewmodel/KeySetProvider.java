/*
 * Supplies the constant Boolean.TRUE as a Dagger factory: get() delegates to provideTrue(), and
 * one shared instance is reached through getInstance().
 */
package com.minovo.android.act.main.best.viewmodel;

import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@dagger.internal.DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class KeySetProvider implements Factory {
  public Boolean provideTrue() {
    return Boolean.TRUE;
  }

  public static boolean isKeySetEnabled() {
    return true;
  }

  public KeySetProvider() {
  }

  public KeySetProvider(int i) {
  }

  public static KeySetProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static final class InstanceHolder {
    /**
     * The JVM initializes this holder class on first use, so the shared instance is created
     * lazily; the int argument is ignored.
     */
    public static final KeySetProvider INSTANCE = new KeySetProvider(0);
  }

  @Override
  public Object get() {
    return provideTrue();
  }
}
