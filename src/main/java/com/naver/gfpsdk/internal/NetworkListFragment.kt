package com.naver.gfpsdk.internal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import app.ads.R

/**
 * The {@link NetworkListFragment} class is a fragment that presents a list of ad networks.
 */
internal class NetworkListFragment : Fragment() {
    private val adapter = NetworkListAdapter()
    /**
     * Resolved from the current view on each access; view!! throws unless onCreateView has
     * returned a view.
     */
    val listView: ListView get() = view!!.findViewById<ListView>(R.id.gfp_nas_ui_network_list_list_view)!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.gfp_nas_ui_layout_network_list_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listView.adapter = adapter
        // toList takes a snapshot; later changes in ProviderReport are not shown until the view is
        // created again.
        adapter.items = ProviderReport.createReport().providerInfos.toList()
    }
}
