/*
 * Reports to callBack whether the user data holds a token at least two characters long; a null
 * data or token counts as length 0.
 */
package com.minovo.android.manager

import app.provider.DownloadData

// isLogin 상태 콜백
class IsLoginCallback(val callBack: (Boolean?) -> Unit, val userData: DownloadData?) {
    fun run() {
        val isLogin:Boolean = userData?.getToken()?.length?:0 > 1
        callBack(isLogin)
    }
}
