// Stand-in for the Naver login SDK (com.navercorp.nid:oauth), not on Maven Central: only what the app's NaverLogin uses.
// Naver login is not available in this build: it stays NEED_INIT and holds no token.
package com.navercorp.nid

import android.content.Context
import com.navercorp.nid.oauth.NidOAuthLoginState
import com.navercorp.nid.oauth.OAuthLoginCallback

object NaverIdLoginSDK {
    fun initialize(context: Context, clientId: String, clientSecret: String, clientName: String) {}

    fun getState(): NidOAuthLoginState = NidOAuthLoginState.NEED_INIT

    fun authenticate(context: Context, callback: OAuthLoginCallback) = callback.onError(-1, "Naver login is not available")

    fun getAccessToken(): String? = null

    fun logout() {}
}
