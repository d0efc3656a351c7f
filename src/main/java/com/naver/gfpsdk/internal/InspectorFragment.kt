/*
 * Shows the ad inspector screen: it inflates a layout holding a ViewPager and fills it with three
 * tabs (logs, mediation, params). Each tab is built from this fragment's tabName, which init
 * stores in the arguments Bundle and the tabName property reads back.
 */
package com.naver.gfpsdk.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.ads.R

/**
 * tabName is kept in the arguments, so it survives when the system recreates this fragment with the
 * no-arg constructor.
 */
internal class InspectorFragment(tabName: String? = null) : Fragment() {
    init {
        arguments = Bundle().apply { putString(ARG_TAB_NAME, tabName) }
    }

    /**
     * Read from the arguments on each access rather than from the constructor parameter; null when
     * no name was given.
     */
    val tabName: String? get() = arguments?.getString(ARG_TAB_NAME)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.inspector_fragment, container, false)
        val viewPager = view.findViewById<ViewPager>(R.id.inspector_view_pager)
        // The !! throws if the layout lacks the pager id. Each tab is given as a lambda, so the
        // adapter decides when a tab fragment is built.
        viewPager!!.adapter = TabPagerAdapter(this).apply {
            addFragment(R.string.inspector_tab_logs) { AdLogTabFragment.LogsTab(tabName) }
            addFragment(R.string.inspector_tab_mediation) { AdLogTabFragment.MediationTab(tabName) }
            addFragment(R.string.inspector_tab_params) { AdLogTabFragment.ParamsTab(tabName) }
        }
        return view
    }

    private companion object {
        const val ARG_TAB_NAME = "tabName"
    }
}
