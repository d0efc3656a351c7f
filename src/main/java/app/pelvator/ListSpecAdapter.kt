/*
 * Shows spec menu entries in a RecyclerView and draws any other object in items as a progress row.
 * replaceItems swaps the whole list and redraws it. getItemViewType tags each entry 0 or 9999, and
 * onCreateViewHolder inflates the matching row. onBindViewHolder fills only the menu rows, passing
 * each the shared filterAdapter.
 */
package app.pelvator

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.UnitTagBinding
import app.listing2.LpListPresenter
import com.minovo.android.R
import com.minovo.android.views.holder.ProgressViewHolder
import com.minovo.android.views.holder.pelvator.LpBravaTecFilterAdapter
import com.minovo.android.vo.pelvator.ListSpecVo
import java.util.ArrayList

/**
 * The presenter and range filter holder go to every menu holder when it is created; filterAdapter
 * is given at bind time instead.
 */
class ListSpecAdapter(
    mPresenter: LpListPresenter,
    context: Context,
    mHolder: RangeFilterHolder,
    filterAdapter: LpBravaTecFilterAdapter,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var presenter: LpListPresenter = mPresenter
    var context: Context = context
    var holder: RangeFilterHolder = mHolder
    var filterAdapter: LpBravaTecFilterAdapter = filterAdapter
    var inflater = LayoutInflater.from(context)
    /**
     * Typed as Any so non-menu objects can sit in the list; since it is a public var, changes made
     * outside replaceItems reach the adapter without a notify call.
     */
    var items: ArrayList<Any> = ArrayList()

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Ids come from hashCode, so equal items share an id.
     */
    override fun getItemId(position: Int): Long {
        return items[position].hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is ListSpecVo.Custom.SpecMenuVo -> {
                0
            }

            // any other item is shown as a progress row
            else -> {
                9999
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Progress rows are never bound and show their layout as inflated.
        when (holder) {
            is SpecMenuHolder -> {
                val obj = items[position]
                holder.bind(obj as ListSpecVo.Custom.SpecMenuVo, filterAdapter)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val itemBinding = DataBindingUtil.inflate<UnitTagBinding>(
                    inflater,
                    R.layout.unit_tag,
                    parent,
                    false
                )
                SpecMenuHolder(presenter, itemBinding, holder)
            }

            else -> {
                val itemView = inflater.inflate(R.layout.progress_item, parent, false)
                ProgressViewHolder(itemView, 0)
            }
        }
    }

    /**
     * Passing three menus gives getItemCount 3 and view types 0, 0, 0; an empty list clears every
     * row.
     */
    fun replaceItems(arrayList: ArrayList<ListSpecVo.Custom.SpecMenuVo>) {
        with(items) {
            clear()
            addAll(arrayList)
        }
        notifyDataSetChanged()
    }
}
