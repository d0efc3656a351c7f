package com.minovo.android.views.bottomsheet.stepCount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.minovo.android.util.DateUtils

/**
 * Month picker of the monthly step page: the months from [startDate] (the first step record,
 * yyyyMMdd; today when unknown) to this month, newest first, with [selectedDate]'s month checked.
 * A tap hands the month as yyyyMM01 to [onSelected] and closes the sheet.
 */
class DatePickerBottomSheet(
    private val startDate: String?,
    private val selectedDate: String?,
    private val onSelected: (String) -> Unit
) : BottomSheetDialogFragment() {

    /**
     * Set by the Hilt component (injectCalendarBottomSheet) to the app's TokenManager; the picker
     * itself does not read it, so it is kept untyped.
     */
    @JvmField
    var tokenManager: Any? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val today = DateUtils.getToday()
        val months = DateUtils.getMonthRange(startDate?.takeIf { it.length >= 8 }?.take(8) ?: today, today).sortedDescending()
        val labels = months.map { DateUtils.convertFromYyyyMmDd(it, "yyyy년 M월") }
        return ListView(inflater.context).apply {
            choiceMode = ListView.CHOICE_MODE_SINGLE
            adapter = ArrayAdapter(inflater.context, android.R.layout.simple_list_item_single_choice, labels)
            val selected = months.indexOfFirst { it.take(6) == selectedDate?.take(6) }
            if (selected >= 0) setItemChecked(selected, true)
            setOnItemClickListener { _, _, position, _ ->
                onSelected(months[position])
                dismiss()
            }
        }
    }
}
