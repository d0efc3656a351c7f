/*
 * Calling run invokes the required callback with a null response.
 */
package com.minovo.android.manager

import com.minovo.android.model.response.ResponseRetrieveLifeInfo

class RetrieveLifeInfoNullCallback(private val callBack: (ResponseRetrieveLifeInfo?) -> Unit) {
    fun run() {
        callBack.invoke(null)
    }
}
