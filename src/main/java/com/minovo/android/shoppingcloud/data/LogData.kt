package com.minovo.android.shoppingcloud.data

/**
 * One entry of the crawl worker log ("worker-log" preference): when (date), which shop
 * (shopcode), a tag and the message.
 */
class LogData {
    var date: String = ""
    var shopcode: String = ""
    var tag: String = ""
    var msg: String = ""
}
