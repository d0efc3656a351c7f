/*
 * Callback interface whose implementers receive log and error text, typed failure reports,
 * per-mall success notices, and cookie-login outcomes.
 */
package com.melmero.fourth.crawler.listener

interface CrawlerListener {
    fun sendLog(log:String)
    fun sendError(error:String)

    fun crawlerFailed(errorType: ErrorType, data:String)
    fun setMallSuccess(mallId:String)
    fun getMallSuccess(mallId:String)
    fun onFailedWithCookieLogin()
    fun onSuccessWithCookieLogin()
}
