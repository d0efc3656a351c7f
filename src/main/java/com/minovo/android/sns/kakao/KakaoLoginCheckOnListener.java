package com.minovo.android.sns.kakao;

import com.kakao.sdk.common.model.KakaoSdkError;

/** Results of a Kakao login: the user id, the access token, or the failure (SDK or other). */
public interface KakaoLoginCheckOnListener {
    void kakaoLoginSuccess(String id);

    void kakaoLoginFail(KakaoSdkError error);

    void kakaoSnsToken(String token, Throwable error);

    void kakaoLoginFail(Throwable error);
}
