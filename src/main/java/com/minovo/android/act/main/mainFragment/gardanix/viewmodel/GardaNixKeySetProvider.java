/*
 * Supplies the constant TRUE that Hilt records in its view model key set for
 * GardaNixFragmentViewModel. It does this through a Factory that holds no state and is shared as
 * one lazily created instance.
 */
package com.minovo.android.act.main.mainFragment.gardanix.viewmodel;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@DaggerGenerated
public final class GardaNixKeySetProvider implements Factory<Boolean> {
  public GardaNixKeySetProvider() {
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

  public static GardaNixKeySetProvider getInstance() {
    return GardaNixKeySetProvider.InstanceHolder.INSTANCE;
  }

  /**
   * Holder idiom: the JVM initializes this nested class, and so builds INSTANCE, only on the first
   * getInstance call.
   */
  public static final class InstanceHolder {
    public static final GardaNixKeySetProvider INSTANCE = new GardaNixKeySetProvider();
  }
}
