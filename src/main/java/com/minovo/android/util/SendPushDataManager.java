/*
 * Registers the device's push details with the server. doInBackground gathers the stored push
 * keys, device id, user id, ad id, app version and the codes of shops with saved credentials into
 * a form string. It RSA-encrypts that string and posts it to push_step3.jsp. The SharedPrefs key
 * "SPD" tracks the outcome: each constructor sets 1, success sets 100 or 1000, and a non-ok answer
 * or network failure sets -1. A success while the "upstate" flag is set also posts an update
 * approval to push_approve.jsp. The optional listener is called from the network callbacks, not
 * from onPostExecute.
 */
package com.minovo.android.util;

import android.content.Context;
import android.os.AsyncTask;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.browser.utils.MinovoBrowserDataVo;
import com.minovo.android.browser.utils.MinovoBrowserDatas;
import com.minovo.android.browser.utils.TokenManager;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.util.db.DownloadDataColums;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiService;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SendPushDataManager extends AsyncTask<Void, String, Void> {
    Context context;
    SharedPrefManager mShared;

    public SendPushDataManager(BaseActivity act) {
        context = act;
        mShared = new SharedPrefManager(context);
        // Resets SPD to 1 at creation, so the stored value reflects this run until a response
        // overwrites it.
        mShared.setValue("SPD", 1);
    }

    public SendPushDataManager(Context act) {
        context = act;
        mShared = new SharedPrefManager(context);
        mShared.setValue("SPD", 1);
    }

    public interface OnSendPushData {
        void onComplete();
    }
    /**
     * Set through setListener before execute. It may stay null, in which case completion goes
     * unreported.
     */
    OnSendPushData mListener;

    public SendPushDataManager setListener(OnSendPushData listener) {
        mListener = listener;
        return this;
    }

    @Override
    protected void onPreExecute() {
        Utils.Print("SENDPUSHDATA send onPreExecute");
        super.onPreExecute();

    }

    @Override
    protected Void doInBackground(Void... voids) {
        // With no context, nothing is sent and the listener is never called.
        if (context == null) return null;

        String strPushkey = mShared.getStringValue("PK"); // 푸시 키
        String strAwskey = mShared.getStringValue("AK"); // AWS 키
        String userId = "";

        // Only an activity context can read the token. A token user id wins; otherwise the stored
        // ID is used, as it is for any other context.
        if (context instanceof BaseActivity) {
            DownloadDataColums kvo = TokenManager.getInstance((BaseActivity) context).readToken();
            if (kvo != null) {
                userId = kvo.getmUserId();
            }
            if (Utils.isEmpty(userId)){
                userId = mShared.getIDValue();
            }
        } else {
            userId = mShared.getIDValue();
        }

        String strDeviceId = Utils.getAndroidId(mShared, context);
        Utils.Print("SENDPUSHDATA send start");
        Utils.Print("SENDPUSHDATA postdata token" + strPushkey);
        Utils.Print("SENDPUSHDATA postdata endpoint_arn" + strAwskey);
        Utils.Print("SENDPUSHDATA postdata user_data" + strDeviceId);
        Utils.Print("SENDPUSHDATA postdataenuri_id " + userId);
        Utils.Print("SENDPUSHDATA postdata ad_id" + mShared.getAdID(context));

        StringBuffer postdata = new StringBuffer();
        postdata.append("app_id=1001&");
        postdata.append("app_type=A&");
        postdata.append("token=" + strPushkey + "&");
        postdata.append("endpoint_arn=" + strAwskey + "&");
        postdata.append("user_data=" + strDeviceId + "&");
        postdata.append("minovo_id=" + userId + "&");
        postdata.append("ad_id=" + mShared.getAdID(context) + "&");
        // Needs the application object to be ApplicationMinovo, or the cast throws.
        postdata.append("version=" + ((ApplicationMinovo) context.getApplicationContext()).getVer() + "&");

        //로그인한 쇼핑점에 대해서만 푸시 보내야 함 따라서 로그인한 쇼핑몰리스트를 만들어서 보내야 함.
        StringBuilder shopcode = new StringBuilder();

        // A shop code is added only when its entry has a non-empty SHOPSTATUS other than "gone".
        // The decrypted login map, keyed by title, must also hold both an id and a password for
        // that shop. Two such shops with codes 11 and 22 give "11;22;".
        if (MinovoBrowserDatas.getInstance().getGoUrlData() != null
                && MinovoBrowserDatas.getInstance().getGoUrlData().size() > 0) {
            HashMap<String, DataBaseUse.LoginData.ShopLoginInfo> userdata = DataBaseUse.getInstance(context).readShopInfoallDecrypt();
            // 각 서비스업체의 쇼핑몰코드를 담은 리스트를 만든다
            for (int j = 0; j < MinovoBrowserDatas.getInstance().getGoUrlData().size(); j++) {
                MinovoBrowserDataVo kvo = MinovoBrowserDatas.getInstance().getGoUrlData().get(j);
                if(!Utils.isEmpty(kvo.SHOPSTATUS)) {
                    if(!kvo.SHOPSTATUS.equals("gone")) {
                        // 내가 로그인한 쇼핑몰목록만 가져오기
                        if (userdata.containsKey(((MinovoBrowserDataVo) MinovoBrowserDatas.getInstance().getGoUrlData().get(j)).getTitle())) {
                            DataBaseUse.LoginData.ShopLoginInfo userids = userdata.get(((MinovoBrowserDataVo) MinovoBrowserDatas.getInstance().getGoUrlData().get(j)).getTitle());
                            if (!Utils.isEmpty(userids.strid) && !Utils.isEmpty(userids.strpw)) {
                                shopcode.append(((MinovoBrowserDataVo) MinovoBrowserDatas.getInstance().getGoUrlData().get(j)).SHOPCODE);
                                shopcode.append(";");
                            }
                        }
                    }
                }
            }
        }
        // With no qualifying shop, the field is sent as "login_shop=;", so it is never empty.
        if (shopcode.length() == 0) {
            shopcode.append(";");
        }
        postdata.append("login_shop=" + shopcode.toString());
        String paramData = postdata.toString();
        postdata.setLength(0);

        String value = new RsaCipher().encrypt(paramData);
        StringBuilder encValue = new StringBuilder(value);
        // Swaps '/' for '_' and '+' for '-' in one pass, so the ciphertext has none of those
        // characters in the push_step3 URL logged below.
        for (int i = 0; i < encValue.length(); i++) {
            if (encValue.charAt(i) == '/') {
                encValue.setCharAt(i, '_');
            }
            if (encValue.charAt(i) == '+') {
                encValue.setCharAt(i, '-');
            }
        }

        Map<String, String> sendData = new HashMap<>();
        sendData.put("pd", encValue.toString());
        Utils.Print("SENDPUSHDATA postdata " + sendData.toString().length() + " " + sendData.toString());
        Utils.Print("SENDPUSHDATA EncryptSendData " + encValue.toString());
        Utils.Print("SENDPUSHDATA push_step3 >>" + Cons.BASE_URL + "/push_step3.jsp?pd=" + encValue.toString());

        String url = Cons.BASE_URL + "/push_step3.jsp";
        // userId is reassigned above, so the anonymous callback needs a final copy.
        final String minovoId = userId;
        // 레트로핏 호출부분
        MinovoApiService apiService = ApiHelper.getInstance(context).getService(MinovoApiService.class, true);
        // The call returns before the server answers, and success or failure arrives through the
        // callbacks.
        RxJava2ApiCallHelper.call(apiService.getPdPostResponse(url, encValue.toString()), new RxJava2ApiCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    // Newlines are stripped so the contains checks match across line breaks.
                    response = response.replace("\n", "");

                    if (response.contains("result=ok")) {
                        Utils.Print("SENDPUSHDATA postdata onResponse result contain ok ");
                        // An ok answer that also contains "false" is reported to ErrorLogSend when
                        // the "AK" key is longer than 107 bytes.
                        if (response.contains("false") && strAwskey != null && strAwskey.getBytes().length > 107) {
                            ErrorLogSend.getInstance(context).Send("DATA_PUSH", "push_step3 ARN오류 " + strAwskey.getBytes().length + " : " + strPushkey);
                        }

                        // 1000 : 아이디 포함 전송 완료, 100 : 아이디 없이 전송 완료
                        if (Utils.isEmpty(minovoId) && 1000 != mShared.getIntValue("SPD", 0)) {
                            Utils.Print("SENDPUSHDATA postdata onResponse result contain ok SENDPUSH_NO_ID_COMPLETE");
                            mShared.setValue("SPD", 100);
                        } else {
                            Utils.Print("SENDPUSHDATA postdata onResponse result contain ok SENDPUSH_YES_ID_COMPLETE");
                            mShared.setValue("SPD", 1000);
                        }

                        // The flag is removed before the approval post, so the approval goes out
                        // once per setting of the flag, whatever the result.
                        if (mShared.getBooleanValue("upstate", false)) {
                            mShared.removeKey("upstate");
                            // Gives a 12-digit minute timestamp in the Korean locale.
                            SimpleDateFormat sdfNow = Utils.getDefaultDateFormat("yyyyMMddHHmm", Locale.KOREA);
                            String data = "chk=2&app_id=1001&app_type=A&user_data=" + Utils.getAndroidId(mShared, context) + "&approve_type=update&approve_yn" +
                                    "=YN&approve_date=" + sdfNow.format(new Date()) + "&ver=" + ((ApplicationMinovo) context.getApplicationContext()).getVer();
                            String approveValue = new RsaCipher().encrypt(data);
                            StringBuilder approveEncValue = new StringBuilder(approveValue);
                            // Same character swap as for the push_step3 payload.
                            for (int i = 0; i < approveEncValue.length(); i++) {
                                if (approveEncValue.charAt(i) == '/') {
                                    approveEncValue.setCharAt(i, '_');
                                }
                                if (approveEncValue.charAt(i) == '+') {
                                    approveEncValue.setCharAt(i, '-');
                                }
                            }
                            Map<String, String> sendData = new HashMap<>();
                            Utils.Print("SettingActivity push_approve param " + data);
                            sendData.put("pd", approveEncValue.toString());
                            Utils.Print("sendPushDataManager url " + Cons.BASE_URL + "/push_approve.jsp?pd=" + approveEncValue.toString());
                            MinovoApiService apiService1 = ApiHelper.getInstance(context).getService(MinovoApiService.class, true);
                            // This result is only logged; neither SPD nor the listener depends on
                            // it.
                            RxJava2ApiCallHelper.call(apiService1.getPdPostResponse(Cons.BASE_URL + "/push_approve.jsp", approveEncValue.toString()), new RxJava2ApiCallBack<String>() {
                                @Override
                                public void onSuccess(String response) {
                                    try {
                                        Utils.Print("push_approve.jsp " + response);
                                    } catch (Exception e) {
                                        Utils.Print("SettingActivity onResponse " + e.toString());
                                    }
                                }

                                @Override
                                public void onFailed(Throwable t) {
                                    Utils.Print("SettingActivity onErrorResponse " + t.getLocalizedMessage());
                                    if (context != null) {
                                        ErrorLogSend.getInstance(context).Send("DATA_PUSH", "push_approve 접속 오류", t.getLocalizedMessage());
                                    }
                                }
                            });
                        }
                    } else {
                        // An answer without "result=ok" counts as failure.
                        mShared.setValue("SPD", -1);
                    }
                } catch (Exception e) {
                    // A thrown exception leaves SPD as it was at that point, and the listener call
                    // below still runs.
                    Utils.Print("SENDPUSHDATA exception " + e.toString());
                    ErrorLogSend.getInstance(context).Send("DATA_PUSH", "push_step3 파싱 오류 " + e.getMessage());
                }

                // Runs after every path of the success callback, including the exception path.
                if (mListener != null) mListener.onComplete();
            }

            @Override
            public void onFailed(Throwable t) {
                if (context != null) {
                    ErrorLogSend.getInstance(context).Send("DATA_PUSH", "push_step3 접속 오류", t.getLocalizedMessage());
                }
                Utils.Print("SENDPUSHDATA postdata onErrorResponse result " + t.getLocalizedMessage());
                // A network failure marks SPD -1 and still calls the listener, so callers are
                // notified either way.
                mShared.setValue("SPD", -1);
                if (mListener != null) mListener.onComplete();
            }
        });
        // Returns at once, so onPostExecute may run before the post finishes.
        return null;
    }
}
