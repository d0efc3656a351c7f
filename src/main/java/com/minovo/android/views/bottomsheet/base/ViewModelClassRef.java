package com.minovo.android.views.bottomsheet.base;

import dagger.internal.IdentifierNameString;

@dagger.internal.DaggerGenerated
@IdentifierNameString
public final class ViewModelClassRef {
  /**
   * Must equal BaseBindingBottomSheetViewModel's fully qualified name; renaming that class leaves
   * this stale.
   */
  public static String VIEW_MODEL_CLASS_NAME = "com.minovo.android.views.bottomsheet.base.BaseBindingBottomSheetViewModel";

  @dagger.internal.KeepFieldType
  public static BaseBindingBottomSheetViewModel sharedViewModel;
}
