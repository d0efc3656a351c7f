/*
 * Hilt entry point installed in the fragment component; the injectable bottom sheet casts its
 * component to this type to inject a DatePickerBottomSheet.
 */
package com.minovo.android.views.bottomsheet.stepCount;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = DatePickerBottomSheet.class
)
public interface BottomSheetFragmentEntryPoint {
  void injectFragment(DatePickerBottomSheet fragment);
}
