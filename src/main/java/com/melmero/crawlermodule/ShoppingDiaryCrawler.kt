/*
 * Defines the contract both crawler versions implement: initialise with an ad id, cookie, user and
 * login details, shop code and auth key, set the API host, crawl, and clear.
 */
package com.melmero.crawlermodule

import com.melmero.crawler.exception.CrawlerException
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException

interface ShoppingDiaryCrawler {
    @Throws(CrawlerException::class, KeyManagementException::class, NoSuchAlgorithmException::class)
    fun cralwerInit(adid: String, cookie: String, userId: String, loginId: String, loginPw: String, shopCode: String, authKey: String)

    fun setAPIHost(host: String)

    fun crawling()

    @Throws(CrawlerException::class)
    fun clear()
}
