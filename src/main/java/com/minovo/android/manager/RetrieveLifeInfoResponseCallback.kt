/*
 * Stores a response, which may be null, and passes it unchanged to the callback whenever run is
 * called.
 */
package com.minovo.android.manager

import com.minovo.android.model.response.ResponseRetrieveLifeInfo

class RetrieveLifeInfoResponseCallback(private val callBack: (ResponseRetrieveLifeInfo?) -> Unit, private val response: ResponseRetrieveLifeInfo?) {
    fun run() {
        callBack.invoke(response)
    }
}
