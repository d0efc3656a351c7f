/*
 * Keeps one shared record of the signed-in session: a login token with an expiry time, the user ID
 * and a cookie ID live in the local database, and WebView cookies and shared preferences are kept
 * in step with it. A login request RSA-encrypts the credentials into one URL parameter, and a
 * refresh request trades the stored token for a new one; both store the result with an expiry 25
 * days ahead, or 25 minutes when fTest is set. getToken hands out the stored token while it is
 * valid and otherwise falls through to a refresh, and a failed refresh leads to logout unless the
 * time is within three days after the stored expiry. Every method works on the activity last given
 * to getInstance or setAct, so that call must come first, and several paths cast that activity to
 * BaseActivity. LoginCall runs the whole interactive login: a progress dialog, the token request,
 * the HTTP login step, and then the activity's result and finish.
 */
package com.minovo.android.browser.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Toast;

import co.ab180.airbridge.event.StandardEventCategory;

import com.minovo.android.AppLog;
import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.browser.TokenResponse;
import androidx.fragment.app.FragmentActivity;

import app.main.activity.MinovoBaseActivity;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.listener.OnComplete;
import com.minovo.android.sns.SocialLoginManager;
import com.minovo.android.util.RsaCipher;
import com.minovo.android.util.Cons;
import com.minovo.android.util.ErrorLogSend;
import com.minovo.android.util.FirstDataDownload;
import com.minovo.android.util.HttpLogin;
import com.minovo.android.util.PushDataUpdator;
import com.minovo.android.util.SharedPrefManager;
import com.minovo.android.util.SleepUserDialog;
import com.minovo.android.util.Utils;
import com.minovo.android.util.ZzimListData;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.util.db.DownloadDataColums;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiService;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

/**
 * 토큰매니저 (하나만 쓰기)
 */
public class TokenManager {

    /**
     * When true, tokens live 25 minutes instead of 25 days, the logout grace window is 3 minutes
     * instead of 3 days, and refresh responses are also shown as a toast.
     */
    boolean fTest = false;
    /**
     * Single shared instance, created by getInstance and reused while isLoad stays true.
     */
    private static TokenManager mTokenManager;
    /**
     * Activity used for the database, preferences, cookies and UI. Each getInstance call with a
     * non-null activity replaces it, so network callbacks from earlier requests act on whichever
     * activity is current when they run.
     */
    private FragmentActivity mAct;
    private SharedPrefManager mShared;
    /**
     * Token lifetime added to the current time after a successful login or refresh: days normally,
     * minutes when fTest is set.
     */
    private final int ADDDATE = 25;

    /**
     * Progress dialog owned by LoginCall; each outcome of the login flow dismisses it.
     */
    Dialog loadingDialog;
    /**
     * Set by the constructor; while it is false, getInstance builds a fresh instance.
     */
    static boolean isLoad = false;

    /**
     * Returns the shared instance and binds it to the given activity, so every later call on that
     * instance, including callbacks still pending, uses this activity.
     */
    public static TokenManager getInstance(FragmentActivity mAct) {

        // After the first construction, isLoad is true, so later calls reuse the existing instance
        // and only swap the activity.
        if (mTokenManager == null || !isLoad) {
            mTokenManager = new TokenManager();
        }

        // Runs on every call, not only on creation, so the preferences handle always follows the
        // latest activity.
        mTokenManager.setAct(mAct);

        return mTokenManager;
    }

    /**
     * Marks the instance as loaded, which makes getInstance reuse it from then on.
     */
    public TokenManager() {
        super();
        isLoad = true;
    }

    public void setAct(FragmentActivity mAct) {
        // A null activity is ignored, and the previous activity and preferences stay bound.
        if (mAct == null) return;
        this.mAct = mAct;

        // Preferences are fetched through the activity, so they are refreshed together with it.
        mShared = SharedPrefManager.getInstance(mAct);
    }

    final String DATABASE_TOKENERROR = "ETOKENERROR";

    /**
     * 토큰삭제.
     */
    public void removeToken() {
        // Clears the local session: the token row, two download records, two preference keys and
        // every WebView cookie, then puts the app cookies back.
        Utils.Print("TokenManager removeToken");
        DataBaseUse.getInstance(mAct).deleteToken();
        DataBaseUse.getInstance(mAct).deleteDownload("DDEEWSC2434");
        DataBaseUse.getInstance(mAct).deleteDownload("DIDLSKA");

        mShared.removeKeys(new String[]{"SPDID", "enuriyoyoo"});

        // Cookies stay accepted, so the app cookies written again at the end of this method are
        // stored.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // API 22 and later clear cookies and flush them to disk directly; older versions need
        // CookieSyncManager around the removal and an explicit sync.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().flush();
        } else {
            CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(mAct);
            cookieSyncManager.startSync();
            cookieManager.removeAllCookie();
            cookieManager.removeSessionCookie();
            cookieSyncManager.stopSync();
            cookieSyncManager.sync();
        }

        // This must run after the cookie wipe above, or the wipe would also remove the app cookies
        // it sets. The activity must be a BaseActivity or a MinovoBaseActivity, because any other
        // type fails the cast in the else branch.
        if (mAct instanceof BaseActivity) ((BaseActivity) mAct).setAppCookie(); else ((MinovoBaseActivity) mAct).setAppCookies();
        // Resets the cached wish list, since it belongs to the session that was just removed.
        ZzimListData.getInstance(mAct).init();
        Utils.setCookieSync();
    }

    /**
     * 토큰값 가져오기
     *
     * @return
     */
    public DownloadDataColums readToken() {

        DownloadDataColums data = null;
        // Callers treat a null result as having no stored session.
        data = DataBaseUse.getInstance(mAct).readToken();
        return data;
    }

    /**
     * 로그인 여부
     *
     * @return
     */
    public boolean isLogin() {

        DownloadDataColums data = readToken();
        // A stored token counts as a login only if it has at least two characters, so a
        // one-character token such as "0" reads as logged out.
        if (data != null) {
            if (Utils.isEmpty(data.getmToken()) || data.getmToken().length() <= 1)
                return false;
            else
                return true;
        } else {
            return false;
        }

    }

    /**
     * 로그인 로그
     */
    public void sendLoginLog() {

        // Sends the login log only when a usable token exists; the token is read again because
        // isLogin does not return it.
        if (isLogin()) {
            DownloadDataColums data = readToken();
            Utils.Print(Cons.BASE_URL + "/api/requestLoginlog.jsp?t1=" + data.getmToken() + "&appid=A1001");
            // The request runs without waiting for its result; success and failure are only
            // printed, and no state changes either way.
            RxJava2ApiCallHelper.call(
                    ApiHelper.getInstance(mAct).getServiceHttps(MinovoApiService.class, true)
                            .getStringResponse(Cons.BASE_URL + "/api/requestLoginlog.jsp?t1=" + data.getmToken() + "&appid=A1001")
                    ,
                    new RxJava2ApiCallBack<String>() {
                        @Override
                        public void onSuccess(String data) {
                            Utils.Print("requestLoginlog : " + data);
                        }

                        @Override
                        public void onFailed(Throwable mThrowable) {
                            Utils.Print("requestLoginlog : " + mThrowable.getLocalizedMessage());
                        }
                    }
            );

        }
    }

    /**
     * 자동로그인 id 중 대문자가 있을때 로그아웃 후 소문자 아이디 저장
     *
     * @return
     */
    public boolean UpperIdLogout() {
        // Returns true, after a full logout, when the stored user ID contains any uppercase
        // letter; returns false for a missing record or an empty ID.
        DownloadDataColums data = DataBaseUse.getInstance(mAct).readToken();

        //대문자로 로그인 되있는 경우 소문자만 로그인가능하도록 처리
        if (data != null && !Utils.isEmpty(data.getmUserId())) {
            for (int i = 0; i < data.getmUserId().length(); i++) {
                // For a stored ID "Abc" the loop stops at index 0, and the logout runs once before
                // returning.
                if (Character.isUpperCase(data.getmUserId().charAt(i))) {

                    SocialLoginManager.getInstance().logout((BaseActivity) mAct);
                    // The lowercased ID is taken from preferences, not from the database record,
                    // and must be saved before removeIDValue clears it on the next line.
                    DataBaseUse.getInstance(mAct).insertAutoLoginID(mShared.getIDValue().toLowerCase(Locale.getDefault()));
                    mShared.removeIDValue(true);
                    TokenManager.getInstance(mAct).removeToken();
                    PushDataUpdator.Companion.getInstance().launchPush(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(mAct), mAct, null, null);

                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 마이그레이션 체크
     */
    public boolean setMigration() {

        //기존 앱버전 구함
        DownloadDataColums vo = DataBaseUse.getInstance(mAct).readVersion();
        // The version saved in the version record's token field is compared with the running app
        // version. A missing record gives an empty string, which always takes the changed-version
        // branch.
        String strOldversion = "";
        if (vo == null) strOldversion = "";
        else strOldversion = vo.getmToken();

        //마이그레이션된 앱버전 구함
        String strCurrentVersion = "";
        vo = DataBaseUse.getInstance(mAct).readDownloadData("MIGRATION");
        if (vo != null) strCurrentVersion = vo.getmToken();

        Utils.Print("TokenManager setMigration getVersionCode  getVer " + ((ApplicationMinovo) mAct.getApplication()).getVer() + " getmToken " + strOldversion);

        //올드버전 데이터 없거나 버전 바뀜
        if (Utils.isEmpty(strOldversion) || !strOldversion.equals(((ApplicationMinovo) mAct.getApplication()).getVer())) {
            //마이그레이션 정보 없거나 다를때
            if (Utils.isEmpty(strCurrentVersion) || (!Utils.isEmpty(strCurrentVersion) && !strCurrentVersion.equals(((ApplicationMinovo) mAct.getApplication()).getVer()))) {
                //쿠키값 DB 에 저장
                DataBaseUse.getInstance(mAct).insertDownloadData("DDEEWSC2434", CookieManager.getInstance().getCookie(".minovo.com"), 0, "", "", "", "", "", 0, "", "");
                // This path refreshes the token whatever its expiry date, and it runs only when
                // the migration record does not already hold the running version. The cookie is
                // saved first so the record exists even if the refresh fails.
                getBornAgainToken(false, null);
            }
            // Returns true whenever the saved version is missing or differs, even when the
            // migration record already matched and no refresh was started.
            return true;

        } else {
            // 같음 버전 안바뀜
            return false;
        }

    }

    /**
     * Result callbacks for token lookup and refresh. Success passes the token, user ID and cookie
     * ID. Errors pass a message, a next-page value and a code: 2799 when there is no token or no
     * user ID, -1 on network or parse failure, and otherwise the server's own code.
     */
    public interface onTokenManager {
        abstract void onTokenManager_getTokenValue(String resToken, String resUserID, String resCookie);

        abstract void onTokenManager_getTokenValueError(String resMessage, String resNextPage, int resCode);
    }

    /**
     * Application ID sent as the appid value in the encrypted login parameters.
     */
    private final String APPID = "A1001";

    /**
     * 토큰 재발급 토큰 읽고
     *
     * @param fDateCheck false 재발급 날짜 상관없이
     *                   true 재발급 날짜 맞을때만
     * @param mListener
     */
    public void getBornAgainToken(boolean fDateCheck, final onTokenManager mListener) {

        // Refreshes the stored token with the server. Every path that starts a request ends in
        // either storing a new token or calling logout, and the listener hears about most
        // outcomes.
        DownloadDataColums vo = readToken();
        Utils.Print("TokenManager getBornAgainToken fDateCheck " + fDateCheck + " vo  " + ((vo != null) ? vo.toString() : ""));
        // With no stored token there is nothing to refresh, so the caller gets code 2799 and an
        // empty message.
        if (vo == null) {
            if (mListener != null) {
                mListener.onTokenManager_getTokenValueError("", "", 2799);
            }
            return;
        }
        //소멸시간 체크 할때
        if (fDateCheck) {
            String strMyDate = Utils.getCurrentTime();

            Utils.Print("TokenManager getBornAgainToken strMyDate  " + strMyDate + " data.getmVersion() " + vo.getmVersion());
            // The stored expiry is a yyyyMMddHHmmss number, so this numeric comparison with the
            // current time means "not yet expired". In that case the method returns without
            // calling the listener.
            if (Long.parseLong(strMyDate) <= vo.getmVersion()) {
                return;
            }
        }

        if (Utils.isEmpty(vo.getmUserId())) {

            // A record without a user ID borrows the ID kept in preferences.
            vo.setmUserId(mShared.getIDValue());
        }
        // If neither source has an ID, the session cannot be refreshed, so the user is logged out
        // and told with code 2799.
        if (Utils.isEmpty(vo.getmUserId())) {
            SocialLoginManager.getInstance().logout((BaseActivity) mAct);
            removeToken();
            mShared.removeIDValue(true);

            if (mListener != null) {
                mListener.onTokenManager_getTokenValueError(mAct.getString(R.string.token_no_id), "", 2799);
            }

            return;
        }

        //대문자로 로그인 되있는 경우 소문자만 로그인가능하도록 처리
        if (UpperIdLogout()) {
            // An uppercase ID has already been logged out by UpperIdLogout; only an error log is
            // sent, and the listener is not called.
            ErrorLogSend.getInstance(mAct).Send("LOGIN_BORNAGAIN", "대문자 아이디 로그아웃");
            return;
        }


        //이미지 캐시 클리어
        try {
            // A failure while clearing the image cache is ignored so that the refresh still goes
            // ahead.
            Utils.clearAppImageCache(mAct);
        } catch (Exception e) {

        }


        String url;
        // Any target containing "dev" uses BASE_URL. The toasts below test equals("dev"), so a
        // target that only contains "dev" uses the plain URL without them.
        if (!Cons.SERVER_TARGET.contains("dev")) {
            // The pd value is built by Utils.getPD from the user ID and sent alongside the current
            // token.
            url = Cons.SSL_BASE_URL + "/api/requestBornAgain.jsp?t1=" + vo.getmToken() + "&pd=" + Utils.getPD(mAct, mShared, vo.getmUserId());
        } else {
            url = Cons.BASE_URL + "/api/requestBornAgain.jsp?t1=" + vo.getmToken() + "&pd=" + Utils.getPD(mAct, mShared, vo.getmUserId());
        }
        Utils.Print("TokenManager getBornAgainToken url  " + url);

        // The response arrives as a Gson JsonObject, and both callbacks below run when the request
        // completes.
        RxJava2ApiCallHelper.call(
                ApiHelper.getInstance(mAct).getServiceHttps(MinovoApiService.class, true)
                        .getGsonResponse(url)
                ,
                new RxJava2ApiCallBack<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject data) {
                        Utils.Print("TokenManager getBornAgainToken response " + data.toString());
                        if (fTest) {
                            Toast.makeText(mAct, data.toString(), Toast.LENGTH_LONG).show();
                        }

                        try {
                            // A null code or malformed JSON throws inside this try block and ends
                            // in the catch, which reports -1 and calls logout(false).
                            TokenResponse item = new GsonBuilder()
                                    .serializeNulls().create()
                                    .fromJson(data, TokenResponse.class)
                            ;

                            // Code "100" is success, and "500" forces logout at once. Any other
                            // code goes through the grace check in logout(false). The listener
                            // gets the error on these failures; toasts show only under "dev".
                            if (item.getCode().equals("100")) {
                                // The new expiry is the current time plus 25 days. For example, a
                                // refresh made at noon stores an expiry at noon 25 days later,
                                // written as a yyyyMMddHHmmss number.
                                Calendar cal = Calendar.getInstance();
                                if (!fTest) {
                                    cal.add(Calendar.DATE, ADDDATE);// 25일 후
                                } else {
                                    cal.add(Calendar.MINUTE, ADDDATE);
                                }
                                // The ID is written to preferences before the token row. The
                                // social login fields, MD5 ID and real name are carried over from
                                // the old record, while the token, nickname and cookie ID come
                                // from the response.
                                String strDate = Utils.getDefaultDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(new Date(cal.getTimeInMillis()));
                                Utils.Print("TokenManager getBornAgainToken onResponse token " + item.getResult() + " strDate " + strDate);

                                //재발급후 아이디 설정
                                mShared.setIDValue(vo.getmUserId());
                                //토큰값 DB 에 저장
                                DataBaseUse.getInstance(mAct).insertToken(item.getResult(), Long.parseLong(strDate), vo.getmUserId(), item.getNickname(), item.getResultId(), vo.getmSocialLoginID(), vo.getmSocialLoginType(), vo.getmSocailLoginCertify(), vo.getmUserIdMD5(), vo.getmRealName());
                                //버전 저장
                                DataBaseUse.getInstance(mAct).insertDownloadData("MIGRATION", ((ApplicationMinovo) mAct.getApplication()).getVer(), 1, "", "", "", "", "", 0, "", "");

                                // setAllCookie runs before the ".minovo.com" cookie is read back,
                                // so the value saved under DDEEWSC2434 already holds the new
                                // cookie ID. The MIGRATION record written just above, with the
                                // running version, makes setMigration skip its refresh for this
                                // version.
                                ((BaseActivity) mAct).setAllCookie(item.getResultId());

                                //쿠키값 DB 에 저장
                                DataBaseUse.getInstance(mAct).insertDownloadData("DDEEWSC2434", CookieManager.getInstance().getCookie(".minovo.com"), 0, "", "", "", "", "", 0, "", "");
                                ((BaseActivity) mAct).setDBCookie();
                                // Cookies are synced only after the database holds both the new
                                // token and the new cookie value.
                                Utils.setCookieSync();

                                // Success passes the new token, the user ID, and the response's
                                // cookie ID as the third value.
                                if (mListener != null) {
                                    mListener.onTokenManager_getTokenValue(item.getResult(), vo.getmUserId(), item.getResultId());
                                }
                            } else {
                                // Code "500" skips the grace window; any other failure code still
                                // keeps the session if the time falls within three days after the
                                // stored expiry.
                                if (item.getCode().equals("500")) {
                                    logout(true);
                                } else {
                                    // The logout decision runs before the listener hears of the
                                    // error, so the listener sees the session already cleared when
                                    // logout decided to clear it.
                                    logout(false);
                                    if (Cons.SERVER_TARGET.equals("dev")) {
                                        Toast.makeText(mAct, data.toString(), Toast.LENGTH_SHORT).show();
                                    }
                                    Utils.Print("TokenManager getBornAgainToken onResponse not success message " + item.getMessage());
                                }
                                if (mListener != null) {
                                    // The server code, for example 500, is passed on as an int,
                                    // and the next-page value is empty.
                                    mListener.onTokenManager_getTokenValueError(item.getMessage(), "", Integer.parseInt(item.getCode()));
                                }
                            }

                        } catch (Exception e) {
                            // Parse failures are logged remotely as well as printed. The listener
                            // gets nextPage "-1" and code -1, and then the grace-window logout
                            // check runs.
                            e.printStackTrace();
                            ErrorLogSend.getInstance(mAct).Send("LOGIN_BORNAGAIN", "파싱 오류 " + e.getMessage());
                            if (Cons.SERVER_TARGET.equals("dev")) {
                                Toast.makeText(mAct, e.toString(), Toast.LENGTH_SHORT).show();
                            }
                            if (mListener != null) {
                                mListener.onTokenManager_getTokenValueError("전송에 실패 했습니다.\n재시도 하시겠습니까?", "-1", -1);
                            }
                            logout(false);
                            Utils.Print("TokenManager getBornAgainToken onResponse not success exception " + e.toString());
                        }
                    }

                    @Override
                    public void onFailed(Throwable mThrowable) {
                        // On a network failure the listener is told first with code -1, and then
                        // the same grace-window logout check runs.
                        ErrorLogSend.getInstance(mAct).Send("LOGIN_BORNAGAIN", "접속 오류", mThrowable.getMessage());
                        Utils.Print("TokenManager getBornAgainToken onErrorResponse throwable " + mThrowable.getMessage());
                        if (Cons.SERVER_TARGET.equals("dev")) {
                            Toast.makeText(mAct, mThrowable.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                        if (mListener != null) {
                            mListener.onTokenManager_getTokenValueError("전송에 실패 했습니다.\n재시도 하시겠습니까?", "", -1);
                        }
                        logout(false);
                    }
                }
        );
    }

    //저장된 만료시간부터 3일 이내가 아니면 로그아웃 처리
    public void logout(boolean mustLogout) {
        // Unless the caller forces it, the session is kept only while the current time lies
        // between the stored expiry and three days after it. A time before the stored expiry falls
        // outside that window and also logs out.
        if (!mustLogout) {
            try {

                SimpleDateFormat mSdf = Utils.getDefaultDateFormat("yyyyMMddHHmmss", Locale.KOREA);
                //저장되어있는 시간 계산
                String strsaveDate = Long.toString(readToken().getmVersion());
                Date saveDate = mSdf.parse(strsaveDate);
                Calendar cal2 = Calendar.getInstance();
                cal2.setTime(saveDate);
                if (!fTest) cal2.add(Calendar.DATE, 3);// 3일 후
                else cal2.add(Calendar.MINUTE, 3);
                String strlimitedDate = mSdf.format(new Date(cal2.getTimeInMillis()));
                String strCurrentDate = Utils.getCurrentTime();

                Utils.Print("strsaveDate " + strsaveDate + " strCurrentDate " + strCurrentDate + " strlimitedDate " + strlimitedDate);

                // Example: with a stored expiry E, a time one day after E is inside [E, E+3 days]
                // and keeps the session, while four days after E, or one hour before E, logs out.
                if ((Long.parseLong(strsaveDate) <= Long.parseLong(strCurrentDate)) && ((Long.parseLong(strCurrentDate) <= Long.parseLong(strlimitedDate))))
                    mustLogout = false;
                else {
                    mustLogout = true;
                }

            } catch (Exception e) {

                e.printStackTrace();
                // Any failure to read or parse the stored expiry is treated as a forced logout.
                mustLogout = true;
            }
        }

        // A forced logout ends the social session, drops the login-log preference keys, remembers
        // the ID for the next auto-login, clears the ID and the token, and relaunches the push
        // update.
        if (mustLogout) {
            AppLog.e("--- mustLogout >> ");
            SocialLoginManager.getInstance().logout((BaseActivity) mAct);
            // Removes every preference key that matches the regular expression loginlog.*.
            mShared.removeRegularExpression("loginlog.*");

            // The ID is read into the auto-login table before removeIDValue on the next line
            // clears it; swapping the two would store an empty ID.
            DataBaseUse.getInstance(mAct).insertAutoLoginID(mShared.getIDValue());
            mShared.removeIDValue(false);
            removeToken();
            PushDataUpdator.Companion.getInstance().launchPush(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(mAct), mAct, null, null);
        }
    }

    /**
     * Login result callbacks. Success passes the encrypted parameter string as pd along with the
     * token, IDs, next page and social login type. A server refusal passes the full response JSON,
     * and local or transport failures pass a message.
     */
    public interface onTokenLogin {
        void onTokenLogin_success(CharSequence pd, String token, String mUserID, String mCookieID, String mNextPage, String minovoIdorSocialID, String snslogin);

        void onTokenLogin_failDialog(JSONObject jsonObject);

        void onTokenLogin_failSendMessage(String Message);
    }

    /**
     * 로그인 토큰값 요청. 얻어오기...
     *
     * @param ID
     * @param PW
     * @param mListener
     */
    public void getLoginToken(String ID, String PW, onTokenLogin mListener) {
        // Plain ID and password login with no social ID and no social certification.
        getLoginToken(ID, PW, "", false, mListener);
    }

    public void getLoginToken(String ID, String PW, String dpid, boolean fSocialCertify, final onTokenLogin mListener) {

        // Any previous session is cleared before validation, so even a rejected call leaves the
        // app logged out.
        removeToken();
        //소셜로그인이면 아이디 비번 체크안해도 된다.
        if (Utils.isEmpty(dpid)) {
            // Without a social ID, both the ID and the password are required.
            if (Utils.isEmpty(ID) || Utils.isEmpty(PW)) {

                if (mListener != null) {
                    mListener.onTokenLogin_failSendMessage(mAct.getString(R.string.token_error_idpw));
                }
                return;
            }

        } else if (Utils.isEmpty(ID)) {
            // With a social ID, only the ID is required and the password may be empty.
            if (mListener != null) {
                mListener.onTokenLogin_failSendMessage(mAct.getString(R.string.token_error_idpw));
            }
            return;
        }


        // Builds the plain parameter string appid, time, uuid, id and pw, plus the social ID when
        // one is given. The parameter names come from string resources, and the values are
        // appended unescaped.
        StringBuffer buffer = new StringBuffer();
        buffer.append(mAct.getString(R.string.param_appid));
        buffer.append(APPID);
        buffer.append("&");
        buffer.append(mAct.getString(R.string.param_time));
        buffer.append(Utils.getCurrentTime());
        buffer.append("&");
        buffer.append(mAct.getString(R.string.param_uuid));
        buffer.append(Utils.getAndroidId(mShared, mAct));
        buffer.append("&");
        buffer.append(mAct.getString(R.string.param_id));
        buffer.append(ID);
        buffer.append("&");
        buffer.append(mAct.getString(R.string.param_pw));
        buffer.append(PW);
        if (!Utils.isEmpty(dpid)) {
            buffer.append("&");
            buffer.append(mAct.getString(R.string.param_sns));
            buffer.append(dpid);
        }


        // The whole parameter string is encrypted as one value, which is sent as the single pd
        // parameter.
        RsaCipher crsa = new RsaCipher();
        StringBuilder EncryptSendData = new StringBuilder(crsa.encrypt(buffer.toString()));

        // URL 에 쓸 수 있도록 '/' '+' 치환
        for (int i = 0; i < EncryptSendData.length(); i++) {
            // Example: encrypted text "ab/c+d" becomes "ab_c-d".
            if (EncryptSendData.charAt(i) == '/')
                EncryptSendData.setCharAt(i, '_');
            if (EncryptSendData.charAt(i) == '+')
                EncryptSendData.setCharAt(i, '-');
        }
        Utils.Print("TokenManager getLoginToken temp length " + buffer.length());
        // Empties the buffer that held the plain password once the encrypted copy exists.
        buffer.setLength(0);

        String url;
        // Any server target containing "dev" uses BASE_URL instead of SSL_BASE_URL.
        if (!Cons.SERVER_TARGET.contains("dev")) {
            url = Cons.SSL_BASE_URL + "/api/requestLifeStyle.jsp?pd=" + EncryptSendData;
        } else {
            url = Cons.BASE_URL + "/api/requestLifeStyle.jsp?pd=" + EncryptSendData;
        }


        //버전 추가하여 주어서 로그인 이력 남기도록 처리
        url += ("&version=" + ((ApplicationMinovo)mAct.getApplication()).getVer());

        // A social login also appends the stored snstoken. Any exception here, such as the
        // activity not being a BaseActivity, is ignored, and the URL is sent without it.
        try {
            if(!Utils.isEmpty0(dpid)){
                String snsToken = ((BaseActivity) mAct).mShared.getStringValue("snstoken","");
                url += "&snstoken=" + snsToken;
            }
        }catch (Exception e) {
        }

        Utils.Print("TokenManager getLoginToken url  " + url);

        // The stored ID is cleared before the request; only a successful response sets it again.
        mShared.removeIDValue(false);
        // The encrypted string is captured for the callback, which passes it on as pd.
        final String mEncryptSendData = EncryptSendData.toString();

        RxJava2ApiCallHelper.call(
                ApiHelper.getInstance(mAct).getServiceHttps(MinovoApiService.class, true)
                        .getGsonResponse(url)
                , new RxJava2ApiCallBack<JsonObject>() {
                    @Override
                    public void onSuccess(JsonObject data) {
                        Utils.Print("TokenManager getLoginToken response " + data);
                        try {
                            TokenResponse item = new GsonBuilder().serializeNulls().create().fromJson(data, TokenResponse.class);
                            // Only code "100" counts as success; every other code goes to
                            // onTokenLogin_failDialog with the raw response.
                            if (item.getCode().equals("100")) {
                                Calendar cal = Calendar.getInstance();
                                if (!fTest) {
                                    cal.add(Calendar.DATE, ADDDATE);// 25일 후
                                } else {
                                    cal.add(Calendar.MINUTE, ADDDATE);
                                }

                                // Same expiry rule as the refresh: now plus 25 days, or 25 minutes
                                // under fTest, as a yyyyMMddHHmmss number.
                                String strDate = Utils.getDefaultDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(new Date(cal.getTimeInMillis()));
                                // When the response has no Minovo ID, the ID the user typed is
                                // stored instead.
                                if (Utils.isEmpty(item.getUserid())) {
                                    item.setUserid(ID);
                                }
                                Utils.Print("TokenManager getLoginToken onResponse token " + item.getResult() + " strDate " + strDate);

                                //로그인 성공시
                                mShared.setIDValue(item.getUserid());

                                //기존 정보 유지
                                String userIdMD5 ="";
                                // The MD5 ID and real name are copied from the existing record, if
                                // one can still be read, so the insert below does not blank them.
                                String realName = "";
                                DownloadDataColums vo = readToken();
                                if(vo != null) {
                                    userIdMD5 = (vo.getmUserIdMD5() != null) ? vo.getmUserIdMD5() : "";
                                    realName = (vo.getmRealName() !=null) ? vo.getmRealName() : "";
                                }

                                // The typed ID is stored as the social login ID, the response's
                                // snslogin value as the social login type, and the certification
                                // flag as 1 or 0.
                                DataBaseUse.getInstance(mAct).insertToken(item.getResult(), Long.parseLong(strDate), item.getUserid(), item.getNickname(),
                                        item.getResultId(), ID, item.getSnslogin(), fSocialCertify ? 1 : 0, userIdMD5, realName);

                                if (mListener != null) {
                                    // Both the user ID from the response and the ID as typed are
                                    // passed back; the caller needs the encrypted pd string for
                                    // the next login step.
                                    mListener.onTokenLogin_success(mEncryptSendData, item.getResult(), item.getUserid(), item.getResultId(), item.getNextpage(), ID, item.getSnslogin());
                                }
                            } else {
                                // The raw response is converted to an org.json JSONObject so the
                                // caller can read the code, message and button fields.
                                if (Cons.SERVER_TARGET.equals("dev")) {
                                    Toast.makeText(mAct, data.toString(), Toast.LENGTH_SHORT).show();
                                }
                                if (mListener != null) {
                                    JSONObject jItem = new JSONObject(data.toString());
                                    mListener.onTokenLogin_failDialog(jItem);
                                }
                                Utils.Print("TokenManager getLoginToken onResponse not success message " + item.getMessage());
                            }
                        } catch (Exception e) {
                            // Any failure while parsing or storing the result is reported as a
                            // send failure that offers a retry.
                            e.printStackTrace();
                            if (Cons.SERVER_TARGET.equals("dev")) {
                                Toast.makeText(mAct, e.toString(), Toast.LENGTH_SHORT).show();
                            }
                            if (mListener != null) {
                                mListener.onTokenLogin_failSendMessage("전송에 실패 했습니다.\n재시도 하시겠습니까?");
                            }
                            ErrorLogSend.getInstance(mAct).Send("LOGIN_FAIL", "requestLifeStyle 로그인 파싱 오류 " + e.getMessage());
                            Utils.Print("TokenManager getDownloadToken onResponse not success exception " + e.toString());

                        }
                    }

                    @Override
                    public void onFailed(Throwable e) {
                        // Transport failures produce the same retry message as parse failures, and
                        // they are logged remotely.
                        Utils.Print("TokenManager getDownloadToken onErrorResponse error " + e.getLocalizedMessage());
                        if (Cons.SERVER_TARGET.equals("dev")) {
                            Toast.makeText(mAct, e.toString(), Toast.LENGTH_SHORT).show();
                        }
                        if (mListener != null) {
                            mListener.onTokenLogin_failSendMessage("전송에 실패 했습니다.\n재시도 하시겠습니까?");
                        }
                        ErrorLogSend.getInstance(mAct).Send("LOGIN_FAIL", "requestLifeStyle 로그인 접속 실패", e);
                    }
                }
        );
    }

    /**
     * 토큰리턴-만료검사 로그인 요되는 토큰리턴
     *
     * @param callURL
     * @param mListener
     */
    public void getToken(String callURL, final onTokenManager mListener) {

        // Hands out the stored token without a network call while it is unexpired, checks social
        // sessions at most hourly, and otherwise refreshes it.
        if (isLogin()) {
            // callURL is checked only for being non-empty; its value is otherwise used only in log
            // output.
            if (!Utils.isEmpty(callURL)) {

                DownloadDataColums data = DataBaseUse.getInstance(mAct).readToken();
                if (data != null) {
                    //저장되어있는 토큰값 비교
                    String NowTime = Utils.getCurrentTime();

                    // Before the stored expiry, the token is returned directly; once that time is
                    // reached or passed, the else branch refreshes it regardless of date, and the
                    // refresh reports back through the same listener.
                    if (Long.parseLong(NowTime) < data.getmVersion()) {
                        //쇼셜로그인 만료시간 체크
                        if (!Utils.isEmpty(data.getmSocialLoginType()) && !Utils.isEmpty(data.getmSocialLoginID())) {
                            // A social login is also checked with its provider, through
                            // socialLogincheck, before the token is handed out.
                            socialLogincheck(data, new OnComplete<Boolean>() {
                                @Override
                                public void OnComplete(Boolean isvalid) {

                                    if (isvalid) {
                                        if (Utils.isEmpty(data.getmUserId())) {
                                            data.setmUserId(mShared.getIDValue());
                                        }
                                        if (mListener != null) {
                                            mListener.onTokenManager_getTokenValue(data.getmToken(), data.getmUserId(), data.getmCId());
                                        }
                                    } else {
                                        // An invalid social session forces logout, and the
                                        // listener is not called on this path.
                                        logout(true);
                                    }
                                }
                            });
                        } else {
                            if (Utils.isEmpty(data.getmUserId())) {
                                data.setmUserId(mShared.getIDValue());
                            }
                            if (mListener != null) {
                                mListener.onTokenManager_getTokenValue(data.getmToken(), data.getmUserId(), data.getmCId());
                            }
                        }

                    } else {
                        //	소멸일 되었을때 재발급
                        getBornAgainToken(false, mListener);
                    }
                } else {
                    //없음. 재발급
                    getBornAgainToken(false, mListener);
                }
            } else {
                // An empty callURL is reported the same way as being logged out, with code -1.
                Utils.Print("TokenManager getToken error " + callURL);
                if (mListener != null) {
                    mListener.onTokenManager_getTokenValueError(mAct.getString(R.string.token_need_login), "", -1);
                }
            }
        } else {
            // Not logged in: code -1 with the need-login message.
            Utils.Print("TokenManager getToken error " + callURL);
            if (mListener != null) {
                mListener.onTokenManager_getTokenValueError(mAct.getString(R.string.token_need_login), "", -1);
            }
        }
    }

    /**
     * Login without social certification.
     */
    public void LoginCall(final BaseActivity act, String minovoIDorSocailID, String password, String socialLoginType) {

        LoginCall(act, minovoIDorSocailID, password, socialLoginType, false);
    }

    public void LoginCall(final BaseActivity act, String minovoIDorSocailID, String password, String socialLoginType, boolean socialCertify) {

        // Final copies for use inside the callbacks below.
        final String mMinovoIDorSocailID = minovoIDorSocailID;
        final String mPassword = password;
        final String mSocialLoginType = socialLoginType;
        final boolean mSocialCertify = socialCertify;

        // A dialog left from an earlier call is closed before a new one replaces it.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = new Dialog(act);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        loadingDialog.setContentView(R.layout.dialog_progress);
        // The dialog cannot be cancelled; only the outcome callbacks below dismiss it.
        loadingDialog.setCancelable(false);
        loadingDialog.show();

        // This rebinds the shared instance to act. getLoginToken clears the token again before it
        // validates.
        getInstance(act).removeToken();

        // The social login type is passed as the social ID argument, so a non-empty type takes the
        // social validation path.
        TokenManager.getInstance(act).getLoginToken(mMinovoIDorSocailID, mPassword, mSocialLoginType, mSocialCertify, new TokenManager.onTokenLogin() {
            @Override
            public void onTokenLogin_success(CharSequence sequence, String token, String minovoId, String cookieId, String nextPage, final String socialLoginID, final String snsLogin) {
                // Handles the second login step, which runs after the token has been stored.
                HttpLogin.OnHttpLogin mlogListener = new HttpLogin.OnHttpLogin() {

                    @Override
                    public void success() {

                        // On success the push update is relaunched and the app cookies are written
                        // and synced before any database update.
                        PushDataUpdator.Companion.getInstance().launchPush(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(act), act, null, null);

                        act.setAppCookie();
                        Utils.setCookieSync();

                        //자동로그인 ID 가 달라졌는지 체크
                        if (!DataBaseUse.getInstance(act).selectAutoLoginID().equals(mShared.getIDValue())) {
                            // When the signed-in ID differs from the last auto-login ID, the whole
                            // local database is wiped and the new ID is recorded.
                            DataBaseUse.getInstance(act).deleteall();
                            DataBaseUse.getInstance(act).insertAutoLoginID(mShared.getIDValue());

                            // Clears M_NO and sets flags for the ID change and for a first
                            // shopping-report sync.
                            mShared.removeKey("M_NO");
                            mShared.setValueFast("LOGIN_ID_CHANGE", "Y");
                            mShared.setValueFast("shoppingreport_sync_first", false);
                        }

                        //변경된 쿠키값 DB에 저장
                        DataBaseUse.getInstance(act).insertDownloadData("DDEEWSC2434", CookieManager.getInstance().getCookie(".minovo.com"), 0, "", "", "", "", "", mSocialCertify ? 1 : 0, "", "");

                        //찜목록 다운로드--------

                        ZzimListData.getInstance(act).DownloadZzimListData(null);

                        // The dialog is dismissed and the activity finished with RESULT_OK only
                        // after the my-info request completes. The two app events after this block
                        // fire at once, without waiting for it.
                        FirstDataDownload data = new FirstDataDownload(act, null);
                        data.getReQuestMyInfojson(false, new OnComplete<JSONObject>() {
                            @Override
                            public void OnComplete(JSONObject obj) {
                                loadingDialog.dismiss();

                                act.setResult(Activity.RESULT_OK, null);

                                act.finish();
                            }
                        });
                        ((ApplicationMinovo) act.getApplication()).doFacebookEventLogger("login_complete");
                        ((ApplicationMinovo) act.getApplication()).doAirBridgeEvent(StandardEventCategory.SIGN_IN,"","");
                    }

                    @Override
                    public void fail(String message) {

                        // On failure the activity finishes without a result being set, after the
                        // social session and token are cleared on the UI thread.
                        loadingDialog.dismiss();
                        if (!Utils.isEmpty(message))
                            ErrorLogSend.getInstance(act).Send("LOGIN_FAIL_HTTPS", message);
                        act.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Utils.Print("run 8857566");
                                act.setAppCookie();
                                SocialLoginManager.getInstance().logout(act, socialLoginType);

                                TokenManager.getInstance(act).removeToken();
                                mShared.removeKey("M_NO");
                                loadingDialog.dismiss();
                                Toast.makeText(act, "로그인 실패", Toast.LENGTH_SHORT).show();
                                act.finish();
                            }
                        });
                    }
                };

                // The encrypted pd string, IDs, social login type and stored snstoken are passed
                // on to HttpLogin.
                new HttpLogin(mlogListener, act).Login(sequence, minovoId, "", cookieId, socialLoginID, snsLogin, mShared.getStringValue("snstoken"));
            }

            @Override
            public void onTokenLogin_failDialog(final JSONObject jItem) {
                // If parsing fails, code stays 0 and the generic dialog in the last else branch is
                // shown.
                int code = 0;
                String message = "";
                String buttonTitle = "";
                String buttonUrl = "";
                try {
                    // The server code arrives as a string and defaults to "0" when it is absent.
                    code = Integer.parseInt(jItem.optString("code", "0"));
                    message = jItem.optString("message");
                    buttonTitle = jItem.optString("button_move_text");
                    buttonUrl = jItem.optString("button_move_url");
                } catch (Exception e) {
                }

                //로그아웃 후 팝업
                act.setAppCookie();
                // Every refusal first ends the social session and clears the token, then closes
                // the progress dialog.
                SocialLoginManager.getInstance().logout(act, socialLoginType);
                TokenManager.getInstance(act).removeToken();

                loadingDialog.dismiss();

                // Code 500 shows a message whose button only closes the dialog, so the activity
                // stays open for another attempt.
                if(code == 500) {
                    new AlertDialog.Builder(act)
                            .setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .show();
                } else if (code == 600) {
                    // Code 600 hands the ID and message to SleepUserDialog.
                    new SleepUserDialog(act).show(minovoIDorSocailID,message);
                } else if(code == 700) {
                    // Code 700 shows the message and keeps the activity open.
                    AlertDialog.Builder builder = new AlertDialog.Builder(act)
                            .setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });

                    //버튼 URL값이 있을때만 추가 처리
                    if (!Utils.isEmpty(buttonTitle) && !Utils.isEmpty(buttonUrl) ) {
                        // A second button is added only when both its title and its URL are
                        // present; tapping it routes the URL through the activity's URL handler.
                        builder.setNegativeButton(buttonTitle, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                try {
                                    // The URL is read again from the JSON because the outer local
                                    // is not effectively final.
                                    String buttonUrl = jItem.optString("button_move_url");
                                    act.shouldOverrideUrlLoading(null,buttonUrl,null);
                                } catch(Exception e) {

                                }
                            }
                        });
                    }
                    builder.show();
                }
                else{
                    // Any other code shows the message, then finishes the activity with RESULT_OK
                    // when the button is tapped.
                    new AlertDialog.Builder(act)
                            .setMessage(message)
                            .setCancelable(false)
                            .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    act.setResult(Activity.RESULT_OK, null);
                                    act.finish();
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
            }

            @Override
            public void onTokenLogin_failSendMessage(String Message) {
                //로그아웃 후 팝업
                act.setAppCookie();
                // Local or transport failures get the same cleanup as refusals, then a message
                // dialog that finishes the activity with RESULT_OK.
                SocialLoginManager.getInstance().logout(act, socialLoginType);
                TokenManager.getInstance(act).removeToken();

                loadingDialog.dismiss();

                new AlertDialog.Builder(act)
                        .setMessage(Message)
                        .setCancelable(false)
                        .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                act.setResult(Activity.RESULT_OK, null);
                                act.finish();
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
    }


    /**
     * Completes with true when the last provider check was less than an hour ago. Otherwise it
     * asks the provider for the social ID and completes with whether the returned value equals the
     * stored ID.
     */
    private void socialLogincheck(DownloadDataColums data, final OnComplete<Boolean> callback) {
        // The lock is taken on the callback passed in, so it only serializes callers that share
        // the same callback object.
        synchronized (callback) {

            long nowDate = Long.parseLong(Utils.getCurrentTime());
            // nkt holds the time, as a yyyyMMddHHmmss number, after which the next provider check
            // is due; the default 0 means the first call always checks.
            long nktDate = ((BaseActivity)mAct).mShared.getLongValue("nkt", 0);
            // Example: if nkt holds a time one hour after the previous check, any call after that
            // hour takes this branch.
            if (nktDate < nowDate) {

                final String type = data.getmSocialLoginType();
                final String id = data.getmSocialLoginID();
                SocialLoginManager.getInstance().setOnSocialLoginTokenManager(resType -> {
                    // An empty result, or one that differs from the stored social ID, counts as
                    // invalid.
                    if(Utils.isEmpty(resType) || !id.equals(resType)) {
                        callback.OnComplete(false);
                    } else {
                        callback.OnComplete(true);
                    }
                }).checkSnsLoginID((BaseActivity) mAct, type, id);

                //만료시간 업데이트
                Calendar cal = Calendar.getInstance();
                // The next check time is set as soon as the check starts, not when its result
                // arrives, so the next hour is skipped whatever the outcome.
                cal.add(Calendar.HOUR_OF_DAY, 1);// 1시간

                Date nkt = new Date(cal.getTimeInMillis()); // nkt 만료시간을 표시한다.
                //토큰값에 맞춰 변환
                long getnkd = Long.parseLong(Utils.getDefaultDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(nkt));
                // Stored in the same yyyyMMddHHmmss form as the current time, so the comparison
                // above works numerically.
                mShared.setValue("nkt", getnkd);

            } else {
                // Within the hour the social session is assumed valid without contacting the
                // provider.
                callback.OnComplete(true);
            }
        }
    }


}
