// Stand-in for the Naver login SDK (com.navercorp.nid:oauth), not on Maven Central: only what the app's NaverLogin uses.
// Naver login is not available in this build: the token calls fail.
package com.navercorp.nid.oauth

import android.content.Context

class NidOAuthLogin {
    fun callRefreshAccessTokenApi(callback: OAuthLoginCallback) = callback.onError(-1, "Naver login is not available")

    fun callDeleteTokenApi(context: Context, callback: OAuthLoginCallback) = callback.onSuccess()
}
