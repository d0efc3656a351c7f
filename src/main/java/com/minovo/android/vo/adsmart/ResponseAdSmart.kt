package com.minovo.android.vo.adsmart

import ads3.AdItem

/** Reply of the ad-smart (Coupang / power shopping) ad APIs, read by Gson under these field names. */
data class ResponseAdSmart(val data: AdSmartData = AdSmartData())

data class AdSmartData(
    val title: String? = null,
    val subTitle: String? = null,
    val headImg: String? = null,
    val headLink: String? = null,
    val adItemList: AdItemList = AdItemList()
)

data class AdItemList(val items: List<AdItem>? = null)
