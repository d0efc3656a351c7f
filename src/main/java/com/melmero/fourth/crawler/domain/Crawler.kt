/*
 * Defines a crawler's lifecycle: init stores the identifying keys and a listener, doCrawling runs
 * a crawl with card info and two flags, and clear resets it. The read-only properties expose the
 * values an implementation holds, and setHost changes the host it targets.
 */
package com.melmero.fourth.crawler.domain

import com.melmero.fourth.crawler.listener.CrawlerListener
import java.security.KeyManagementException
import java.security.NoSuchAlgorithmException

interface Crawler {

    val shopCode: String
    val serviceKey: String
    val userId: String
    val authKey: String
    val adid: String
    val loginId: String
    val orderListSize: Int

    /**
     * 크롤링 초기 설정
     */
    fun init(
        serviceKey: String,
        shopCode: String,
        userId: String,
        authKey: String,
        adid: String,
        listener: CrawlerListener
    )

    /**
     * 크롤링 수행
     */
    @Throws(KeyManagementException::class, NoSuchAlgorithmException::class)
    fun doCrawling(userCardInfo: String, isSeries: String, inducementYn: String)

    /**
     * 클리어
     */
    fun clear()

    fun setHost(host: String)
}
