/*
 * Each run call hands the callback a new default-constructed ResponseRetrieveLifeInfo rather than
 * null.
 */
package com.minovo.android.manager

import com.minovo.android.model.response.ResponseRetrieveLifeInfo

class RetrieveLifeInfoEmptyResponseCallback(private val callBack: (ResponseRetrieveLifeInfo?) -> Unit) {
    fun run() {
        callBack.invoke(ResponseRetrieveLifeInfo())
    }
}
