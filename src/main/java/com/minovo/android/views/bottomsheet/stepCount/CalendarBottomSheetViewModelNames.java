package com.minovo.android.views.bottomsheet.stepCount;

@Kh.e_2
@Kh.j_2
public final class CalendarBottomSheetViewModelNames {
  /**
   * Must match the view model's fully qualified name if it is moved or renamed.
   */
  public static String CLASS_NAME = "com.minovo.android.views.bottomsheet.stepCount.CalendarBottomSheetViewModel";

  @Kh.m_2
  public static CalendarBottomSheetViewModel viewModelInstance = null;
}
