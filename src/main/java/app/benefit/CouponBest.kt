/*
 * Carries one coupon's gift and item details as read from JSON by Gson.
 */
package app.benefit

import com.google.gson.annotations.SerializedName

/**
 * Property link reads JSON key lnk, so only the annotation ties it to the payload.
 */
data class CouponBest(
    @SerializedName("coupon_img")
    val couponImg: String? = null,

    @SerializedName("gift_code")
    val giftCode: String? = null,

    @SerializedName("gift_price")
    val giftPrice: Int? = null,

    @SerializedName("gift_seq")
    val giftSeq: Int? = null,

    @SerializedName("item_name")
    val itemName: String? = null,

    @SerializedName("item_seq")
    val itemSeq: Int? = null,

    @SerializedName("lnk")
    val link: String? = null,
)
