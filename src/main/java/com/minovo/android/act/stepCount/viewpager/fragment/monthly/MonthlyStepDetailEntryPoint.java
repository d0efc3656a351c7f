/*
 * Declares the member-injection method that the fragment component offers for
 * MonthlyStepCountFragment.
 */
package com.minovo.android.act.stepCount.viewpager.fragment.monthly;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = MonthlyStepCountFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface MonthlyStepDetailEntryPoint {
    /**
     * HiltMonthlyDetailFragment.inject casts its component to this interface and calls this
     * method.
     */
    void injectDetailFragment(MonthlyStepCountFragment fragment);
}
