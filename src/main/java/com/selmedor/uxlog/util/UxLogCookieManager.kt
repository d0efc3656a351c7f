/*
 * Writes the bid and sid values as cookies through the CookieManager held in a UxlogCookieModel.
 * init must run before either setter, because cookieModel is lateinit and reading it earlier
 * throws. Each setter builds a "name=value; Path=/; Max-Age=..." string, using the model's cookie
 * name for the model's domain, and then flushes.
 */
package com.selmedor.uxlog.util

import com.selmedor.uxlog.domain.model.UxlogCookieModel

/**
 * bid, sid 값을 쿠키에 등록하는 역할 담당.
 */
object UxLogCookieManager {
    lateinit var cookieModel: UxlogCookieModel
    /**
     * Max-Age is in seconds: 365 × 86400 = 31536000, one non-leap year.
     */
    const val COOKIE_MAX_AGE_1_YEAR = "31536000"

    fun init(cookie: UxlogCookieModel) {
        cookieModel = cookie
    }

    /**
     * 쿠키에 bid 등록.
     *
     * @param bid
     */
    fun setCookieBid(bid: String) {
        UxLogger.d("쿠키 등록 ${cookieModel.bid}=$bid")
        cookieModel.cookieManager.setCookie(
            cookieModel.domain,
            "${cookieModel.bid}=$bid; Path=/; Max-Age=$COOKIE_MAX_AGE_1_YEAR"
        )
        // flush writes the cookie to persistent storage straight away instead of leaving it only
        // in memory.
        cookieModel.cookieManager.flush()
    }

    /**
     * 쿠키에 sid 등록.
     *
     * @param sid
     */
    fun setCookieSid(sid: String) {
        UxLogger.d("쿠키 등록 ${cookieModel.sid}=$sid")
        cookieModel.cookieManager.setCookie(
            cookieModel.domain,
            "${cookieModel.sid}=$sid; Path=/; Max-Age=$COOKIE_MAX_AGE_1_YEAR"
        )
        cookieModel.cookieManager.flush()
    }
}
