/*
 * A calendar grid for one month is shown in a RecyclerView and backed by a StepItemAdapter that is
 * created lazily and attached when the holder is created. Binding passes the month's adapter data
 * on, then flushes pending bindings and calls onBound once the adapter reports it is done. The
 * adapter's event sink reacts only to range events. Each range event places a balloon label at the
 * given window point and hides it again after three seconds. The shared job holds the pending hide
 * so a newer event can replace it.
 */
package com.minovo.android.act.stepCount.viewpager.fragment.monthly.adapter.holder

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapter.DetailItemAdapter
import app.adapter.StepItemAdapter
import app.binding.BalloonRecyclerBinding
import app.calendar.model.MonthlyPagerItem
import app.events.EventSink
import com.minovo.android.AppLog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MonthlyPagerHolder(val binding: BalloonRecyclerBinding, val onBound: (() -> Unit)? = null) :
    DetailItemAdapter.DetailBaseViewHolder(binding) {

    private val calendarAdapter: StepItemAdapter by lazy {
        createCalendarAdapter(this)
    }

    override fun onCreated() {
        binding.adapter = calendarAdapter
    }

    override fun bind(item: MonthlyPagerItem) {
        attachedScope.launch(Dispatchers.Main) {
            when (item) {
                is MonthlyPagerItem.MonthlyPagerData -> {
                    if (item.data != null) {
                        // Items with null data are not bound at all, so onBound is not called for
                        // them.
                        calendarAdapter.bind(item.adapterData, Runnable {
                            finishBind()
                        })
                    }
                }
            }
        }
    }

    /**
     * The job for the balloon currently shown; it runs until its hide step has finished.
     */
    private var job: Job? = null

    private fun createCalendarAdapter(holder: MonthlyPagerHolder): StepItemAdapter {
        return StepItemAdapter(object : EventSink {
            override fun record(value: Float, title: String, position: Int) {
            }

            override fun recordWithTag(value: Float, title: String, subtitle: String, position: Int) {
            }

            override fun recordRange(x: Float, y: Float, title: String) {
                // An empty title leaves any balloon that is already showing untouched.
                if (title.isEmpty()) return

                // Cancelling stops the earlier three-second timer, so it cannot hide the balloon
                // that is about to be shown.
                job?.cancel()

                with(holder.binding) {
                    balloonLayout.visibility = View.GONE
                    label = title
                }

                job = holder.attachedScope.launch(Dispatchers.Default) {
                    withContext(Dispatchers.Main) {
                        with(holder.binding.balloonLayout.layoutParams as ConstraintLayout.LayoutParams) {
                            val balloonWidth = this.width
                            val balloonHeight = this.height

                            val locations = IntArray(2)
                            holder.binding.recyclerView.getLocationInWindow(locations)

                            // Makes the point relative to the recycler's window position.
                            var startX = x - locations.get(0)
                            var startY = y - locations.get(1)

                            // The margins centre the balloon on the point. The x value is first
                            // made relative to the recycler's window position. For example, an x
                            // of 300 after that step and a balloon width of 100 give a leftMargin
                            // of 250. The centring uses the layout-param width and height, so it
                            // holds only when those are pixel sizes.
                            this.leftMargin = startX.toInt() - balloonWidth / 2
                            this.topMargin = startY.toInt() - balloonHeight / 2

                            // Assigning the params back applies the new margins to the layout.
                            holder.binding.balloonLayout.layoutParams = this

                            with(holder.binding) {
                                balloonLayout.visibility = View.VISIBLE
                            }
                        }
                    }
                    // If a newer event cancels the job during this delay, the hide below never
                    // runs.
                    delay(3000)
                    withContext(Dispatchers.Main) {
                        with(holder.binding) {
                            balloonLayout.visibility = View.GONE
                        }
                    }
                }
            }

        })
    }


    private fun finishBind() {
        if (this@MonthlyPagerHolder.onBound != null) {
            AppLog.debug("done bind2")
            // Pending data-binding changes are flushed first, so the callback sees the views
            // already updated.
            binding.executePendingBindings()
            this@MonthlyPagerHolder.onBound.invoke()
        }
    }
}
