/*
 * Passes the stored user data, null included, unchanged to callBack when run.
 */
package com.minovo.android.manager

import app.provider.DownloadData

// 사용자 데이터 결과 콜백
class GetUserDataEmptyCallback(val callBack: (DownloadData?) -> Unit, val token: DownloadData?) {
    fun run() {
        callBack(token)
    }
}
