/*
 * Calling run reports no download data, passes a fixed literal message as the second argument, and
 * leaves the third null.
 */
package com.minovo.android.usecase.token

import app.provider.DownloadData

class GetUserDataErrorMessageCallback(private val callBack: (DownloadData?, String?, String?) -> Unit) {
    fun run() {
        callBack.invoke(null, "대문자 아이디 로그아웃", null)
    }
}
