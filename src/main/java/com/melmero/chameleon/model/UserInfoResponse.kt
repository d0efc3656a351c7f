/*
 * Gson target for a user-info reply: a list of entries, each holding a result, an error message
 * and code, and a user id.
 */
package com.melmero.chameleon.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class UserInfoResponse(
    @SerializedName("data")
    @Expose
    var data: MutableList<Data>? = mutableListOf()
) {
    inner class Data {
        @SerializedName("result")
        @Expose
        var result: String? = null

        @SerializedName("errMsg")
        @Expose
        var errMsg: String? = null

        @SerializedName("errCde")
        @Expose
        var errCde: String? = null

        @SerializedName("userId")
        @Expose
        var userId: String? = null
    }
}
