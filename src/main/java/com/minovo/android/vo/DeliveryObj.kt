package com.minovo.android.vo

import com.google.gson.annotations.SerializedName

/**
 * 배송정보
 */
data class DeliveryObj(
    //받아오는 배송 정보
    @SerializedName("info")
    val info: String? = null,
    //배송비 옵션
    @SerializedName("option")
    val option: String? = null,
    //배송비
    @SerializedName("price")
    val price: String? = null,
    //배송비 종류
    @SerializedName("type")
    val type: String? = null
)
