/*
 * Supplies calendar date cells to a binding-based list: getViewType maps each item to a layout
 * resource id, and createHolder picks a holder by the concrete binding class, handing the listener
 * event sink to CalendarDayItemHolder so cell events reach it.
 */
package app.adapter

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.binding.CalendarDateBinding
import app.calendar.model.CalendarAdapterItem
import app.events.EventSink
import app.list.adapter.BaseBindingRecyclerAdapter
import com.minovo.android.R
import com.minovo.android.act.stepCount.viewpager.fragment.monthly.adapter.holder.CalendarDayItemHolder

class StepItemAdapter(
    val listener: EventSink
) : BaseBindingRecyclerAdapter<CalendarAdapterItem, StepItemAdapter.StepItemBaseViewHolder>() {

    abstract class StepItemBaseViewHolder(binding: ViewDataBinding) : BaseBindingRecyclerAdapter.BindingViewHolder<CalendarAdapterItem>(binding)

    override fun createHolder(binding: ViewDataBinding, parent: ViewGroup?): StepItemBaseViewHolder {
        /**
         * Any binding other than CalendarDateBinding falls back to a holder that binds nothing.
         */
        return when (binding) {
            is CalendarDateBinding -> CalendarDayItemHolder(binding, listener)
            else -> StepItemFallbackViewHolder(binding)
        }
    }

    override fun getViewType(position: Int): Int {
        // Exhaustive without an else branch, so CalendarAdapterDateData is the only item subtype;
        // a missing item gives view type 0.
        return when (getItem(position)) {
            null -> 0
            is CalendarAdapterItem.CalendarAdapterDateData -> R.layout.calendar_date
        }
    }

    class StepItemFallbackViewHolder(binding: ViewDataBinding) : StepItemBaseViewHolder(binding) {
        override fun bind(item: CalendarAdapterItem) {

        }
    }
}
