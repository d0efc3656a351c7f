/*
 * Holds a nested list whose adapter is a StepCountClickAdapter, created on first use and attached
 * in onCreated. bind feeds a CalendarData's adapterData into that adapter on the Main dispatcher
 * within attachedScope. Clicks from the inner adapter go to the optional clickListener and are
 * dropped when it is null.
 */
package com.minovo.android.views.bottomsheet.stepCount.adapter.holder

import app.binding.RecyclerBinding
import bottomsheet.stepcount.StepCountAdapter
import bottomsheet.stepcount.StepCountClickAdapter
import calendar.CalendarItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CalendarPagerHolder(val binding: RecyclerBinding, val clickListener: ((String, Boolean) -> Unit)? = null) : StepCountAdapter.BaseStepCountViewHolder(binding) {
    /**
     * Creates the adapter once, when it is first read in onCreated or bind.
     */
    private val lazyCallback = lazy { createCallback() }
    private val callback by lazyCallback

    override fun onCreated() {
        binding.adapter = callback
    }

    override fun bind(item: CalendarItem) {
        // The list is submitted in a launched coroutine, after bind has already returned.
        attachedScope.launch(Dispatchers.Main) {
            when(item) {
                is CalendarItem.CalendarData -> {
                    val items = item.adapterData
                    // A null or empty list skips the submit, so the inner adapter keeps its
                    // previous items.
                    if(items.isNullOrEmpty().not()) {
                        callback.submitList(items!!)
                    }
                }
                else -> {}
            }
        }
    }

    /**
     * Passes both click arguments on to clickListener unchanged.
     */
    private fun createCallback(): StepCountClickAdapter = StepCountClickAdapter { index: String, isEvent: Boolean ->
        clickListener?.invoke(index, isEvent)
    }
}
