/*
 * Returns a new CrawlerImpl, typed as Crawler, on each call.
 */
package com.melmero.fourth.crawler

import com.melmero.fourth.crawler.domain.Crawler

import com.melmero.fourth.crawler.domain.order.CrawlerImpl

class CrawlerFactory {

    fun getCrawler(): Crawler
        = CrawlerImpl()

}
