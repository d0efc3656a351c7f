// Stand-in for the Kakao SDK (com.kakao.sdk:v2-auth), not on Maven Central: only what the app's KakaoLogin uses.
// Without the SDK no Kakao token is ever stored.
package com.kakao.sdk.auth

import com.kakao.sdk.auth.model.OAuthToken

class TokenManagerProvider private constructor() {
    val manager = TokenManager()

    class TokenManager {
        fun getToken(): OAuthToken? = null
    }

    companion object {
        val instance: TokenManagerProvider by lazy { TokenManagerProvider() }
    }
}
