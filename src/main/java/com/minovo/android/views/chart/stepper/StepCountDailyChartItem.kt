/*
 * Draws one day's step bar and grows it to its share of the chart height after a staggered wait.
 * setChartData stores the title and subtitle and binds the value. If the bar is not yet visible,
 * it builds a launch closure and runs it: the closure waits stepDelay × delay_ ms, then posts
 * animateBarHeight on the main thread. The closure is kept in startChartAnimation so
 * onAttachedToWindow can replay it when a detach cancelled the job before the bar appeared. A tap
 * sends x, title, subtitle and width to eventSink.
 */
package com.minovo.android.views.chart.stepper

import android.animation.ValueAnimator
import android.content.Context
import android.view.LayoutInflater
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import app.binding.ChartViewBinding
import app.events.EventSink
import com.minovo.android.R
import com.minovo.android.util.AppUtils
import com.minovo.android.util.extension.setThrottleClickListener
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * eventSink is optional; when it is null, taps do nothing.
 */
class StepCountDailyChartItem(context: Context, eventSink: EventSink? = null) : FrameLayout(context) {

    private val binding: ChartViewBinding =
        ChartViewBinding.inflate(LayoutInflater.from(context), this, true)

    private var title: String? = null
    private var subTitle:String? = null
    private val animationDuration = 300L                                        // 그래프 애니매이션 재생 시간
    /**
     * Read each time the closure runs, so a change also affects restarts from onAttachedToWindow;
     * e.g. 50 with delay_ 3 waits 150 ms.
     */
    var stepDelay : Long = 0.toLong()                                           // 그래프 노출 애니매이션 나열 간격
    private var chartJob: Job? = null
    private var startChartAnimation: (() -> Unit)? = null

    init {
        // 그래프 탭 시 아이템 위치, 제목, 부제목, 넓이를 이벤트로 전달
        binding.layoutChart.setThrottleClickListener {
            eventSink?.recordWithTag(this.x, title.orEmpty(),subTitle.orEmpty(), width)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Replays only when the last job was cancelled and the bar is still hidden; a job that
        // finished normally is not cancelled, so a drawn bar is not animated again.
        if (chartJob?.isCancelled == true && binding.viewChart.visibility != VISIBLE) {
            startChartAnimation?.invoke()
        }
    }

    override fun onDetachedFromWindow() {
        // Cancelled before detaching so the pending delay cannot post into a detached view; this
        // cancelled state is what onAttachedToWindow checks.
        chartJob?.cancel()
        super.onDetachedFromWindow()
    }

    // 그래프 데이터 세팅
    fun setChartData(stepCount_: Int, step_:Int, delay_:Int, maxSteps_: Int,title_:String,subTitle_:String) {
        title = title_
        subTitle = subTitle_

        binding.setChartValue(stepCount_)

        // 기처리된(애니매이션처리 된) 데이터 처리 방지
        if (binding.viewChart.visibility != VISIBLE) {
            // 백그라운드에서 리소스 처리
            chartJob?.cancel()
            // A fresh scope not tied to any lifecycle, so chartJob is the only handle that can
            // stop it; the cancel above keeps a single pending animation.
            startChartAnimation = { chartJob = CoroutineScope(Dispatchers.Default).launch {
                try {
                    // 노출 애니 주기와 애니 실행
                    delay(stepDelay * delay_)
                    // UI 동작을 위해 Main 스레드 반환
                    withContext(Dispatchers.Main) {
                        // post defers the call until after layout, so layoutChart.height is
                        // measured when the ratio is applied.
                        binding.viewChart.post {
                            // 그래프 애니 호출
                            animateBarHeight(step_.toFloat() / maxSteps_) //// 전달받은 stepCount(step_) 와 전달받은 최대 스텝 카운트(maxSteps_)를 놓여야함.
                        }
                    }
                } catch (e:Exception){
                    e.printStackTrace()
                }
            } }
            startChartAnimation?.invoke()
        }
        // 값이 기준(15dp)보다 클 경우 그래프와 배경의 두께를 9dp로 줄임
        if(stepCount_ > AppUtils.dpToPx(context,15)) {
            val params = binding.viewChart.layoutParams
            params.width = AppUtils.dpToPx(context, 9)
            binding.viewChart.layoutParams = params
            val params2 = binding.viewChartBg.layoutParams
            params2.width = AppUtils.dpToPx(context, 9)
            binding.viewChartBg.layoutParams = params2
        }
        binding.invalidateAll()
    }

    //그래프가 길어지는 애니매이션 실행부분
    fun animateBarHeight(percent : Float) {
        // 100 % 의 그래프 높이 중 지정 간격으로 증가(애니매이션 동작) 설정
        val chartHeight = binding.layoutChart.height * percent
        // Nonzero heights under 12dp skip the animation and jump to a fixed 12dp with the MIN_BAR
        // drawable; e.g. at density 2, 10 px becomes 24 px.
        if(chartHeight != 0F && chartHeight <AppUtils.dpToPx(context,12)) {
            // 0이 아니면서 지정된 값보다 작다면 background세팅
            binding.viewChart.background = ContextCompat.getDrawable(
                context,
                R.drawable.MIN_BAR
            )
            val params = binding.viewChart.layoutParams
            params.height = AppUtils.dpToPx(context, 12)
            binding.viewChart.layoutParams = params
            if (binding.viewChart.visibility != VISIBLE) binding.viewChart.visibility = VISIBLE
        }else {
            // Linear growth from 0 to the target over animationDuration; toInt truncates, e.g.
            // 300.7 px ends at 300.
            val animator = ValueAnimator.ofInt(0,chartHeight.toInt())
            animator.addUpdateListener {
                val height = it.animatedValue as Int
                // Zero frames are skipped so the bar stays hidden until it has size; with a target
                // of 0 it never turns visible, so a later setChartData schedules the animation
                // again.
                if(height > 0) {
                    val params = binding.viewChart.layoutParams
                    params.height = height
                    binding.viewChart.layoutParams = params
                    if (binding.viewChart.visibility != VISIBLE) {
                        binding.viewChart.visibility = VISIBLE
                    }
                }
            }
            animator.interpolator = LinearInterpolator()
            animator.duration = animationDuration
            animator.start()
        }
    }
}
