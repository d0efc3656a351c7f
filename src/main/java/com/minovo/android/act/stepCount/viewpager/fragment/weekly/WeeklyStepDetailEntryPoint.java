/*
 * Declares the member-injection method the fragment component exposes for WeeklyStepCountFragment.
 */
package com.minovo.android.act.stepCount.viewpager.fragment.weekly;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = WeeklyStepCountFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface WeeklyStepDetailEntryPoint {
    /**
     * HiltWeeklyDetailFragment.inject casts the component to this interface before calling it,
     * once per fragment instance.
     */
    void injectDetailFragment(WeeklyStepCountFragment fragment);
}
