/*
 * Shows one week's step bar whose colour and height come from max rather than from the bound step
 * value. setChartData binds value, label, colour and width, then posts setBarHeight so layoutChart
 * is measured first. setBarHeight reserves 37dp of the chart for the label and text, scales the
 * rest by max/stepGoal capped at 100%, and turns the bar visible once it has height. A tap records
 * x, title and width through eventSink.
 */
package com.minovo.android.views.chart.stepper

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.ChartBinding
import app.events.EventSink
import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.util.extension.getLifecycleViewScope
import com.minovo.android.util.extension.setThrottleClickListener
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StepCountWeeklyChartItem(context: Context, eventSink: EventSink? = null) :
    FrameLayout(context) {
    private val binding: ChartBinding =
        ChartBinding.inflate(LayoutInflater.from(context), this, true)
    private var title: String? = null

    init {
        // 그래프 탭 시 아이템 위치, 제목, 넓이를 이벤트로 전달
        binding.layoutChart.setThrottleClickListener {
            eventSink?.record(this.x, title.orEmpty(), width)
        }
    }

    // 그래프 데이터 세팅
    fun setChartData(
        stepCount_: Int,
        max: Int,
        stepGoal: Int,
        strWeek: String,
        status: Int,
        title_: String
    ) {
        title = title_
        binding.setChartValue(stepCount_)
        binding.setName(strWeek)
        // 구간별 달성률에 따라 색상 적용
        binding.setChartColor(max)
        binding.setChartWidth(Constants2.TIMEOUT_6000)

        getLifecycleViewScope().launch(Dispatchers.Default) {
            try {
                binding.viewChart.post {
                    // 구간별 그래프 높이(현재 걸음수) 처리를 위한 계산
                    var maxheight = max
                    if (max < 0) maxheight = 0
                    setBarHeight((maxheight.toFloat() / stepGoal.toFloat()))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // 값이 기준(40dp)보다 클 경우 그래프와 배경의 두께를 16dp로 줄임
        if (stepCount_ > AppUtils.dpToPx(context, 40)) {
            val params = binding.viewChart.layoutParams
            params.width = AppUtils.dpToPx(context, 16)
            binding.viewChart.layoutParams = params
            val params2 = binding.viewChartBg.layoutParams
            params2.width = AppUtils.dpToPx(context, 16)
            binding.viewChartBg.layoutParams = params2

        }
    }

    // 구간별 높이값 처리하는 곳
    fun setBarHeight(percent: Float) {
        // E.g. layoutChart 300 px at density 2 reserves 74 px, leaving 226; percent 0.5 gives 113
        // px.
        val taskMark = 37  // 그래프 총 높이값에서 표기될 기준수치 및 텍스트등 차감
        val chartHeight =
            (binding.layoutChart.height - AppUtils.dpToPx(context, taskMark)) * (if (percent >= 1) 1F else percent)
        val params = binding.viewChart.layoutParams

        // Nonzero heights under 12dp become a fixed 12dp with the MIN_BAR drawable.
        if (chartHeight != 0F && chartHeight < AppUtils.dpToPx(context, 12)) {
            binding.viewChart.background = ContextCompat.getDrawable(
                context,
                R.drawable.MIN_BAR
            )
            params.height = AppUtils.dpToPx(context, 12)
        } else {
            params.height = chartHeight.toInt()

        }
        binding.viewChart.layoutParams = params
        // A zero height keeps the bar hidden.
        if (binding.viewChart.visibility != VISIBLE && chartHeight != 0F) binding.viewChart.visibility =
            VISIBLE
        binding.invalidateAll()
    }

}
