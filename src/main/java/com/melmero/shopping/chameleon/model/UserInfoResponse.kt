/*
 * Gson maps a response whose "data" array lists per-user entries, each carrying userId, an error
 * code, an error message and a result string, all nullable.
 */
package com.melmero.shopping.chameleon.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * 사용자 환경데이터 응답 결과.
 *
 */
data class UserInfoResponse(
        @Expose
        @SerializedName("data")
        var data: List<Data>? = ArrayList()) {
    /**
     * Data is an inner class, so each instance is tied to an enclosing UserInfoResponse.
     */
    inner class Data {
        @Expose
        @SerializedName("userId")
        var userId: String? = null

        @Expose
        @SerializedName("errCde")
        var errCde: String? = null

        @Expose
        @SerializedName("errMsg")
        var errMsg: String? = null

        @Expose
        @SerializedName("result")
        var result: String? = null
    }
}
