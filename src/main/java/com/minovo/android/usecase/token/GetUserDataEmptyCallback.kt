/*
 * Calling run invokes the three-argument callback with null for every argument.
 */
package com.minovo.android.usecase.token

import app.provider.DownloadData

class GetUserDataEmptyCallback(private val callBack: (DownloadData?, String?, String?) -> Unit) {
    fun run() {
        callBack.invoke(null, null, null)
    }
}
