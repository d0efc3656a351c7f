package com.minovo.android.sns.naver;

/** Results of the Naver token calls. */
public interface NaverLoginCheckOnListener {
    void OnNaverLoginCheckOnListener_Success(String result);

    void OnNaverLoginCheckOnListener_Fail(String code, String message);

    void OnNaverLoginCheckOnListener_getToken(String token);
}
