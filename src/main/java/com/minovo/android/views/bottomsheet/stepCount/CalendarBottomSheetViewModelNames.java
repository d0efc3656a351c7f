/*
 * Holds the view model's fully qualified class name as a string and a static view-model field that
 * starts as null.
 */
package com.minovo.android.views.bottomsheet.stepCount;

@dagger.internal.DaggerGenerated
@dagger.internal.IdentifierNameString
public final class CalendarBottomSheetViewModelNames {
  public static String CLASS_NAME = "com.minovo.android.views.bottomsheet.stepCount.CalendarBottomSheetViewModel";

  @dagger.internal.KeepFieldType
  public static CalendarBottomSheetViewModel viewModelInstance = null;
}
