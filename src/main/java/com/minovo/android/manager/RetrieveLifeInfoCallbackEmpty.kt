/*
 * Holds an optional callback; run passes it null for both the response and the download data, or
 * does nothing if callBack is null.
 */
package com.minovo.android.manager

import app.provider.DownloadData
import com.minovo.android.model.response.ResponseRetrieveLifeInfo

class RetrieveLifeInfoCallbackEmpty(private val callBack: ((ResponseRetrieveLifeInfo?, DownloadData?) -> Unit)?) {
    fun run() {
        callBack?.invoke(null, null)
    }
}
