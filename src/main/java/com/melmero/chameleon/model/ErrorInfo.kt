package com.melmero.chameleon.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
* 에러 정보
*
* @param errMsg : 디버깅용 메시지
* @param errCde : 에러 코드
* */
data class ErrorInfo(
        @Expose
        @SerializedName("errMsg")
        var errMsg: String? = null,
        @Expose
        @SerializedName("errCde")
        var errCde: String? = null
) {
    /**
     * Renders as "errCode : <code>/errMsg : <msg>", and an unset value prints as null.
     */
    override fun toString(): String {
        return "errCode : $errCde/errMsg : $errMsg"
    }
}
