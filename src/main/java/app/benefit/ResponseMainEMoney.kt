/*
 * Gson decodes the benefit main screen's JSON into this class, and any key missing from the reply
 * stays null.
 */
package app.benefit

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from the JSON keys: eMoney reads emoney_remain, adBanner reads
 * benefit_banner and couponTitle reads best_coupon_txt. userName has no annotation, so Gson
 * matches it by its own name.
 */
data class ResponseMainEMoney(
    @SerializedName("emoney_remain")
    val eMoney: Long? = null,
    @SerializedName("benefit_banner")
    val adBanner: List<AdBanner>? = null,
    @SerializedName("eclub_banner")
    val eclubBanner: List<EclubBanner>? = null,
    @SerializedName("best_coupon_txt")
    val couponTitle: String? = null,
    @SerializedName("coupon_best")
    val couponBest: List<CouponBest>? = null,
    @SerializedName("tab")
    val tab: List<BannerTab>? = null,
    @SerializedName("emoney_tnk_empty_title")
    val emptyTitle: String? = null,
    @SerializedName("mainTopBanner")
    val mainTopBanner: List<MainTopBanner>? = null,
    @SerializedName("bottomBanner")
    val bottomBanner: BottomBanner? = null,
    @SerializedName("customerService")
    val customerService: CustomerService? = null,
    val userName: String = ""
) {
}
