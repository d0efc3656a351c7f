package com.minovo.android.act.main.mainFragment.emoney.viewmodel;

import Kh.e_2;
import Kh.j_2;
import Kh.m_2;

@e_2
@j_2
public final class EMoneyViewModelRegistry {
    /**
     * The class name is kept as a string. The viewModel field starts null, and nothing here
     * assigns it.
     */
    public static String viewModelClassName = "com.minovo.android.act.main.mainFragment.emoney.viewmodel.EMoneyFragmentViewModel";

    @m_2
    public static EMoneyFragmentViewModel viewModel = null;
}
