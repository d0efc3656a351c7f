/*
 * Feeds a sort and filter list that mixes three kinds of row: sort option cells, unit-conversion
 * sort entries and recommended filter items. Each row's view type comes from the runtime class of
 * its item, and each kind gets its own holder, all built from the same binding layout. When a sort
 * or unit row is tapped, its holder calls updateSortSelection, which records the unit on the
 * presenter and marks the matching sort entry as selected. It then redraws every row so the
 * checkmarks match the new choice.
 */
package app.finder.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CalendarMonthBinding
import app.listing2.LpListPresenter
import com.minovo.android.R
import com.minovo.android.views.holder.ProgressViewHolder
import com.minovo.android.vo.pelvator.ListSpecVo
import com.minovo.android.vo.pelvator.SortSelectCellVo
import com.minovo.android.vo.pelvator.SortSelectVo

class BravaTecFilterAdapter(presenter: LpListPresenter) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var presenter: LpListPresenter = presenter
    var items: ArrayList<Any> = ArrayList()
    var inflater = LayoutInflater.from(presenter.getActivity())

    /**
     * Only runs when the view has a "SORT" filter holding a SortSelectVo. For example, a cell with
     * api key 3 clears the unit, selects entries whose key is 3 and deselects the rest. Any other
     * item type returns before anything changes.
     */
    fun updateSortSelection(vo: Any) {
        val select = presenter.view.findFilter("SORT")
        if (select != null) {
            val sortVo = select.data
            if (sortVo is SortSelectVo) {
                val list = sortVo.getSortListByType(presenter.urlType)
                val key: Int
                when (vo) {
                    is SortSelectCellVo -> {
                        presenter.setUnit("")
                        key = vo.getApikey()
                    }
                    is ListSpecVo.UnitData -> {
                        presenter.setUnit(vo.unit)
                        // unit-converted ordering uses sort code 9
                        key = 9
                    }
                    else -> {
                        return
                    }
                }
                // Null entries in the list are skipped.
                for (unit in list) {
                    unit?.setSelected(unit.getApikey() == key)
                }
                // Rebinds every row, since any row's checked state may have changed.
                notifyItemRangeChanged(0, items.size)
            }
        }
    }

    override fun getItemCount(): Int = items.size
    /**
     * The id comes from the item's hashCode, so items that are equal share an id.
     */
    override fun getItemId(position: Int): Long = items[position].hashCode().toLong()
    override fun getItemViewType(position: Int): Int {
        val data = items[position]
        // Unknown item types get -1, and onCreateViewHolder turns that into a generic progress
        // row.
        return when (data) {
            is SortSelectCellVo -> typeSortCell
            is ListSpecVo.UnitData -> typeUnit
            is ListSpecVo.RecomFilterVo -> typeRecom
            else -> -1
        }
    }

    fun replaceItems(arr: ArrayList<Any>) {
        this.items.clear()
        this.items.addAll(arr)
        notifyDataSetChanged()
    }

    /**
     * Any other holder, such as the progress row, binds nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SortSelectViewHolder -> holder.bind(items[position] as SortSelectCellVo)
            is UnitDataViewHolder -> holder.bind(items[position] as ListSpecVo.UnitData)
            is MinovoFinderRecomItemHolder -> holder.bind(items[position] as ListSpecVo.RecomFilterVo)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == typeSortCell) {
            val binding = CalendarMonthBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SortSelectViewHolder(presenter, this, binding)
        }
        if (viewType == typeUnit) {
            val binding = CalendarMonthBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return UnitDataViewHolder(presenter, this, binding)
        }
        if (viewType == typeRecom) {
            val binding = CalendarMonthBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return MinovoFinderRecomItemHolder(presenter, this, binding)
        }
        return ProgressViewHolder(inflater.inflate(R.layout.genericItem, parent, false), 0)
    }

    /**
     * View-type constants shared by getItemViewType and onCreateViewHolder.
     */
    companion object {
        val typeSortCell = 0
        val typeUnit = 1
        val typeRecom = 2
    }
}
