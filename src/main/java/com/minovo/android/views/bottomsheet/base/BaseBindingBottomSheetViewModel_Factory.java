/*
 * Supplies BaseBindingBottomSheetViewModel instances through a stateless factory that is shared as
 * one lazily created instance. Both get and newInstance build a fresh view model with its
 * no-argument constructor, so nothing is cached between calls.
 */
package com.minovo.android.views.bottomsheet.base;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BaseBindingBottomSheetViewModel_Factory implements Factory {
  @Override
  public BaseBindingBottomSheetViewModel get() {
    return newInstance();
  }

  public static BaseBindingBottomSheetViewModel_Factory create() {
    // The holder class is loaded on first use, so the single factory is created only when create
    // is first called.
    return InstanceHolder.INSTANCE;
  }

  public static BaseBindingBottomSheetViewModel newInstance() {
    return new BaseBindingBottomSheetViewModel();
  }

  public static final class InstanceHolder {
    public static final BaseBindingBottomSheetViewModel_Factory INSTANCE = new BaseBindingBottomSheetViewModel_Factory();
  }
}
