package com.minovo.android.manager

import com.minovo.android.model.response.ResponseRetrieveLifeInfo

// Main Thread 에러 결과 콜백
class SetUserDataErrorCallback(val callBack: (ResponseRetrieveLifeInfo?) -> Unit) {
    /**
     * Errors also report null, the same value as the no-token case.
     */
    fun run() {
        callBack(null)
    }
}
