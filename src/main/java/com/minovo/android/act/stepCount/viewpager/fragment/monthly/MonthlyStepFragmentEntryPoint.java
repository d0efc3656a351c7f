/*
 * Declares the member-injection method that the fragment component offers for
 * MonthlyStepCountCalendarFragment.
 */
package com.minovo.android.act.stepCount.viewpager.fragment.monthly;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = MonthlyStepCountCalendarFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface MonthlyStepFragmentEntryPoint {
    /**
     * Reached from HiltMonthlyFragment.inject after the component is cast to this type.
     */
    void injectFragment(MonthlyStepCountCalendarFragment fragment);
}
