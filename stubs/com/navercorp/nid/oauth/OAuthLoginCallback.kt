// Stand-in for the Naver login SDK (com.navercorp.nid:oauth), not on Maven Central: only what the app's NaverLogin uses.
package com.navercorp.nid.oauth

/** Outcome of a Naver login or token call. */
interface OAuthLoginCallback {
    fun onSuccess()
    fun onFailure(httpStatus: Int, message: String)
    fun onError(errorCode: Int, message: String)
}
