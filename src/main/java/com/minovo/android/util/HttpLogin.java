package com.minovo.android.util;

import android.app.Activity;

import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiService;

import java.util.HashMap;
import java.util.Map;

/**
 * Web half of an app login: after the token login, posts the encrypted login data (pd) and the
 * SNS user id, type and token to the web login (loginProc_ajax.jsp), then reports success or the
 * failure message.
 */
public class HttpLogin {
    public interface OnHttpLogin {
        void success();

        void fail(String message);
    }

    private final OnHttpLogin mListener;
    private final Activity mAct;

    public HttpLogin(OnHttpLogin listener, Activity act) {
        mListener = listener;
        mAct = act;
    }

    /** minovoId, password and cookieId are not part of the web login request. */
    public void Login(CharSequence pd, String minovoId, String password, String cookieId, String snsUserId, String snsType, String snsToken) {
        Map<String, String> params = new HashMap<>();
        params.put("pd", pd == null ? "" : pd.toString());
        params.put("sns_usr_id", snsUserId == null ? "" : snsUserId);
        params.put("sns_dcd", snsType == null ? "" : snsType);
        params.put("access_token", snsToken == null ? "" : snsToken);
        RxJava2ApiCallHelper.call(ApiHelper.getInstance(mAct).getServiceHttps(MinovoApiService.class, true)
                .getListGoodWithPost(Cons.SSL_BASE_URL + "/ajax/login/loginProc_ajax.jsp", params), new RxJava2ApiCallBack<String>() {
            @Override
            public void onSuccess(String res) {
                mListener.success();
            }

            @Override
            public void onFailed(Throwable throwable) {
                mListener.fail(throwable == null ? "" : String.valueOf(throwable.getMessage()));
            }
        });
    }
}
