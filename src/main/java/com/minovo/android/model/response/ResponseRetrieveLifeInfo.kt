/*
 * Holds a parsed life-info JSON response; Gson fills each property from the key in its
 * @SerializedName, so property names may differ from the wire names.
 */
package com.minovo.android.model.response

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and keys absent from
 * the JSON keep these defaults: empty strings, or null for sex and yob, which is read as a number.
 */
data class ResponseRetrieveLifeInfo(
    // 유저 타입
    @SerializedName("user_type") val userType: String? = "",
    @SerializedName("realtime") val realTime: String? = "",
    @SerializedName("adult") val adult: String = "",
    @SerializedName("nohpmail") val noHpMail: String = "",
    @SerializedName("nohpmail_msg") val noHpMailMsg: String = "",
    @SerializedName("certify") val certify: String = "",
    @SerializedName("certify_msg") val certifyMsg: String = "",
    @SerializedName("certify2") val certify2: String = "",
    @SerializedName("code") val code: String = "",
    @SerializedName("nickname") val nickname: String = "",
    @SerializedName("result_id") val resultId: String = "",
    @SerializedName("snslogin") val snsLogin: String = "",
    @SerializedName("userid") val userId: String = "",
    @SerializedName("usernm") val userRealName: String = "",
    @SerializedName("usrMtcEnc") val userMd5: String = "",
    @SerializedName("sex") val sex : String? = null,
    @SerializedName("yob") val yearOfBirth : Double? = null


)
