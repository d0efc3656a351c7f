/*
 * Enforces a per-ad-unit daily cap on popup views and a "done for today" flag, both kept in
 * SharedPreferences under keys prefixed with the ad unit id. A stored next-midnight timestamp
 * marks the end of the current day. Every query and write first calls resetIfNewDay, which clears
 * the count, the flag and the timestamp once that moment has passed or is missing. recordView and
 * markDoneForToday write the timestamp only when it is absent, so a new day window opens on the
 * first write after a reset. The max count lives under its own key and survives every reset.
 */
package com.kakao.adfit.popup

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import com.kakao.adfit.util.SharedPrefsFactory
import com.kakao.adfit.util.TimeProvider
import java.util.Calendar
import java.util.TimeZone

internal class PopupLimiter(
    private val adUnitId: String,
    private val prefs: SharedPreferences,
    private val clock: TimeProvider = TimeProvider.systemTime(),
) {

    private val nextMidnightKey = adUnitId + "_popup_nextmidnighttime"
    private val doneForTodayKey = adUnitId + "_popup_donefortoday"
    private val maxViewableCountKey = adUnitId + "_popup_maxviewablecount"
    private val todayViewableCountKey = adUnitId + "_popup_todayviewablecount"

    constructor(context: Context, adUnitId: String) : this(
        adUnitId = adUnitId,
        prefs = SharedPrefsFactory.create(context)
    )

    /**
     * A value of zero or less removes the cap and today's count, which turns limiting off. Passing
     * the same positive value again skips the write.
     */
    fun setMaxViewableCount(maxViewCount: Long) {
        if (maxViewCount <= 0L) {
            prefs.edit {
                remove(maxViewableCountKey)
                remove(todayViewableCountKey)
            }
        } else if (prefs.getLong(maxViewableCountKey, 0) != maxViewCount) {
            prefs.edit {
                putLong(maxViewableCountKey, maxViewCount)
            }
        }
    }

    // Start of the next day in GMT+9
    fun computeNextMidnight(): Long {
        val tz = TimeZone.getTimeZone("GMT+9")
        // Example: at 23:30 on the 5th in GMT+9, adding one day gives 23:30 on the 6th, and
        // zeroing the time fields gives 00:00 on the 6th, 30 minutes ahead.
        val cal = Calendar.getInstance(tz).apply {
            timeInMillis = currentTime()
            add(Calendar.DAY_OF_YEAR, 1)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        return cal.timeInMillis
    }

    /**
     * Returns true only when the stored day state was cleared.
     */
    fun resetIfNewDay(): Boolean {
        return if (isDayReset()) {
            clearState()
            true
        } else {
            false
        }
    }

    fun currentTime(): Long = clock.millis()

    /**
     * Without a positive cap the limit is never reached. A count equal to the cap counts as
     * reached: with a cap of 3, a count of 3 returns true.
     */
    fun isViewLimitReached(): Boolean {
        val maxViewCount = prefs.getLong(maxViewableCountKey, 0L)
        if (maxViewCount <= 0L) {
            return false
        }
        resetIfNewDay()
        val todayViewCount = prefs.getLong(todayViewableCountKey, 0L)
        return todayViewCount >= maxViewCount
    }

    fun isDoneForToday(): Boolean {
        resetIfNewDay()
        return prefs.getBoolean(doneForTodayKey, false)
    }

    fun isDayReset(): Boolean {
        val nextMidnightTimeMillis = prefs.getLong(nextMidnightKey, 0L)
        // A missing timestamp reads as 0, so a limiter that has not started a day counts as reset.
        if (nextMidnightTimeMillis <= 0L) {
            return true
        }
        // Reset when the stored midnight has passed or lies more than a day ahead
        val diff = nextMidnightTimeMillis - currentTime()
        // The second case also covers the clock being set back after the timestamp was stored.
        return diff <= 0L || diff > 24 * 60 * 60 * 1000L
    }

    fun recordView() {
        // Views are counted only while a cap key exists, so a cap of zero or less also stops
        // counting.
        if (!prefs.contains(maxViewableCountKey)) {
            return
        }
        resetIfNewDay()
        prefs.edit {
            // The reset above has already removed the timestamp if the day ended, so the first
            // view of a new day stores a fresh midnight.
            if (!prefs.contains(nextMidnightKey)) {
                putLong(nextMidnightKey, computeNextMidnight())
            }
            val todayViewCount = prefs.getLong(todayViewableCountKey, 0L)
            putLong(todayViewableCountKey, todayViewCount + 1)
        }
    }

    /**
     * The max viewable count is left in place, so the cap carries over into the next day.
     */
    fun clearState() {
        prefs.edit {
            remove(nextMidnightKey)
            remove(doneForTodayKey)
            remove(todayViewableCountKey)
        }
    }

    fun markDoneForToday() {
        resetIfNewDay()
        prefs.edit {
            if (!prefs.contains(nextMidnightKey)) {
                putLong(nextMidnightKey, computeNextMidnight())
            }
            putBoolean(doneForTodayKey, true)
        }
    }

    companion object
}
