package com.minovo.android.shoppingcloud.service

/** Result of a shopping-cloud service call (shop-code map download, library refresh). */
interface ApiListener {
    fun onSuccess(result: Any?)
    fun onSuccessWithMessage(message: String?)
    fun onFail(message: String?)
}
