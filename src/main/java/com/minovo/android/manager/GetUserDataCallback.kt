/*
 * Delivers the stored user data, possibly null, to callBack on run().
 */
package com.minovo.android.manager

import app.provider.DownloadData

// 사용자 데이터 결과 콜백
class GetUserDataCallback(val callBack: (DownloadData?) -> Unit, val token: DownloadData?) {
    fun run() {
        callBack(token)
    }
}
