/*
 * Automates a shopping-site login in a separate login web view. Credentials come from
 * startLoginProgress or setLoginCredentials. runAutoLogin loads the configured order page, and
 * onPageFinished injects the site's script template filled with the escaped ID, password and SNS
 * type and a go-login flag. loginState carries the logout-then-login sequence that autoLogout
 * starts and onPageFinished advances page by page. A Handler timeout fails the attempt; success
 * ends in abortLogin and failure in failLogin, and both clear the credentials so later pages stop
 * injecting. Failures are emitted once per attempt into a BehaviorSubject and sent, throttled, as
 * error logs. Most methods dereference loginConfig and webViewManager, so initLoginWebView is
 * expected to run first.
 */
package com.minovo.android.browser;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.util.Pair;
import android.webkit.WebView;


import app.main.activity.MinovoBaseActivity;
import app.entity.ShoppingMallLoginInfo;

import callback.ResultCallback;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.AppLog;


import com.minovo.android.browser.utils.login.MinovoBrowserLoginWebViewManager;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.ShoppingManagerError;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.util.concurrent.TimeUnit;

import sitelogin.SiteDefine;

import kotlin.Unit;

// BrowserLoginController 클래스 및 콜백 인터페이스 선언
public class BrowserLoginController implements MinovoBrowserLoginWebViewManager.LoginListener{
    /**
     * Values held in loginState. autoLogout sets 2 and loads the main page, or sets 1 when the
     * state is already 22. onPageFinished then moves 2 to 22 and loads the logout URL, and a page
     * finished in 22 schedules the login. runAutoLogin sets 4 while loading the order page, or -1
     * when the gate refuses.
     */
    public final int STATE_NONE = -1;
    public final int STATE_IDLE = 0;
    public final int STATE_LOGOUT_LINK_CALL = 1;
    public final int STATE_MAIN_URL_BEFORE_LOGOUT_LINK_CALL = 2;
    public final int STATE_LOGOUT_COMPLETE = 22;
    public final int STATE_RUN_LOGIN = 3;
    public final int STATE_LOGIN_URL_BEFORE_LOGIN_SCRIPT_CALL = 4;
    /**
     * Supplies userManager, loginGate, the disposable holder and the UI thread; many paths use it
     * without a null check.
     */
    public MinovoBaseActivity host;
    /**
     * Bound lazily from the layout in initLoginWebView and destroyed and nulled by release; it is
     * also the WebView the scripts run in.
     */
    public MinovoBrowserLoginWebViewManager webViewManager;
    /**
     * Created on demand by setLoginTimeout and nulled by removeLoginTimeout, so each timeout armed
     * after a removal gets a new Handler.
     */
    public Handler timeoutHandler;
    public SiteDefine loginConfig;
    public int loginState;
    public int loginStep;
    /**
     * Injection limit. At or above it, onPageFinished injects only on the login URL, and reaching
     * exactly this count on the order page is treated as a completed login.
     */
    public final int MAX_PAGE_CHECKS = 5;

    // 로그인 진행 상태를 나타내는 플래그
    public boolean loginInProgress = false;
    // 로그인 실패가 이미 보고되었는지 여부
    public boolean failureReported = false;
    // 로그인 실패 이벤트를 전달하는 Subject
    public BehaviorSubject<Pair<String, Integer>> loginFailSubject = null;
    /**
     * Credentials of the current attempt. Empty means none, and clearShopData empties both so that
     * onPageFinished stops acting.
     */
    public String userId = "";
    public String password = "";
    // 로그인을 시작한 시간 (밀리초 단위)
    public long lastRequestTime = 0;
    /**
     * Paired with lastRequestTime to log the login duration in onLoginSuccess.
     */
    public long lastResponseTime = 0;
    /**
     * Text of the last injected script. runAutoLogin sets it to null, so the return-URL check in
     * onPageFinished waits until this attempt has injected once.
     */
    public String lastScript = "";
    public LoginWebViewCallback callback;
    // 로그인 페이지에서 자동 로그인 스크립트를 주입한 횟수
    public int scriptInjectCount = 0;
    // 로그인 스크립트의 [[gologin]] 자리에 들어가는 값
    public String goLoginFlag = "true";
    // SNS 로그인 시 사용되는 타입
    public String snsType = "";
    /**
     * User-facing page and progress dialog handed to startLoginProgress; finishLoginCheck reloads
     * and dismisses them and then drops both.
     */
    public WebView webView;
    public ProgressDialog loadingDialog;
    // 로그아웃 후 로그인 재시작이 이미 예약되었는지 여부
    public boolean loginRedirectSent = false;


    /**
     * The fail stream is subscribed at construction, so host must already provide its disposable
     * holder, which owns the subscription.
     */
    public BrowserLoginController(MinovoBaseActivity activity) {
        host = activity;
        loginFailSubject = BehaviorSubject.create();
        subscribeLoginFailStream();
    }

    public boolean containsLoginUrl(String url, String dataurl) {
        if (AppUtils.isEmpty(dataurl)) {
            return false;
        }
        if (url.contains(dataurl)) {
            return true;
        }
        if (url.contains(dataurl.replace("http", "https"))) {
            return true;
        }
        if (url.contains(dataurl.replace("https", "http"))) {
            return true;
        }
        return false;
    }

    /**
     * Prefix version of containsLoginUrl with the same three scheme variants; startLoginProgress
     * uses it to skip pages already on the login URL.
     */
    public boolean startsWithLoginUrl(String url, String dataurl) {
        AppLog.log("==== compareStartwithLoginUrl >>" + url + " : " + dataurl);
        if (AppUtils.isEmpty(dataurl)) {
            return false;
        }
        if (url.startsWith(dataurl)) {
            return true;
        }
        if (url.startsWith(dataurl.replace("http", "https"))) {
            return true;
        }
        if (url.startsWith(dataurl.replace("https", "http"))) {
            return true;
        }
        return false;
    }

    // "=-=" 로 구분된 경우 첫 번째 URL만 비교
    public boolean matchesLoginUrl(String url, String dataurl) {
        // Any exception, such as a null url, makes the result false. A dataurl of just "=-="
        // splits into no parts and also gives false.
        try {
            if (AppUtils.isEmpty(dataurl)) {
                return false;
            }
            if (dataurl.contains("=-=")) {
                String[] parts = dataurl.split("=-=");
                if (parts.length > 0) {
                    return startsWithLoginUrl(url, parts[0]);
                }
                return false;
            }
            return startsWithLoginUrl(url, dataurl);
        } catch (Exception e) {
            return false;
        }
    }

    public String stripQuery(String url) {
        if (url.contains("?")) {
            url = url.split("\\?")[0];
        }
        AppLog.log("--- BINDURL >> ", url);
        return url;
    }

    /**
     * Resets the state to 0 and stores the listener and config on every call, but binds and
     * initialises the view only the first time. Later calls leave the view set up with the earlier
     * callback and config. Returns false when no config was given.
     */
    public boolean initLoginWebView(int id, LoginWebViewCallback listener, SiteDefine data) {
        loginState = 0;
        callback = listener;
        loginConfig = data;
        if (webViewManager == null) {
            webViewManager = (MinovoBrowserLoginWebViewManager) host.findViewById(id);
            webViewManager.initWithClients(host, this, callback, loginConfig);
            webViewManager.setLayerSoftWare(true);
        }
        return loginConfig != null;
    }

    /**
     * 저장된 계정 정보가 현재 계정 정보와 다른지 확인
     * 같으면 FALSE, 다르거나 계정 정보가 없으면 TRUE를 전달
     */
    public void checkCredentialsChanged(kotlin.jvm.functions.Function1<Boolean, Unit> callBack) {
        // Without in-memory credentials the answer is TRUE at once; otherwise it arrives from the
        // stored-data lookup, possibly later.
        if (!AppUtils.isEmpty(userId) && !AppUtils.isEmpty(password)) {
            host.userManager.getDataByShopNameForJava(host, loginConfig.getTitle(), true, (shopData) -> {
                if (shopData != null && !AppUtils.isEmpty(shopData.getIdStr()) && userId.equals(shopData.getIdStr())
                        && !AppUtils.isEmpty(shopData.getPwdStr()) && password.equals(shopData.getPwdStr())) {
                    String shopSnsType = shopData.getSnsType();
                    // A stored null SNS type counts as empty, so FALSE needs the ID, password and
                    // SNS type to all match.
                    if (snsType.equals(shopSnsType == null ? "" : shopSnsType)) {
                        callBack.invoke(Boolean.FALSE);
                        return null;
                    }
                }
                callBack.invoke(Boolean.TRUE);
                return null;
            });
        } else {
            callBack.invoke(Boolean.TRUE);
        }
    }

    /**
     * 로그인 진행 시작
     * 사용자 계정 정보를 확인한 후 자동으로 로그인 프로세스를 시작
     */
    public final Unit startLoginProgress(Boolean isLoggedIn, String url, WebView view, ProgressDialog dialog, ShoppingMallLoginInfo info) {
        // Proceeds only when all of these hold: the stored info has an ID and password, the check
        // reported logged in or the site has cookies disabled, and the page is not already the
        // login URL. The shop status must also be "visible", and no login may be in progress.
        if (info == null ||
                !(isLoggedIn || !loginConfig.isCookieEnabled()) ||
                startsWithLoginUrl(url, loginConfig.loginUrl) ||
                AppUtils.isEmpty(loginConfig.shopStatus) || !loginConfig.shopStatus.equals("visible") ||
                        loginInProgress ||
                        AppUtils.isEmpty(info.getIdStr()) ||
                        AppUtils.isEmpty(info.getPwdStr())
        ) {
            // Returns null as Unit so the method can serve as the result of the Kotlin lambda in
            // checkLoginOnOverride.
            return null;
        }
        lastRequestTime = System.currentTimeMillis();
        this.userId = info.getIdStr();
        this.password = info.getPwdStr();
        this.snsType = info.getSnsType() == null ? "" : info.getSnsType();

        AppLog.log("SHOPDATA >" + this.userId + " : " + this.snsType);
        // Set before autoLogin, so repeated override checks stop at the guard above.
        loginInProgress = true;

        this.webView = view;
        this.loadingDialog = dialog;

        // The user's page stops loading and a cancelable dialog shows while the login view works;
        // finishLoginCheck later reloads this page and dismisses the dialog.
        webView.stopLoading();
        loadingDialog.setTitle("접속중");
        loadingDialog.setMessage("접속중 입니다.\n잠시만 기다려 주세요.");
        loadingDialog.setCancelable(true);
        loadingDialog.show();

        // The user manager's reset for this shop code runs before each automatic login start, as
        // it also does in the logout and delayed-restart paths.
        host.userManager.resetLoginTimeForJava(host, loginConfig.shopCode);

        autoLogin();

        return null;
    }





    /**
     * 로그아웃 URL을 호출하여 로그아웃 프로세스를 시작
     */
    public void logout(SiteDefine data) {
        // Loads the given config's logout URL, or else the stored one. Unlike autoLogout, it
        // leaves loginState unchanged, and nothing happens before the view is bound.
        AppLog.log("[logoutCall ]" + webViewManager);
        if (webViewManager != null) {
            if (data != null)
                webViewManager.loadUrl(data.logoutUrl);
            else if (loginConfig != null) {
                webViewManager.loadUrl(loginConfig.logoutUrl);
            }
        }
    }

    // 로그인 리소스 정리
    public void release() {
        // Cancels any pending timeout before destroying the view; afterwards initLoginWebView
        // would bind a new one.
        removeLoginTimeout(3);
        if (webViewManager != null) {
            webViewManager.destroy();
            webViewManager = null;
        }
    }


    /**
     * Does nothing unless startLoginProgress stored a page and dialog. Two calls within the 1 s
     * delay post two runnables; the second finds both fields already null and has no visible
     * effect.
     */
    public final void finishLoginCheck() {
        if (webView == null || loadingDialog == null) {
            return;
        }
        webView.postDelayed(new Runnable() {
            @Override
            public void run() {
                AppUtils.log("run 888880");
                AppLog.log(new StringBuilder("LoginWebView needCheckLoginAtEndLogin ").toString(), userId);


                if (webView != null) {
                    webView.reload();
                }

                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                webView = null;
                loadingDialog = null;
            }
        }, 1000);
    }

    /**
     * URL 오버라이드 시 로그인 상태를 확인
     */
    public void checkLoginOnOverride(String url, WebView view, ProgressDialog dialogue) {
        // Applies only to the browser activity host on its first connect and to sites not marked
        // as user-action login. The chain of checkLogin, stored-data lookup and startLoginProgress
        // makes the final decision.
        if (this.host == null || loginConfig == null || !(this.host instanceof MinovoBrowserActivity)) {
            return;
        }
        AppLog.log("needCheckLoginAtShouldOverride >" + ((MinovoBrowserActivity) host).fLoginFirstConnect + " : ");
        if (((MinovoBrowserActivity) host).fLoginFirstConnect && !loginConfig.isLoginAsUserAction) {
            loginConfig.checkLogin(host,
                    (isLoggedIn) -> {
                        host.userManager.getDataByShopNameForJava(
                                host,
                                loginConfig.getTitle(),
                                true,
                                (data) -> startLoginProgress(isLoggedIn, url, view, dialogue, data)
                        );
                        return null;
                    }
            );
        }
    }


    /**
     * 로그인 실패를 보고
     * 중복 보고를 방지하고 RxJava 스트림으로 전달
     */
    public void reportLoginFail(String result, int flag) {
        // failureReported keeps one report per attempt. setLoginCredentials clears it, while
        // failLogin and abortLogin set it, which also blocks reports after them.
        AppLog.log("sendingLogOnLoginFail " + failureReported);
        if (!failureReported) {
            failureReported = true;
            Pair<String, Integer> pair = Pair.create(result, flag);
            if (loginFailSubject != null) {
                loginFailSubject.onNext(pair);
            }
        }
    }

    /**
     * 로그인 실패 시 호출되는 메서드
     * 로그인 플로우를 리셋하고 실패 결과를 전달
     */
    public void onLoginFailed() {
        // Re-enables the go-login flag and a future logout-driven restart, records a "fail" login
        // time for the shop and cancels the timeout; failureReported stays set.
        goLoginFlag = "true";
        loginRedirectSent = false;
        host.userManager.updateLoginTimeForJava(host, "fail", loginConfig.shopCode);
        removeLoginTimeout(2); // 로그인 타임아웃을 제거

    }

    /**
     * 로그인 실패를 처리하고 사용자에게 오류 메시지를 표시
     */
    public void failLogin(String msg) {
        // Marking the failure and clearing the credentials first stops further injections from
        // callLoginScriptFromPageFinished and onPageFinished. The timeout passes a null message
        // through to showError.
        failureReported = true;
        clearShopData();

        // 콜백으로 오류 메시지 표시 요청
        if (this.callback != null) {
            this.callback.showError(msg);
        }
        webViewManager.stopLoading();
        onLoginFailed();
    }

    public void clearShopData() {
        userId = "";
        password = "";
        scriptInjectCount = 0;
    }


    /**
     * Shared end of a finished login and of a refused gate. The go-login flag becomes false,
     * loginRedirectSent blocks a logout page from scheduling another login, and the credentials
     * are cleared. When the host is finishing or destroyed it returns before cancelling the
     * timeout; otherwise the callback always receives an empty string.
     */
    public final void abortLogin(String msg) {
        webViewManager.stopLoading();
        goLoginFlag = "false";
        loginRedirectSent = true;
        failureReported = true;
        clearShopData();
        if (this.host == null || this.host.isFinishing() || this.host.isDestroyed()) {
            return;
        }
        removeLoginTimeout(1);
        if (callback != null) {
            callback.onLoginReset("");
        }
    }

    /**
     * Only sets the idle state and stops loading; flags, credentials and the timeout stay as they
     * are.
     */
    public void stopLogin() {
        loginState = 0;
        webViewManager.stopLoading();

    }

    public void autoLogin() {
        runAutoLogin(null);
    }

    /**
     * 자동 로그인 실행
     * 타임아웃을 설정하고 주문 URL을 로드
     */
    public void runAutoLogin(final AutoLoginCallback callBack) {

        if (loginConfig == null) {
            if (callBack != null) {
                callBack.onResult(false);
            }

        }
        AppLog.log("--- autoLoginJavaScript >>>> ");
        // Cleared so that the return-URL check in onPageFinished waits for an injection made in
        // this attempt.
        lastScript = null;


        // The gate's answer decides the path. True needs credentials; user-action sites then only
        // report completion without loading anything, while all others arm the timeout, set state
        // 4 and load the order page. False sets -1 and aborts. callBack gets true only when the
        // order page was loaded.
        host.loginGate.checkLogin(host, (visitLogin) -> {
            if (visitLogin.booleanValue()) {
                if (AppUtils.isEmpty(this.userId) || AppUtils.isEmpty(this.password)) {
                    if (callBack != null) {
                        callBack.onResult(false);
                    }
                    return null;
                }
                if (loginConfig.isLoginAsUserAction) {
                    if (callback != null) {
                        callback.onLoginComplete();
                    }
                    if (callBack != null) {
                        callBack.onResult(false);
                    }
                    return null;
                }
                setLoginTimeout();

                AppLog.log(new StringBuilder("autoLoginJavaScript LOGINWEBVIEW_STATE_LOGIN_URL_BEFORE_LOGIN_SCRIPT_CALL ORDERURL ").toString(), loginConfig.order);

                loginState = STATE_LOGIN_URL_BEFORE_LOGIN_SCRIPT_CALL;
                if (webViewManager != null) {
                    webViewManager.loadUrl(loginConfig.order);
                }
                if (callBack != null) {
                    callBack.onResult(true);
                }
            } else {
                AppUtils.log("autoLoginJavaScript LOGINWEBVIEW_STATE_NONE ");
                loginState = STATE_NONE;

                abortLogin("");

                if (callBack != null) {
                    callBack.onResult(false);
                }
            }

            return null;
        });

    }


    /**
     * Arms the timeout for the whole logout-then-login run. Without a logout URL it goes straight
     * to runAutoLogin, which re-arms the timeout; setLoginTimeout removes the earlier runnable, so
     * only one is pending.
     */
    @SuppressLint("NewApi")
    public void autoLogout() {
        AppUtils.log("autoLogoutJavaScript " + loginConfig.logoutUrl);

        System.gc();
        setLoginTimeout();
        lastRequestTime = System.currentTimeMillis();
        if (!AppUtils.isEmpty(loginConfig.logoutUrl)) {
            AppLog.log("---LOGOUT > " + loginState + " : " + loginConfig.logoutUrl);
            // After a finished logout (22), the logout URL loads directly with state 1, whose page
            // triggers the logout scripts and autoLogin. Otherwise the main page loads first with
            // state 2, and onPageFinished then loads the logout URL.
            if (loginState == STATE_LOGOUT_COMPLETE) {

                AppLog.log(new StringBuilder("autoLogoutJavaScript LOGINWEBVIEW_STATE_LOGOUT_LINK_CALL").toString(), loginConfig.mainUrl);

                loginState = STATE_LOGOUT_LINK_CALL;

                webViewManager.loadUrl(loginConfig.logoutUrl);
            } else {
                AppUtils.log("autoLogoutJavaScript 로그아웃 링크를 호출한다.");
                loginState = STATE_MAIN_URL_BEFORE_LOGOUT_LINK_CALL;
                webViewManager.loadUrl(loginConfig.mainUrl);
            }
        } else {
            runAutoLogin(null);

        }
    }

    /**
     * 현재 페이지가 로그인 페이지이면 로그인 스크립트를 주입
     */
    public void callLoginScriptFromPageFinished() {
        WebView view = webViewManager;
        // The order page is left to onPageFinished; injection here needs the login URL and no
        // reported failure.
        if (view != null && view.getUrl() != null && !webViewManager.getUrl().startsWith(loginConfig.order)) {
            AppLog.log("[callLoginScriptFromPageFinished]" + webViewManager.getUrl() + " : " + loginConfig.getLoginUrl() + " : " + loginState + " : " + failureReported);
            if (!failureReported && matchesLoginUrl(webViewManager.getUrl(), loginConfig.getLoginUrl())) {
                // The credentials are read when the runnable runs 1 s later, so a failLogin in
                // between fills the template with empty strings.
                webViewManager.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // [[id]], [[pwd]] and [[snstype]] are escaped. [[gologin]] goes in as is,
                        // and within this class goLoginFlag is only ever "true" or "false".
                        String scriptToEvaluate = loginConfig.icon2021
                                .replace("[[id]]", escapeScriptValue(userId))
                                .replace("[[pwd]]", escapeScriptValue(password))
                                .replace("[[gologin]]", goLoginFlag);

                        if (scriptToEvaluate.contains("[[snstype]]")) {
                            scriptToEvaluate = scriptToEvaluate.replace("[[snstype]]", escapeScriptValue(snsType));
                        }
                        if (host != null && !host.isFinishing() && !host.isDestroyed()) {
                            AppLog.log("[callLoginScriptFromPageFinished] scriptCall ");
                            ((ApplicationMinovo) host.getApplication()).evaluateScript(webViewManager, scriptToEvaluate);
                            scriptInjectCount++;
                            lastScript = scriptToEvaluate;
                        }
                    }
                }, 1000);
            }
        }
    }

    // 스크립트 문자열 리터럴 안에 들어갈 값을 이스케이프
    private static String escapeScriptValue(String value) {
        if (value == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            if (c == '\\') {
                sb.append("\\\\");
            } else if (c == '\'') {
                sb.append("\\'");
            } else if (c == '"') {
                sb.append("\\\"");
            } else if (c < 0x20 || c == '`' || c == '$' || c == '<' || c == '>'
                    || c == 0x2028 || c == 0x2029) {
                sb.append(String.format("\\u%04x", (int) c));
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * 로그인 타임아웃 설정
     * 지정된 시간 후 로그인을 실패 처리
     */
    public void setLoginTimeout() {
        // Reuses one Handler and removes its pending runnable first, so only the latest timeout
        // can fire. new Handler() binds to the calling thread's Looper, so this must run on a
        // Looper thread.
        AppUtils.log("MinovoBrowserLoginWebView =========== SetLoginTimeoutRunnable");
        if (timeoutHandler == null) {
            this.timeoutHandler = new Handler();
        }
        // 이전에 설정된 타이머가 있다면 제거한다.
        timeoutHandler.removeCallbacks(mTimeoutRunnable);

        try {
            // loginTimeout is in seconds, so "20" gives 20000 ms. A missing config or an empty
            // value gives 50000 ms. A null value or unparsable text such as "20s" throws inside
            // the try and also falls back to 50000 ms.
            if (loginConfig == null || loginConfig.loginTimeout.isEmpty()) {
                timeoutHandler.postDelayed(mTimeoutRunnable, 50000);
            } else {
                AppLog.log("[LTO]" + loginConfig.loginTimeout);
                timeoutHandler.postDelayed(mTimeoutRunnable, Integer.parseInt(loginConfig.loginTimeout) * 1000L);
            }
        } catch (Exception e) {
            timeoutHandler.postDelayed(mTimeoutRunnable, 50000);
        }
    }

    /**
     * 타임아웃 Runnable
     * 로그인 타임아웃 발생 시 실행되는 작업
     */
    public Runnable mTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            AppUtils.log("run 4983462");
            host.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    AppUtils.log("run 43950002");
                    AppUtils.log("MinovoBrowserLoginWebView =========== mTimeoutRunnable");
                    if (webViewManager != null) {
                        try {
                            webViewManager.post(new Runnable() {
                                @Override
                                public void run() {
                                    try {

                                        ShoppingManagerError.Companion.Send(
                                                host,
                                                "SHOP_LOGIN_FAIL",
                                                1,
                                                "로그인_실패_타임아웃",
                                                webViewManager.getUrl(),
                                                (loginConfig != null) ? loginConfig.shopCode : "0");

                                    } catch (Exception e) {
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();

                            ShoppingManagerError.Companion.Send(
                                    host,
                                    "SHOP_LOGIN_FAIL",
                                    1,
                                    "로그인_실패_타임아웃",
                                    e.getMessage(),
                                    (loginConfig != null) ? loginConfig.shopCode : "0");
                        }
                    } else {

                        ShoppingManagerError.Companion.Send(
                                host,
                                "SHOP_LOGIN_FAIL",
                                1,
                                "로그인_실패_타임아웃",
                                "",
                                (loginConfig != null) ? loginConfig.shopCode : "0");

                    }
                    failLogin(null);
                }
            });
        }


    };

    /**
     * 로그인 실패 이벤트 스트림을 구독
     * 실패 이벤트마다 오류 로그를 전송
     */
    public void subscribeLoginFailStream() {
        // throttleFirst lets one event through and drops any others in the following second.
        // Handling runs on the main thread, and the subscription belongs to the host's disposable
        // holder.
        host.getDisposableHolder().add(loginFailSubject
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((pair) -> {
                    AppLog.log("sendingLogOnLoginFail subscri " + pair);
                    // A message of the form "code|detail" is sent as code and detail, so
                    // "E01|locked" gives "E01" and "locked". Any other message is sent with a
                    // fixed label and the whole message as detail. pair.second is the flag from
                    // reportLoginFail.
                    if(pair.first.contains("|")){
                        String[] splitdata = pair.first.split("\\|");

                        ShoppingManagerError.Companion.Send(
                                host,
                                "SHOP_LOGIN_FAIL",
                                pair.second,
                                splitdata[0],
                                splitdata[1],
                                (loginConfig != null) ? loginConfig.shopCode : "0");
                    }
                    else{
                        ShoppingManagerError.Companion.Send(
                                host,
                                "SHOP_LOGIN_FAIL",
                                pair.second,
                                "로그인_실패_계정불일치",
                                pair.first,
                                (loginConfig != null) ? loginConfig.shopCode : "0");

                    }
                }));
    }

    /**
     * 로그인 타임아웃 타이머 제거
     * type 은 로그 출력에만 사용
     */
    public void removeLoginTimeout(int type) {
        // Nulls the handler so the next setLoginTimeout creates a fresh one; with no handler set
        // it does nothing.
        AppUtils.log("MinovoBrowserLoginWebView =========== RemoveLoginTimoutHandler " + type);
        if (timeoutHandler != null && mTimeoutRunnable != null) {
            timeoutHandler.removeCallbacks(mTimeoutRunnable);
            timeoutHandler = null;
        }
    }

    /**
     * 로그인 자격 증명 설정
     * 사용자 ID, 비밀번호, SNS 타입을 저장하고 비어 있으면 저장된 사용자 정보를 가져옴
     */
    public void setLoginCredentials(String userId, String password, String snstype) {

        lastRequestTime = System.currentTimeMillis();
        this.userId = userId;
        this.password = password;
        this.snsType = snstype;

        // Cleared so reportLoginFail can report this attempt's failure.
        failureReported = false;

        // If either value is empty and host and config exist, all three fields are replaced
        // asynchronously from the stored shop data. Until that lookup returns they hold the passed
        // values, and a stored null SNS type becomes empty.
        if (host != null && loginConfig != null && (AppUtils.isEmpty(userId) || AppUtils.isEmpty(this.password))) {
            // 저장된 사용자 계정 정보가 있으면 가져오기
            host.userManager.getDataByShopNameForJava(host, loginConfig.getTitle(), true,(shopData) -> {
                if (shopData != null) {
                    this.userId = shopData.getIdStr();
                    this.password = shopData.getPwdStr();
                    this.snsType = shopData.getSnsType() == null ? "" : shopData.getSnsType();
                    AppLog.log("SHOPDATA >" + this.userId + " : " + this.snsType);
                }
                return null;
            });


        }
    }

    // LoginListener 인터페이스 구현 메서드들
    @Override
    public void onLogoutSuccess() {
        AppUtils.log("onWebChromeMinovoBrowserLoginManager_logoutSuccess ");
        // From 22, the next finished page schedules the login, and the next autoLogout loads the
        // logout URL directly.
        loginState = STATE_LOGOUT_COMPLETE; // 로그아웃 완료 상태로 업데이트
    }

    @Override
    public void onError(String message) {

        AppLog.log("=== onWebChromeMinovoBrowserLoginManager_onError >> ", message);

        // Only sends an error log; the attempt, state and timeout are untouched.
        ShoppingManagerError.Companion.Send(
                host,
                "SHOP_LOGIN_ERROR",
                1,
                "로그인_실패_기타",
                message,
                (loginConfig != null) ? loginConfig.shopCode : "0");
    }

    @Override
    public boolean shouldOverrideLoad(WebView view, String url) {
        // Only URLs starting with "intent" are handled; all others, and any parse or launch
        // exception, return false.
        if (url.startsWith("intent")) {
            try {
                if (host.handleIntentUrl(view, url)) {
                    return false;
                } else {
                    Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    // Clearing the component and selector leaves the target to be resolved from
                    // the URI's action and data rather than from a component named in the URL.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    // 새 액티비티 실행
                    host.startActivityWithAnimation(intent, -1);
                    return true;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }
        return false;
    }

    @Override
    public void onNewWebview() {
        AppLog.log("=== onWebChromeMinovoBrowserLoginManager_onNewWebview >> ");
    }

    @Override
    public void onLoginFail() {
        // Ends the check only; unlike onLoginFailData, it neither reports nor clears the
        // credentials.
        AppLog.log("=== onWebChromeMinovoBrowserLoginManager_onCheckLoginFail >> ");
        finishLoginCheck(); // 로그인 실패 후 로그인 체크 종료
    }

    @Override
    public void onPageStarted(String url) {
        AppLog.log("[LOGINWEBVIEW]onPageStart url ", url);
        if(callback != null) {
            callback.onPageStarted2(url);
        }
    }

    @Override
    public void onProcessHtml(String resultStr) {
        AppUtils.log("onProcessHTMLResult==================================");
        AppUtils.log("onWebChromeMinovoBrowserLoginManager_onProcessHTMLResult");

        if (resultStr != null) {
            AppUtils.log("onProcessHTMLResult strHtml " + resultStr);
        }

        AppUtils.log("onProcessHTMLResult datas" + loginConfig);


        AppUtils.log("onProcessHTMLResult==================================");
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        AppLog.log("[onWebChromeMinovoBrowserLoginManager_onPageFinished] url ", url);

        // 로그인 정보가 없거나 설정이 null인 경우 무시
        boolean hasLoginInfo = !AppUtils.isEmpty(userId) && !AppUtils.isEmpty(password) && loginConfig != null;
        if (hasLoginInfo) {

            AppUtils.log("onWebChromeMinovoBrowserLoginManager_onPageFinished LoginWebViewState " + loginState + " : " + scriptInjectCount);
            // No script is injected during logout. State 2 moves to 22 and loads the logout URL. A
            // page finished in 22 schedules one login 2 s later, and loginRedirectSent stops
            // repeats until onLoginFailed clears it.
            if (loginState == STATE_MAIN_URL_BEFORE_LOGOUT_LINK_CALL || loginState == STATE_LOGOUT_COMPLETE) { // 로그아웃 링크를 호출  했을때
                if (loginState == STATE_MAIN_URL_BEFORE_LOGOUT_LINK_CALL) {
                    loginState = STATE_LOGOUT_COMPLETE;
                    AppUtils.log("LOGINWEBVIEW_STATE_MAIN_URL_BEFORE_LOGOUT_LINK_CALL datas.LOGOUT " + loginConfig.logoutUrl);
                    AppLog.log("[[[로그아웃 url을 호출 ]]" + loginConfig.logoutUrl);
                    webViewManager.loadUrl(loginConfig.logoutUrl);
                } else {
                    AppLog.log("[[[로그아웃이 완료 되었으니 로그인을 시작]]", url);
                    goLoginFlag = "true";

                    if (!loginRedirectSent) {
                        loginRedirectSent = true;


                        // 2초 후 runAutoLogin 실행
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                host.userManager.resetLoginTimeForJava(host, loginConfig.shopCode);
                                autoLogin();
                            }
                        }, 2000);
                    }
                }
                return;
            } else {
                // Injects while no failure was reported and fewer than five scripts ran, or on the
                // login URL at any count. The count rises only when the delayed runnable runs, so
                // the check below sees the count from earlier pages.
                if (!failureReported && (scriptInjectCount < MAX_PAGE_CHECKS || matchesLoginUrl(url, loginConfig.loginUrl))) {
                    AppLog.log("[setJavaScript]" + failureReported);

                    webViewManager.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                String scriptToEvaluate = loginConfig.icon2021
                                        .replace("[[id]]", escapeScriptValue(userId))
                                        .replace("[[pwd]]", escapeScriptValue(password))
                                        .replace("[[gologin]]", goLoginFlag);

                                if (scriptToEvaluate.contains("[[snstype]]")) {
                                    scriptToEvaluate = scriptToEvaluate.replace("[[snstype]]", escapeScriptValue(snsType));
                                }
                                if (host != null && !host.isFinishing() && !host.isDestroyed()) { // activity 가 종료되었는지 여부 확인
                                    ((ApplicationMinovo) host.getApplication()).evaluateScript(webViewManager, scriptToEvaluate);
                                    scriptInjectCount++;
                                    lastScript = scriptToEvaluate;
                                }
                            } catch (Exception e) {
                                // 안전 종료
                            }
                        }
                    }, 1000);
                }

                // Exactly five injections plus arriving on the order page, query ignored, is
                // handled like onLoginSuccess: record the login time, finish the check and abort
                // to clear the attempt.
                if (scriptInjectCount == MAX_PAGE_CHECKS && url.startsWith(stripQuery(loginConfig.order))) {
                    AppUtils.log("LOGINWEBVIEW_STATE_LOGIN_URL_BEFORE_LOGIN_SCRIPT_CALL " + url);
                    host.userManager.updateCurrentLoginTime(host, loginConfig.shopCode);
                    finishLoginCheck(); // 로그인 체크 종료

                    abortLogin("");
                    return;
                } else if (loginState == STATE_LOGIN_URL_BEFORE_LOGIN_SCRIPT_CALL) { // 로그인 중간 단계의 login URL 일때
                    AppLog.log(new StringBuilder("LOGINWEBVIEW_STATE_LOGIN_URL_BEFORE_LOGIN_SCRIPT_CALL LOGINURL contains ")
                            .append(containsLoginUrl(url, loginConfig.mainUrl)).append(" : ").toString(), String.valueOf(lastScript != null));
                    // Once a script was injected in this attempt, reaching a page equal to
                    // chkReturnUrl ends the login the same way. The match is exact, so a URL with
                    // extra query text does not match.
                    if (lastScript != null) {
                        if (!AppUtils.isEmpty(loginConfig.chkReturnUrl) && (url.equals(loginConfig.chkReturnUrl))) {
                            AppUtils.log("LOGINWEBVIEW_STATE_LOGIN_URL_BEFORE_LOGIN_SCRIPT_CALL " + url);
                            host.userManager.updateCurrentLoginTime(host, loginConfig.shopCode);
                            finishLoginCheck(); // 로그인 체크 종료

                            abortLogin("");

                        }
                    }


                } else if (loginState == STATE_LOGOUT_LINK_CALL) {
                    AppLog.log("LOGINWEBVIEW_STATE_LOGOUT_LINK_CALL url=> " + url + " ", loginConfig.oScript);

                    if (!AppUtils.isEmpty(loginConfig.oScript)) {
                        webViewManager.evaluateJavascript(loginConfig.oScript, (it) -> {
                            // Inside the lambda, this is still the controller, which the runnable
                            // calls back into.
                            new Handler().postDelayed(new com.minovo.android.browser.DelayedLoginRunnable(this), 1000);
                        });
                    }


                    if (!AppUtils.isEmpty(loginConfig.oScript2021)) {
                        webViewManager.evaluateJavascript(loginConfig.oScript2021, (it) -> {
                            new Handler().postDelayed(new com.minovo.android.browser.DelayedLogoutRunnable(this), 1000);
                        });
                    }

                    host.userManager.resetLoginTimeForJava(host, loginConfig.shopCode);
                    autoLogin();


                }
            }
        }
        AppLog.log("[LOGINWEBVIEW]onPageFinished END url ", url);
    }


    @Override
    public void onRunLogin() {
        AppUtils.log("onWebChromeMinovoBrowserLoginManager_onRunLogin ");
        // State 3 matches none of the state branches in onPageFinished, so only the general
        // injection and the order-page check run afterwards. Setting the flag to false fills
        // [[gologin]] with false in later scripts.
        loginState = STATE_RUN_LOGIN; // 로그인 실행 상태로 업데이트
        goLoginFlag = "false";

    }

    @Override
    public void onLoginSuccess(String message) {
        // The gap is logged in seconds: a start at 1000 ms and a success at 4500 ms logs 3.5 s.
        lastResponseTime = System.currentTimeMillis();
        long gap = lastResponseTime - lastRequestTime;
        double gapDouble = gap / 1000.0;

        AppLog.log("gap : " + gapDouble + "s");
        AppLog.log(new StringBuilder("onWebChromeMinovoBrowserLoginManager_onCheckLoginSuccess ").toString(), message);
        host.userManager.updateCurrentLoginTime(host, loginConfig.shopCode);
        // The user page reloads after 1 s. Meanwhile abortLogin at once clears the credentials
        // and, if the host is alive, cancels the timeout and sends onLoginReset.
        finishLoginCheck();
        abortLogin("");
        AppUtils.afterLoginSuccess();
    }



    @Override
    public void onLoginFailData(String message) {
        AppLog.log("=== onWebChromeMinovoBrowserLoginManager_onCheckLoginFailData >> ");
        // Flag 2 marks a browser activity host, and 1 any other host.
        int tp = 1;
        try {
            if (host != null && host instanceof MinovoBrowserActivity) {
                tp = 2;
            }
        } catch (Exception e) {
        }
        // Reporting comes before failLogin because failLogin sets failureReported, which would
        // block the report.
        reportLoginFail(message, tp);
        failLogin("로그인에 실패 했습니다.\n아이디, 비밀번호를 확인해 주세요.");
        finishLoginCheck(); // 로그인 체크 종료
    }

    // AutoLoginCallback 인터페이스 정의
    public interface AutoLoginCallback {
        /**
         * true only when runAutoLogin loaded the order page.
         */
        void onResult(boolean canAutoLogin);
    }

    /**
     * 로그인 웹뷰 이벤트를 전달받는 콜백 인터페이스
     */
    public interface LoginWebViewCallback {
        /**
         * Called by runAutoLogin for user-action sites instead of loading a page.
         */
        void onLoginComplete();

        void onPageStarted2(String url);

        void onWebViewEvent(WebView view, int eventType);

        void onLogoutRequested(String returnUrl);

        void showError(String message);

        void onLoginReset(String message);

        void onLoginResult(String result, boolean isFirst);

        void onLoginAborted(String result);
    }


}
