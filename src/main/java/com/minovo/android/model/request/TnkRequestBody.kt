/*
 * Holds the fields of a request payload that Gson serializes, mapping each property through
 * SerializedName to the short JSON key shown above it.
 */
package com.minovo.android.model.request

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, except campaignTypes, which defaults to a fixed
 * comma-separated string of codes unless the caller passes another value or null.
 */
data class TnkRequestBody(

    @SerializedName("md_user_nm")
    val mdUserName: String? = null,

    @SerializedName("adid")
    val adId: String? = null,

    @SerializedName("pid")
    val pid: String? = null,

    @SerializedName("app_id")
    val appId: String? = null,

    @SerializedName("wvlvl")
    val wvLvl: String? = null,

    @SerializedName("wvid")
    val wvId: String? = null,

    @SerializedName("ip_addr")
    val idAddress: String? = null,

    @SerializedName("ad_type")
    val adType: Int? = null,

    @SerializedName("cmpn_types")
    val campaignTypes: String? = "100,101,102,103,104,105,106,107,108,109,199,200,201,202,203,204,205,206,207,299,300,301,302,399",

    @SerializedName("limit")
    val limit: Int? = null,

    @SerializedName("orientation")
    val orientation: String? = null

)
