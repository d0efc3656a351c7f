/*
 * Callbacks through which either crawler wrapper reports logs, mall get and set outcomes, crawl
 * failures and cookie-login results; every message parameter may be null.
 */
package com.melmero.crawlermodule

interface ShoppingDiaryCrawlerListener {
    fun sendLog(message: String?)
    fun setMallFailed(message: String?)
    fun setMallSuccess(json: String?)
    fun crawlingFailed(message: String?)
    fun getMallFailed(message: String?)
    fun getMallSuccess(mallData: String?)
    fun onFailedWithCookieLogin()
    fun onSuccessWithCookieLogin()
}
