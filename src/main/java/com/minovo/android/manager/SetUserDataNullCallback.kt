package com.minovo.android.manager

import com.minovo.android.model.response.ResponseRetrieveLifeInfo

// Main Thread 토큰 없음 결과 콜백
class SetUserDataNullCallback(val callBack: (ResponseRetrieveLifeInfo?) -> Unit) {
    /**
     * The no-token case is reported to the callback as null.
     */
    fun run() {
        callBack(null)
    }
}
