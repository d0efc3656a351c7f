/*
 * Holds Gson-mapped ad and info push flags as raw strings.
 */
package com.minovo.android.model.response

import com.google.gson.annotations.SerializedName

data class PushData (
    @field:SerializedName("AD_PUSH_YN")
    val aDPUSHYN: String?="",
    @field:SerializedName("INFO_PUSH_YN")
    val iNFOPUSHYN: String?=""

){
    /**
     * Only an exact "Y" counts as enabled, so null, empty or lowercase "y" give false.
     */
    fun isAdPushEnabled() = aDPUSHYN == "Y"
    fun isInfoPushEnabled() = iNFOPUSHYN == "Y"
}
