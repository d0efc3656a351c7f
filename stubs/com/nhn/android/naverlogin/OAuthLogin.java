// Stand-in for the old Naver login SDK (com.nhn.android.naverlogin), not on Maven Central: only what NaverLoginCheck uses.
package com.nhn.android.naverlogin;

import android.content.Context;

public class OAuthLogin {
    private static final OAuthLogin INSTANCE = new OAuthLogin();

    public static OAuthLogin getInstance() { return INSTANCE; }

    // Naver sign-in is not available in this build: no log and nothing to set up.
    public void showDevelopersLog(boolean show) {}

    public void init(Context context, String clientId, String clientSecret, String clientName) {}
}
