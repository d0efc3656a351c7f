/*
 * Holds a step-count record and a string argument, and builds a daily step fragment from them each
 * time FragmentFactoryAdapter calls create().
 */
package com.minovo.android.act.stepCount.viewpager.viewmodel;

import androidx.fragment.app.Fragment;

import com.minovo.android.act.stepCount.viewpager.fragment.daily.DailyStepFragment;
import com.minovo.android.vo.StepCountData;

import ixvozo.FragmentFactoryAdapter;

public final class DailyStepFragmentFactory implements FragmentFactoryAdapter.FragmentFactory {
    public final StepCountData stepCountData;
    public final String argument;

    public DailyStepFragmentFactory(StepCountData stepCountData, String argument) {
        this.stepCountData = stepCountData;
        this.argument = argument;
    }

    @Override // ixvozo.FragmentFactoryAdapter.FragmentFactory
    public final Fragment create() {
        // Each call builds a new fragment through the companion factory. Both fields are final, so
        // every fragment from one factory gets the same record and argument.
        return DailyStepFragment.Companion.newInstance(this.stepCountData, this.argument);
    }
}
