package com.minovo.android.util;

import com.minovo.android.browser.utils.TokenManager;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.listener.OnComplete;
import com.minovo.android.listener.onFirstDataDownload;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiService;

import org.json.JSONObject;

/**
 * Downloads the signed-in member's data. getReQuestMyInfojson fetches the member's info
 * (retreiveLifeInfo.jsp: user type, adult and certify flags, nickname ...) with a valid token.
 */
public class FirstDataDownload {
    private final BaseActivity mAct;

    /** listener would receive finish-dialog data; the my-info request sends none. */
    public FirstDataDownload(BaseActivity act, onFirstDataDownload listener) {
        mAct = act;
    }

    /**
     * Hands the member info JSON to onComplete on the main thread, or null when no token can be
     * had, the request fails or the reply is not JSON. Every caller passes false for flag, which
     * changes nothing here.
     */
    public void getReQuestMyInfojson(boolean flag, final OnComplete<JSONObject> onComplete) {
        final SharedPrefManager shared = SharedPrefManager.getInstance(mAct);
        TokenManager.getInstance(mAct).getToken(shared.getIDValue(), new TokenManager.onTokenManager() {
            @Override
            public void onTokenManager_getTokenValue(String token, String userId, String cookie) {
                String url = Cons.SSL_BASE_URL + "/api/retreiveLifeInfo.jsp?t1=" + token + "&pd=" + Utils.getPD(mAct, shared, userId);
                RxJava2ApiCallHelper.call(ApiHelper.getInstance(mAct).getServiceHttps(MinovoApiService.class, true)
                        .getStringResponse(url), new RxJava2ApiCallBack<String>() {
                    @Override
                    public void onSuccess(String res) {
                        JSONObject json = null;
                        try {
                            json = new JSONObject(res);
                        } catch (Exception e) {
                            Utils.Print("FirstDataDownload my info not JSON " + e);
                        }
                        onComplete.OnComplete(json);
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        onComplete.OnComplete(null);
                    }
                });
            }

            @Override
            public void onTokenManager_getTokenValueError(String message, String nextPage, int code) {
                onComplete.OnComplete(null);
            }
        });
    }
}
