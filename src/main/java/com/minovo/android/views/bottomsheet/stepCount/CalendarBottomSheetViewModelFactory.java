/*
 * Factory for CalendarBottomSheetViewModel, which takes no dependencies, so get() builds a new
 * view model on each call. create() returns one shared factory held in a nested holder class, so
 * that instance is made only when the holder class is first used.
 */
package com.minovo.android.views.bottomsheet.stepCount;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class CalendarBottomSheetViewModelFactory implements dagger.internal.Factory {
  public CalendarBottomSheetViewModelFactory() {
  }

  @Override
  public Object get() {
    return provideInstance();
  }

  public CalendarBottomSheetViewModel provideInstance() {
    return new CalendarBottomSheetViewModel();
   }

  public static CalendarBottomSheetViewModelFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static CalendarBottomSheetViewModel newInstance() {
    return new CalendarBottomSheetViewModel();
  }

  /**
   * The int argument is ignored; it exists so the holder can build the shared instance.
   */
  public CalendarBottomSheetViewModelFactory(int i) {
  }

  public static final class InstanceHolder {
    public static final CalendarBottomSheetViewModelFactory INSTANCE = new CalendarBottomSheetViewModelFactory(0);
  }
}
