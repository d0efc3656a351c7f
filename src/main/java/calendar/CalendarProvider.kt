package calendar

import com.minovo.android.AppLog
import com.minovo.android.util.DateUtils

object CalendarProvider {

    /**
     *
     * 시작 연도와 현재 연도로 달력 데이터를 만든다.
     * @param startDate yyyyMMdd
     * @param focusedDate yyyyMMdd
     */
    fun buildCalendar(startDate:String, focusedDate:String):List<CalendarItem> = buildList {

        AppLog.log("startDate : $startDate")
        AppLog.log("focusedDate : $focusedDate")

        //시작날짜부터 현재 날짜
        val yearAndMonthSo = DateUtils.parseYearAndMonth(startDate)
        val yearSo = yearAndMonthSo.first.toInt()
        val monthSo = yearAndMonthSo.second // the month number in the year (1 ~ 12)

        val dateInfoCurrent = DateUtils.getCurrentYearMonth()
        val yearCurrent = dateInfoCurrent.first.toInt()
        val monthCurrent = dateInfoCurrent.second


        //전년도, 이번년도; 단순 동일 년도이면 리스트1개로 만든다.
        if(yearSo == yearCurrent){
            //start - end, focusedDate를 받아야함.
            val dateData = MonthDataProvider.buildMonths(startDate, focusedDate)
            // Start year is the current year, so there is a single page with id 0.
            add(createCalendarData(0, dateData))
        }else{
            //이번 년도 데이터 구성
            //  1년전체
            val secondYearStartDate = "${yearCurrent}0101"
            // Current year comes first with id 0. It is built from January 1, so January through
            // the current month are enabled.
            val dateSecondYearData = MonthDataProvider.buildMonths(secondYearStartDate, focusedDate)
            add(createCalendarData(0, dateSecondYearData))

            //전 년도 데이터 구성
            val dateCurrentYearData = MonthDataProvider.buildMonths(startDate, focusedDate)
            // Start year comes second with id 1. Its months from the start month on are enabled,
            // and the focused month is selected only if it falls in the start year.
            add(createCalendarData(1, dateCurrentYearData))

        }
    }

    private fun createCalendarData(itemId:Int, adapterData:List<DateItem2>?):CalendarItem =
        CalendarItem.CalendarData(
            id = itemId.toString(),
            adapterData =adapterData
            )

}
