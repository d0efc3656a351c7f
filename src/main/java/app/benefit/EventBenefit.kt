/*
 * Holds one benefit-list entry for Gson, with each property bound to a snake_case JSON key by its
 * SerializedName annotation.
 */
package app.benefit

import com.google.gson.annotations.SerializedName

/**
 * All twelve properties are nullable with null defaults, so an absent JSON key leaves null and
 * callers must check before use.
 */
data class EventBenefit(
    @SerializedName("apply_tf")
    val applyTf: Boolean? = null,
    @SerializedName("ban_txt")
    val banTxt: String? = null,
    @SerializedName("bgcolor")
    val bgcolor: String? = null,
    @SerializedName("evnt_cd")
    val evntCd: String? = null,
    @SerializedName("evnt_gr_cd")
    val evntGrCd: String? = null,
    @SerializedName("img_url")
    val imgUrl: String? = null,
    @SerializedName("land_url")
    val landUrl: String? = null,
    @SerializedName("ord")
    val ord: Int? = null,
    @SerializedName("reward")
    val reward: Int? = null,
    @SerializedName("reward_txt")
    val rewardTxt: String? = null,
    @SerializedName("tag")
    val tag: String? = null,
    @SerializedName("type")
    val type: String? = null
)
