package com.melmero.fourth.crawler

import com.melmero.fourth.crawler.domain.Crawler

import crawlerimpl.DefaultCrawler

class CrawlerFactory {

    fun getCrawler(): Crawler
        = DefaultCrawler()

}
