package com.minovo.android.act.main.mainFragment.emoney

import app.binding.MainFragmentBinding7
import com.minovo.android.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The e-money (MYECLUB) tab fragment that Hilt injects (EMoneyFragmentEntryPoint) and provides
 * (EMoneyFragmentProvider). MainTabDataUtil creates it for the tab data's MYECLUB tab.
 */
@AndroidEntryPoint
class MainEMoneyFragment : EMoneyBaseFragment<MainFragmentBinding7>() {

    companion object {
        /** The value of the fragment's Hilt provider (EMoneyFragmentProvider). */
        @JvmStatic
        fun unitValue(): Unit = Unit
    }

    override val contentView: Int get() = R.layout.fragment_main_tab
}
