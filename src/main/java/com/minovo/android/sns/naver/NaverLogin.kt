/*
 * Wraps the Naver login SDK in a singleton. The first getInstance initializes the SDK with client
 * values from string resources, and the methods then authenticate or refresh, read, revoke or log
 * out the access token. Results go to a NaverLoginCheckOnListener: success carries the token, and
 * failure carries the HTTP status or error code as a String with the message.
 */
package com.minovo.android.sns.naver

import android.app.Activity
import android.content.Context
import com.minovo.android.R
import com.navercorp.nid.NaverIdLoginSDK
import com.navercorp.nid.oauth.NidOAuthLogin
import com.navercorp.nid.oauth.OAuthLoginCallback

/** Naver login through the Naver login SDK, for SocialLoginManager and the settings screen. */
class NaverLogin private constructor(private val context: Context) {

    /**
     * Runs once, on the first getInstance, so the SDK is initialized before any method of this
     * instance can be called.
     */
    init {
        NaverIdLoginSDK.initialize(context, context.getString(R.string.naver_client_id),
            context.getString(R.string.naver_client_secret), context.getString(R.string.naver_client_name))
    }

    fun getLoginSDK(): NaverIdLoginSDK = NaverIdLoginSDK

    fun startoAuthNaverLogin(activity: Activity, callback: OAuthLoginCallback) = NaverIdLoginSDK.authenticate(activity, callback)

    /** Asks Naver for a new access token and reports it. */
    fun refreshAccessTokenApi(listener: NaverLoginCheckOnListener) {
        NidOAuthLogin().callRefreshAccessTokenApi(tokenCallback(listener))
    }

    /**
     * Alias of refreshAccessTokenApi.
     */
    fun refreshNaverToken(listener: NaverLoginCheckOnListener) = refreshAccessTokenApi(listener)

    /** Reports the current access token (a failure when there is none). */
    fun getNaverToken(listener: NaverLoginCheckOnListener) {
        val token = NaverIdLoginSDK.getAccessToken()
        // Null and empty tokens both count as missing and are reported as failure code "-1".
        if (token.isNullOrEmpty()) listener.OnNaverLoginCheckOnListener_Fail("-1", "no token") else listener.OnNaverLoginCheckOnListener_Success(token)
    }

    /** The current access token for the withdrawal request, "" when there is none. */
    fun getNaverSnsToken(listener: NaverLoginCheckOnListener) {
        listener.OnNaverLoginCheckOnListener_getToken(NaverIdLoginSDK.getAccessToken() ?: "")
    }

    /** Revokes the token at Naver and forgets it. */
    fun deleteNaverToken(listener: NaverLoginCheckOnListener) {
        NidOAuthLogin().callDeleteTokenApi(context, object : OAuthLoginCallback {
            // Success reports an empty result rather than a token.
            override fun onSuccess() = listener.OnNaverLoginCheckOnListener_Success("")
            override fun onFailure(httpStatus: Int, message: String) = listener.OnNaverLoginCheckOnListener_Fail(httpStatus.toString(), message)
            override fun onError(errorCode: Int, message: String) = listener.OnNaverLoginCheckOnListener_Fail(errorCode.toString(), message)
        })
    }

    fun naverLogout() = NaverIdLoginSDK.logout()

    private fun tokenCallback(listener: NaverLoginCheckOnListener) = object : OAuthLoginCallback {
        // On success the refreshed token is read back from the SDK, with null passed on as empty,
        // and both failure paths pass their numeric code as a String.
        override fun onSuccess() = listener.OnNaverLoginCheckOnListener_Success(NaverIdLoginSDK.getAccessToken() ?: "")
        override fun onFailure(httpStatus: Int, message: String) = listener.OnNaverLoginCheckOnListener_Fail(httpStatus.toString(), message)
        override fun onError(errorCode: Int, message: String) = listener.OnNaverLoginCheckOnListener_Fail(errorCode.toString(), message)
    }

    companion object {
        @Volatile
        private var instance: NaverLogin? = null

        /**
         * Double-checked locking keeps one instance, and only the application context is stored,
         * so the singleton holds no Activity.
         */
        fun getInstance(context: Context): NaverLogin =
            instance ?: synchronized(this) { instance ?: NaverLogin(context.applicationContext).also { instance = it } }
    }
}
