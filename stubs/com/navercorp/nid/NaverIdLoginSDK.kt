// Stand-in for the Naver login SDK (com.navercorp.nid:oauth), not on Maven Central: only what the app's NaverLogin uses.
// Naver login is not available in this build: once initialised it asks for a login, and every login is refused.
package com.navercorp.nid

import android.content.Context
import com.navercorp.nid.oauth.NidOAuthLoginState
import com.navercorp.nid.oauth.OAuthLoginCallback

object NaverIdLoginSDK {
    private var state = NidOAuthLoginState.NEED_INIT

    fun initialize(context: Context, clientId: String, clientSecret: String, clientName: String) {
        state = NidOAuthLoginState.NEED_LOGIN
    }

    fun getState(): NidOAuthLoginState = state

    fun authenticate(context: Context, callback: OAuthLoginCallback) = callback.onError(-1, "Naver login is not available")

    fun getAccessToken(): String? = null

    fun logout() {}
}
