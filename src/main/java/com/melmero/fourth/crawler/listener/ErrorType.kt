package com.melmero.fourth.crawler.listener

/**
 * Which mall API call failed, passed to CrawlerListener.crawlerFailed.
 */
enum class ErrorType {
    GETMALL_FAILED,
    SETMALL_FAILED,
}
