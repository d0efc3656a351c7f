/*
 * Supplies the constant true that Hilt's view-model key set stores for the exhibition view model;
 * get() returns it boxed through getValue.
 */
package com.minovo.android.act.main.mainFragment.exhibition.viewmodel;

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
public final class ExhibitionKeySetProvider implements Factory {
  public ExhibitionKeySetProvider() {
  }

  public ExhibitionKeySetProvider(int i) {
  }

  @Override
  public Object get() {
    return getValue();
  }

  public Boolean getValue() {
    return true;
  }

  public static ExhibitionKeySetProvider getInstance() {
    return ExhibitionKeySetProvider.InstanceHolder.INSTANCE;
  }

  /**
   * The nested holder defers creating the shared instance until getInstance first reads it,
   * relying on class initialisation running only once.
   */
  public static final class InstanceHolder {
    public static final ExhibitionKeySetProvider INSTANCE = new ExhibitionKeySetProvider(0);
  }

  public static boolean isEnabled() {
    return true;
  }
}
