/*
 * Gson-mapped model of crawled shop pages: a main-page string, order-detail pages that each carry
 * their own delivery sub-pages, further order-detail pages, and a log of records grouped by crawl
 * step. Every field is annotated with @Expose and @SerializedName, and every field is a mutable
 * nullable property with a default, so the JSON keys stay fixed even if the properties are
 * renamed.
 */
package com.melmero.fourth.crawler.domain.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class SetMallEntity(
    @SerializedName("mainPage") @Expose var mainPage: String? = "",
    @SerializedName("orderDetail") @Expose var orderDetail: ArrayList<OrderDetailEntity>? = arrayListOf(),
    @SerializedName("orderDetailAdd") @Expose var orderDetailAdd: ArrayList<CrawlingBodyEntity>? = arrayListOf(),
    @SerializedName("log") @Expose var log: LogEntity? = LogEntity()
) {

    /**
     * Each order-detail page carries its own list of delivery pages under delv.
     */
    data class OrderDetailEntity (
        @SerializedName("url") @Expose var url: String? = "",
        @SerializedName("html") @Expose var html: String? = "",
        @SerializedName("delv") @Expose var delv: ArrayList<CrawlingBodyEntity>? = arrayListOf()
    )

    /**
     * Unlike url, html defaults to null, so callers must null-check it even on a freshly
     * constructed instance.
     */
    data class CrawlingBodyEntity(
        @SerializedName("url") @Expose var url: String? = "",
        @SerializedName("html") @Expose var html: String? = null
    )

    /**
     * getMallLog and setMallLog hold one record each, while every other field is a list of records
     * for that crawl step.
     */
    data class LogEntity (
        @SerializedName("getMallLog") @Expose var getMallLog: LogBodyEntity? = LogBodyEntity(),
        @SerializedName("setMallLog") @Expose var setMallLog: LogBodyEntity? = LogBodyEntity(),
        @SerializedName("auth") @Expose var auth: ArrayList<LogBodyEntity>? = arrayListOf(),
        @SerializedName("mainPage") @Expose var mainPage: ArrayList<LogBodyEntity>? = arrayListOf(),
        @SerializedName("orderDetail") @Expose var orderDetail: ArrayList<LogBodyEntity>? = arrayListOf(),
        @SerializedName("orderDetailAdd") @Expose var orderDetailAdd: ArrayList<LogBodyEntity>? = arrayListOf(),
        @SerializedName("delv") @Expose var delv: ArrayList<LogBodyEntity>? = arrayListOf()
    )

    /**
     * Each log record pairs a url with a message.
     */
    data class LogBodyEntity(
        @SerializedName("url") @Expose var url: String? = "",
        @SerializedName("message") @Expose var message: String? = ""
    )
}
