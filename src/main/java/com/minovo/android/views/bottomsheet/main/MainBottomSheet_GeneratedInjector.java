/*
 * Entry point installed in the fragment component, through which Hilt_MainBottomSheet injects the
 * fields of a MainAdBottomSheet, once per fragment.
 */
package com.minovo.android.views.bottomsheet.main;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = MainAdBottomSheet.class
)
@GeneratedEntryPoint
public interface MainBottomSheet_GeneratedInjector {
  void inject(MainAdBottomSheet mainAdBottomSheet);
}
