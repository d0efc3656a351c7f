/*
 * Appends default device, ver, t1 and pd query parameters to a URL and passes the rebuilt URL to a
 * callback. Each parameter is added only when the URL lacks it, so a value that is already present
 * is kept.
 */
package com.minovo.android.util

import android.net.Uri
import app.main.activity.MinovoBaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun addDefaultParamCoroutine(url: String, activity: MinovoBaseActivity, callBack: (String) -> Unit) {

    val uri = Uri.parse(url)
    val builder = uri.buildUpon()

    // device 파라미터가 없으면 추가한다.
    if (uri.getQueryParameter("device") == null) {
        builder.appendQueryParameter("device", "aos")
    }


    // 버전정보 파라미터가 없으면 추가
    if (uri.getQueryParameter("ver") == null) {
        builder.appendQueryParameter("ver", AppUtils.getAppVersion(activity))
    }


    // 트래킹 파라미터 가 없으면 추가한다.
    val trackingParams = Utilk.getTrackingParams(activity)
    val t1 = trackingParams.first
    val pd = trackingParams.second

    if (uri.getQueryParameter("t1") == null) {
        builder.appendQueryParameter("t1", t1)
    }
    if (uri.getQueryParameter("pd") == null) {
        builder.appendQueryParameter("pd", pd)
    }
    // The callback runs on the main dispatcher, so it may touch views whatever dispatcher calls
    // this function.
    withContext(Dispatchers.Main) {
        callBack.invoke(builder.toString())
    }
}
