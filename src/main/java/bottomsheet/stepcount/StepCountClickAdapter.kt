/*
 * Maps a list of DateItem2 values to rows, using a layout id per item as its view type and the
 * type of the built binding to choose the holder. A DateLayoutBinding gets CalendarDayHolder with
 * the required click listener, which takes a date string and a flag; any other binding gets a
 * holder whose bind does nothing.
 */
package bottomsheet.stepcount

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.binding.DateLayoutBinding
import app.list.adapter.BaseBindingRecyclerAdapter
import calendar.DateItem2
import com.minovo.android.R
import com.minovo.android.views.bottomsheet.stepCount.adapter.holder.CalendarDayHolder

class StepCountClickAdapter(
    val clickListener: (dateStr: String, canvas: Boolean) -> Unit
) : BaseBindingRecyclerAdapter<DateItem2, StepCountClickAdapter.ClickStepCountViewHolder>() {

    abstract class ClickStepCountViewHolder(binding: ViewDataBinding)
        : BaseBindingRecyclerAdapter.BindingViewHolder<DateItem2>(binding)

    /**
     * A null item yields view type 0, and because the when is an exhaustive expression, any new
     * DateItem2 subtype needs its own branch here.
     */
    override fun getViewType(position: Int): Int {
        return when (val item = getItem(position)) {
            null -> 0
            is DateItem2.MonthAdapterDateData -> R.layout.date_layout
        }
    }

    override fun createHolder(binding: ViewDataBinding, parent: ViewGroup?): ClickStepCountViewHolder {
        return when (binding) {
            is DateLayoutBinding -> CalendarDayHolder(binding, clickListener)
            else -> DefaultStepCountViewHolder(binding)
        }
    }

    // 기본 홀더
    class DefaultStepCountViewHolder(binding: ViewDataBinding) : ClickStepCountViewHolder(binding) {
        override fun bind(item: DateItem2) { /* no-op */
        }
    }
}
