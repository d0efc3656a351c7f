/*
 * Parses a token response and overrides toString to print its three fields.
 */
package com.minovo.android.vo

import com.google.gson.annotations.SerializedName

data class ResponseAccessToken (
    @SerializedName("data")
    val data: String?,
    @SerializedName("result")
    val result: Boolean,
    @SerializedName("token_info")
    val tokenInfo: String
) {
    override fun toString(): String {
        // data and tokenInfo are wrapped in quotes, so a null data prints as data='null'.
        return "ResponseAccessToken(data='$data', result=$result, tokenInfo='$tokenInfo')"
    }
}
