/*
 * Builds the cell lists for a month-view calendar grid: seven weekday header cells, then blank
 * cells up to the weekday of the 1st, then one cell per day. Each public entry point wraps a
 * private builder. The builder catches any exception, prints it and returns null, and the entry
 * point turns that null into an empty list. One builder fills each day from the first matching
 * step record and marks the day with the most steps as best, while the other puts zero in every
 * step slot. Both use the Asia/Seoul calendar, a 1-based month, and a cell height chosen from the
 * month's week count.
 */
package app.calendar.model

import com.minovo.android.util.DateUtils
import com.minovo.android.vo.DateItem
import com.minovo.android.vo.StepCountData
import java.util.Calendar
import java.util.TimeZone

object CalendarAdapterDataFactory {

    /**
     * 걸음 수 데이터를 포함한 월간 달력 아이템 목록 생성
     */
    fun createMonthlyData(year: Int, month: Int, datas: List<StepCountData>): List<CalendarAdapterItem> {
        val result = mutableListOf<CalendarAdapterItem>()
        // A null result from the builder, which means it threw, leaves this list empty instead of
        // passing the failure on to the caller.
        buildMonthlyDataWithSteps(year, month, datas)?.let { result.addAll(it) }

        return result
    }

    /**
     * 인덱스와 날짜 아이템으로 달력 아이템 생성
     */
    private fun createDateData(weekIdx: Int, data: DateItem): CalendarAdapterItem {
        // The id is the cell's grid position as a string: "0" to "6" for the headers, then
        // consecutive numbers for the blanks and the days.
        return CalendarAdapterItem.CalendarAdapterDateData(
            id = weekIdx.toString(),
            data = data
        )
    }

    /**
     * 월간 데이터 생성 (걸음 수 데이터 포함 버전)
     * 각 날짜별로 인덱스와 함께 데이터를 생성합니다.
     */
    private fun buildMonthlyDataWithSteps(
        year: Int,
        month: Int,
        stepCountDataList: List<StepCountData>
    ): List<CalendarAdapterItem>? {
        // Any exception inside is printed and the whole month becomes null, which
        // createMonthlyData turns into an empty list.
        try {
            // 월 별 cellHeight
            val cellHeight = getCellHeight(year, month)

            val monthlyData = mutableListOf<CalendarAdapterItem>()

            // 선택된 년도와 월의 첫 날 요일과 마지막 날 계산
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"))
            // The month is taken as 1 to 12, so it is shifted to Calendar's 0-based month. Setting
            // day 1 makes DAY_OF_WEEK the weekday the month starts on.
            calendar.set(year, month - 1, 1)
            val lastDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            val firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) // 1(일) ~ 7(토)

            // 각 요일을 인덱스와 함께 추가
            monthlyData.add(createDateData(0, DateItem("일", 0, -1, false, cellHeight, false, false)))
            monthlyData.add(createDateData(1, DateItem("월", 0, -1, false, cellHeight, false, false)))
            monthlyData.add(createDateData(2, DateItem("화", 0, -1, false, cellHeight, false, false)))
            monthlyData.add(createDateData(3, DateItem("수", 0, -1, false, cellHeight, false, false)))
            monthlyData.add(createDateData(4, DateItem("목", 0, -1, false, cellHeight, false, false)))
            monthlyData.add(createDateData(5, DateItem("금", 0, -1, false, cellHeight, false, false)))
            monthlyData.add(createDateData(6, DateItem("토", 0, -1, false, cellHeight, false, false)))

            // 현재 년도와 월
            val currentYear = DateUtils.getCurrentYear()
            val currentMonthDay = DateUtils.getCurrentMonthDay()
            val currentMonth = currentMonthDay.first
            val currentDay = currentMonthDay.second

            // 요일 헤더 7칸 + 첫 주 앞쪽 빈 칸 수
            var index = 7
            // 첫 주 시작 전 빈 칸 추가
            for (i in 1 until firstDayOfWeek) {
                // index counts the cells before day 1, which is 7 headers plus firstDayOfWeek - 1
                // blanks. For example, a month starting on Wednesday (4) adds ids 7, 8 and 9 and
                // leaves index at 10.
                index++
                monthlyData.add(
                    createDateData(
                        i + 6,
                        DateItem(null, 0, -1, false, cellHeight, false, false)
                    )
                )
            }

            var maxSteps = 0
            var idxBestDay = 0

            // 날짜 추가 (해당 월의 마지막 날까지) - 각 날짜별 인덱스 포함
            for (day in 1..lastDayOfMonth) {
                // 해당 날짜의 걸음 수 데이터 찾기
                val dayStepCounts = mutableListOf<StepCountData>()
                // Only the two-digit day of each record's date is compared, so records from other
                // months with the same day number would match too. A null date is passed on as an
                // empty string.
                stepCountDataList.forEach { stepCount ->
                    val stepDay = DateUtils.convertFromYyyyMmDd(stepCount.stepCountDate ?: "", "dd")
                    if (stepDay == day.toString().padStart(2, '0')) {
                        dayStepCounts.add(stepCount)
                    }
                }
                // If several records fall on one day, only the first one's total and promotion
                // flag are used. A day with no record gets -1 steps and false.
                val dayTotalSteps = dayStepCounts.map { it.allStepCount }.firstOrNull() ?: -1
                val dayAchievePromotion = dayStepCounts.map { it.isAchievePromotion }.firstOrNull() ?: false

                // Days after today in the current month get -1 steps and a true last flag, while
                // today and earlier days carry the matched total.
                if (year == currentYear && currentMonth == month && currentDay < day) {
                    monthlyData.add(
                        createDateData(
                            firstDayOfWeek + 6 + day,
                            DateItem(null, day, -1, false, cellHeight, dayAchievePromotion, true)
                        )
                    )
                } else {
                    monthlyData.add(
                        createDateData(
                            firstDayOfWeek + 6 + day,
                            DateItem(null, day, dayTotalSteps, false, cellHeight, dayAchievePromotion, false)
                        )
                    )
                }

                // maxSteps starts at 0 and the test is strict, so a day with 0 or fewer steps is
                // never best, and on a tie the earlier day wins.
                if (dayTotalSteps > maxSteps) {
                    maxSteps = dayTotalSteps
                    idxBestDay = day
                }


            }

            // 읽기 전용 리스트로 변환
            val immutableList = monthlyData.toList()
            // 걸음 수가 가장 많은 날을 베스트 데이로 표시
            val bestDayPosition = idxBestDay + index
            // Day d sits at list position index + d - 1, so with index 10 and best day 5, element
            // 14 is marked. idxBestDay 0 means no day went above 0 steps. The flag is set on the
            // DateItem object that the copied list shares.
            if (idxBestDay != 0) {
                (immutableList[bestDayPosition - 1] as CalendarAdapterItem.CalendarAdapterDateData).data?.isBestDay = true
            }

            return immutableList
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 월간 데이터를 생성합니다.
     */
    fun createMonthlyItems(year: Int, month: Int): List<CalendarAdapterItem> {
        val result = mutableListOf<CalendarAdapterItem>()
        // Uses the same empty-list fallback as createMonthlyData, for a grid without step data.
        buildMonthlyItems(year, month)?.let { result.addAll(it) }
        return result
    }

    /**
     * Repeats the layout of buildMonthlyDataWithSteps but puts 0 in every step slot, passes no
     * promotion flag and marks no best day. Blank ids still start at 7, and day ids start at
     * firstDayOfWeek + 7.
     */
    private fun buildMonthlyItems(year: Int, month: Int): List<CalendarAdapterItem>? {
        try {
            // 월 별 cellHeight
            val cellHeight = getCellHeight(year, month)

            val monthlyData = mutableListOf<CalendarAdapterItem>()

            // 선택된 년도와 월의 첫 날 요일과 마지막 날 계산
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"))
            calendar.set(year, month - 1, 1)
            val lastDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
            val firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) // 1(일) ~ 7(토)

            // 각 요일을 인덱스와 함께 추가
            monthlyData.add(createDateData(0, DateItem("일", 0, 0, false, cellHeight, false, false)))
            monthlyData.add(createDateData(1, DateItem("월", 0, 0, false, cellHeight, false, false)))
            monthlyData.add(createDateData(2, DateItem("화", 0, 0, false, cellHeight, false, false)))
            monthlyData.add(createDateData(3, DateItem("수", 0, 0, false, cellHeight, false, false)))
            monthlyData.add(createDateData(4, DateItem("목", 0, 0, false, cellHeight, false, false)))
            monthlyData.add(createDateData(5, DateItem("금", 0, 0, false, cellHeight, false, false)))
            monthlyData.add(createDateData(6, DateItem("토", 0, 0, false, cellHeight, false, false)))

            // 현재 년도와 월
            val currentYear = DateUtils.getCurrentYear()
            val currentMonthDay = DateUtils.getCurrentMonthDay()
            val currentMonth = currentMonthDay.first
            val currentDay = currentMonthDay.second

            // 첫 주 시작 전 빈 칸 추가
            for (i in 1 until firstDayOfWeek) {
                monthlyData.add(
                    createDateData(
                        i+6,
                        DateItem(null, 0, 0, false, cellHeight, false, false)
                    )
                )
            }

            // 날짜 추가 (해당 월의 마지막 날까지) - 각 날짜별 인덱스 포함
            for (day in 1..lastDayOfMonth) {
                // The two branches differ only in the last flag, which is true for days after
                // today in the current month.
                if (year == currentYear && currentMonth == month && currentDay < day) {
                    monthlyData.add(
                        createDateData(
                            day + firstDayOfWeek + 6,
                            DateItem(null, day, 0, false, cellHeight, false,true)
                        )
                    )
                } else {
                    monthlyData.add(
                        createDateData(
                            day + firstDayOfWeek + 6,
                            DateItem(null, day, 0, false, cellHeight, false,false)
                        )
                    )
                }

            }

            // 읽기 전용 리스트로 변환
            return monthlyData.toList()
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    private fun getCellHeight(year: Int, month: Int): Float {
        // Fewer week rows get taller cells: 4 weeks gives 72, 5 gives 60, and 6 or any other count
        // gives 52.
        val cellHeight = when (DateUtils.getWeeksInMonth(year, month)) {
            4 -> 72f
            5 -> 60f
            else -> 52f
        }
        return cellHeight
    }
}
