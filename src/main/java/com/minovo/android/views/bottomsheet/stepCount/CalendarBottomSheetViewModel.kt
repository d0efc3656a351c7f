/*
 * Turns a GetData intent into the calendar list that is published on adapterDataFlow.
 * processIntent hands the dates to getData. getData builds the list on the Default dispatcher in
 * viewModelScope: it moves the start date to its year-range start with DateUtils, then builds the
 * items with CalendarProvider around the focused date. ViewState has no cases, and onFirstStart
 * does nothing.
 */
package com.minovo.android.views.bottomsheet.stepCount

import androidx.lifecycle.viewModelScope
import calendar.CalendarItem
import calendar.CalendarProvider
import com.minovo.android.util.DateUtils
import com.minovo.android.viewModel.BaseViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CalendarBottomSheetViewModel @Inject constructor(): BaseViewModel<CalendarBottomSheetViewModel.Intent, CalendarBottomSheetViewModel.ViewState>() {
    sealed interface Intent {
        data class GetData(val startDate: String, val currentDate: String) : Intent
    }

    sealed interface ViewState {
    }

    /**
     * Starts as an empty list, so collectors get an empty calendar until the first GetData
     * finishes.
     */
    private val _adapterDataFlow = MutableStateFlow<List<CalendarItem>>(arrayListOf())
    val adapterDataFlow = _adapterDataFlow.asStateFlow()

    override suspend fun processIntent(intent: Intent) {
        when(intent) {
            is Intent.GetData -> {
                getData(intent.startDate, intent.currentDate)
            }
        }
    }

    /**
     * Returns at once, and the result arrives later on the flow. Each call launches its own
     * coroutine, so when calls overlap, the one that finishes last sets the value.
     */
    private fun getData(startDate: String, focusedDate: String) {
        viewModelScope.launch(Dispatchers.Default) {
            // Shadows the parameter, so only the year-range start reaches buildCalendar.
            val startDate = DateUtils.getYearRangeStart(startDate)
            _adapterDataFlow.value = CalendarProvider.buildCalendar(startDate, focusedDate)
        }
    }

    override fun onFirstStart() {
    }
}
