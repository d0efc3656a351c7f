/*
 * Keeps a one-letter app referrer code and the time it was set in MinovoPrefs, so outgoing URLs
 * can carry an apprefer parameter. updateAppRefer maps a screen name to a code and saves it with
 * the current time, unless a non-empty code was saved less than 30 minutes earlier. appendAppRefer
 * adds the stored code to a URL, or M once 30 minutes have passed. getInstance creates one shared
 * instance lazily, and that instance holds the application context's prefs.
 */
package com.minovo.android.util

import android.content.Context

/**
 * 앱 리퍼러 관리 클래스
 */
class AppReferManager private constructor(context: Context) {
    private val preferences: MinovoPrefs = MinovoPrefs.getInstance(context.applicationContext)

    /**
     * 현재 리퍼러가 만료되었는지 확인
     */
    fun isReferExpired(checkTime: Long): Boolean {
        // A checkTime in the future gives a negative difference, which counts as not expired.
        val currentTime = System.currentTimeMillis()
        return (currentTime - checkTime) >= THIRTY_MINUTES
    }

    fun updateAppRefer(appRefer: String) {
        val currentTime = System.currentTimeMillis()

        // 30분 이내면 기존 값 유지
        val savedCheckTime = preferences.getLongOr(KEY_APP_REFER_CHECK_TIME, currentTime)
        if (currentTime - savedCheckTime < THIRTY_MINUTES) {
            val existingRefer = preferences.getStringOr(KEY_APP_REFER, "")
            if (existingRefer.isNotEmpty()) {
                return
            }
        }

        // 새로운 리퍼러 값 설정
        val referValue = when (appRefer.lowercase()) {
            "main" -> "M"
            "category" -> "L"
            "search" -> "S"
            "srp" -> "S"
            "vip" -> "V"
            "cpp" -> "C"
            "list" -> "L"
            "home" -> "M"
            "detail" -> "V"
            "lp" -> "L"
            else -> "E"
        }

        // Names are matched after lowercase(), so "SRP" gives S and any unlisted name gives E. The
        // time is saved together with the code, which restarts the 30-minute window.
        preferences.putStringSafe(KEY_APP_REFER, referValue)
        preferences.putLong(KEY_APP_REFER_CHECK_TIME, currentTime)
    }

    fun appendAppRefer(url: String): String {
        var updatedUrl = url

        // apprefer 파라미터가 없을 때만 추가
        if (!url.contains("apprefer")) {
            // With no stored time the default is now, which is never expired, so the stored code,
            // or M, is used.
            val savedCheckTime = preferences.getLongOr(KEY_APP_REFER_CHECK_TIME, System.currentTimeMillis())

            // The expired branch resets the code to M but leaves the saved time unchanged, so it
            // stays expired until updateAppRefer runs.
            if (isReferExpired(savedCheckTime)) {
                updatedUrl += "&apprefer=M" // 현재 없으면 무조건 메인 처리
                preferences.putStringSafe(KEY_APP_REFER, "M")
            } else {
                val referrer = preferences.getStringOr(KEY_APP_REFER, "M")
                // The check is a plain substring test on the whole URL, and the parameter is
                // always appended with &.
                updatedUrl += "&apprefer=$referrer"
            }
        }

        return updatedUrl
    }

    companion object {
        /**
         * 1000 × 60 × 30 = 1,800,000 ms.
         */
        private const val THIRTY_MINUTES = 1000L * 60 * 30
        private const val KEY_APP_REFER = "is_apprefer"
        private const val KEY_APP_REFER_CHECK_TIME = "is_apprefer_chk_time"

        @Volatile
        private var instance: AppReferManager? = null

        /**
         * Double-Checked Locking 패턴 - 스레드 안전한 싱글톤 생성
         */
        fun getInstance(context: Context): AppReferManager {
            // 1차 체크 (synchronized 블록 외부)
            return instance ?: synchronized(this) {
                // 2차 체크 (synchronized 블록 내부) - 다른 스레드가 이미 생성했을 수 있음
                instance ?: AppReferManager(context).also {
                    instance = it
                }
            }
        }

        val appReferKey: String
            get() = KEY_APP_REFER

        val checkTimeKey: String
            get() = KEY_APP_REFER_CHECK_TIME
    }
}
