/*
 * Initializes the Kakao SDK, storing the Context in a static field shared by all instances and
 * passing the app key read from string resources.
 */
package com.minovo.android.sns.kakao;

import android.app.Activity;
import android.content.Context;

import com.minovo.android.R;
import com.kakao.sdk.common.KakaoSdk;

@Deprecated
public class KakaoLoginCheck {

    static Context context;

    public static void init(Context c){
        context = c;
        KakaoSdk.init(c, c.getString(R.string.kakao_app_key));
    }

    public void check(KakaoLoginCheckOnListener listener){
    }

    public void delete(){
    }

    public void logout(){
    }

    public void goLogin(Activity activity){
    }
}
