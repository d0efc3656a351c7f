/*
 * Holds one search keyword entry that Gson reads from JSON, plus three mutable fields (reqKeyword,
 * date, dateTime) that the app can fill in after parsing.
 */
package com.minovo.android.vo

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and absent JSON keys keep
 * these defaults; the last three fields lack SerializedName, so Gson matches them by field name.
 */
data class HealthKeyword(
        @SerializedName("srch_icon_pc")
        val srchIconPc: String? = null,
        @SerializedName("srch_imgurl")
        val srchImgurl: String? = null,
        @SerializedName("srch_kwd")
        val srchKwd: String? = null,
        @SerializedName("srch_murl")
        val srchMurl: String? = null,
        @SerializedName("srch_nm")
        val srchNm: String? = null,
        @SerializedName("srch_snm")
        val srchSnm: String? = null,
        @SerializedName("srch_url")
        val srchUrl: String? = null,
        var reqKeyword: String="",
        var date: String="",
        var dateTime: Long = 0) {
}
