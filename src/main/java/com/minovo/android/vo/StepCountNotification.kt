/*
 * Gson binds a goal and a title, which defaults to a fixed Korean message.
 */
package com.minovo.android.vo

import com.google.gson.annotations.SerializedName

data class StepCountNotification(
        @SerializedName("goal") val goal: Int = 0,
        @SerializedName("title") val title: String = "6,000걸음 달성! 건강뱃지와 e머니를 획득하세요."
)
