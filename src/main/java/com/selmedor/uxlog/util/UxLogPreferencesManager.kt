/*
 * Keeps bid, sid and their update timestamps in a private SharedPreferences file named
 * "uxlog_pref". init must be called first, or every accessor throws because uxLogPreferences is
 * lateinit. Each property reads or writes one key. The update methods store the id and then stamp
 * the current Seoul time as "yyyy-MM-dd HH:mm". Writes use apply, so they are visible in memory at
 * once and reach disk asynchronously.
 */
package com.selmedor.uxlog.util

import android.content.Context
import android.content.SharedPreferences

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * bid, sid 값과 그 갱신 일시를 SharedPreferences에 저장.
 */
object UxLogPreferencesManager {
    private const val UXLOG_BID = "uxlog_bid"
    private const val UXLOG_SID = "uxlog_sid"
    private const val UXLOG_BID_DATE = "uxlog_bid_date"
    private const val UXLOG_SID_PAUSE_DATE = "uxlog_sid_pause_date"

    /**
     * The zone is fixed to Asia/Seoul so the stored stamps do not follow the device zone: 09:00
     * UTC is stored as "... 18:00".
     */
    private val sdf by lazy {
        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.KOREA).apply {
            timeZone = TimeZone.getTimeZone("Asia/Seoul")
        }
    }

    private lateinit var uxLogPreferences: SharedPreferences

    /**
     * bid 저장.
     */
    var uxLogBid: String?
        get() = uxLogPreferences.getString(UXLOG_BID, null)
        set(bid) {
            uxLogPreferences.edit()
                .putString(UXLOG_BID, bid)
                .apply()
        }

    /**
     * bid 갱신 일시 저장.
     */
    var uxLogBidDate: String?
        get() = uxLogPreferences.getString(UXLOG_BID_DATE, null)
        set(bid) {
            uxLogPreferences.edit()
                .putString(UXLOG_BID_DATE, bid)
                .apply()
        }

    /**
     * sid 갱신 일시 저장.
     */
    var uxLogPauseDate: String?
        get() = uxLogPreferences.getString(UXLOG_SID_PAUSE_DATE, null)
        set(pauseDate) {
            uxLogPreferences.edit()
                .putString(UXLOG_SID_PAUSE_DATE, pauseDate)
                .apply()
        }

    /**
     * sid 저장.
     */
    var uxLogSid: String?
        get() = uxLogPreferences.getString(UXLOG_SID, null)
        set(sid) {
            // Writing null removes the key, so the getter then returns null.
            uxLogPreferences.edit()
                .putString(UXLOG_SID, sid)
                .apply()
        }

    // 마지막 생성 시간 업데이트
    fun refreshUxLogBidDate() {
        uxLogPreferences.edit()
            .putString(UXLOG_BID_DATE, sdf.format(Date()))
            .apply()
    }

    /**
     * Timestamps have minute precision, so two calls within the same minute store the same string.
     */
    fun refreshUxLogPauseDate() {
        uxLogPreferences.edit()
            .putString(UXLOG_SID_PAUSE_DATE, sdf.format(Date()))
            .apply()
    }

    // UXLOG_BID, UXLOG_BID_DATE 일괄 업데이트
    fun updateUxLogBid(bid: String) {
        // The id and the date go out in two separate apply commits, so the pair is not written
        // atomically.
        uxLogBid = bid
        refreshUxLogBidDate()
    }

    // UXLOG_SID, UXLOG_SID_PAUSE_DATE 일괄 업데이트
    fun updateUxLogSid(sid: String?) {
        // sid may be null. This clears the stored sid but still stamps the pause date.
        uxLogSid = sid
        refreshUxLogPauseDate()
    }

    /**
     * preference 생성
     *
     * @param context
     */
    fun init(context: Context) {
        uxLogPreferences = context.getSharedPreferences("uxlog_pref", Context.MODE_PRIVATE)
    }
}
