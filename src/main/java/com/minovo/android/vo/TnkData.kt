/*
 * Holds one record deserialized by Gson, mapping snake_case JSON keys to camelCase properties;
 * each field is nullable and stays null when its key is missing.
 */
package com.minovo.android.vo

import com.google.gson.annotations.SerializedName

/**
 * appId and pntAmt are Long and cmpnType is Int, so Gson reads those keys as numbers.
 */
data class TnkData(

    @SerializedName("actn_desc")
    val actnDesc: String? = null,

    @SerializedName("app_id")
    val appId: Long? = null,

    @SerializedName("app_nm")
    val appNm: String? = null,

    @SerializedName("app_pkg")
    val appPkg: String? = null,

    @SerializedName("cmpn_type")
    val cmpnType: Int? = null,

    @SerializedName("corp_desc")
    val corpDesc: String? = null,

    @SerializedName("icon_url")
    val iconUrl: String? = null,

    @SerializedName("img_url")
    val imageUrl: String? = null,

    @SerializedName("os_type")
    val osType: String? = null,

    @SerializedName("pnt_amt")
    val pntAmt: Long? = null
)
