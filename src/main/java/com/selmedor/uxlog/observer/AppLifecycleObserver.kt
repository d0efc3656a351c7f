/*
 * Keeps the stored bid and sid current as the whole process moves between foreground and
 * background. On create and on start each id is checked against its saved time, and a missing or
 * expired one is replaced by a random UUID written to preferences, UxlogRequestManager and the
 * cookie store. Start then completes UxlogRequestManager.deferred, and stop records the pause time
 * that the next sid check measures from, and sets isDelay.
 */
package com.selmedor.uxlog.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.selmedor.uxlog.UxlogRequestManager
import com.selmedor.uxlog.util.UxLogCookieManager
import com.selmedor.uxlog.util.UxLogPreferencesManager
import com.selmedor.uxlog.util.UxLogger
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit

class AppLifecycleObserver(
    private val isDev: Boolean
) : LifecycleEventObserver {
    /**
     * Saved date strings that do not match this pattern make parse throw ParseException, which
     * both expiry checks turn into "not expired".
     */
    private val sdf by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.KOREA).apply {
            timeZone = TimeZone.getTimeZone("Asia/Seoul")
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_START -> {
                UxLogger.d("앱이 포그라운드로 전환")
                checkBidIsValid()
                checkSidIsValid()
                with(UxLogPreferencesManager) {
                    UxLogger.d("bid: $uxLogBid sid: $uxLogSid")
                }
                // Done only after both ids are checked, so code waiting on this deferred sees the
                // current bid and sid.
                UxlogRequestManager.deferred.complete(Unit)
            }

            Lifecycle.Event.ON_CREATE -> {
                UxLogger.d("앱이 ON_CREATE 전환")
                // ON_CREATE reaches a process observer once, so init = true pushes still-valid
                // stored ids into the cookie store; later starts touch cookies only when an id is
                // replaced.
                checkBidIsValid(true)
                checkSidIsValid(true)
                with(UxLogPreferencesManager) {
                    UxLogger.d("bid: $uxLogBid sid: $uxLogSid")
                }
            }

            Lifecycle.Event.ON_STOP -> {
                UxLogger.d("앱이 백그라운드로 전환")
                with(UxLogPreferencesManager) {
                    // hasTimePassedSid reads uxLogPauseDate, so the sid lifetime counts from when
                    // the app left the foreground.
                    refreshUxLogPauseDate()
                    UxlogRequestManager.isDelay = true
                    UxLogger.d("bid: $uxLogBid sid: $uxLogSid")
                }
            }

            else -> { }
        }
    }

    /**
     * A null stored bid always gets a new UUID. An existing one is replaced only when expired;
     * otherwise it is copied to the cookie store only when init is set.
     */
    private fun checkBidIsValid(init: Boolean = false) {
        UxLogPreferencesManager.uxLogBid?.let {
            if (hasTimePassedBid()) {
                updateBid(newBid = UUID.randomUUID().toString())
            } else {
                if (init) {
                    UxLogCookieManager.setCookieBid(it)
                }
            }
        } ?: run {
            updateBid(newBid = UUID.randomUUID().toString())
        }
    }

    /**
     * Counts from uxLogBidDate: expired at 5 minutes in dev, 365 days otherwise. toDays truncates,
     * so 364 days and 23 hours gives 364 and the bid is kept. With no saved date, or one that
     * cannot be parsed, the result is false.
     */
    private fun hasTimePassedBid(): Boolean = try {
        UxLogPreferencesManager.uxLogBidDate?.let {
            val currentDate = Date().time
            val saveDate = sdf.parse(it)?.time ?: return false
            val diff = currentDate - saveDate

            if (isDev) {
                val minutes = TimeUnit.MILLISECONDS.toMinutes(diff)
                UxLogger.d("유효 시간 체크 Bid 개발 $minutes 분 경과")
                minutes >= 5
            } else {
                val days = TimeUnit.MILLISECONDS.toDays(diff)
                UxLogger.d("유효 시간 체크 Bid 운영 $days 일 경과")
                days >= 365
            }
        } ?: false
    } catch (e: ParseException) {
        UxLogger.e("hasTimePassedBid $e")
        false
    }

    /**
     * Writes to all three stores so preferences, requests and cookies carry the same bid.
     */
    private fun updateBid(newBid: String) {
        with(UxLogPreferencesManager) {
            UxLogger.d("updateUxLogBid $uxLogBid -> $newBid")
            updateUxLogBid(newBid)
        }

        UxlogRequestManager.updateBid(newBid)

        UxLogCookieManager.setCookieBid(newBid)
    }

    private fun checkSidIsValid(init: Boolean = false) {
        UxLogPreferencesManager.uxLogSid?.let {
            if (hasTimePassedSid()) {
                updateSid(newSid = UUID.randomUUID().toString())
            } else {
                if (init) {
                    UxLogCookieManager.setCookieSid(it)
                }
            }
        } ?: run {
            updateSid(newSid = UUID.randomUUID().toString())
        }
    }

    /**
     * Measured from the last pause: expired at 3 minutes in dev, 30 otherwise. Minutes truncate,
     * so 29 minutes 59 seconds keeps the sid. With no pause date saved, the sid is kept.
     */
    private fun hasTimePassedSid(): Boolean = try {
        UxLogPreferencesManager.uxLogPauseDate?.let {
            val currentDate = Date().time
            val saveDate = sdf.parse(it)?.time ?: return false
            val diff = currentDate - saveDate
            val minutes = TimeUnit.MILLISECONDS.toMinutes(diff)

            if (isDev) {
                UxLogger.d("유효 시간 체크 Sid 개발 $minutes 분 경과")
                minutes >= 3
            } else {
                UxLogger.d("유효 시간 체크 Sid 운영 $minutes 분 경과")
                minutes >= 30
            }
        } ?: false
    } catch (e: ParseException) {
        UxLogger.e("hasTimePassedBid $e")
        false
    }

    /**
     * Same three writes as updateBid, keeping the sid consistent everywhere.
     */
    private fun updateSid(newSid: String) {
        with(UxLogPreferencesManager) {
            UxLogger.d("updateUxLogSid $uxLogSid -> $newSid")
            updateUxLogSid(newSid)
        }

        UxlogRequestManager.updateSid(newSid)

        UxLogCookieManager.setCookieSid(newSid)
    }
}
