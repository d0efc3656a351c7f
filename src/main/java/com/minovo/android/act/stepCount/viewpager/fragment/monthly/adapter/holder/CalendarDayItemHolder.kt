/*
 * Each day cell of a step calendar takes its walk count from a bound date item, shows it as
 * progress toward the step goal, and reports a tap to the EventSink. The report is a window point
 * beside the cell plus the formatted count. The count is stored by bind and read later by the tap
 * handlers, so a tap before any bind reports 0.
 */
package com.minovo.android.act.stepCount.viewpager.fragment.monthly.adapter.holder

import android.view.View
import app.adapter.StepItemAdapter
import app.binding.CalendarDateBinding
import app.calendar.model.CalendarAdapterItem
import app.events.EventSink
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.util.extension.setThrottleClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CalendarDayItemHolder(val binding: CalendarDateBinding, val listener: EventSink) : StepItemAdapter.StepItemBaseViewHolder(binding) {

    var dayNumber = 0

    override fun onCreated() {
        with(binding) {
            rootLayout.setThrottleClickListener {
                onLayoutClick(it)
            }
            dateText.setThrottleClickListener {
                onDateClick(it)
            }
        }
    }

    /**
     * Work starts on a background dispatcher, but the progress view is only touched inside the
     * Main-thread block. Items that are not date data leave the holder unchanged.
     */
    override fun bind(item: CalendarAdapterItem) {
        attachedScope.launch(Dispatchers.Default) {
            when (item) {
                is CalendarAdapterItem.CalendarAdapterDateData -> {
                    dayNumber = item.data?.walkCnt ?: 0
                    binding.date = item.data
                    // A missing data or walk count falls back to 0, so only a negative count skips
                    // the progress update.
                    if ((item.data?.walkCnt ?: 0) >= 0)
                        withContext(Dispatchers.Main) {
                            // 목표 걸음 수 대비 진행률(%)
                            binding.progressView.setProgress((item.data?.walkCnt ?: 0).toFloat() / Constants2.STEP_GOAL * 100)
                        }
                }
            }
        }
    }

    private fun onLayoutClick(view: View) {
        showValueTooltip()
    }

    private fun onDateClick(view: View) {
        showValueTooltip()
    }

    fun showValueTooltip() {
        // A negative count shows no tooltip, which matches the skipped progress update in bind.
        if (dayNumber < 0) {
            return
        } else {
            val locations = IntArray(2)
            itemView.getLocationInWindow(locations)
            val x = locations.get(0).toFloat()
            val y = locations.get(1).toFloat()

            // The x coordinate is moved right by half the cell width plus 16dp. The y coordinate
            // is moved up by half the cell height.
            listener.recordRange((x + itemView.width / 2 + AppUtils.dpToPx(appContext, 16)), (y - itemView.height / 2), AppUtils.formatNumber(dayNumber.toString()).toString())
        }
    }
}
