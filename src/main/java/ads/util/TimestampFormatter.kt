package ads.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Breadcrumb timestamps: the current time, written as ISO 8601 in UTC with milliseconds. */
object TimestampFormatter {

    @JvmStatic
    fun now(): Date = Date()

    @JvmStatic
    fun format(date: Date): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US).apply {
            timeZone = TimeZone.getTimeZone("UTC")
        }.format(date)
}
