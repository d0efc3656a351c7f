/*
 * Calling run delivers the stored, non-null token as the first callback argument and null for the
 * other two.
 */
package com.minovo.android.usecase.token

import app.provider.DownloadData

class GetUserDataTokenCallback(private val callBack: (DownloadData?, String?, String?) -> Unit, private val token: DownloadData) {
    fun run() {
        callBack.invoke(token, null, null)
    }
}
