/*
 * Declares the member-injection method the fragment component exposes for
 * WeeklyStepCountChartFragment.
 */
package com.minovo.android.act.stepCount.viewpager.fragment.weekly;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = WeeklyStepCountChartFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface WeeklyStepFragmentEntryPoint {
    /**
     * Called by HiltWeeklyFragment.inject once per instance, after the component is cast to this
     * interface.
     */
    void injectFragment(WeeklyStepCountChartFragment fragment);
}
