// Stand-in for the Kakao SDK (com.kakao.sdk:v2-user), not on Maven Central: only what the app's KakaoLogin uses.
// Kakao login is not available in this build: every call reports a ClientError; there is no token and no user.
package com.kakao.sdk.user

import android.content.Context
import com.kakao.sdk.auth.model.OAuthToken
import com.kakao.sdk.common.model.ClientError

class UserApiClient private constructor() {
    fun loginWithKakaoAccount(context: Context, callback: (token: OAuthToken?, error: Throwable?) -> Unit) =
        callback(null, ClientError("Kakao login is not available"))

    fun me(callback: (user: User?, error: Throwable?) -> Unit) = callback(null, ClientError("Kakao login is not available"))

    fun logout(callback: (error: Throwable?) -> Unit) = callback(null)

    companion object {
        val instance: UserApiClient by lazy { UserApiClient() }
    }
}

/** A Kakao user; id is the account's number. */
class User(val id: Long?)
