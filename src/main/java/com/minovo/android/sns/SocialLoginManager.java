/*
 * Runs social sign-in and sign-up through Kakao and Naver for a BaseActivity, reporting progress
 * to an OnSocialLoginManagerListener. A login starts in goSocialLogin_Naver or
 * goSocialLogin_Kakao. Each shows the login dialog, gets a token or user id from the provider SDK,
 * then asks the server's requestSnsLoginChk endpoint whether a member is linked. The answer routes
 * the listener either to a join page or to login, and the provider value, type and time are
 * remembered in goSocialID, goSocailType and goSocialTime. sendJoin later needs those remembered
 * values: it matches the server's echo against them and enforces a 30-minute window before sending
 * the encrypted join request. The instance from getInstance is reused across calls, so listeners
 * set through the chained setters stay in place until replaced.
 */
package com.minovo.android.sns;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import co.ab180.airbridge.event.StandardEventCategory;

import com.minovo.android.AppLog;
import com.minovo.android.ApplicationMinovo;
import com.minovo.android.browser.utils.TokenManager;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.sns.kakao.KakaoLogin;
import com.minovo.android.sns.kakao.KakaoLoginCheckOnListener;
import com.minovo.android.sns.naver.NaverLogin;
import com.minovo.android.sns.naver.NaverLoginCheckOnListener;
import com.minovo.android.util.RsaCipher;
import com.minovo.android.util.Cons;
import com.minovo.android.util.ErrorLogSend;
import com.minovo.android.util.SharedPrefManager;
import com.minovo.android.util.Utils;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.util.db.DownloadDataColums;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.SnsLoginApiService;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kakao.sdk.common.model.KakaoSdkError;
import com.navercorp.nid.oauth.NidOAuthLoginState;
import com.navercorp.nid.oauth.OAuthLoginCallback;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class SocialLoginManager {

    /**
     * Shared instance handed out by getInstance.
     */
    static SocialLoginManager mSociallLoginManager;
    /**
     * Receives the provider user id that checkSnsLoginID fetches.
     */
    OnSocialLoginTokenManagerListener mTokenListener;
    Context mContext;
    /**
     * Receives dialog, join, login and finish events. Most flows call it without a null check, so
     * it has to be set before goSocialLogin_Naver, goSocialLogin_Kakao or isSocialLogin run.
     */
    OnSocialLoginManagerListener mListener;
    /**
     * Provider codes that callers' types and the stored token row are compared against; the same
     * letters appear as literals in requests and in setSocailData calls.
     */
    final String SOCIALLOGIN_KAKAO_NAME = "K";
    final String SOCIALLOGIN_NAVER_NAME = "N";

    /**
     * Setting fLoad here is what stops getInstance from building a new instance on later calls.
     */
    public SocialLoginManager() {
        fLoad = true;
    }

    /**
     * Kept as a field because sendSNSLoginErrorLogic and the request callbacks use whatever Naver
     * object was last assigned here.
     */
    NaverLogin mNaverLogin; //네이버 로그인


    /**
     * Creates the instance under the class lock while fLoad is still false, which is only before
     * the first construction. After that, every call returns the same object with its listeners
     * and remembered social data.
     */
    public static SocialLoginManager getInstance() {
        synchronized (SocialLoginManager.class) {
            if (mSociallLoginManager == null || fLoad == false) {
                mSociallLoginManager = new SocialLoginManager();
            }
            return mSociallLoginManager;
        }
    }

    /**
     * Clears the remembered social id, type and time. After this, sendJoin refuses to proceed
     * until a new login check stores them again.
     */
    public void init() {
        goSocialID = "";
        goSocailType = "";
        goSocialTime = null;
    }


    /**
     * Fetches the provider's user id for type "K" or "N"; any other type does nothing.
     */
    public void checkSnsLoginID(final BaseActivity act, String socialTpyeNmae, String socialID) {
        if (socialTpyeNmae.equals(SOCIALLOGIN_KAKAO_NAME)) {
            KakaoLogin.Companion.getInstance(act).getUserAgentMe(new OnSocialLoginTokenManagerListener() {

                @Override
                public void OnSocialLoginTokenManagerListener_getSocialLoginID(String id) {

                }
            });

        } else if (socialTpyeNmae.equals(SOCIALLOGIN_NAVER_NAME)) {
            // Stored in the field before use, so a later error path works on this same Naver
            // object.
            mNaverLogin = NaverLogin.Companion.getInstance(act);
            showLogDebug(act, "네이버 로그인 완료입니다. id 가져옵니다.");
            mNaverLogin.refreshNaverToken(new NaverLoginCheckOnListener() {
                @Override
                public void OnNaverLoginCheckOnListener_Success(String result) {
                    try {
                        // Any exception thrown while delivering the id to the token listener is
                        // caught and sent to the error log along with the result text.
                        mTokenListener.OnSocialLoginTokenManagerListener_getSocialLoginID(result);
                    } catch (Exception e) {
                        ErrorLogSend.getInstance(act).Send("SNS_LOGIN", "naver id parsing error > " + result, e);
                    }
                }

                @Override
                public void OnNaverLoginCheckOnListener_Fail(String code, String str) {

                }

                @Override
                public void OnNaverLoginCheckOnListener_getToken(String result) {

                }
            });

        }

    }


    /**
     * Returns this, so the call can be chained after getInstance together with
     * setOnSocialLoginManager.
     */
    public SocialLoginManager setOnSocialLoginTokenManager
            (OnSocialLoginTokenManagerListener list) {
        mTokenListener = list;
        return this;
    }

    /**
     * Replaces the event listener and returns this for chaining.
     */
    public SocialLoginManager setOnSocialLoginManager
            (OnSocialLoginManagerListener list) {
        mListener = list;
        return this;
    }


    /**
     * Tells the listener whether the current member signed in socially. It first requests a token
     * for the saved member id. On success it reads the stored token row and answers true only when
     * that row's social login type is non-empty. On any token error it answers false.
     */
    public void isSocialLogin(final BaseActivity act) {
        // Kept in the field so the token callback below can open the database with it.
        mContext = act;
        TokenManager.getInstance(act).getToken(act.mShared.getIDValue(), new TokenManager.onTokenManager() {
            @Override
            public void onTokenManager_getTokenValue(String resToken, String resUserID, String resCookie) {
                DataBaseUse mDataBaseUse = DataBaseUse.getInstance(mContext);
                DownloadDataColums mData = mDataBaseUse.readToken();
                mListener.OnSocialLoginManagerListener_isSocialLogin((!Utils.isEmpty(mData.getmSocialLoginType())));

            }

            @Override
            public void onTokenManager_getTokenValueError(String resMessage, String resNextPage, int resCode) {
                mListener.OnSocialLoginManagerListener_isSocialLogin(false);
            }
        });
    }


    /**
     * Picks the Naver step from the SDK's current login state. Every branch that reaches a result
     * or failure ends with the dialog dismissed, either directly, in sendSNSLoginErrorLogic, or in
     * the request callbacks of finishSocailLogin_Naver.
     */
    public void goSocialLogin_Naver(final BaseActivity act) {
        mListener.OnSocialLoginManagerListener_showLoginDialog();
        mNaverLogin = NaverLogin.Companion.getInstance(act);
        // NEED_INIT: no login can run, so the dialog is only dismissed again.
        if (mNaverLogin.getLoginSDK().getState().equals(NidOAuthLoginState.NEED_INIT)) {
            showLogDebug(act, "네이버 로그인 초기화가 필요합니다.");
            mListener.OnSocialLoginManagerListener_dismissLoginDialog();
        } else if (mNaverLogin.getLoginSDK().getState().equals(NidOAuthLoginState.NEED_LOGIN)) {
            showLogDebug(act, "네이버 로그인 진행합니다.");
            mNaverLogin.startoAuthNaverLogin(act, new OAuthLoginCallback() {
                @Override
                public void onSuccess() {
                    mNaverLogin.refreshAccessTokenApi(new NaverLoginCheckOnListener() {
                        @Override
                        public void OnNaverLoginCheckOnListener_Success(String token) {
                            finishSocailLogin_Naver(act, token);
                        }

                        @Override
                        public void OnNaverLoginCheckOnListener_Fail(String code, String msg) {
                            sendSNSLoginErrorLogic(act, code, msg);
                        }

                        @Override
                        public void OnNaverLoginCheckOnListener_getToken(String result) {

                        }
                    });
                }

                @Override
                public void onFailure(int code, String msg) {
                    mListener.OnSocialLoginManagerListener_dismissLoginDialog();
                    //요같은 코드에서 user가 포함되어있는것은 고객이 로그인창을 빠져나온것
                    // {"result":"error","error_description":"user cancel"}
                    boolean fUserAction = msg.contains("user");
                    // A message containing "user" is taken as the user leaving the login screen,
                    // so the error toast appears only for other failures. The dialog is dismissed
                    // in both cases.
                    if (!fUserAction) {
                        Toast.makeText(act, "네이버 인증오류로 로그인이 불가능합니다. 네이버에 문의해주세요.", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onError(int code, String msg) {
                    mListener.OnSocialLoginManagerListener_dismissLoginDialog();
                    //요같은 코드에서 user가 포함되어있는것은 고객이 로그인창을 빠져나온것
                    //{"result":"error","error_description":"user cancel"}
                    boolean fUserAction = msg.contains("user");
                    // Same rule as onFailure: a message mentioning the user suppresses the toast.
                    if (!fUserAction) {
                        Toast.makeText(act, "네이버 인증오류로 로그인이 불가능합니다. 네이버에 문의해주세요.", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        } else if (mNaverLogin.getLoginSDK().getState().equals(NidOAuthLoginState.NEED_REFRESH_TOKEN)) {
            // NEED_REFRESH_TOKEN: a refreshed token goes straight to finishSocailLogin_Naver
            // without showing the OAuth screen.
            showLogDebug(act, "네이버 로그인 토큰 리프레시가 필요합니다.");
            mNaverLogin.refreshNaverToken(new NaverLoginCheckOnListener() {
                @Override
                public void OnNaverLoginCheckOnListener_Success(String token) {
                    finishSocailLogin_Naver(act, token);
                }

                @Override
                public void OnNaverLoginCheckOnListener_Fail(String code, String msg) {
                    sendSNSLoginErrorLogic(act, code, msg);
                }

                @Override
                public void OnNaverLoginCheckOnListener_getToken(String result) {

                }
            });
        } else if (mNaverLogin.getLoginSDK().getState().equals(NidOAuthLoginState.OK)) {
            // OK state: the current token is read and used as it is.
            showLogDebug(act, "네이버 로그인 완료입니다. id 가져옵니다.");
            mNaverLogin.getNaverToken(new NaverLoginCheckOnListener() {
                @Override
                public void OnNaverLoginCheckOnListener_Success(String result) {
                    finishSocailLogin_Naver(act, result);
                }

                @Override
                public void OnNaverLoginCheckOnListener_Fail(String code, String msg) {
                    sendSNSLoginErrorLogic(act, code, msg);
                }

                @Override
                public void OnNaverLoginCheckOnListener_getToken(String result) {

                }
            });
        }

    }

    /**
     * Set by setSocailData when a login check answers, and read by sendJoin. For Naver the stored
     * id is the access token; for Kakao it is the id the Kakao SDK delivered.
     */
    String goSocialID;
    String goSocailType;
    /**
     * Time of the last login check answer. sendJoin accepts a server time up to 30 minutes after
     * it.
     */
    Date goSocialTime;

    /**
     * Reuses the existing Date when there is one, updating it in place instead of creating a new
     * object.
     */
    private void setSocailData(String id, String type) {
        this.goSocialID = id;
        this.goSocailType = type;
        if (goSocialTime != null) {
            goSocialTime.setTime(System.currentTimeMillis());
        } else {
            goSocialTime = new Date();
        }
    }

    /**
     * Completes a social sign-up from query-style server data such as
     * time=...&snsdcd=K&snsusrid=abc. It needs remembered values from a previous login check, a
     * matching id and type, and a server time within the window. Each failed check shows a toast
     * and returns; the last three checks also report to the error log.
     */
    public void sendJoin(BaseActivity act, String data) {
        Utils.Print(data);
        if (Utils.isEmpty(goSocialID) || Utils.isEmpty(goSocailType) || goSocialTime == null) {
            Toast.makeText(act, "저장된 소셜 로그인 값이 없습니다.", Toast.LENGTH_SHORT).show();
            return;
        }
        if (Utils.isEmpty(data)) {
            Toast.makeText(act, "서버에서 전달받은 값이 없습니다.", Toast.LENGTH_SHORT).show();
            return;
        }

        // Splits the data into pairs on & and each pair on =. Unknown keys are ignored, and a
        // repeated key keeps its last value.
        String[] tmp = data.split("&");
        String time = null;
        String userid = null;
        String type = null;
        for (String s : tmp) {
            String[] tmp1 = s.split("=");
            if (tmp1[0].equals("time")) {
                time = tmp1[1];
            }
            if (tmp1[0].equals("snsdcd")) {
                type = tmp1[1];
            }
            if (tmp1[0].equals("snsusrid")) {
                userid = tmp1[1];
            }
        }

        if (Utils.isEmpty(time) || Utils.isEmpty(userid) || Utils.isEmpty(type)) {
            Toast.makeText(act, "데이터가 부족합니다.", Toast.LENGTH_SHORT).show();
            ErrorLogSend.getInstance(act).Send("SNS_LOGIN", "sendLogin error 데이터 부족");
            return;
        }
        // Only the server values are trimmed before comparison, so spaces around them do not cause
        // a mismatch. The remembered values are compared exactly as stored.
        if (!userid.trim().equals(goSocialID) ||
                !type.trim().equals(goSocailType)) {
            Toast.makeText(act, "값이 서로 맞지 않습니다.", Toast.LENGTH_SHORT).show();
            ErrorLogSend.getInstance(act).Send("SNS_LOGIN", "sendLogin error 매칭 에러");
            return;
        }

        // The deadline is the remembered time plus 30 minutes, formatted with the yyyyMMddHHmmss
        // pattern. Both stamps are fixed-width digit strings, so comparing them as longs follows
        // time order. For example, a check at 10:15:00 gives a deadline ending 104500, and a
        // server time ending 104501 on the same day is rejected.
        Calendar cal = Calendar.getInstance();
        cal.setTime(goSocialTime);
        cal.add(Calendar.MINUTE, 30);

        String end = Utils.getDefaultDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(cal.getTime());

        // Despite the names, nStart holds the deadline and nEnd the server time. A non-numeric
        // time throws NumberFormatException here, and nothing in this method catches it.
        long nStart = Long.parseLong(end);
        long nEnd = Long.parseLong(time);

        if (nStart < nEnd) {
            Toast.makeText(act, "입력 시간이 초과 되었습니다.\n소셜로그인을 다시 시도해 주세요.", Toast.LENGTH_SHORT).show();
            ErrorLogSend.getInstance(act).Send("SNS_LOGIN", "sendLogin error time out");
            return;
        }

        Utils.Print("PushAgreeManager " + data);

        // The whole received data string is encrypted, not only the three checked fields.
        RsaCipher mRsa = new RsaCipher();
        StringBuilder encodedData = new StringBuilder(mRsa.encrypt(data));
        // URL-safe form of the encrypted data
        for (int i = 0; i < encodedData.length(); i++) {
            // Turns '/' into '_' and '+' into '-' so the text can sit in the pd query value; every
            // other character is kept.
            if (encodedData.charAt(i) == '/') {
                encodedData.setCharAt(i, '_');
            }
            if (encodedData.charAt(i) == '+') {
                encodedData.setCharAt(i, '-');
            }
        }

        SnsLoginApiService service = ApiHelper.getInstance(act).getServiceHttps(SnsLoginApiService.class, true);
        StringBuilder builder = new StringBuilder();

        builder.append(Cons.SSL_BASE_URL);
        builder.append("/api/requestSnsJoin.jsp?pd=");
        builder.append(encodedData);
        String url = builder.toString();
        Utils.Print(url);
        Utils.SaveFile(url);

        // The stored snstoken preference is appended as its own parameter after pd, outside the
        // encrypted part.
        RxJava2ApiCallHelper.call(service.getStringResponse(url + "&snstoken=" + act.mShared.getStringValue("snstoken")), new RxJava2ApiCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                Utils.Print("requestSnsJoin.jsp >> " + data);
                try {

                    JSONObject obj = new JSONObject(data);
                    String result = obj.getString("result");
                    // On "ok", the sign-up event matching the remembered type is logged, the
                    // activity is finished, and then the listener receives the id and type. Any
                    // other result, or a parse failure, shows the failure toast and writes to the
                    // error log.
                    if (result.equals("ok")) {
                        if (goSocailType.equals(SOCIALLOGIN_NAVER_NAME)) {
                            ((ApplicationMinovo) act.getApplication()).doFacebookEventLogger("member_complete_naver");
                            ((ApplicationMinovo) act.getApplication()).doAirBridgeEvent(StandardEventCategory.SIGN_UP, "member", "naver");
                        } else if (goSocailType.equals(SOCIALLOGIN_KAKAO_NAME)) {
                            ((ApplicationMinovo) act.getApplication()).doFacebookEventLogger("member_complete_kakao");
                            ((ApplicationMinovo) act.getApplication()).doAirBridgeEvent(StandardEventCategory.SIGN_UP, "member", "kakao");
                        }

                        Toast.makeText(act, "소셜 회원가입이 완료되었습니다.", Toast.LENGTH_SHORT).show();
                        act.finish();

                        if (mListener != null) {
                            mListener.OnSocialLoginManagerListener_finish(goSocialID, goSocailType);
                        }
                    } else {
                        Toast.makeText(act, "회원가입에 실패했습니다.", Toast.LENGTH_SHORT).show();
                        ErrorLogSend.getInstance(act).Send("SNS_LOGIN", "sendLogin requestSnsJoin not ok");
                    }
                } catch (Exception e) {
                    Toast.makeText(act, "회원가입에 실패했습니다.", Toast.LENGTH_SHORT).show();
                    ErrorLogSend.getInstance(act).Send("SNS_LOGIN", "sendLogin requestSnsJoin parsing error " + e.toString());
                }
            }

            @Override
            public void onFailed(Throwable e) {
                Toast.makeText(act, "회원가입에 실패했습니다.(network error)", Toast.LENGTH_SHORT).show();
                ErrorLogSend.getInstance(act).Send("SNS_LOGIN", "sendLogin requestSnsJoin net error " + e.toString());
            }
        });

    }

    /**
     * Stores under the "nkt" preference the current time plus one hour, as a yyyyMMddHHmmss
     * number. For example, a call at 10:15:30 stores a number ending 111530.
     */
    private void saveLoginTime(SharedPrefManager shared) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.HOUR_OF_DAY, 1);
        Date dStart = cal.getTime();
        String startTime = Utils.getDefaultDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(dStart);
        shared.setValue("nkt", Long.parseLong(startTime));
    }

    /**
     * Sends the Naver access token to requestSnsLoginChk and routes the answer. A null or empty
     * token skips the request and goes to sendSNSLoginErrorLogic with an empty code and message.
     */
    private void finishSocailLogin_Naver(final BaseActivity act, final String token) {
        if (token == null || token.isEmpty()) {
            sendSNSLoginErrorLogic(act, "", "");
        } else {
            saveLoginTime(act.mShared);

            showLogDebug(act, "finishSocailLogin_Naver " + token);
            DataBaseUse mSync = DataBaseUse.getInstance(act);

            mSync.selectAllDBTable();

            // pd is built by Utils.getPD from the token and type "N". The application's version is
            // appended as a plain parameter.
            final String pd = Utils.getPD(act, act.mShared, token, "N");

            SnsLoginApiService service = ApiHelper.getInstance(act).getServiceHttps(SnsLoginApiService.class, true);

            StringBuilder builder = new StringBuilder();
            builder.append(Cons.SSL_BASE_URL);
            builder.append("/api/requestSnsLoginChk.jsp?pd=");
            builder.append(pd);
            builder.append("&version=");
            builder.append(((ApplicationMinovo) act.getApplication()).getVer());

            String url = builder.toString();
            Utils.Print(url);
            Utils.SaveFile(url);

            RxJava2ApiCallHelper.call(service.getStringResponse(url), new RxJava2ApiCallBack<String>() {
                @Override
                public void onSuccess(String data) {
                    // The dialog is dismissed before parsing, so every outcome below leaves it
                    // closed.
                    mListener.OnSocialLoginManagerListener_dismissLoginDialog();

                    try {
                        JsonObject paserObject = new JsonParser().parse(data).getAsJsonObject();
                        // Stored before the other fields are read, with the token as the social
                        // id. This is the state sendJoin checks later.
                        setSocailData(token, "N");
                        //userid : 회원 아이디
                        String nextpage = paserObject.get("nextpage").getAsString();
                        // A non-empty nextpage means the listener goes to that page with the
                        // addUrl parameters to join. Otherwise it gets userid and the
                        // certification flag to log in. A missing field throws and lands in the
                        // catch block.
                        if (!Utils.isEmpty(nextpage)) {
                            mListener.OnSocialLoginManagerListener_goMinovoJoin(paserObject.get("nextpage").getAsString() + addUrl(token, "N"));
                        } else {
                            mListener.OnSocialLoginManagerListener_goMinovoLogin(paserObject.get("userid").getAsString(), token, "N", paserObject.get("certification").getAsBoolean());
                        }
                    } catch (Exception e) {
                        // Only while the activity is still alive: shows the failure, logs out of
                        // Naver and reports the parse error.
                        if (act != null && !act.isDestroyed()) {
                            Toast.makeText(act, "소셜 로그인 확인에 실패 했습니다.(1)", Toast.LENGTH_SHORT).show();
                            mNaverLogin.naverLogout();
                            ErrorLogSend.getInstance(act).Send("SNS_LOGIN", "sendLogin requestSnsLoginChk naver parsing error " + e.toString());
                        }
                    }
                }

                @Override
                public void onFailed(Throwable e) {
                    mListener.OnSocialLoginManagerListener_dismissLoginDialog();
                    if (act != null && !act.isDestroyed()) {
                        Toast.makeText(act, "소셜 로그인 확인에 실패 했습니다.(2)", Toast.LENGTH_SHORT).show();
                        mNaverLogin.naverLogout();
                        ErrorLogSend.getInstance(act).Send("SNS_LOGIN", "sendLogin requestSnsLoginChk naver net error " + e.toString());
                    }
                }
            });

        }

    }


    /**
     * Shared Naver failure path: shows a toast, logs the code and message, asks the SDK to delete
     * the Naver token and dismisses the dialog. It works on mNaverLogin, so it must follow a call
     * that assigned that field.
     */
    private void sendSNSLoginErrorLogic(BaseActivity act, String code, String msg) {
        Toast.makeText(act, "소셜 로그인 확인에 실패 했습니다. 다시 시도해 주세요.(0)", Toast.LENGTH_SHORT).show();
        AppLog.e("[sendSNSLoginErrorLogic] " + code + " : " + msg);
        mNaverLogin.deleteNaverToken(new NaverLoginCheckOnListener() {
            @Override
            public void OnNaverLoginCheckOnListener_Success(String result) {
                AppLog.e("DELETE SUCCESS> ");
            }

            @Override
            public void OnNaverLoginCheckOnListener_Fail(String code, String str) {
                AppLog.e("DELETE FAIL> " + code + " : " + str);
            }

            @Override
            public void OnNaverLoginCheckOnListener_getToken(String result) {

            }
        });
        mListener.OnSocialLoginManagerListener_dismissLoginDialog();
    }

    /**
     * Logs out of the provider recorded in the stored token row. A missing row or an empty type
     * does nothing, and types other than "K" and "N" are ignored.
     */
    public void logout(BaseActivity act) {
        DownloadDataColums mData = TokenManager.getInstance(act).readToken();
        if (mData != null && !Utils.isEmpty(mData.getmSocialLoginType())) {
            if (mData.getmSocialLoginType().equals(SOCIALLOGIN_KAKAO_NAME)) {
                KakaoLogin.Companion.getInstance(act).kakaologout();
            } else if (mData.getmSocialLoginType().equals(SOCIALLOGIN_NAVER_NAME)) {
                NaverLogin.Companion.getInstance(act).naverLogout();
            }
        }
    }

    /**
     * Same as the other logout, but for a caller-given type. type must not be null because equals
     * is called on it.
     */
    public void logout(BaseActivity act, String type) {
        if (type.equals(SOCIALLOGIN_KAKAO_NAME)) {
            KakaoLogin.Companion.getInstance(act).kakaologout();
        } else if (type.equals(SOCIALLOGIN_NAVER_NAME)) {
            NaverLogin.Companion.getInstance(act).naverLogout();
        }
    }

    /**
     * Builds the extra join parameters. For example, addUrl("abc", "K") yields
     * &sns_dcd=K&sns_usr_id=abc&app=Y&os=A1001, with the values appended exactly as passed.
     */
    private String addUrl(String id, String type) {

        StringBuffer sb = new StringBuffer();
        sb.append("&sns_dcd=");
        sb.append(type);
        sb.append("&sns_usr_id=");
        sb.append(id);
        sb.append("&app=Y");
        sb.append("&os=A1001");


        return sb.toString();
    }


    /**
     * Kakao counterpart of finishSocailLogin_Naver, sending the Kakao user id with type "K"
     * instead of a token. There is no empty-id check here. Parse and network failures always show
     * a toast, log out of Kakao and report the error.
     */
    private void finishSocailLogin_Kakao(final BaseActivity act, final String id) {
        showLogDebug(act, "finishSocailLogin_Kakao " + id);
        saveLoginTime(act.mShared);

        final String pd = Utils.getPD(act, act.mShared, id, "K");

        SnsLoginApiService service = ApiHelper.getInstance(act).getServiceHttps(SnsLoginApiService.class, true);

        StringBuilder builder = new StringBuilder();
        builder.append(Cons.SSL_BASE_URL);
        builder.append("/api/requestSnsLoginChk.jsp?pd=");
        builder.append(pd);
        builder.append("&version=");
        builder.append(((ApplicationMinovo) act.getApplication()).getVer());

        String url = builder.toString();
        Utils.SaveFile(url);

        RxJava2ApiCallHelper.call(service.getStringResponse(url), new RxJava2ApiCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                mListener.OnSocialLoginManagerListener_dismissLoginDialog();
                try {
                    JsonObject paserObject = new JsonParser().parse(data).getAsJsonObject();
                    // The Kakao id is stored as the social id with type "K"; sendJoin later
                    // compares against these values.
                    setSocailData(id, "K");
                    //userid = 현재 사이트 아이디
                    //certification= 본인 확인 여부
                    //nextpage = 가입 경로
                    String nextpage = paserObject.get("nextpage").getAsString();
                    if (!Utils.isEmpty(nextpage)) {
                        mListener.OnSocialLoginManagerListener_goMinovoJoin(paserObject.get("nextpage").getAsString() + addUrl(id, "K"));
                    } else {
                        mListener.OnSocialLoginManagerListener_goMinovoLogin(paserObject.get("userid").getAsString(), id, "K",
                                paserObject.get("certification").getAsBoolean());
                    }


                } catch (Exception e) {
                    Toast.makeText(act, "소셜 로그인 확인에 실패 했습니다.(1)", Toast.LENGTH_SHORT).show();
                    KakaoLogin.Companion.getInstance(act).kakaologout();
                    ErrorLogSend.getInstance(act).Send("SNS_LOGIN", "sendLogin requestSnsLoginChk kakao parsing error " + e.toString());
                }


            }

            @Override
            public void onFailed(Throwable e) {
                mListener.OnSocialLoginManagerListener_dismissLoginDialog();
                Toast.makeText(act, "소셜 로그인 확인에 실패 했습니다.(2)", Toast.LENGTH_SHORT).show();
                KakaoLogin.Companion.getInstance(act).kakaologout();
                ErrorLogSend.getInstance(act).Send("SNS_LOGIN", "sendLogin requestSnsLoginChk kakao net error " + e.toString());
            }
        });

    }


    /**
     * Shows the dialog, then lets KakaoLogin check or perform the login. A returned id goes to
     * finishSocailLogin_Kakao. Either failure overload dismisses the dialog and shows a toast
     * ending (1) or (2), depending on which one fired.
     */
    public void goSocialLogin_Kakao(final BaseActivity act) {
        mListener.OnSocialLoginManagerListener_showLoginDialog();

        KakaoLogin.Companion.getInstance(act).checkKakaoLogin(new KakaoLoginCheckOnListener() {
            @Override
            public void kakaoLoginSuccess(String id) {
                finishSocailLogin_Kakao(act, id);
            }

            @Override
            public void kakaoLoginFail(KakaoSdkError error) {
                AppLog.e("[kakaoLoginFail]" + error);
                mListener.OnSocialLoginManagerListener_dismissLoginDialog();
                Toast.makeText(act, "소셜 로그인 확인에 실패 했습니다. 다시 시도해 주세요.(1)", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void kakaoSnsToken(String token, Throwable error) {

            }

            @Override
            public void kakaoLoginFail(Throwable error) {
                AppLog.e("[kakaoLoginFail]" + error);
                mListener.OnSocialLoginManagerListener_dismissLoginDialog();
                Toast.makeText(act, "소셜 로그인 확인에 실패 했습니다. 다시 시도해 주세요.(2)", Toast.LENGTH_SHORT).show();
            }
        }, act);
    }


    /**
     * False until the first construction. getInstance builds a new instance while it is false.
     */
    static boolean fLoad;

    public void Delete_kakao() {

    }


    /**
     * Shows a toast and writes a log line for debug messages, except when Cons.SERVER_TARGET
     * equals "m", where it returns without doing either.
     */
    private void showLogDebug(Activity act, String msg) {
        if (Cons.SERVER_TARGET.equals("m")) {
            return;
        } else {
            Toast.makeText(act, msg, Toast.LENGTH_SHORT).show();
            AppLog.e("[showLogDebug] " + msg);
        }
    }

    /**
     * Chains the Naver calls in order: OAuth login, token refresh, access token API, token read,
     * then token delete. Each step starts only after the previous step succeeds, and every result
     * is logged. Any failure is logged and ends the chain there.
     */
    private void callNaverTokenTest(BaseActivity act) {
        mNaverLogin = NaverLogin.Companion.getInstance(act);
        mNaverLogin.startoAuthNaverLogin(act, new OAuthLoginCallback() {
            @Override
            public void onSuccess() {
                AppLog.e("[startOauthLoginLogic] ");
                mNaverLogin.refreshNaverToken(new NaverLoginCheckOnListener() {

                    @Override
                    public void OnNaverLoginCheckOnListener_Success(String result) {
                        AppLog.e("[refreshNaverToken] " + result);
                        mNaverLogin.refreshAccessTokenApi(new NaverLoginCheckOnListener() {

                            @Override
                            public void OnNaverLoginCheckOnListener_Success(String result) {
                                AppLog.e("[refreshAccessTokenApi] " + result);
                                mNaverLogin.getNaverToken(new NaverLoginCheckOnListener() {
                                    @Override
                                    public void OnNaverLoginCheckOnListener_Success(String result) {
                                        AppLog.e("[getNaverToken] " + result);
                                        mNaverLogin.deleteNaverToken(new NaverLoginCheckOnListener() {
                                            @Override
                                            public void OnNaverLoginCheckOnListener_Success(String result) {
                                                AppLog.e("---getNaverToken OnNaverLoginCheckOnListener_Success > " + result);
                                            }

                                            @Override
                                            public void OnNaverLoginCheckOnListener_Fail(String code, String str) {
                                                AppLog.e("--- OnNaverLoginCheckOnListener_Fail > " + code + " : " + str);
                                            }

                                            @Override
                                            public void OnNaverLoginCheckOnListener_getToken(String result) {

                                            }
                                        });
                                    }

                                    @Override
                                    public void OnNaverLoginCheckOnListener_Fail(String code, String str) {
                                        AppLog.e("--- OnNaverLoginCheckOnListener_Fail > " + code + " : " + str);
                                    }

                                    @Override
                                    public void OnNaverLoginCheckOnListener_getToken(String result) {

                                    }
                                });
                            }

                            @Override
                            public void OnNaverLoginCheckOnListener_Fail(String code, String str) {
                                AppLog.e("--- OnNaverLoginCheckOnListener_Fail > " + code + " : " + str);
                            }

                            @Override
                            public void OnNaverLoginCheckOnListener_getToken(String result) {

                            }
                        });
                    }

                    @Override
                    public void OnNaverLoginCheckOnListener_Fail(String code, String str) {
                        AppLog.e("--- OnNaverLoginCheckOnListener_Fail > " + code + " : " + str);
                    }

                    @Override
                    public void OnNaverLoginCheckOnListener_getToken(String result) {

                    }
                });
            }

            @Override
            public void onFailure(int errorCode, String errorDesc) {
                AppLog.e("--- onFailure > " + errorDesc);
            }

            @Override
            public void onError(int errorCode, String errorDesc) {
                AppLog.e("--- onError > " + errorDesc);
            }
        });

    }

}
