/*
 * Adapts the V4 library crawler to ShoppingDiaryCrawlerListener. cralwerInit registers a listener
 * that maps library callbacks onto the caller's listener, then passes the cookie and login
 * credentials to doCrawling. Errors arrive as a single crawlerFailed call tagged with an ErrorType
 * and are routed to getMallFailed, setMallFailed or crawlingFailed.
 */
package com.melmero.crawlermodule

import com.melmero.crawler.data.GetSetMallHelper
import com.melmero.fourth.crawler.CrawlerFactory
import com.melmero.fourth.crawler.domain.Crawler
import com.melmero.fourth.crawler.listener.CrawlerListener
import com.melmero.fourth.crawler.listener.ErrorType
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException

class ShoppingDiaryCrawlerV4(val listener: ShoppingDiaryCrawlerListener) : ShoppingDiaryCrawler {
    /**
     * Built on first use from a new CrawlerFactory instance.
     */
    private val crawler : Crawler by lazy { CrawlerFactory().getCrawler() }

    override fun clear() {
        crawler.clear()
    }

    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    override fun cralwerInit(adid: String, cookie: String, userId: String, loginId: String, loginPw: String, shopCode: String, authKey: String) {

        // Unlike V3, the adid goes to init, while the cookie is held back for doCrawling.
        crawler.init(adid, authKey, userId, shopCode, object : CrawlerListener{
            override fun onSuccessWithCookieLogin() {
                listener.onSuccessWithCookieLogin()
            }

            // On cookie-login failure, doSetMall is called with a null document and empty
            // callbacks. Helper exceptions are printed, and the caller is still notified.
            override fun onFailedWithCookieLogin() {
                try {
                    val helper = GetSetMallHelper(crawler.userId, crawler.shopCode)
                    helper.setAuthKey(crawler.authKey)
                    helper.setAdid(crawler.adid)
                    helper.setLoginId(crawler.loginId)
                    helper.doSetMall(crawler.serviceKey,
                            crawler.orderListSize,
                            null,
                            object : GetSetMallHelper.SetMallListener {
                                override fun onFinished(success: Boolean, resultMessage: String?) {

                                }

                                override fun sendLog(msg: String?) {

                                }
                            })
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                listener.onFailedWithCookieLogin()
            }

            override fun sendError(msg: String) {

            }
            override fun sendLog(msg: String) {
                listener.sendLog(msg)
            }

            override fun crawlerFailed(errorType: ErrorType, errorMsg: String) {
                // For example, GETMALL_FAILED reaches getMallFailed, and any type other than the
                // two listed falls to crawlingFailed.
                when(errorType){
                    ErrorType.GETMALL_FAILED -> {listener.getMallFailed(errorMsg)}
                    ErrorType.SETMALL_FAILED -> {listener.setMallFailed(errorMsg)}
                    else -> {listener.crawlingFailed(errorMsg)}
                }
            }

            override fun getMallSuccess(response: String) {
                listener.getMallSuccess(response)
            }

            override fun setMallSuccess(response: String) {
                listener.setMallSuccess(response)
            }
        })
        // The cookie, login id and password are supplied here, and this call starts the run.
        crawler.doCrawling(cookie, loginId, loginPw)
    }

    /**
     * Only the crawler receives the host; this class keeps no copy.
     */
    override fun setAPIHost(host: String) {
        crawler.setHost(host)
    }

    override fun crawling() {
    }
}
