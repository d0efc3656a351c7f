package com.minovo.android.views.bottomsheet.base;

import dagger.internal.IdentifierNameString;

@dagger.internal.DaggerGenerated
@IdentifierNameString
public final class ViewModelClassHolder {
  /**
   * Must equal the fully qualified name of BaseBindingBottomSheetViewModel; moving or renaming
   * that class does not update this string.
   */
  public static String VIEW_MODEL_CLASS_NAME = "com.minovo.android.views.bottomsheet.base.BaseBindingBottomSheetViewModel";

  @dagger.internal.KeepFieldType
  public static BaseBindingBottomSheetViewModel sharedViewModel;
}
