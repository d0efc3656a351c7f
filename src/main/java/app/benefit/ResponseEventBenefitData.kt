/*
 * Payload holding a BottomBanner and an EventBenefit list; either may be null.
 */
package app.benefit

import com.google.gson.annotations.SerializedName

data class ResponseEventBenefitData(
    @SerializedName("banner")
    val banner: BottomBanner? = null,
    @SerializedName("list")
    val list: List<EventBenefit>? = null
)
