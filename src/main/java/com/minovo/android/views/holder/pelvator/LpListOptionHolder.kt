/*
 * Shows the presenter's current selections as a horizontal chip list with a clear button.
 * refreshList reloads the adapter from arrMainSelect and scrolls to the last chip. The clear
 * button resets the selections in both bravaTecView and the presenter, then logs the reset.
 */
package com.minovo.android.views.holder.pelvator

import app.adapter2.LpSelectAdapter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.minovo.android.R
import com.minovo.android.vo.pelvator.LpListOptionSelectVo
import app.binding.BravatecSelectorBinding2
import app.listing2.LpListPresenter

class LpListOptionHolder(var presenter: LpListPresenter, val binding: BravatecSelectorBinding2) :
    RecyclerView.ViewHolder(
        binding.root
    ), View.OnClickListener {
    var adapter: LpSelectAdapter

    init {
        binding.btnSelectorClear.setOnClickListener(this)
        adapter = LpSelectAdapter(presenter)
        adapter.setHasStableIds(true)
        val recyclerView: RecyclerView = binding.recyclerBravatecSelector
        recyclerView.layoutManager = LinearLayoutManager(presenter.activity, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = this.adapter
        recyclerView.itemAnimator = null // remove onchange animation
    }

    /**
     * The argument is ignored; any selection change triggers a full reload.
     */
    fun onOptionSelected(vo: LpListOptionSelectVo?) {
        refreshList()
    }

    fun refreshList() {
        adapter.replaceItems(presenter.arrMainSelect)
        adapter.notifyDataSetChanged()

        // Scrolls to the newest chip, so with 5 selections it shows position 4; skipped when the
        // list is null or empty.
        if (presenter.arrMainSelect != null && !presenter.arrMainSelect.isEmpty()) binding.recyclerBravatecSelector.scrollToPosition(
            presenter.arrMainSelect.size - 1
        )
    }

    override fun onClick(v: View) {
        val id = v.id

        if (id == R.id.btn_selector_clear) {
            presenter.activity.bravaTecView.clearSelection()

            presenter.isHealthMcActive = false

            // Tab type 2 passes "isDelivery" to clearFilterSelection, and every other tab type
            // passes null.
            if (presenter.sortCell.tabType == 2) {
                presenter.clearFilterSelection("isDelivery")
            } else {
                presenter.clearFilterSelection(null)
            }
            presenter.removeAllSpecList()
            presenter.sendLog("list_reset_prop")
        }
    }
}
