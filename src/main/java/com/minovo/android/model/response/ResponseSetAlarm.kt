/*
 * Parses an alarm-setting response whose status fields sit beside one nested data object.
 */
package com.minovo.android.model.response

import com.google.gson.annotations.SerializedName

data class ResponseSetAlarm(
    @SerializedName("code") val code: Int,
    @SerializedName("success") val success: Boolean,
    @SerializedName("total") val total: Int,
    @SerializedName("data") val alarmData: Data
) {
    /**
     * Every field has a default, so keys absent from the JSON leave "" or false.
     */
    data class Data(
        @SerializedName("modelno") var modelno: String = "",
        @SerializedName("message") var message: String = "",
        @SerializedName("messageFlag") var messageFlag: Boolean = false

    )
}
