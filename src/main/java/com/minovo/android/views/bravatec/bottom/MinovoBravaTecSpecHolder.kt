/*
 * Wires a horizontal RecyclerView in the row to one spec-selector adapter built with the
 * presenter; each bind only swaps that adapter's data.
 */
package com.minovo.android.views.bravatec.bottom

import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R
import com.minovo.android.util.pelvator.ListCommonPresenter
import com.minovo.android.vo.pelvator.ListSpecVo

/** LP row with the smart finder's spec selector chips in a horizontal list. */
class MinovoBravaTecSpecHolder(presenter: ListCommonPresenter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * One adapter per holder, reused across binds, so a recycled row keeps its list setup.
     */
    private val adapter = BravaTecSpecListSelectorAdapter(LayoutInflater.from(itemView.context), presenter)

    init {
        val list: RecyclerView = itemView.findViewById(R.id.recycler_bravatec_spec_select)
        list.layoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        list.adapter = adapter
    }

    fun onBind(vo: ListSpecVo.WrapperSpecSelectorVo) {
        adapter.setData(vo.specSelectors)
    }
}
