package com.minovo.android.act.stepCount.viewpager.viewmodel

import android.content.Context
import app.calendar.model.CalendarAdapterDataFactory
import app.calendar.model.CalendarAdapterItem
import com.minovo.android.act.stepCount.viewpager.fragment.weekly.adpater.model.WeeklyChartAdapterData
import com.minovo.android.model.base.BaseResult
import com.minovo.android.usecase.stepper.StepDataSource
import com.minovo.android.usecase.token.TokenRepository
import com.minovo.android.util.AppUtils
import com.minovo.android.util.DateUtils
import com.minovo.android.util.Utilk
import com.minovo.android.viewModel.BaseViewModel
import com.minovo.android.vo.ResponseStepCount
import com.minovo.android.vo.StepCountData
import com.minovo.android.vo.pelvator.SpecCollectVo
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import ixvozo.FragmentFactoryAdapter
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Step data of the daily, weekly and monthly pages. Dates are yyyyMMdd; a day without a record is
 * kept with allStepCount -1.
 */
@HiltViewModel
class StepCountFragmentViewModel @Inject constructor(
    val stepCountUseCase: StepDataSource,
    @ApplicationContext val context: Context,
    val tokenUseCase: TokenRepository
) : BaseViewModel<StepCountFragmentViewModel.StepCountIntent, StepCountFragmentViewModel.StepCountViewState>() {

    sealed interface StepCountIntent {
        /** Seven days before [date] (exclusive) as daily pages. */
        data class LoadDateIntent(val date: String, val isRefresh: Boolean = true) : StepCountIntent
        /** Seven days before [date] (exclusive) as one weekly page. */
        data class LoadMoreIntent(val date: String, val isRefresh: Boolean = true) : StepCountIntent
        /** The month's average steps, month given as yyyyMM. */
        data class LoadMonthIntent(val month: String) : StepCountIntent
        /** The calendar of the month of [date]. */
        data class LoadStepCountIntent(val date: String) : StepCountIntent
        /** The month page shown, as yyyyMMdd. */
        data class LoadDailyIntent(val date: String) : StepCountIntent
        /** The monthly pages: this month back to the month of the first record, at most 12. */
        data object LoadMonthPagesIntent : StepCountIntent
        data class SetChartDataIntent(val list: List<StepCountData>) : StepCountIntent
        data class SetWeekTitleIntent(val title: String) : StepCountIntent
        data object Refresh : StepCountIntent
    }

    sealed interface StepCountViewState {
        data class ShowErrorState(val message: String?, val finish: Boolean) : StepCountViewState
        data object Refresh : StepCountViewState
    }

    val viewStateFlow = effectFlow

    var canLoadMore = true
    /** The daily page shown: its day goes to [dailyMonthCheck] (the card's month), its steps to the card's distance and calories and its hours to the hourly chart. */
    var currentDailyIndex = 0
        set(value) {
            field = value
            (_dailyStepListFlow.value.getOrNull(value) as? DailyStepFragmentFactory)?.stepCountData?.let { day ->
                _dailyMonthCheck.value = day.stepCountDate
                viewModelScope.launch { _stepCountStringFlow.emit(day.allStepCount); getDailyChartData(day.stepCounts.orEmpty()) }
            }
        }
    var sendFA = true
    var checkWeeklyMonth: String? = null
    var monthDateString: String = DateUtils.getToday()
    var startDate: String? = null

    // User key and step baselines read by onSensorChanged (SensorChangedCoroutine); -1 = not set yet.
    var userId = ""
    var uuid = ""
    var initialStepCount = -1
    var initialHourStepCount = -1

    internal val _stepCountStringFlow = MutableSharedFlow<Int>(replay = 1)
    val stepCountStringFlow = _stepCountStringFlow.asSharedFlow()

    private val _dailyMonthCheck = MutableStateFlow<String?>(DateUtils.getToday()) // the first page's day, shown also when there is no page
    val dailyMonthCheck = _dailyMonthCheck.asStateFlow()

    internal val _dailyChartData = MutableStateFlow<SpecCollectVo.Data?>(null)
    val dailyChartData = _dailyChartData.asStateFlow()

    private val _dailyStepListFlow = MutableStateFlow<List<FragmentFactoryAdapter.FragmentFactory>>(emptyList())
    val dailyStepListFlow = _dailyStepListFlow.asStateFlow()

    private val _weeklyChartListFlow = MutableStateFlow<List<WeeklyChartAdapterData>>(emptyList())
    val weeklyChartListFlow = _weeklyChartListFlow.asStateFlow()

    private val _monthPageListFlow = MutableStateFlow<List<FragmentFactoryAdapter.FragmentFactory>>(emptyList())
    val monthPageListFlow = _monthPageListFlow.asStateFlow()

    private val _calendarItemsFlow = MutableStateFlow<List<CalendarAdapterItem>>(emptyList())
    val calendarItemsFlow = _calendarItemsFlow.asStateFlow()

    private val _weekTitleFlow = MutableStateFlow("")
    val weekTitleFlow = _weekTitleFlow.asStateFlow()

    @JvmName("updateCanLoadMore")
    fun setCanLoadMore(value: Boolean) {
        canLoadMore = value
    }

    @JvmName("readCurrentDailyIndex")
    fun getCurrentDailyIndex() = currentDailyIndex

    override suspend fun processIntent(intent: StepCountIntent) {
        when (intent) {
            is StepCountIntent.LoadDateIntent -> get7DaysData(intent.isRefresh, intent.date)
            is StepCountIntent.LoadMoreIntent -> loadWeek(intent.date, intent.isRefresh)
            is StepCountIntent.LoadMonthIntent -> {
                val first = "${intent.month}01"
                // not on the daily tab, whose card shows the shown day's steps
                loadRange(first, nextMonth(first))?.data?.takeIf { _dailyStepListFlow.value.isEmpty() }?.let { createWeeklyStepCountData(it) }
            }
            is StepCountIntent.LoadStepCountIntent -> {
                val first = DateUtils.getFirstDayOfMonth(intent.date)
                val data = loadRange(first, nextMonth(first))?.data.orEmpty()
                val (year, month) = DateUtils.parseYearAndMonthPair(first)
                _calendarItemsFlow.emit(CalendarAdapterDataFactory.createMonthlyData(year, month.toInt(), data))
            }
            is StepCountIntent.LoadDailyIntent -> monthDateString = intent.date
            StepCountIntent.LoadMonthPagesIntent -> {
                // This month's records give startDate, the first measured day; page 0 is this month.
                showLoading()
                val today = DateUtils.getToday()
                val first = DateUtils.getFirstDayOfMonth(today)
                if (loadRange(first, nextMonth(first)) == null) {
                    hideLoading()
                    return
                }
                _monthPageListFlow.emit(DateUtils.getMonthRange(startDate ?: today, today).sortedDescending().take(12).map { MonthlyStepFragmentFactory(it) })
            }
            is StepCountIntent.SetChartDataIntent -> createWeeklyStepCountData(intent.list)
            is StepCountIntent.SetWeekTitleIntent -> _weekTitleFlow.emit(intent.title)
            StepCountIntent.Refresh -> emitEffect(StepCountViewState.Refresh)
        }
    }

    private fun nextMonth(first: String) = DateUtils.getNextDay(
        "${first.substring(0, 6)}${DateUtils.getDaysInMonth(first.substring(0, 4).toInt(), first.substring(4, 6).toInt())}"
    )

    /** Step records from [start] up to [end] (exclusive); null when the request fails. */
    private suspend fun loadRange(start: String, end: String): ResponseStepCount? {
        val (userNo, uuid) = Utilk.getUserInfo(tokenUseCase.getUserData(true), context)
        userId = userNo
        this.uuid = uuid
        val result = stepCountUseCase.getStepCountInfo(userNo, uuid, "${start}00", "${end}00", AppUtils.getAppVersion(context) ?: "")
        if (result !is BaseResult.Success) {
            result.handleCommonError()
            return null
        }
        result.data.startDate?.takeIf { it.length >= 8 }?.let { startDate = it.substring(0, 8) }
        return result.data
    }

    private suspend fun loadWeek(date: String, isRefresh: Boolean) {
        if (isRefresh) showLoading()
        val start = DateUtils.getDateMinusDays(date, 7)
        val response = loadRange(start, date)
        if (response?.data == null) {
            setCanLoadMore(response == null)
            hideLoading()
            return
        }
        setCanLoadMore(true)
        val page = WeeklyChartAdapterData.WeeklyChartData(
            insertData(start, date, response.data).sortedByDescending { it.stepCountDate.orEmpty() }
        )
        _weeklyChartListFlow.emit(if (isRefresh) listOf(page) else _weeklyChartListFlow.value + page)
    }

    /** Every day from [start] up to [end] (exclusive); days missing from [data] get -1 steps. */
    fun insertData(start: String, end: String, data: List<StepCountData>): List<StepCountData> {
        val byDay = data.associateBy { it.stepCountDate.orEmpty().take(8) }
        val days = mutableListOf<StepCountData>()
        var day = start
        while (day.isNotEmpty() && day < end) {
            days.add(byDay[day]?.also { it.stepCountDate = day } ?: StepCountData(allStepCount = -1, stepCountDate = day))
            day = DateUtils.getNextDay(day)
        }
        return days
    }

    /** Builds the daily pages, newest day first; a refresh replaces the pages, else they are appended. */
    suspend fun createDailyFragment(list: List<StepCountData>, isRefresh: Boolean, uuidYN: String) {
        val sorted = list.sortedByDescending { it.stepCountDate.orEmpty() }
        val pages = sorted.map { DailyStepFragmentFactory(it, uuidYN) }
        _dailyStepListFlow.emit(if (isRefresh) pages else _dailyStepListFlow.value + pages)
        if (isRefresh) currentDailyIndex = 0 // the pager shows the first day again, with no page change
    }
}
