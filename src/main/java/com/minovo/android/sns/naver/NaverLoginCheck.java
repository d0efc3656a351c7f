/*
 * Deprecated holder that sets up the Naver login SDK. The first getInstance call constructs it,
 * which takes the shared OAuthLogin instance and turns on developer logging only when
 * Cons.SERVER_TARGET contains "dev". It then initializes the SDK with the client id, secret and
 * name from string resources. Later calls only replace the stored context.
 */
package com.minovo.android.sns.naver;

import android.content.Context;

import com.minovo.android.R;
import com.minovo.android.util.Cons;
import com.nhn.android.naverlogin.OAuthLogin;

@Deprecated
public class NaverLoginCheck {

    private static NaverLoginCheck mNaverLoginCheck;

    static Context mContext;
    static OAuthLogin mOAuthLoginInstance;

    public static NaverLoginCheck getInstance(Context ctx) {
        synchronized (NaverLoginCheck.class) {
            if (mNaverLoginCheck == null)
                mNaverLoginCheck = new NaverLoginCheck(ctx);
            // Runs on every call, so mContext ends up holding the most recent caller's context,
            // while init used the context of the first caller.
            setmContext(ctx);
        }
        return mNaverLoginCheck;
    }

    /**
     * Public, so constructing directly runs init again and replaces both static fields.
     */
    public NaverLoginCheck(Context ctx) {
        setmContext(ctx);
        //네아로 인스턴스 초기화
        mOAuthLoginInstance = OAuthLogin.getInstance();
        // 개발 서버에서만 개발자 로그 출력
        if (Cons.SERVER_TARGET.contains("dev")) {
            mOAuthLoginInstance.showDevelopersLog(true);
        } else {
            mOAuthLoginInstance.showDevelopersLog(false);
        }
        //네아로 인증 초기화
        mOAuthLoginInstance.init(mContext,
                mContext.getResources().getString(R.string.naver_client_id),
                mContext.getResources().getString(R.string.naver_client_secret),
                mContext.getResources().getString(R.string.naver_client_name));
    }


    public static void setmContext(Context _context) {
        mContext = _context;
    }
}
