package com.minovo.android.sns;

/** The login screen's side of SocialLoginManager: progress dialog and where a finished social login goes. */
public interface OnSocialLoginManagerListener {
    void OnSocialLoginManagerListener_showLoginDialog();

    void OnSocialLoginManagerListener_dismissLoginDialog();

    void OnSocialLoginManagerListener_isSocialLogin(boolean isSocialLogin);

    /** The server found a member (userid) for the social account: log in with it. */
    void OnSocialLoginManagerListener_goMinovoLogin(String userId, String token, String type, boolean certification);

    /** No member yet: open the join page (url). */
    void OnSocialLoginManagerListener_goMinovoJoin(String url);

    void OnSocialLoginManagerListener_finish(String minovoId, String type);
}
