/*
 * Supplies the constant true that Hilt's view-model key set stores for the my-page view model;
 * get() returns it boxed through getValue.
 */
package com.minovo.android.act.main.mainFragment.mypage;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The key provider containing the value for
 * {@link dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet}.
 */
@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class MyPageKeySetProvider implements Factory {
  public MyPageKeySetProvider() {
  }

  public MyPageKeySetProvider(int i) {
  }

  @Override
  public Object get() {
    return getValue();
  }

  public Boolean getValue() {
    return true;
  }

  public static MyPageKeySetProvider getInstance() {
    return MyPageKeySetProvider.InstanceHolder.INSTANCE;
  }

  /**
   * The nested holder defers creating the shared instance until getInstance first reads it,
   * relying on class initialisation running once.
   */
  public static final class InstanceHolder {
    public static final MyPageKeySetProvider INSTANCE = new MyPageKeySetProvider(0);
  }

  public static boolean isEnabled() {
    return true;
  }
}
