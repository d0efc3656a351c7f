/*
 * Keeps the step-count record and argument it was built with, so that create() can turn them into
 * a fresh DailyStepFragment whenever the adapter asks.
 */
package com.minovo.android.act.stepCount.viewpager.viewmodel;

import androidx.fragment.app.Fragment;

import com.minovo.android.act.stepCount.viewpager.fragment.daily.DailyStepFragment;
import com.minovo.android.vo.StepCountData;

import ixvozo.FragmentFactoryAdapter;

public final class DailyStepFragmentFactoryCopy implements FragmentFactoryAdapter.FragmentFactory {
    public final StepCountData stepCountData;
    public final String argument;

    public DailyStepFragmentFactoryCopy(StepCountData stepCountData, String argument) {
        this.stepCountData = stepCountData;
        this.argument = argument;
    }

    @Override // ixvozo.FragmentFactoryAdapter.FragmentFactory
    public final Fragment create() {
        // No fragment is cached here. Repeated calls return separate fragments that share the one
        // record and argument.
        return DailyStepFragment.Companion.newInstance(this.stepCountData, this.argument);
    }
}
