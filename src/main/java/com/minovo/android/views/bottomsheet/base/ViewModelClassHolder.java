package com.minovo.android.views.bottomsheet.base;

import Kh.j_2;

@Kh.e_2
@j_2
public final class ViewModelClassHolder {
  /**
   * Must equal the fully qualified name of BaseBindingBottomSheetViewModel; moving or renaming
   * that class does not update this string.
   */
  public static String VIEW_MODEL_CLASS_NAME = "com.minovo.android.views.bottomsheet.base.BaseBindingBottomSheetViewModel";

  @Kh.m_2
  public static BaseBindingBottomSheetViewModel sharedViewModel;
}
