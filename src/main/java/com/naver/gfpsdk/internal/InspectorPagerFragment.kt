/*
 * Shows a view pager with two tabs, labelled by the SDK and networks strings, holding an
 * AdInspectorSdkTabFragment and a NetworkListFragment. onCreateView inflates the layout, registers
 * both tabs on a TabPagerAdapter bound to this fragment, and sets that adapter on the pager. The
 * tab contents are passed as lambdas rather than ready-made fragment instances.
 */
package com.naver.gfpsdk.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import app.ads.R

class InspectorPagerFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_inspector_pager, container, false)
        val pager = rootView.findViewById<ViewPager>(R.id.inspector_view_pager)
        val tabPagerAdapter = TabPagerAdapter(this).apply {
            addFragment(R.string.inspector_tab_sdk) { createPrimaryFragment() }
            addFragment(R.string.inspector_tab_networks) { createSecondaryFragment() }
        }
        // The !! throws if the inflated layout has no view with the inspector_view_pager id.
        pager!!.adapter = tabPagerAdapter

        return rootView
    }

    companion object {
        private fun createPrimaryFragment(): Fragment {
            return AdInspectorSdkTabFragment()
        }

        private fun createSecondaryFragment(): Fragment {
            return NetworkListFragment()
        }
    }
}
