package com.minovo.android.act.stepCount.viewpager.viewmodel;

import Kh.e_2;
import Kh.j_2;
import Kh.m_2;

@e_2
@j_2
public final class StepCountViewModelRef {
    /**
     * Must stay equal to the fully qualified name of StepCountFragmentViewModel.
     */
    public static String viewModelClassName = "com.minovo.android.act.stepCount.viewpager.viewmodel.StepCountFragmentViewModel";

    /**
     * Static and mutable; null until something assigns it.
     */
    @m_2
    public static StepCountFragmentViewModel viewModel;
}
