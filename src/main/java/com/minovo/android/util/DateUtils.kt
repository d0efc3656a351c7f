/*
 * Stateless date and time helpers that read the current moment from a Calendar in the Asia/Seoul
 * zone and convert dates to and from digit strings such as yyyyMMdd, yyyyMMddHH and
 * yyyyMMddHHmmss. Every text conversion uses a formatter from AppUtils.getDefaultDateFormat with
 * Locale.KOREA, except the month labels built in getMonthRange. Some helpers build on others:
 * getToday feeds isToday, formatDateWeekAgo and getYearRangeStart, and getMonthsBetween feeds
 * getYearRangeStart. No field is shared, because each call builds fresh Calendar and formatter
 * objects. Some helpers catch any exception and return false, an empty string or 30, while the
 * others let parse failures reach the caller.
 */
package com.minovo.android.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import kotlin.math.ceil

object DateUtils {

    /**
     * Returns the current time as ten digits, yyyyMMddHH. The Calendar only supplies the instant,
     * because a Date carries no zone, so the digits follow the formatter's own zone. isCurrentHour
     * compares against this text.
     */
    fun getCurrentHour(): String {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"))
        val format = AppUtils.getDefaultDateFormat("yyyyMMddHH", Locale.KOREA)
        return format.format(Date(calendar.timeInMillis))
    }

    /**
     * Adds 25 days to now and turns the 14-digit yyyyMMddHHmmss text into a Long. With a fixed
     * width, numeric order matches time order, so the value can be compared with other stamps in
     * the same form.
     */
    fun getFutureTimestampValue(): Long {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"))
        calendar.add(Calendar.DAY_OF_MONTH, 25)
        val format = AppUtils.getDefaultDateFormat("yyyyMMddHHmmss", Locale.KOREA)
        val formatted = format.format(Date(calendar.timeInMillis))
        return formatted.toLong()
    }

    /**
     * Returns epoch milliseconds, which do not depend on the zone given to the Calendar.
     */
    fun getCurrentMillis(): Long {
        return Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul")).timeInMillis
    }


    /**
     * Returns true only when all three arguments are non-null, both strings parse with the
     * pattern, and now lies strictly between them. A moment equal to either bound gives false.
     */
    fun isBetween(startTime: String?, endTime: String?, pattern: String?): Boolean {

        return try {

            if(startTime != null && endTime != null && pattern != null) {
                val timeFormat = AppUtils.getDefaultDateFormat(pattern, Locale.KOREA)
                val nowDate = timeFormat.parse(startTime)
                val future25Date = timeFormat.parse(endTime)
                val currentDateTime =
                    Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"), Locale.KOREA)

                val currentTime = currentDateTime.time

                // Both bounds are exclusive: after() and before() each return false on equality.
                currentTime.after(nowDate) && currentTime.before(future25Date)

            }else {
                false
            }
        } catch (e: Exception) {
            // Parse failures are printed and reported as false rather than thrown.
            e.printStackTrace()
            false
        }
    }


    // 현재 날짜/시간 포맷팅
    @JvmStatic
    fun formatNow(format: String): String {
        // Annotated @JvmStatic so Java callers can reach it as a static method. It formats now
        // with any caller-supplied pattern.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"))
        val dateFormat = AppUtils.getDefaultDateFormat(format, Locale.KOREA)
        return dateFormat.format(Date(calendar.timeInMillis))
    }

    // 25일 후 날짜/시간 (만료 시점)
    @JvmStatic
    fun getFutureTimestamp(): String {
        // Produces the same 14-digit text that getFutureTimestampValue turns into a Long.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"))
        calendar.add(Calendar.DAY_OF_MONTH, 25)
        val format = AppUtils.getDefaultDateFormat("yyyyMMddHHmmss", Locale.KOREA)
        return format.format(Date(calendar.timeInMillis))
    }

    // 이번 주 월요일 (yyyyMMdd)
    fun getMondayOfThisWeek(): String {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"))
        // With Monday as the first day, the week runs Monday to Sunday, so on a Sunday this
        // resolves to the Monday six days earlier, not the next day.
        calendar.firstDayOfWeek = Calendar.MONDAY
        calendar.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
        val format = AppUtils.getDefaultDateFormat("yyyyMMdd", Locale.KOREA)
        return format.format(Date(calendar.timeInMillis))
    }

    fun getTomorrowDate(): String {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"))
        // Relies on the lenient Calendar to roll day 32 over to the first day of the next month.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1)
        val format = AppUtils.getDefaultDateFormat("yyyyMMdd", Locale.KOREA)
        return format.format(Date(calendar.timeInMillis))
    }

    /**
     * Plain string equality, so date must be exactly in the ten-digit yyyyMMddHH form to match.
     */
    fun isCurrentHour(date: String): Boolean {
        return try {
            val currentHour = getCurrentHour()
            currentHour == date
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun isToday(date: String): Boolean {
        return try {
            if (date.isEmpty()) {
                false
            } else {
                // Only the first eight characters are compared, so a yyyyMMddHHmmss stamp matches
                // today by its date part. A string shorter than eight characters is compared whole
                // and cannot match.
                val todayString = if (date.length > 8) date.substring(0, 8) else date
                getToday() == todayString
            }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Parses yyyyMMdd and reformats it with convertFormat. Any parse or pattern error gives an
     * empty string.
     */
    fun convertFromYyyyMmDd(
        dateString: String,
        convertFormat: String,
    ): String {
        return try {
            val format = AppUtils.getDefaultDateFormat("yyyyMMdd", Locale.KOREA)
            val dateFormat = AppUtils.getDefaultDateFormat(convertFormat, Locale.KOREA)
            val date = format.parse(dateString)
            dateFormat.format(date)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Today minus 7 days, reformatted. getToday always yields a parseable value, so only a bad
     * convertFormat leads to an empty string.
     */
    fun formatDateWeekAgo(convertFormat: String): String {
        val today = getToday()
        val oneWeekAgo = getDateMinusDays(today, 7)
        return convertFromYyyyMmDd(oneWeekAgo, convertFormat)
    }

    fun convertDateFormat(
        dateString: String,
        currentFormat: String,
        convertFormat: String,
    ): String {
        return try {
            val format = AppUtils.getDefaultDateFormat(currentFormat, Locale.KOREA)
            val dateFormat = AppUtils.getDefaultDateFormat(convertFormat, Locale.KOREA)
            val date = format.parse(dateString)
            dateFormat.format(date)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Throws if date does not parse as yyyyMMdd, because there is no catch here. Callers must pass
     * date by name when relying on its default, since days comes after it.
     */
    fun getDateMinusDays(
        date: String = getToday(),
        days: Int,
    ): String {
        val format = AppUtils.getDefaultDateFormat("yyyyMMdd", Locale.KOREA)
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"))
        calendar.time = format.parse(date)
        // The lenient Calendar normalizes a negative day. For example, the third minus 7 gives day
        // -4, which becomes the 26th of a 30-day previous month.
        calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) - days)
        return format.format(Date(calendar.timeInMillis))
    }

    // yyyyMMdd 날짜의 다음 날, 실패 시 빈 문자열
    fun getNextDay(dateString: String): String {
        return try {
            val format = AppUtils.getDefaultDateFormat("yyyyMMdd", Locale.KOREA)
            val date = format.parse(dateString)
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"))
            calendar.time = date
            // Month and year roll over as in getTomorrowDate, for example the 31st plus 1 becomes
            // the first of the next month.
            calendar.set(Calendar.DAY_OF_MONTH, calendar.get(Calendar.DAY_OF_MONTH) + 1)
            format.format(calendar.time)
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Returns (month, day) with the month counted from 1.
     */
    fun getCurrentMonthDay(): Pair<Int, Int> {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"))
        val month = calendar.get(Calendar.MONTH) + 1 // Calendar.MONTH는 0부터 시작하므로 +1
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        return Pair(month, day)
    }

    fun getToday(): String {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"))
        val format = AppUtils.getDefaultDateFormat("yyyyMMdd", Locale.KOREA)
        return format.format(Date(calendar.timeInMillis))
    }

    /**
     * Same result as getTomorrowDate, reached with add() instead of set().
     */
    fun getTomorrow(): String {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"))
        calendar.add(Calendar.DAY_OF_MONTH, 1)
        val format = AppUtils.getDefaultDateFormat("yyyyMMdd", Locale.KOREA)
        return format.format(Date(calendar.timeInMillis))
    }

    // 주어진 날짜의 월을 앞의 0 없이 반환 (예: "03" -> "3")
    fun getMonthWithoutZero(date: String?): String {
        // Throws on null or unparseable input. Only months 01 to 09 start with zero, so "03"
        // becomes "3" while "10", "11" and "12" are returned unchanged.
        val format = AppUtils.getDefaultDateFormat("yyyyMMdd", Locale.KOREA)
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"))
        calendar.time = format.parse(date)
        val monthFormat = AppUtils.getDefaultDateFormat("MM", Locale.KOREA)
        val monthDate = Date(calendar.timeInMillis)
        return if (monthFormat.format(monthDate).startsWith("0")) {
            monthFormat.format(monthDate).replace("0", "")
        } else {
            monthFormat.format(monthDate)
        }
    }

    /**
     * The check reads only hour and minute, so 9:00 up to 20:00 gives true, 20:01 gives false, and
     * 20:00 with any seconds still gives true. Any hour-9 time passes the first clause.
     */
    fun isServiceHours(): Boolean {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"))
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)

        // 9시00분 ~ 20시00분 사이에만 true
        return (hour > 9 || (hour == 9 && minute >= 0)) &&
                (hour < 20 || (hour == 20 && minute <= 0))
    }

    fun getCurrentYearMonth(): Pair<Int, Int> {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"))
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH) + 1
        return Pair(year, month)
    }

    /**
     * Month is counted from 1. Any exception falls back to 30.
     */
    fun getDaysInMonth(
        year: Int,
        month: Int,
    ): Int {
        return try {
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"))
            // The day is set to 1 first so the date stays inside the target month. Otherwise,
            // keeping today's 31st would spill into the next month when the target is a shorter
            // month.
            calendar.set(Calendar.DAY_OF_MONTH, 1)
            calendar.set(Calendar.YEAR, year)
            calendar.set(Calendar.MONTH, month - 1)
            calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        } catch (e: Exception) {
            30
        }
    }

    /**
     * Keeps the year and month of a yyyyMMdd date and sets the day to 01. Unparseable input
     * throws.
     */
    fun getFirstDayOfMonth(date: String): String {
        val format = AppUtils.getDefaultDateFormat("yyyyMMdd", Locale.KOREA)
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"))
        calendar.time = format.parse(date)
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        return format.format(Date(calendar.timeInMillis))
    }

    /**
     * Counts calendar-month boundaries and ignores the days. For example, start in November and
     * end in February of the next year gives 1*12 + (1 - 10) = 3. The result is negative when end
     * precedes start.
     */
    fun getMonthsBetween(
        startDate: String,
        endDate: String,
    ): Int {
        val format = AppUtils.getDefaultDateFormat("yyyyMMdd", Locale.KOREA)
        val start = format.parse(startDate)
        val end = format.parse(endDate)

        val startCal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"))
        startCal.time = start
        val endCal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"))
        endCal.time = end

        val yearsDiff = endCal.get(Calendar.YEAR) - startCal.get(Calendar.YEAR)
        val monthsDiff = endCal.get(Calendar.MONTH) - startCal.get(Calendar.MONTH)

        return yearsDiff * 12 + monthsDiff
    }

    /**
     * 시작일과 종료일 사이의 월 목록 생성
     * @param startDate (yyyyMMdd 형식)
     * @param endDate (yyyyMMdd 형식)
     * @return yyyyMM01 형식의 월 목록
     */
    fun getMonthRange(
        startDate: String,
        endDate: String,
    ): List<String> {
        // 날짜 포맷 설정
        val inputFormat = AppUtils.getDefaultDateFormat("yyyyMMdd", Locale.KOREA)
        // Built directly rather than through AppUtils. Digits are not pattern letters, so "01" is
        // copied literally and every label names the first of its month.
        val outputFormat = SimpleDateFormat("yyyyMM01", Locale.KOREA)

        // 시작일과 종료일 파싱
        val start = inputFormat.parse(startDate)
        val end = inputFormat.parse(endDate)

        val startCal =
            Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul")).apply {
                time = start
            }

        val endCal =
            Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul")).apply {
                time = end
            }

        // 몇 개월 차이인지 계산
        val yearDiff = endCal.get(Calendar.YEAR) - startCal.get(Calendar.YEAR)
        val monthDiff = endCal.get(Calendar.MONTH) - startCal.get(Calendar.MONTH)
        // Counts both end months, for example March to May of one year gives 3.
        val monthsBetween = yearDiff * 12 + monthDiff + 1

        // 결과 월 목록
        return if (monthsBetween < 12) {
            // 12개월 미만인 경우 모든 월 포함
            val monthsList = mutableListOf<String>()
            val tempCal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul")).apply { time = start }

            // Starting from the start day, the loop steps one month at a time until the cursor is
            // past end and in a different month number, so the month containing end is included.
            while (tempCal.before(endCal) || tempCal.get(Calendar.MONTH) == endCal.get(Calendar.MONTH)) {
                monthsList.add(outputFormat.format(tempCal.time))
                tempCal.add(Calendar.MONTH, 1)
            }

            monthsList.toList()
        } else {
            // 12개월 이상인 경우 최근 12개월만 생성
            val tempCal =
                Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul")).apply {
                    // Going back 11 months from the end month yields 12 entries. Calendar.add
                    // carries a negative month into the previous year.
                    time = endCal.time
                    add(Calendar.MONTH, -11) // 11개월 전으로 설정
                }

            val monthsList = mutableListOf<String>()
            // Starting 11 months before end, this loop emits exactly 12 labels, the last of which
            // is the month of end.
            while (tempCal.before(endCal) || tempCal.get(Calendar.MONTH) == endCal.get(Calendar.MONTH)) {
                monthsList.add(outputFormat.format(tempCal.time))
                tempCal.add(Calendar.MONTH, 1)
            }

            monthsList.toList()
        }
    }

    /**
     * 주어진 날짜의 월과 year 파싱 (한국 시간 기준)
     */
    fun parseYearAndMonth(date: String): Pair<Int, String> {
        // Returns the year and a two-digit month such as "03". Unparseable input throws.
        // parseYearAndMonthPair below computes the same pair.
        val format = AppUtils.getDefaultDateFormat("yyyyMMdd", Locale.KOREA)
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"))
        calendar.time = format.parse(date)

        val year = calendar.get(Calendar.YEAR)
        val monthFormat = AppUtils.getDefaultDateFormat("MM", Locale.KOREA)
        val month = monthFormat.format(calendar.time)

        return Pair(year, month)
    }

    /**
     * 날짜에서 연도와 월(MM 형식) 추출
     */
    fun parseYearAndMonthPair(date: String): Pair<Int, String> {
        val format = AppUtils.getDefaultDateFormat("yyyyMMdd", Locale.KOREA)
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"))
        calendar.time = format.parse(date)

        val year = calendar.get(Calendar.YEAR)
        val monthFormat = AppUtils.getDefaultDateFormat("MM", Locale.KOREA)
        val month = monthFormat.format(calendar.time)

        return Pair(year, month)
    }

    // 년도 가져오기
    fun getCurrentYear(): Int {
        // Current year in the Asia/Seoul zone.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"))
        return calendar.get(Calendar.YEAR)
    }

    // 날짜에서 년도만 추출
    fun getYearOf(date: String): Int {
        // Year of a yyyyMMdd date. Unparseable input throws.
        val format = AppUtils.getDefaultDateFormat("yyyyMMdd", Locale.KOREA)
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"))
        calendar.time = format.parse(date)
        return calendar.get(Calendar.YEAR)
    }

    /**
     * 특정 기간 동안의 월 간격이 1년(12개월) 이상인 경우 시작 날짜를 오늘로부터 11개월 이전으로 조정
     * @param startDate 시작 날짜 (yyyyMMdd 형식)
     * @return 최대 12개월 범위로 조정된 시작 날짜 (yyyyMMdd 형식)
     */
    fun getYearRangeStart(startDate: String): String {
        val format = AppUtils.getDefaultDateFormat("yyyyMMdd", Locale.KOREA)
        // Measured with getMonthsBetween, so only the month fields count, not the days.
        val monthsBetween = getMonthsBetween(startDate, getToday())
        val currentDate = format.parse(getToday())

        // 월 간격이 12개월 이상인 경우
        return if (monthsBetween >= 12) {
            // Today minus 11 months keeps today's day of month, so together with the current month
            // the range spans 12 months.
            val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"))
            calendar.time = currentDate
            calendar.add(Calendar.MONTH, -11)
            format.format(Date(calendar.timeInMillis))
        } else {
            // 12개월 미만이면 원래 시작일 유지
            startDate
        }
    }

    /**
     * Counts the calendar rows a month needs in a grid whose weeks start on Sunday. Month is
     * counted from 1.
     */
    fun getWeeksInMonth(
        year: Int,
        month: Int,
    ): Int {
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"))
        calendar.set(year, month - 1, 1) // 월은 0부터 시작하므로 1을 뺌
        // Sunday maps to 0 and Saturday to 6, which is the number of empty cells before day 1.
        val firstDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) - 1 // 0(일) ~ 6(토)
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        // For example, a 31-day month starting on Wednesday gives ceil((3 + 31) / 7) = 5 rows.
        return ceil((firstDayOfWeek + daysInMonth) / 7.0).toInt()
    }

}
