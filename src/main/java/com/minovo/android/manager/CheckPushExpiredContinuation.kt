/*
 * Holds a push-expiry result and hands it to the stored callback when run.
 */
package com.minovo.android.manager

import com.minovo.android.vo.ResponseCheckPushExpired

// 푸시 만료 확인 결과 콜백
class CheckPushExpiredContinuation(val pushCallBack: (ResponseCheckPushExpired?) -> Unit, val result: ResponseCheckPushExpired?) {
    fun run() {
        pushCallBack(result)
    }
}
