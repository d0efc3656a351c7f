/*
 * Gson fills this object from JSON with a reward popup's main text, image, two point values and
 * two sub texts.
 */
package com.minovo.android.vo

import com.google.gson.annotations.SerializedName

data class RewardPopup(
    @SerializedName("main_text") val mainText: String? = null,
    @SerializedName("reward_img") val rewardImg: String? = null,
    @SerializedName("reward_point1") val rewardPoint1: String? = null,
    @SerializedName("reward_point2") val rewardPoint2: String? = null,
    @SerializedName("sub_text1") val subText1: String? = "",
    @SerializedName("sub_text2") val subText2: String? = ""
)
