/*
 * Shows one month of step counts as a calendar list, keyed by a date string passed in the fragment
 * arguments. Placeholder items built from that date's year and month are bound as soon as the
 * binding is set up. Each resume sends load intents to this fragment's own view model and to the
 * one from parentViewModels. While resumed, the fragment collects the loaded calendar list and the
 * step-count text. CalendarChartListener handles taps on items by placing a balloon tooltip above
 * the tap point for three seconds.
 */
package com.minovo.android.act.stepCount.viewpager.fragment.monthly

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.adapter.StepItemAdapter
import app.binding.BalloonRecyclerBinding
import app.calendar.model.CalendarAdapterDataFactory
import app.calendar.model.CalendarAdapterItem
import app.events.EventSink
import com.minovo.android.R
import com.minovo.android.act.stepCount.viewpager.viewmodel.StepCountFragmentViewModel
import com.minovo.android.act.stepCount.viewpager.viewmodel.StepCountFragmentViewModel.StepCountIntent
import com.minovo.android.util.AppUtils
import com.minovo.android.util.DateUtils
import com.minovo.android.util.extension.parentViewModels
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class MonthlyStepCountCalendarFragment :
    HiltMonthlyFragment<BalloonRecyclerBinding>() {

    /**
     * Only recordRange acts; the other two callbacks do nothing. Each tap replaces chartJob, so at
     * most one balloon show-and-hide sequence is live at a time.
     */
    class CalendarChartListener(private val fragment: MonthlyStepCountCalendarFragment) : EventSink {
        override fun record(x: Float, title: String, visibleHeight: Int) {}

        override fun recordWithTag(relativeY: Float, title: String, subtitle: String, visibleHeight: Int) {}

        override fun recordRange(x: Float, y: Float, title: String) {
            // An empty title is ignored, which leaves any balloon already on screen untouched.
            if (title.isEmpty()) return

            // Cancelling first stops an older job's delayed hide from closing the new balloon
            // early.
            fragment.chartJob?.cancel()
            fragment.binding.balloonLayout.visibility = View.GONE
            fragment.binding.setLabel(title)
            // The job runs on IO so the three-second wait stays off the main thread, while both
            // view updates switch to Main. Because it lives in the fragment's lifecycleScope, it
            // is cancelled with the fragment.
            fragment.chartJob = fragment.lifecycleScope.launch(Dispatchers.IO) {
                withContext(Dispatchers.Main) {
                    val balloonParam = fragment.binding.balloonLayout.layoutParams as ConstraintLayout.LayoutParams
                    val width = fragment.measureTooltipWidth(title)
                    val height = balloonParam.height
                    val location = IntArray(2)
                    fragment.binding.recyclerView.getLocationInWindow(location)
                    // x and y are window coordinates. Subtracting the list's in-window origin
                    // makes them relative to the list: a tap at x=300 with the list at 20 gives
                    // posX 280.
                    val posX = x - location[0]
                    val posY = y - location[1]
                    // Centres the balloon on posX, then moves it a further 16dp left. For example,
                    // if 18dp is 54px and 16dp is 48px, a five-character title gives a width of
                    // 189. With posX 280, the margin is 280 - 94 - 48 = 138.
                    balloonParam.leftMargin = posX.toInt() - (width/2) - AppUtils.dpToPx(fragment.context, 16)
                    // Places the balloon's bottom edge at the tap's y, using the height already
                    // set in the layout params.
                    balloonParam.topMargin = posY.toInt() - height
                    balloonParam.width = width
                    fragment.binding.balloonLayout.layoutParams = balloonParam
                    fragment.binding.balloonLayout.visibility = View.VISIBLE
                }
                // A newer tap cancels this job during the wait, and that tap's own job then
                // handles hiding.
                delay(3000L)
                withContext(Dispatchers.Main) {
                    fragment.binding.balloonLayout.visibility = View.GONE
                }
            }
        }
    }

    companion object {

        const val DATE_ARG = "monthly_date"
        /**
         * The date string is later read by DateUtils, both as year and month and in the
         * convertFromYyyyMmDd conversions.
         */
        fun newInstance(date:String) = MonthlyStepCountCalendarFragment().apply {
            arguments = bundleOf(DATE_ARG to date)
        }
    }

    // 초기 로드 완료 여부
    private var initialLoadDone = false

    /**
     * The job that is currently showing or hiding the balloon.
     */
    private var chartJob: Job? = null

    /**
     * Falls back to an empty string when there are no arguments or the lookup throws. The value is
     * resolved once, on first use.
     */
    private val dateArg: String by lazy {
        arguments?.let {
            try { it.getString(DATE_ARG,"") } catch (e: Exception) { e.printStackTrace(); "" }
        } ?: ""
    }

    /**
     * If the parsed month is not numeric, toInt throws here, on the first access from
     * configBinding.
     */
    private val calendarItems: List<CalendarAdapterItem> by lazy {
        val (year,month) = DateUtils.parseYearAndMonthPair(dateArg)
        CalendarAdapterDataFactory.createMonthlyItems(year, month.toInt())
    }

    private val calendarAdapter by lazy { StepItemAdapter(CalendarChartListener(this@MonthlyStepCountCalendarFragment)) }

    private val viewModel : StepCountFragmentViewModel by viewModels()

    private val activityViewModel: StepCountFragmentViewModel by parentViewModels()

    /**
     * Binds the placeholder month before any data arrives; onListCollected later replaces it with
     * the loaded list.
     */
    override fun configBinding(binding: BalloonRecyclerBinding) {
        binding.adapter = calendarAdapter
        calendarAdapter.bind(calendarItems)
    }

    override fun bindComponent() {

    }

    override fun bindEvent() {

    }

    override val contentView: Int = R.layout.balloon_recycler // the layout BalloonRecyclerBinding binds

    override fun initData() {
        viewModel.start()
    }

    override fun initDataOnResume() {
        // This runs on every resume, so data is reloaded each time. The month intent uses the
        // yyyyMM form of the same date.
        DateUtils.convertFromYyyyMmDd(dateArg, "MM월").toString().let { monthText ->
            // 데이터 초기화
            viewModel.emitIntent(StepCountIntent.LoadStepCountIntent(dateArg))
            activityViewModel.emitIntent(StepCountIntent.LoadDailyIntent(dateArg))

            // 월 텍스트 업데이트
            updateParentMonth(monthText)
            viewModel.emitIntent(
                StepCountIntent.LoadMonthIntent(
                    DateUtils.convertFromYyyyMmDd(dateArg, "yyyyMM")
                )
            )
        }

    }

    /**
     * Both flows are collected only while the view is RESUMED. collectLatest drops a pending
     * handler when a newer value arrives.
     */
    override fun observeEvent() {
        super.observeEvent()
        viewLifecycleOwner.lifecycleScope.launch {
            // RESUMED 이상에서만 구독/수집, 백그라운드·임시화면에서는 자동 해제
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    viewModel.calendarItemsFlow.collectLatest { list -> onListCollected(list) }
                }
                launch {
                    // the month's average steps (LoadMonthIntent) go to the monthly tab's title
                    viewModel.stepCountStringFlow.collectLatest { steps -> (parentFragment as? MonthlyStepCountFragment)?.setStepCount(steps) }
                }
            }
        }

        // This registration sits outside repeatOnLifecycle.
        registerCommonErrorMessage(
            viewModel.commonErrorMessageFlow,
            true,
            false
        )
    }


    private fun onListCollected(list: List<CalendarAdapterItem>) {
        // An empty list is skipped, so the current items stay shown and loading is not hidden.
        if (list.isNotEmpty()) {
            calendarAdapter.bind(list){
                hideLoadingAndMarkLoaded()
            }
        }
    }

    private fun hideLoadingAndMarkLoaded() {
        // Loading is cleared on both view models only after the adapter's bind callback runs.
        activityViewModel.hideLoading()
        viewModel.hideLoading()
        initialLoadDone = true
    }

    private fun updateParentMonth(monthText: String) {
        // 안전한 캐스팅 - 부모가 월간 탭인 경우에만 업데이트
        parentFragment?.let { parent ->
            if (parent is MonthlyStepCountFragment) {
                val text = monthText.replace("월", "")
                // For example, "05월" becomes "05" and then "5", while "10월" stays "10".
                val value = if (text.startsWith("0")) { text.replace("0", "")} else text
                parent.setMonthText(value)
            }
        }
    }


    // 글자 수에 따른 말풍선 너비 계산
    private fun measureTooltipWidth(txt: String) = when (txt.length) {
        // Width scales with title length. Titles of up to two characters get 2.5 times 18dp, three
        // characters get 3 times, and longer titles get 3.5 times.
        0, 1, 2 -> (AppUtils.dpToPx(context, 18) * 2.5).toInt()
        3 -> (AppUtils.dpToPx(context, 18) * 3)
        else -> (AppUtils.dpToPx(context, 18) * 3.5).toInt()
    }
}
