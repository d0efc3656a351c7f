/*
 * Holds one day cell of the calendar. bind copies a MonthAdapterDateData into the binding and
 * keeps it. A throttled click on the root then reports that item's date and selection state to
 * clickListener. Clicks do nothing until onCreated has set the listener and bind has stored an
 * item.
 */
package com.minovo.android.views.bottomsheet.stepCount.adapter.holder

import android.view.View
import app.binding.DateLayoutBinding
import bottomsheet.stepcount.StepCountClickAdapter
import calendar.DateItem2
import com.minovo.android.util.extension.setThrottleClickListener

class CalendarDayHolder(
    val binding: DateLayoutBinding,
    val clickListener: (String, Boolean) -> Unit,
) : StepCountClickAdapter.ClickStepCountViewHolder(binding){
    /**
     * Null until bind first receives a MonthAdapterDateData.
     */
    private var currentItem: DateItem2.MonthAdapterDateData? = null

    private fun onItemClicked(v: View) {
        currentItem.run {
            // Disabled days ignore clicks
            if (this?.isEnable == false) return
            // A null item, meaning nothing has been bound yet, skips the callback.
            this?.let {
                // Sends isSelected as it was when the item was bound, not any state after the
                // click.
                clickListener.invoke(it.date, it.isSelected)
            }
        }
    }

    override fun onCreated() {
        binding.layoutRoot.setThrottleClickListener { v ->
            onItemClicked(v)
        }
    }

    /**
     * Other DateItem2 types leave currentItem and the binding as last set.
     */
    override fun bind(item: DateItem2) {
        when(item) {
            is DateItem2.MonthAdapterDateData -> {
                currentItem = item
                // The enabled state goes to firstFlag and the selected state to secondFlag. The
                // title shows the item's month field.
                binding.firstFlag = item.isEnable
                binding.secondFlag = item.isSelected
                binding.title = item.month
            }
            else -> {}
        }
    }
}
