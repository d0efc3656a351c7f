package com.minovo.android.act.main

import android.os.Bundle
import android.view.View
import app.main.activity.PelvaTorBaseActivity
import com.minovo.android.R
import com.minovo.android.vo.pelvator.ListSpecVo

/**
 * The product list of a category (LP): PelvaTorBaseActivity's list, loaded for the "cate" extra or the cate= of the "url" link.
 * The smart finder (bravaTecView) opens and closes over the list together with the dim layer.
 */
class LpActivity : PelvaTorBaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.act_list_2)
        presenter.urlType = 0
        presenter.initFromIntent(intent)
        presenter.loadData(false)
    }

    fun setBravaTecVisible(vo: ListSpecVo?, visible: Boolean) {
        if (visible) bravaTecView?.setup(presenter, presenter.view.filterWrapper)
        if (visible) presenter.view.requestTotalCount(presenter.view.buildSearchParams(presenter.arrFinderSelect)) // the finder's "show N goods", as SrpActivity asks it
        val state = if (visible) View.VISIBLE else View.GONE
        bravaTecView?.visibility = state
        dimLayout.visibility = state
    }

    fun showBravaTec(vo: ListSpecVo?, visible: Boolean) = setBravaTecVisible(vo, visible)

    fun onBravaTecViewVisible(vo: ListSpecVo?, visible: Boolean, scrollY: Int) = setBravaTecVisible(vo, visible)

    fun onBravaTecDefaultViewVisible(vo: ListSpecVo?, visible: Boolean) = setBravaTecVisible(vo, visible)
}
