package com.minovo.android.views.bottomsheet.base;

import Kh.j_2;

@Kh.e_2
@j_2
public final class ViewModelClassRef {
  /**
   * Must equal BaseBindingBottomSheetViewModel's fully qualified name; renaming that class leaves
   * this stale.
   */
  public static String VIEW_MODEL_CLASS_NAME = "com.minovo.android.views.bottomsheet.base.BaseBindingBottomSheetViewModel";

  @Kh.m_2
  public static BaseBindingBottomSheetViewModel sharedViewModel;
}
