/*
 * Adapts the lazily created library crawler to ShoppingDiaryCrawlerListener and drives its page
 * sequence through callbacks. cralwerInit registers a listener, sets the adid and starts
 * doCrawling. Each page-success callback starts the next step: main page, then order detail, then
 * added detail, then delivery. The delivery result becomes a document that GetSetMallHelper
 * uploads using the host stored by setAPIHost. Failures are forwarded to the caller's listener,
 * except detail-page failures, which are only logged.
 */
package com.melmero.crawlermodule

import com.melmero.crawler.Crawler
import com.melmero.crawler.CrawlerFactory
import com.melmero.crawler.data.GetSetMallHelper
import com.melmero.crawler.exception.CrawlerException
import com.melmero.crawler.listener.CrawlerListener
import com.melmero.crawler.model.CrawlerDocument
import com.melmero.crawler.model.ShodaDocument

class ShoppingDiaryCrawlerV3(val listener: ShoppingDiaryCrawlerListener) : ShoppingDiaryCrawler {

    /**
     * Created on first access, so whichever of clear, cralwerInit, setAPIHost or crawling runs
     * first builds it through CrawlerFactory.
     */
    internal val crawler: Crawler by lazy { CrawlerFactory.getCrawler() }
    /**
     * Kept here as well as on the crawler because the upload helper built after the delivery page
     * reads it. It stays null until setAPIHost is called.
     */
    private var host : String? = null

    @Throws(CrawlerException::class)
    override fun clear() {
        crawler.clear()
    }

    @Throws(CrawlerException::class)
    override fun cralwerInit(adid: String, cookie: String, userId: String, loginId: String, loginPw: String, shopCode: String, authKey: String) {

        // Each success callback below calls the crawler's next step, so the chain advances only
        // when the previous page reports success.
        crawler.init(authKey, cookie, userId, shopCode, object : CrawlerListener {
            override fun sendLog(log: String?) {
                listener.sendLog(log)
            }

            override fun sendError(msg: String?) {

            }

            override fun setMallFailed(errorMsg: String?) {
                listener.setMallFailed(errorMsg)
            }

            override fun setMallSuccess(resultjson: String?) {
                listener.setMallSuccess(resultjson)
            }

            override fun CrawlingFailed(errorMsg: String?) {
                listener.crawlingFailed(errorMsg)
            }

            override fun getMallFailed(errorMsg: String?) {
                listener.getMallFailed(errorMsg)
            }

            override fun getMallSuccess(crawlingMallData: String?) {
                listener.getMallSuccess(crawlingMallData)
            }

            // Main page done; continue with order detail pages.
            override fun mainPageCrawlingSuccess() {
                crawler.crawlingOrderDetail()
            }

            override fun mainPageCrawlingFailed(errorMsg: String?) {
                listener.crawlingFailed(errorMsg)
            }

            override fun detailPageCrawlingSuccess() {
                crawler.crawlingOrderAddDetail()
            }

            // A detail-page failure goes to sendLog rather than crawlingFailed, and no next step
            // is started from here.
            override fun detailPageCrawlingFailed(errorMsg: String?) {
                listener.sendLog(errorMsg)
            }

            override fun detailAddPageCrawlingSuccess() {
                crawler.crawlingDelv()
            }

            override fun detailAddPageCrawlingFailed(errorMsg: String?) {
                listener.crawlingFailed(errorMsg)
            }

            // Final step: the document is cast to CrawlerDocument, filled with the crawler's mall
            // data, and uploaded by GetSetMallHelper. Any exception, including a failed cast of a
            // null document, is reported as setMallFailed.
            override fun delvPageCrawlingSuccess(crawlerDocument: ShodaDocument?) {
                try {
                    val _crawlerDocument = crawlerDocument as CrawlerDocument
                    _crawlerDocument.makeDocument(crawler.mallData)
                    val helper = GetSetMallHelper(crawler.userId, crawler.shopCode)
                    helper.setHost(host)
                    helper.setAuthKey(crawler.authKey)
                    helper.setAdid(crawler.adId)
                    helper.setLoginId(crawler.loginId)
                    helper.doSetMall(crawler.serviceKey, crawler.orderListSize, _crawlerDocument, object : GetSetMallHelper.SetMallListener {
                        override fun onFinished(success: Boolean, resultMessage: String?) {
                            // These setMallSuccess and setMallFailed calls resolve to the
                            // enclosing CrawlerListener methods, which forward to the caller's
                            // listener.
                            if (success) {
                                setMallSuccess(resultMessage)
                            } else {
                                setMallFailed(resultMessage)
                            }
                            // Shop code "12" is followed by a second crawl with shop code "34"
                            if (crawler.shopCode == "12") {
                                crawler.shopCode = "34"
                                try {
                                    crawler.initOrderRegList()
                                    crawler.doCrawling()
                                } catch (e: CrawlerException) {
                                    e.printStackTrace()
                                }

                            }
                        }

                        override fun sendLog(msg: String?) {
                            listener.sendLog(msg)
                        }
                    })

                } catch (e: Exception) {
                    e.printStackTrace()
                    listener.setMallFailed(e.message)
                }

            }

            override fun onSuccessWithCookieLogin() {
                listener.onSuccessWithCookieLogin()
            }

            // When cookie login fails, doSetMall is still called with a null document and
            // callbacks that do nothing. Helper exceptions are printed and do not stop
            // onFailedWithCookieLogin from reaching the caller.
            override fun onFailedWithCookieLogin() {
                try {
                    val helper = GetSetMallHelper(crawler.userId, crawler.shopCode)
                    helper.setHost(host)
                    helper.setAuthKey(crawler.authKey)
                    helper.setAdid(crawler.adId)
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

        })
        // The adid is set through setAdid rather than init, and both happen before doCrawling
        // begins the run.
        crawler.setAdid(adid)
        crawler.doCrawling()
    }

    /**
     * The host is read when the delivery callback fires, so calling this after cralwerInit still
     * affects later uploads.
     */
    override fun setAPIHost(host: String) {
        this.host = host
        crawler.setHost(host)
    }

    /**
     * Starts at the main page; its success callback drives the rest of the chain.
     */
    override fun crawling() {
        crawler.crawlingMainPage()
    }
}
