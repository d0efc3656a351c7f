/*
 * Forwards the isAdult flag given at construction to callBack.
 */
package com.minovo.android.manager

class IsAdultTrueCallback(val callBack: (Boolean?) -> Unit, val isAdult: Boolean) {
    fun run() {
        callBack(isAdult)
    }
}
