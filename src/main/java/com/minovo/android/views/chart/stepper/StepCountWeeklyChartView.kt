/*
 * Draws a weekly step-count bar chart and a transient balloon showing a selected value.
 * setChartData defers populateBars onto the graph container's message queue, and populateBars
 * splits the container width evenly among the entries and adds one StepCountWeeklyChartItem per
 * entry, each given this view as its event sink. record, the EventSink callback that does the
 * work, formats the value, moves the balloon to the given offset, shows it and hides it three
 * seconds later. The job field keeps the pending balloon coroutine so that a newer call cancels
 * the older one.
 */
package com.minovo.android.views.chart.stepper

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.AverageGraphBinding
import app.events.EventSink
import com.minovo.android.util.AppUtils
import com.minovo.android.util.extension.getLifecycleViewScope
import com.minovo.android.vo.pelvator.SpecCollectVo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StepCountWeeklyChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle), EventSink {

    lateinit var binding: AverageGraphBinding
    /**
     * Holds the current show-then-hide balloon coroutine, or null before the first record call.
     */
    private var job: Job? = null

    init {
        binding = AverageGraphBinding.inflate(LayoutInflater.from(context), this, true)
    }
    override fun recordRange(start: Float, end: Float, title: String) {
    }

    override fun recordWithTag(timestamp: Float, title: String, subtitle: String, color: Int) {
    }

    override fun record(x: Float, title: String, width: Int) {
        // Returns early on null, empty or negative values, leaving any visible balloon as it is.
        if (title.isNullOrEmpty() || title.toInt() < 0) return
        // Cancelling first stops an earlier three-second timer from hiding the balloon that is
        // about to be shown.
        job?.cancel()
        binding.layoutBalloon.visibility = View.GONE
        binding.averageText = AppUtils.formatNumber(title)
        job = this.getLifecycleViewScope()
                .launch(Dispatchers.IO, block = {
                    withContext(Dispatchers.Main) {
                        val layoutParams: ConstraintLayout.LayoutParams = (binding.layoutBalloon.layoutParams) as ConstraintLayout.LayoutParams
                        // Sets the left margin to half the width plus x, for example width 120 and
                        // x 40 give 100.
                        layoutParams.leftMargin = width / 2 + x.toInt()
                        binding.layoutBalloon.setLayoutParams(layoutParams)
                        binding.layoutBalloon.visibility = View.VISIBLE
                    }
                    delay(3000)
                    withContext(Dispatchers.Main) {
                        binding.layoutBalloon.visibility = View.GONE
                    }
                })
    }

    fun setChartData(stepData : List<SpecCollectVo.Data.Spec>?){

        // With null or empty data, the graph container is made visible and its current children
        // are left in place.
        if(stepData.isNullOrEmpty()){
            binding.layoutGraph.visibility = View.VISIBLE
            return
        }

        // Posting runs populateBars later on the UI thread, after layout has had a chance to give
        // layoutGraph a width.
        binding.layoutGraph.post { populateBars(this, stepData) }

    }

    private fun populateBars(
        weeklyChartTab: StepCountWeeklyChartView,
        stepData: List<SpecCollectVo.Data.Spec>
    ) {
        weeklyChartTab.getLifecycleViewScope().launch(Dispatchers.IO, block = {
                val width = if (binding.layoutGraph.width == 0 || stepData.isEmpty()) {
                    0
                } else {
                    binding.layoutGraph.width / stepData.size
                }
                withContext(Dispatchers.Main) {
                    // Clears the old bars so that repeated calls replace the chart rather than
                    // adding to it.
                    binding.layoutGraph.removeAllViews()
                    stepData.forEachIndexed { _, spec ->
                        val weeklyChartTabItemView = StepCountWeeklyChartItem(context, this@StepCountWeeklyChartView)
                        weeklyChartTabItemView.setChartData(
                            width,
                            spec.graphValue,
                            10 * 1000,
                            spec.graphName,
                            spec.delay,
                            spec.title
                        )
                        binding.layoutGraph.addView(weeklyChartTabItemView)
                    }
                    binding.layoutGraph.visibility = View.VISIBLE
                    binding.executePendingBindings()
                }
                withContext(Dispatchers.Main) {
                }
            })
    }
}
