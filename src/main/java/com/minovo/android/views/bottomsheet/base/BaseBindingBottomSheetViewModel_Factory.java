package com.minovo.android.views.bottomsheet.base;

import Kh.e_2;
import Kh.h_2;
import Kh.w_2;
import Kh.x_2;

@x_2
@w_2
@e_2
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BaseBindingBottomSheetViewModel_Factory implements h_2 {
  @Override
  public BaseBindingBottomSheetViewModel get() {
    // Builds a new view model on every call; nothing is cached here.
    return newInstance();
  }

  public static BaseBindingBottomSheetViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static BaseBindingBottomSheetViewModel newInstance() {
    return new BaseBindingBottomSheetViewModel();
  }

  // Class holder, so INSTANCE is created on first use of create(), without explicit locking.
  public static final class InstanceHolder {
    public static final BaseBindingBottomSheetViewModel_Factory INSTANCE = new BaseBindingBottomSheetViewModel_Factory();
  }
}
