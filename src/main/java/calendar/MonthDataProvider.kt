package calendar

import com.minovo.android.util.DateUtils

object MonthDataProvider {

    /**
     *
     * 시작 연도의 1~12월 데이터 생성
     * @param startDate yyyyMMdd
     * @param focusedDate yyyyMMdd
     */
    fun buildMonths(startDate:String, focusedDate:String):List<DateItem2> = buildList {

        //시작날짜부터 현재 날짜
        val yearAndMonthSo = DateUtils.parseYearAndMonth(startDate)
        val yearSo = yearAndMonthSo.first.toInt()
        val monthSo = yearAndMonthSo.second // the month number in the year (1 ~ 12)

        val yearAndMonthFocused = DateUtils.parseYearAndMonth(focusedDate)
        val yearFocused = yearAndMonthFocused.first.toInt()
        val monthFocused = yearAndMonthFocused.second // the month number in the year (1 ~ 12)

        val dateInfoCurrent = DateUtils.getCurrentYearMonth()
        val yearCurrent = dateInfoCurrent.first.toInt()
        val monthCurrent = dateInfoCurrent.second

        // Same year: enabled months run from the start month through the current month inclusive,
        // e.g. start 3 and current 7 enables months 3 to 7.
        if (yearSo == yearCurrent){
            val baseFormat = "%02d"
            //1~12월 달력탭 생성
            for(idx in 1 until 13) {
                // Zero-pads the month so date reads yyyyMM01, e.g. month 3 becomes 03.
                val monthStrFormat = String.format(baseFormat, idx)
                val monthStr = monthStrFormat
                // Item id and month both equal idx, so ids 1 to 12 are unique, and at most one
                // month is selected.
                add(
                    MonthDataProvider.createMonthItem(
                        itemId = idx,
                        month = idx,
                        date = "${yearSo}${monthStr}01",
                        enabled = idx >= monthSo.toInt() && idx <= monthCurrent,
                        selected = (idx == monthFocused.toInt() && yearFocused == yearCurrent)
                    )

                )
            }

        } else {
            // Other year: every month from the start month through December is enabled. The
            // focused month counts only if its year is the start year.
            val baseFormat = "%02d"
            //1~12월 달력탭 생성
            for(idx in 1 until 13) {
                val monthStrFormat = String.format(baseFormat, idx)
                val monthStr = monthStrFormat
                add(
                    MonthDataProvider.createMonthItem(
                        itemId = idx,
                        month = idx,
                        date = "${yearSo}${monthStr}01",
                        enabled = idx >= monthSo.toInt(),
                        selected = (idx == monthFocused.toInt() && yearFocused == yearSo)
                    )
                )
            }

        }
    }

    fun createMonthItem(itemId: Int, month: Int, date:String, enabled:Boolean=true, selected:Boolean=false):DateItem2 =
        DateItem2.MonthAdapterDateData(
            id = itemId.toString(),
            month = month.toString(),
            date = date,
            isEnable = enabled,
            isSelected = selected
        )

}
