/*
 * Gson-mapped goods entry carrying image URLs, model fields, a list number and a zzimYN flag, all
 * kept as strings.
 */
package com.minovo.android.vo

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a missing JSON key leaves that field null instead of failing
 * parsing.
 */
data class RecentGood(
    @SerializedName("middleImageUrl")
    val middleImageUrl: String? = null,
    @SerializedName("modelnm")
    val modelnm: String? = null,
    @SerializedName("modelno")
    val modelno: String? = null,
    @SerializedName("p_pl_no")
    val pPlNo: String? = null,
    @SerializedName("smallImageUrl")
    val smallImageUrl: String? = null,
    @SerializedName("zzimYN")
    val zzimYN: String? = null
)
