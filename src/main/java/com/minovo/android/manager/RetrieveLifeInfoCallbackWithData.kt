/*
 * Binds an optional callback to a stored response and download data; run delivers both unchanged,
 * or does nothing if callBack is null.
 */
package com.minovo.android.manager

import app.provider.DownloadData
import com.minovo.android.model.response.ResponseRetrieveLifeInfo

class RetrieveLifeInfoCallbackWithData(private val callBack: ((ResponseRetrieveLifeInfo?, DownloadData?) -> Unit)?, private val responseData: ResponseRetrieveLifeInfo?, private val userData: DownloadData?) {
    fun run() {
        callBack?.invoke(responseData, userData)
    }
}
