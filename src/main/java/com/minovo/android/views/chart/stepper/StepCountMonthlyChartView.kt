/*
 * Fills a bound container with one StepCountMonthlyChartItem per data entry, each given an equal
 * share of the container's width. setChartData waits for layout, computes the width on a
 * background dispatcher, then rebuilds the children on the main thread.
 */
package com.minovo.android.views.chart.stepper

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.LinearLayoutBinding2
import com.minovo.android.util.extension.getLifecycleViewScope
import com.minovo.android.vo.pelvator.SpecCollectVo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StepCountMonthlyChartView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToParent true, so the layout is already a child of this view.
     */
    val binding = LinearLayoutBinding2.inflate(LayoutInflater.from(context), this,true)


    fun setChartData(chartData: MutableList<SpecCollectVo.Data.Spec>?) {

        // Inside launch, this is the coroutine scope, so the view is captured here.
        val thisRef = this

        // Null or empty data leaves the current items in place.
        if (chartData != null && chartData.isNotEmpty()) {
            // Posted so the container has been laid out and its width is known
            binding.linearRoot.post {
                thisRef.getLifecycleViewScope().launch(Dispatchers.Default) {

                    var chartItemWidth: Int = 0

                    // A width of 0 leaves every item at width 0.
                    if (binding.linearRoot.width != 0) {
                        if(chartData.size > 0) {
                            // Integer division: 1000 px over 31 entries gives 32 px each, and the
                            // 8 px left over stays unused.
                            chartItemWidth = binding.linearRoot.width / chartData.size
                        }
                    }

                    withContext(Dispatchers.Main) {
                        // Clears earlier items so that repeated calls replace them instead of
                        // adding more.
                        binding.linearRoot.removeAllViews()

                        chartData.forEachIndexed{ idx, item ->
                            val chartItem = StepCountMonthlyChartItem(thisRef.context)
                            chartItem.setChartData(chartItemWidth, item.graphValue, 10000,  item.graphName, idx)
                            binding.linearRoot.addView(chartItem)
                        }
                    }
                }
            }
        }
    }
}
