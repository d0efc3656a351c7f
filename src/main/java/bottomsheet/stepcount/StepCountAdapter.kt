/*
 * Turns a list of CalendarItem values into rows: each position maps to a layout id, which is used
 * as its view type, and the type of the binding built for it picks the holder. A RecyclerBinding
 * gets CalendarPagerHolder with the optional click listener, and any other binding gets a holder
 * that binds nothing.
 */
package bottomsheet.stepcount

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.binding.RecyclerBinding
import app.list.adapter.BaseBindingRecyclerAdapter
import calendar.CalendarItem
import com.minovo.android.R
import com.minovo.android.views.bottomsheet.stepCount.adapter.holder.CalendarPagerHolder

class StepCountAdapter(
    val clickListener: ((String, Boolean) -> Unit)? = null
) : BaseBindingRecyclerAdapter<CalendarItem, StepCountAdapter.BaseStepCountViewHolder>() {

    abstract class BaseStepCountViewHolder(binding: ViewDataBinding)
        : BaseBindingRecyclerAdapter.BindingViewHolder<CalendarItem>(binding)

    /**
     * This is an exhaustive when expression, so any new CalendarItem subtype needs a branch here;
     * a null item yields view type 0.
     */
    override fun getViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            null -> 0
            is CalendarItem.CalendarData -> R.layout.recycler
        }
    }

    override fun createHolder(binding: ViewDataBinding, parent: ViewGroup?): BaseStepCountViewHolder {
        return when (binding) {
            is RecyclerBinding -> CalendarPagerHolder(binding, clickListener)
            else -> FallbackViewHolder(binding)
        }
    }

    // 기본 홀더
    class FallbackViewHolder(binding: ViewDataBinding)
        : BaseStepCountViewHolder(binding) {
        override fun bind(item: CalendarItem) { /* no-op */ }
    }
}
