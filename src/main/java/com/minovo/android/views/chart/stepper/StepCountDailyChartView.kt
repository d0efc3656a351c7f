/*
 * Draws a daily step bar chart, one StepCountDailyChartItem per data row, and shows a balloon
 * above a tapped bar. setChartData posts addBars so the graph width is known before bars are
 * sized; addBars works out the bar width and the scale off the main thread, then adds the items on
 * the main thread. Each item gets this view as its EventSink, so taps come back through
 * recordWithTag, which places the balloon and arrow and hides them after three seconds.
 */
package com.minovo.android.views.chart.stepper

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.BalloonGraphBinding
import app.events.EventSink
import com.minovo.android.ApplicationMinovo
import com.minovo.android.util.AppUtils
import com.minovo.android.util.extension.getLifecycleViewScope
import com.minovo.android.vo.pelvator.SpecCollectVo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class StepCountDailyChartView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :


    FrameLayout(context, attrs, defStyleAttr), EventSink {
    private val binding = BalloonGraphBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * The running balloon show-and-hide coroutine; it is cancelled on the next tap so an older
     * three-second timer cannot hide the new balloon.
     */
    private var job: Job? = null
    /**
     * When true and interval is 0, each row's value and title are reset to zero before its bar is
     * built.
     */
    var uuidCk = false


    fun setChartData(list: List<SpecCollectVo.Data.Spec>?, interval: Int) {
        val timeData = list?: return

        if (!timeData.isNullOrEmpty()) {
            // Posting defers bar building until the graph has been laid out, so its width is no
            // longer 0.
            binding.layoutGraph.post { addBars(timeData, interval) }
        }

    }


    private fun addBars(data: List<SpecCollectVo.Data.Spec>, interval: Int) {
        binding.layoutGraph.removeAllViews()
        getLifecycleViewScope().launch(Dispatchers.IO) {
            // Every bar gets an equal share of the graph width, for example 720 px over 24 rows
            // gives 30 px; an unmeasured graph gives 0.
            val width = if (binding.layoutGraph.width == 0 || data.isEmpty()) {
                0
            } else {
                binding.layoutGraph.width / data.size
            }

            // The largest graphValue is passed to every item as the common scale for bar heights.
            val maxData = data.maxBy { it.graphValue }.graphValue

            for(row in data){
                // Views are created and added only on the main thread; the loop itself runs on IO.
                withContext(Dispatchers.Main) {

                    if (uuidCk) {
                        if (interval == 0) {
                            row.graphValue = 0
                            row.title = "0"
                        }
                    }

                    val item = StepCountDailyChartItem(context, this@StepCountDailyChartView)

                    item.setChartData(width, row.graphValue, row.delay, maxData, row.title, row.subTitle)

                    binding.layoutGraph.addView(item)


                }
            }

            withContext(Dispatchers.Main) {
                // The graph is shown only after all bars have been added.
                binding.layoutGraph.visibility = VISIBLE
                binding.executePendingBindings()
            }

        }
    }

    override fun record(x: Float, title: String, width: Int) {
    }

    override fun recordWithTag(x: Float, title: String, stepCount: String, width: Int) {
        // Taps with an empty title are ignored and leave any balloon as it is.
        if(title.isNullOrEmpty()){
            return
        }
        job?.cancel()
        binding.layoutBalloon.visibility = GONE
        // Tap position as a fraction of graph width, for example x 360 on a 720 px graph gives
        // bias 0.5 and centres the balloon.
        val bias = (x / binding.layoutGraph.width)
        binding.setBalloonText(AppUtils.formatTitle(title))
        binding.setGraphTitle(stepCount)



        // Posting waits for a layout pass so balloonArrow.width is measured before the margin is
        // computed.
        binding.balloonArrow.post {
            job = getLifecycleViewScope().launch(Dispatchers.IO) {
                withContext(Dispatchers.Main){
                    //set balloon
                    var layoutParams = binding.layoutBalloon.layoutParams as ConstraintLayout.LayoutParams
                    layoutParams.horizontalBias = bias
                    binding.layoutBalloon.layoutParams = layoutParams
                    binding.layoutBalloon.visibility = VISIBLE
                    //set arrow
                    val arrowLayout = binding.balloonArrow.layoutParams as ConstraintLayout.LayoutParams
                    // Left margin is the bar's x plus half the bar width, plus half the arrow
                    // width, plus a 28 dp offset.
                    val mrLeft = x.toInt() + (width / 2) + (binding.balloonArrow.width / 2) + AppUtils.dpToPx(context, 28f).toInt()
                    arrowLayout.leftMargin = mrLeft
                    binding.balloonArrow.layoutParams = arrowLayout
                    binding.balloonArrow.visibility = VISIBLE
                }

                // hide the balloon again after 3 seconds
                delay(3000)
                withContext(Dispatchers.Main){
                    binding.layoutBalloon.visibility = GONE
                    binding.balloonArrow.visibility = GONE
                }

            }
        }

        (context?.applicationContext as? ApplicationMinovo)?.trackSelectContent("myhealth_daily","hourly_step")

    }

    override fun recordRange(startX: Float, endX: Float, title: String) {
    }

}
