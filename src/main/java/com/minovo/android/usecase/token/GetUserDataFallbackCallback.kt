/*
 * Calling run invokes the three-argument callback with all three arguments null.
 */
package com.minovo.android.usecase.token

import app.provider.DownloadData

class GetUserDataFallbackCallback(private val callBack: (DownloadData?, String?, String?) -> Unit) {
    fun run() {
        callBack.invoke(null, null, null)
    }
}
