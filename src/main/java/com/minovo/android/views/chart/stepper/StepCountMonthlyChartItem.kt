/*
 * Shows one step bar for a month range with a formatted count, a range label and an icon, where
 * status 2 selects the highlight colour and drawable. setChartData binds the texts and colours at
 * once and posts setIndicatorHeight, so viewChart is measured first. The indicator's height is
 * stepCount/stepGoal of viewChart's height, capped at 100%.
 */
package com.minovo.android.views.chart.stepper

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.binding.ChartItemBinding
import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.util.Constants2
import com.minovo.android.util.extension.getLifecycleViewScope
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class StepCountMonthlyChartItem(context: Context) : FrameLayout(context) {
    private val binding: ChartItemBinding =
        ChartItemBinding.inflate(LayoutInflater.from(context), this, true)

    // 데이터 설정(그래프의 기준및 구간별 설명 설정)
    fun setChartData(imgId: Int, stepCount: Int, stepGoal :Int, strRange: String, status :Int ) {
        // 그래프 구간별 구간 범위 형태 필터링 하여 설정
        binding.setValueText(AppUtils.formatCount(stepCount.toString()).toString())
        binding.setName(strRange)
        binding.setValueIcon(imgId)
        binding.setColorTitle(
            when(status){
                2 -> Constants2.TIMEOUT_6000
                else -> 0
            })
        binding.setColorIndicator(Constants2.TIMEOUT_6000)

        // 구간별 그래프 높이(현재 걸음수) 처리를 위한 계산
        getLifecycleViewScope().launch(Dispatchers.Default) {
            try {
                binding.viewIndicator.post {
                    setIndicatorHeight(stepCount.toFloat() / stepGoal, status)
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }
        binding.invalidateAll()
    }

    // 구간별 지정 높이 설정
    fun setIndicatorHeight(percent: Float, status :Int) {
        // Capped at full height; e.g. viewChart 400 px with 7500/10000 steps gives 300 px.
        var height = (binding.viewChart.height * (if(percent>=1) 1F else percent)).toInt()
        // height가 0이 아니면서 기준보다 작으면 고정값으로 변경

        val layoutParams = binding.viewIndicator.layoutParams
        // Nonzero heights under 8dp are raised to 8dp with MIN_BAR, or MIN_BAR_HIGHLIGHT when
        // status is 2.
        if(height !=0 && height <AppUtils.dpToPx(context,8)) {
            var id = R.drawable.MIN_BAR
            if (status == 2) id = R.drawable.MIN_BAR_HIGHLIGHT
            // 0이 아니면서 지정된 값보다 작다면 background세팅
            binding.viewIndicator.background = ContextCompat.getDrawable(context, id)
            height = AppUtils.dpToPx(context, 8)
        }
        layoutParams.apply {
            this.height = height
        }

        binding.viewIndicator.layoutParams = layoutParams
        // A zero height keeps the indicator hidden.
        if (binding.viewIndicator.visibility != VISIBLE && height != 0) binding.viewIndicator.visibility = VISIBLE

    }

}
