/*
 * Top-level response wrapping a success flag and nested payload, both possibly null.
 */
package app.benefit

import com.google.gson.annotations.SerializedName

data class ResponseEventBenefit(
    @SerializedName("success")
    val success: Boolean? = null,
    @SerializedName("data")
    val data: ResponseEventBenefitData? = null
)
