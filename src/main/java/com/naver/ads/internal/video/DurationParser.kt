/*
 * Converts offset strings into milliseconds and milliseconds back into clock text. parseOffset and
 * parseOffsetOrPercent both delegate to parseClockOffset, which matches the input against the
 * clock patterns and hands the first match to parseTimestampMillis with the corresponding date
 * format. parseOffsetOrPercent also accepts a percentage of a supplied duration. Parse failures
 * are reported as -1 rather than thrown. Each parse builds its own UTC SimpleDateFormat, so no
 * formatter is shared between calls.
 */
package com.naver.ads.internal.video

import kotlin.math.roundToLong
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

object DurationParser {
    /**
     * Accepts 0 to 100 with optional decimals, such as "7%", "33.5%" or "100.0%". It rejects
     * "100.5%" and "101%".
     */
    private val PERCENT_PATTERN = "^(\\d?\\d(\\.\\d*)?|100(?:\\.0*)?)%$".toPattern()
    /**
     * Separators may be ':' or '.' and may be mixed. Hours run from 0 to 23, and milliseconds take
     * 1 to 3 digits.
     */
    private val CLOCK_HMS_MS_PATTERN = "^(([01]?\\d|2[0-3])(:|\\.)[0-5]\\d(:|\\.)[0-5]\\d(:|\\.)\\d{1,3}$)".toPattern()
    private val CLOCK_HMS_PATTERN = "^(([01]?\\d|2[0-3])(:|\\.)[0-5]\\d(:|\\.)[0-5]\\d$)".toPattern()
    private val MINUTES_SECONDS_PATTERN = "^([0-5]\\d(:|\\.)[0-5]\\d$)".toPattern()
    private val SECONDS_PATTERN = "^([0-5]\\d$)".toPattern()

    @JvmStatic
    fun parseOffset(offset: String?): Long {
        if (offset.isNullOrBlank()) return -1L
        return parseClockOffset(offset)
    }

    @JvmStatic
    fun parseClockOffset(offset: String): Long {
        return when {
            // The patterns are anchored at both ends and need 4, 3, 2 and 1 fields respectively,
            // so at most one of them can match any input.
            CLOCK_HMS_MS_PATTERN.matcher(offset).matches() -> {
                parseTimestampMillis(offset, "HH:mm:ss:SSS")
            }

            CLOCK_HMS_PATTERN.matcher(offset).matches() -> {
                parseTimestampMillis(offset, "HH:mm:ss")
            }

            MINUTES_SECONDS_PATTERN.matcher(offset).matches() -> {
                parseTimestampMillis(offset, "mm:ss")
            }

            SECONDS_PATTERN.matcher(offset).matches() -> {
                parseTimestampMillis(offset, "ss")
            }

            else -> {
                -1L
            }
        }
    }

    @JvmStatic
    fun parseOffsetOrPercent(offset: String?, duration: Long): Long {
        if (offset.isNullOrBlank()) return -1L

        val parsedClockOffset = parseClockOffset(offset)
        // A clock form wins over a percentage, and 0 counts as a valid result. Only negative
        // values fall through to the percent check.
        if (parsedClockOffset >= 0L) {
            return parsedClockOffset
        }

        if (PERCENT_PATTERN.matcher(offset).matches()) {
            val percentage = offset.replace("%", "").toFloatOrNull()
            if (percentage != null) {
                // Dividing by 100.0 keeps the math in double, so there is no integer truncation.
                // For example, a duration of 30000 with "25%" gives 30000 / 100.0 * 25 = 7500.0,
                // which rounds to 7500.
                val percentageDuration = (duration / 100.0 * percentage)
                return percentageDuration.roundToLong()
            }
        }

        return -1L
    }

    @JvmStatic
    fun formatSeconds(durationMillis: Long): String {
        if (durationMillis < 0L) return ""

        // Sub-second parts are truncated. For example, 3725999 ms becomes 3725 s, which is 1 h,
        // then 125 s for 2 min, then 5 s, giving "01:02:05".
        val durationSeconds = durationMillis / TimeUnit.SECONDS.toMillis(1L)
        val hours: Long = TimeUnit.SECONDS.toHours(durationSeconds)
        val remainMinute: Long =
            TimeUnit.SECONDS.toMinutes(durationSeconds) -
                    TimeUnit.HOURS.toMinutes(hours)

        val remainSeconds: Long =
            TimeUnit.SECONDS.toSeconds(durationSeconds) -
                    (TimeUnit.HOURS.toSeconds(hours) + TimeUnit.MINUTES.toSeconds(remainMinute))

        // Below one hour the output drops the hours field and shows only "MM:SS".
        return if (hours > 0) {
            String.format(Locale.US, "%02d:%02d:%02d", hours, remainMinute, remainSeconds)
        } else {
            String.format(Locale.US, "%02d:%02d", remainMinute, remainSeconds)
        }
    }

    @JvmStatic
    fun formatMillis(durationMillis: Long): String {
        val negative = durationMillis < 0L
        // The sign is handled separately and added back as a "-" prefix, so the fields below are
        // computed from the absolute value.
        val durationMillis = if (negative) -durationMillis else durationMillis
        val hours = TimeUnit.MILLISECONDS.toHours(durationMillis)
        val remainMinute = TimeUnit.MILLISECONDS.toMinutes(durationMillis) % TimeUnit.HOURS.toMinutes(1L)
        val remainSeconds = TimeUnit.MILLISECONDS.toSeconds(durationMillis) % TimeUnit.MINUTES.toSeconds(1L)
        // For example, -3723004 gives 1 h, 62 % 60 = 2 min, 3723 % 60 = 3 s and 4 ms, so the
        // output is "-01:02:03.004".
        val remainMillis = durationMillis % 1000
        return String.format(
            Locale.US,
            "%s%02d:%02d:%02d.%03d",
            if (negative) "-" else "",
            hours,
            remainMinute,
            remainSeconds,
            remainMillis
        )
    }

    private fun parseTimestampMillis(offset: String, format: String): Long {
        val dateFormat = SimpleDateFormat(format, Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }
        try {
            // Swapping '.' for ':' lets one format cover both separators. The UTC zone makes
            // "00:01:30" parse to 90000 instead of a zone-shifted value. Parse errors are
            // swallowed and end in -1.
            val date = dateFormat.parse(offset.replace('.', ':'))
            if (date != null) {
                return date.time
            }
        } catch (ignore: Exception) {
        }
        return -1L
    }
}
