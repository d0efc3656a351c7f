/*
 * Holds one brand or shop entry from a subscription response, with Gson mapping each snake_case
 * JSON key onto a camelCase property through @SerializedName.
 */
package com.minovo.android.model.response

import com.google.gson.annotations.SerializedName

/**
 * Only mcateName is a var, so it alone can be reassigned after parsing; cateIdx is the only
 * numeric field.
 */
data class SubscribeBrand(
    @SerializedName("cate_cd")
    val cateCd: String,
    @SerializedName("cateIdx")
    val cateIdx: Int,
    @SerializedName("lcate")
    val lcate: String,
    @SerializedName("lcate_name")
    val lcateName: String,
    @SerializedName("mcate")
    val mcate: String,
    @SerializedName("mcate_name")
    var mcateName: String,
    @SerializedName("shop_ban_mw")
    val shopBanMw: String,
    @SerializedName("shop_ban_pc")
    val shopBanPc: String,
    @SerializedName("shop_code")
    val shopCode: String,
    @SerializedName("shop_id")
    val shopId: String,
    @SerializedName("shop_logo")
    val shopLogo: String,
    @SerializedName("shop_nm")
    val shopNm: String,
    @SerializedName("shop_sub_title")
    val shopSubTitle: String,
    @SerializedName("shop_url")
    val shopUrl: String
)
