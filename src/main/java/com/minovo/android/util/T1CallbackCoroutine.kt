/*
 * Hands the callback userData's token, or an empty string when either is null.
 */
package com.minovo.android.util

import app.provider.DownloadData

private fun t1CallbackCoroutine(callBack: (token:String)->Unit, userData:DownloadData?) {
    var token = ""
    userData?.let { token = it.token ?: "" }
    callBack.invoke(token)
}
