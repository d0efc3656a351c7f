/*
 * Gson maps this JSON reply into a status code and message, the user's nickname, login fields, and
 * a result with its id.
 */
package com.minovo.android.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a key missing from the JSON keeps its empty string.
 */
data class ResponseLifeStyle(
    @SerializedName("code")
    val code: String? = "",
    @SerializedName("message")
    val message: String? = "",
    @SerializedName("nickname")
    val nickname: String? = "",
    @SerializedName("result")
    val result: String = "",
    @SerializedName("result_id")
    val resultId: String? = "",
    @SerializedName("snslogin")
    val snslogin: String = "",
    @SerializedName("userid")
    val userid: String = ""
)
