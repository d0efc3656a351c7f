package com.naver.gfpsdk.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.ads.R

/**
 * When the system recreates this fragment it uses the no-arg constructor, so tabName is then null.
 */
internal class InspectorFragment(val tabName: String? = null) : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val view = inflater.inflate(R.layout.inspector_fragment, container, false)
        val viewPager = view.findViewById<ViewPager>(R.id.inspector_view_pager)
        // The tabs appear in this order, and each gets the same tabName.
        viewPager!!.adapter = TabPagerAdapter(this).apply {
            addFragment(R.string.inspector_tab_logs) { AdLogTabFragment.LogsTab(tabName) }
            addFragment(R.string.inspector_tab_mediation) { AdLogTabFragment.MediationTab(tabName) }
            addFragment(R.string.inspector_tab_params) { AdLogTabFragment.ParamsTab(tabName) }
        }
        return view
    }
}
