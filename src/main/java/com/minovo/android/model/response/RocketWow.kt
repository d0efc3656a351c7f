/*
 * Holds one item from a JSON response, which Gson builds by matching each SerializedName key to
 * the property under it. Most Kotlin names keep the JSON spelling, and a few snake_case keys
 * become camelCase.
 */
package com.minovo.android.model.response

import com.google.gson.annotations.SerializedName

/**
 * Gson sets these fields by reflection, not through this constructor, so a key missing from the
 * JSON leaves its property null or zero despite the non-null types. Price-like values are split
 * between Int and String properties, so they must be converted before any arithmetic.
 */
data class RocketWow(
    @SerializedName("bbs_num")
    val bbsNum: Int,
    @SerializedName("bbs_point_avg")
    val bbsPointAvg: String,
    @SerializedName("discountRate")
    val discountRate: Int,
    @SerializedName("goodsImgUrl")
    val goodsImgUrl: String,
    @SerializedName("goodstype")
    val goodstype: String,
    @SerializedName("imgsrc")
    val imgsrc: String,
    @SerializedName("isshowbrand")
    val isshowbrand: String,
    @SerializedName("maxprice")
    val maxprice: Int,
    @SerializedName("mobile_url")
    val mobileUrl: String,
    @SerializedName("modelnm")
    val modelnm: String,
    @SerializedName("modelno")
    val modelno: String,
    @SerializedName("opn_prc")
    val opnPrc: Int,
    @SerializedName("plno")
    val plno: String,
    @SerializedName("price")
    val price: String,
    @SerializedName("priceTypeText")
    val priceTypeText: String,
    @SerializedName("priceTypeValue")
    val priceTypeValue: String,
    @SerializedName("showpricetype")
    val showpricetype: String,
    @SerializedName("staticon")
    val staticon: String,
    @SerializedName("unt_cp_view_yn")
    val untCpViewYn: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("usecopytext")
    val usecopytext: String,
    @SerializedName("wow_price")
    val wowPrice: String
)
