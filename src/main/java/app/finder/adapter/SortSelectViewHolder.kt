/*
 * Draws one sort option with its title and checked state. A tap makes that option the selection
 * across the whole adapter, then asks for a new total result count. The search params for that
 * count are built from the presenter's current selections.
 */
package app.finder.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.CalendarMonthBinding
import app.listing2.LpListPresenter
import com.minovo.android.vo.pelvator.SortSelectCellVo

class SortSelectViewHolder(
    var presenter: LpListPresenter,
    var adapter: BravaTecFilterAdapter,
    val binding: CalendarMonthBinding
) : RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    fun bind(data: SortSelectCellVo) {
        binding.root.setTag(data)
        binding.root.setOnClickListener(this)
        binding.setTitle(data.getTitle())
        binding.setChecked(data.isSelected())
    }

    override fun onClick(v: View?) {
        if (v != null) {
            // itemView is binding.root, so this reads the SortSelectCellVo stored in bind. The
            // cast fails if bind has not run.
            val data = itemView.getTag() as SortSelectCellVo
            adapter.updateSortSelection(data)
            presenter?.let {
                it.view.requestTotalCount(it.view.buildSearchParams(it.arrFinderSelect))
            }
        }
    }
}
