package com.minovo.android.sns.kakao

import android.app.Activity
import android.content.Context
import com.kakao.sdk.auth.TokenManagerProvider
import com.kakao.sdk.common.model.KakaoSdkError
import com.kakao.sdk.user.UserApiClient
import com.minovo.android.sns.OnSocialLoginTokenManagerListener

/** Kakao login through the Kakao SDK, for SocialLoginManager and the settings screen. */
class KakaoLogin private constructor(private val context: Context) {

    /** Logs in with the Kakao account, then reports the user's id (or the failure). */
    fun checkKakaoLogin(listener: KakaoLoginCheckOnListener, activity: Activity) {
        UserApiClient.instance.loginWithKakaoAccount(activity) { token, error ->
            if (token == null) fail(listener, error)
            else UserApiClient.instance.me { user, meError ->
                val id = user?.id
                if (id == null) fail(listener, meError) else listener.kakaoLoginSuccess(id.toString())
            }
        }
    }

    /** The stored Kakao access token, "" when there is none. */
    fun getKakaoLoginToken(listener: KakaoLoginCheckOnListener, activity: Activity) {
        listener.kakaoSnsToken(TokenManagerProvider.instance.manager.getToken()?.accessToken ?: "", null)
    }

    /** The logged-in user's id, "" when it cannot be read. */
    fun getUserAgentMe(listener: OnSocialLoginTokenManagerListener) {
        UserApiClient.instance.me { user, _ -> listener.OnSocialLoginTokenManagerListener_getSocialLoginID(user?.id?.toString() ?: "") }
    }

    fun kakaologout() {
        UserApiClient.instance.logout { }
    }

    private fun fail(listener: KakaoLoginCheckOnListener, error: Throwable?) {
        if (error is KakaoSdkError) listener.kakaoLoginFail(error) else listener.kakaoLoginFail(error ?: IllegalStateException("Kakao login failed"))
    }

    companion object {
        @Volatile
        private var instance: KakaoLogin? = null

        fun getInstance(context: Context): KakaoLogin =
            instance ?: synchronized(this) { instance ?: KakaoLogin(context.applicationContext).also { instance = it } }
    }
}
