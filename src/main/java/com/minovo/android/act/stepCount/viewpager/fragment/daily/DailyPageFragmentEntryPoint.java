/*
 * Hilt entry point installed in the fragment component. Hilt_DailyPageFragmentHiltBase calls its
 * inject method to fill DailyStepFragment's injected fields.
 */
package com.minovo.android.act.stepCount.viewpager.fragment.daily;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = DailyStepFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface DailyPageFragmentEntryPoint {
  void inject(DailyStepFragment fragment);
}
