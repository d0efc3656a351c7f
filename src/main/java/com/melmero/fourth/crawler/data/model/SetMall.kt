/*
 * Gson-mapped model of a crawl result: the main page, order detail pages each carrying nested
 * delivery pages, extra pages, and a log of url and message entries per stage. Each JSON key
 * equals its property name, and @Expose marks the fields Gson includes when it honours that
 * annotation.
 */
package com.melmero.fourth.crawler.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; Gson can then
 * keep these defaults for keys absent from the JSON.
 */
data class SetMall(
    @SerializedName("mainPage")
    @Expose
    var mainPage: String? = "",
    @SerializedName("orderDetail")
    @Expose
    var orderDetail: ArrayList<OrderDetail>? = arrayListOf(),
    @SerializedName("orderDetailAdd")
    @Expose
    var orderDetailAdd: ArrayList<CrawlingBody>? = arrayListOf(),
    @SerializedName("log")
    @Expose
    var log: Log? = Log()
) {
    /**
     * The delv list holds the pages fetched from this order page.
     */
    data class OrderDetail(
        @SerializedName("url")
        @Expose
        var url: String? = "",
        @SerializedName("html")
        @Expose
        var html: String? = "",
        @SerializedName("delv")
        @Expose
        var delv: ArrayList<CrawlingBody>? = arrayListOf()
    )

    /**
     * The html field defaults to null, unlike the empty-string defaults elsewhere, so Gson's
     * default settings leave it out of the output until it is filled.
     */
    data class CrawlingBody(
        @SerializedName("url")
        @Expose
        var url: String? = "",
        @SerializedName("html")
        @Expose
        var html: String? = null
    )

    /**
     * The two named logs take one entry each, while the stage lists collect one entry per request.
     */
    data class Log(
        @SerializedName("getMallLog")
        @Expose
        var getMallLog: LogBody? = LogBody(),
        @SerializedName("setMallLog")
        @Expose
        var setMallLog: LogBody? = LogBody(),
        @SerializedName("auth")
        @Expose
        var auth: ArrayList<LogBody>? = arrayListOf(),
        @SerializedName("mainPage")
        @Expose
        var mainPage: ArrayList<LogBody>? = arrayListOf(),
        @SerializedName("orderDetail")
        @Expose
        var orderDetail: ArrayList<LogBody>? = arrayListOf(),
        @SerializedName("orderDetailAdd")
        @Expose
        var orderDetailAdd: ArrayList<LogBody>? = arrayListOf(),
        @SerializedName("delv")
        @Expose
        var delv: ArrayList<LogBody>? = arrayListOf()
    )

    data class LogBody(
        @SerializedName("url")
        @Expose
        var url: String? = "",
        @SerializedName("message")
        @Expose
        var message: String? = ""
    )
}
