package com.minovo.android.sns;

/** Receives the id (or token result) of the social account a check found. */
public interface OnSocialLoginTokenManagerListener {
    void OnSocialLoginTokenManagerListener_getSocialLoginID(String id);
}
