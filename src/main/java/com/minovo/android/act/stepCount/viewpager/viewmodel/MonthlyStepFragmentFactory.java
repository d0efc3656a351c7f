/*
 * Keeps one string argument and, each time FragmentFactoryAdapter calls create(), turns it into a
 * new monthly step-count calendar fragment.
 */
package com.minovo.android.act.stepCount.viewpager.viewmodel;

import androidx.fragment.app.Fragment;

import com.minovo.android.act.stepCount.viewpager.fragment.monthly.MonthlyStepCountCalendarFragment;

import ixvozo.FragmentFactoryAdapter;

public final class MonthlyStepFragmentFactory implements FragmentFactoryAdapter.FragmentFactory {
    public final String argument;

    public MonthlyStepFragmentFactory(String argument) {
        this.argument = argument;
    }

    @Override // ixvozo.FragmentFactoryAdapter.FragmentFactory
    public final Fragment create() {
        // Unlike the daily factories, no step-count record is passed; the calendar fragment
        // receives only the argument.
        return MonthlyStepCountCalendarFragment.Companion.newInstance(this.argument);
    }
}
