/*
 * Groups mostly defaulted string and integer values; goodsNumList alone lacks a default, so every
 * caller must pass it.
 */
package com.minovo.android.model.request

data class RequestRecentGoods(
    val t1: String = "",
    val pd: String = "",
    val listType: Int = 1,
    val folder_id: Int = 1,
    val deviceType: String = "m",
    val pageNum: Int =  1,
    val pageGap: Int = 100,
    val mobileAppAdult: String = "N",
    val goodsNumList: String,
    val device: String = "aos",
    val ver: String = "0"
)
