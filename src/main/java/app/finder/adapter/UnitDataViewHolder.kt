/*
 * Draws one unit-conversion sort entry. A tap selects it through the adapter, logs the choice and
 * asks for a new total result count.
 */
package app.finder.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.CalendarMonthBinding
import app.listing2.LpListPresenter
import com.minovo.android.vo.pelvator.ListSpecVo

class UnitDataViewHolder(
    var presenter: LpListPresenter,
    var adapter: BravaTecFilterAdapter,
    val binding: CalendarMonthBinding
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    fun bind(data: ListSpecVo.UnitData) {
        itemView.setTag(data)
        itemView.setOnClickListener(this)
        // Adds the "당" suffix only if the unit does not already contain it, so the suffix is never
        // doubled.
        if (data.unit.contains("당")) {
            binding.setTitle("단위환산 최저가순(" + data.unit + ")")
        } else {
            binding.setTitle("단위환산 최저가순(" + data.unit + "당)")
        }
        itemView.setTag(data)
        // Checked only when the presenter holds a non-empty unit that equals this row's unit. An
        // empty stored unit leaves every unit row unchecked.
        if (presenter.sortSelectorUnitData.length > 0 && presenter.sortSelectorUnitData.equals(data.unit)) {
            binding.setChecked(true)
        } else {
            binding.setChecked(false)
        }
    }

    /**
     * The selection update comes before the count request, so the count reflects the newly chosen
     * unit sort.
     */
    override fun onClick(v: View?) {
        if (v != null) {
            val data = itemView.getTag() as ListSpecVo.UnitData
            adapter.updateSortSelection(data)
            presenter.sendContentLog("filter", "detail_sort_conversion_unit")
            presenter?.let {
                it.view.requestTotalCount(it.view.buildSearchParams(it.arrFinderSelect))
            }
        }
    }
}
