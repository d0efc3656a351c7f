/*
 * Drives a login WebView through a scripted logout and auto-login for the site described by datas,
 * and tells a listener whether the login worked. LoginWebViewState records which step is in
 * flight, and onPageFinished uses it to decide what to do with each finished page: run a logout
 * script, submit the credentials, or hand the page HTML to the processHTML bridge. onProcessHtml
 * then judges that HTML against failure strings, special result codes and login cookies, and ends
 * the attempt with setSuccess or setFails. StartMainAdPageHandler arms a 30-second timer for each
 * attempt, and the attempt fails when it fires. datas, mWebViewHiden, SaveId and SavePwd must be
 * set before the flow starts; success and failure both blank the credentials, which stops further
 * page handling.
 */
package com.minovo.android.browser;

import android.app.ProgressDialog;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.browser.utils.MinovoBrowserDataVo;
import com.minovo.android.browser.utils.TokenManager;
import com.minovo.android.browser.utils.login.MinovoBrowserLoginWebViewManager;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Utils;
import com.minovo.android.vo.DefineVo;

import java.net.URLDecoder;
import java.util.Arrays;
import java.util.Locale;
import java.util.regex.Pattern;

public class MinovoBrowserLoginWebView implements MinovoBrowserLoginWebViewManager.LoginListener{

    MinovoBrowserLoginWebViewManager mWebViewHiden;
    /**
     * The filled-in ID/password submit script, stored once it has been run on the LOGINURL page.
     * While it is null, the LOGINURL branch of onPageFinished may still submit; once set, later
     * pages are checked for a login result instead.
     */
    String saveJavaScript;
    Handler mMainHandler;
    /**
     * Credentials used for the automatic login. Empty or null values block autoLoginJavaScript and
     * make onPageFinished ignore every page.
     */
    String SaveId;
    String SavePwd;
    /**
     * The document.write payload of the current form login. onProcessHtml drops any HTML that
     * still contains it, because that is the injected form itself and not a login result.
     */
    String CheckJavaScriptSubmit;
    public MinovoBrowserDataVo datas;
    BaseActivity mAct;
    int DataIndex;
    /**
     * Current step of the login or logout flow. Each value matches at most one branch of
     * onPageFinished; INIT and NONE match none, so pages finished in those states are ignored.
     */
    int LoginWebViewState;
    final int LOGINWEBVIEW_STATE_INIT = 0;
    final int LOGINWEBVIEW_STATE_NONE = -1;
    final int LOGINWEBVIEW_STATE_LOGOUT_LINK_CALL = 1;
    final int LOGINWEBVIEW_STATE_MAIN_URL_BEFORE_LOGOUT_LINK_CALL = 2;
    /**
     * Set after the LOGOUT script has run on the main page; the next page that matches LOGINURL
     * then starts a fresh login.
     */
    final int LOGINWEBVIEW_STATE_MAIN_URL_BEFORE_LOGOUT_LINK_CALL_COMPLETE = 22;
    final int LOGINWEBVIEW_STATE_LOGIN_FRAME_CALL = 3;
    final int LOGINWEBVIEW_STATE_LOGIN_URL_BEFORE_LOGIN_SCRIPT_CALL = 4;
    String CatchLoginUrl;
    /**
     * The pending 30-second timeout, posted on mMainHandler. Both fields are non-null while a
     * timer may still fire.
     */
    PagerRunnable mPagerRunnable;

    public MinovoBrowserLoginWebView(BaseActivity act){
        mAct = act;
    }
    public void stop(){
        LoginWebViewState = LOGINWEBVIEW_STATE_INIT;
        mWebViewHiden.stopLoading();
        mWebViewHiden.setVisibility(View.VISIBLE);
    }

    /**
     * Browser view and loading dialog to reload and dismiss once the login ends.
     * needCheckLoginAtEndLogin uses them only when both are set, and only once.
     */
    WebView motherWebView;
    ProgressDialog motherLoading;
    /**
     * After a one-second delay, reloads motherWebView and dismisses the dialog, then drops both
     * references so a later call does nothing until they are assigned again. The null checks
     * inside run() matter because the fields may have changed during the delay.
     */
    private void needCheckLoginAtEndLogin(){
        if(motherWebView == null || motherLoading == null) return;
        motherWebView.postDelayed(new Runnable() {
            @Override
            public void run() {

                Utils.Print("run 888880");
                Utils.Print("LoginWebView needCheckLoginAtEndLogin "+SaveId);
                if(motherWebView != null) motherWebView.reload();

                if(motherLoading != null && motherLoading.isShowing()) motherLoading.dismiss();

                motherWebView = null;
                motherLoading = null;

            }
        },1000);

    }

    /**
     * Blanking the credentials is what stops the flow: autoLoginJavaScript returns false and
     * onPageFinished skips all work while either value is empty.
     */
    public void setLoginInfoClear(){
        SaveId = "";
        SavePwd = "";
    }
    /**
     * Starts a logout before re-login; datas must be non-null. When LOGOUT is not an http URL it
     * is treated as a script: the main page is loaded first (state 2) and onPageFinished runs the
     * script there. When LOGOUT is an http URL, or that main-page step has already run (state 22),
     * the LOGOUT value is loaded directly (state 1).
     */
    public void autoLogoutJavaScript(){

        Utils.Print("autoLogoutJavaScript "+datas.toString());

        // Requests garbage collection before the hidden page loads start; the JVM may treat this
        // only as a hint.
        System.gc();

        if(Utils.isEmpty(datas.LOGOUT)) return;

        mWebViewHiden.setVisibility(View.VISIBLE);

        if(!datas.LOGOUT.startsWith("http") && LoginWebViewState != LOGINWEBVIEW_STATE_MAIN_URL_BEFORE_LOGOUT_LINK_CALL_COMPLETE){

            Utils.Print("autoLogoutJavaScript LOGINWEBVIEW_STATE_MAIN_URL_BEFORE_LOGOUT_LINK_CALL");
            LoginWebViewState = LOGINWEBVIEW_STATE_MAIN_URL_BEFORE_LOGOUT_LINK_CALL;
            mWebViewHiden.loadUrl(datas.MAIN_CODE_URL);

        }else{

            Utils.Print("autoLogoutJavaScript LOGINWEBVIEW_STATE_LOGOUT_LINK_CALL"+datas.LOGOUT);
            LoginWebViewState = LOGINWEBVIEW_STATE_LOGOUT_LINK_CALL;
            mWebViewHiden.loadUrl(datas.LOGOUT);

        }

    }
    /**
     * Returns true only when a login load was started. When the site has no login record for oUrl
     * and the app token says the user is logged in, it either writes the FORMSTRING form into the
     * view or loads LOGINURL. Otherwise it counts the case as a success without logging in and
     * returns false. It also returns false, with the state left unchanged, when credentials are
     * missing.
     */
    public boolean autoLoginJavaScript(String oUrl){

        if(datas == null) return false;

        // Resetting both markers lets the next LOGINURL page submit again and keeps an older form
        // payload from hiding new HTML in onProcessHtml.
        saveJavaScript = null;
        CheckJavaScriptSubmit = null;

        // isLogin이면서 isLoginLogEmpty이면 모체에 있는 정보는 제거된 로그창이니 다시 로그인 시킴
        if(datas.isLoginLogEmpty(oUrl,mAct)
        && TokenManager.getInstance(mAct).isLogin()
        ){

            String javaScript = datas.FORMSTRING;

            Utils.Print("autoLoginJavaScript "+javaScript+" : "+SaveId);

            if(Utils.isEmpty(SaveId) || Utils.isEmpty(SavePwd)){
                Utils.Print("autoLoginJavaScript LoginWebViewState "+LoginWebViewState);
                return false;
            }

            // The timer is armed only after the credential check, so the early return above leaves
            // no timeout pending.
            StartMainAdPageHandler(); // 로그인 시간이 넘어갈 경우 대비용

            if(!Utils.isEmpty(javaScript)){

                Utils.Print("autoLoginJavaScript LOGINWEBVIEW_STATE_LOGIN_FRAME_CALL ");
                LoginWebViewState = LOGINWEBVIEW_STATE_LOGIN_FRAME_CALL;
                mWebViewHiden.setVisibility(View.VISIBLE);

                // The ID is HTML-encoded because it lands inside markup written by document.write,
                // then JS-escaped because that markup sits in a single-quoted string. For example,
                // a\b becomes a\\b, and a<b becomes a&lt;b.
                javaScript = javaScript.replace("[[id]]", escapeJavaScript(TextUtils.htmlEncode(SaveId)).replace("%", "%25"));
                javaScript = javaScript.replace("[[pwd]]", escapeJavaScript(TextUtils.htmlEncode(SavePwd)).replace("%", "%25"));
                Utils.Print("autoLoginJavaScript isActivated "+mWebViewHiden.isActivated()+" isEnabled "+mWebViewHiden.isEnabled()+" "+mWebViewHiden.getVisibility()+" "+ View.VISIBLE);
                // Clearing the cache before writing the form keeps stored resources from an
                // earlier attempt out of this load.
                mWebViewHiden.clearCache(true);
                mWebViewHiden.loadUrl("javascript:document.write('"+javaScript+"');");
                // Stored after the load is requested so onProcessHtml can recognise the echoed
                // form.
                CheckJavaScriptSubmit = javaScript;

            }else{

                Utils.Print("autoLoginJavaScript LOGINWEBVIEW_STATE_LOGIN_URL_BEFORE_LOGIN_SCRIPT_CALL "+datas.LOGINURL);
                // With no FORMSTRING, the login page is loaded itself; onPageFinished injects
                // JS_IDPWD_SUMMIT once LOGINURL finishes.
                LoginWebViewState = LOGINWEBVIEW_STATE_LOGIN_URL_BEFORE_LOGIN_SCRIPT_CALL;
                mWebViewHiden.setVisibility(View.VISIBLE);
                mWebViewHiden.loadUrl(datas.LOGINURL);

            }

        }else{

            Utils.Print("autoLoginJavaScript LOGINWEBVIEW_STATE_NONE ");
            // Not logged in to the app or already logged in to the site: the view is hidden and
            // the listener gets success without a login attempt. setSuccess also clears the
            // credentials.
            LoginWebViewState = LOGINWEBVIEW_STATE_NONE;
            mWebViewHiden.setVisibility(View.GONE);

            this.setSuccess(""); // 비로그인이면 성공 처리


            return false;
        }

        return true;
    }

    @Override
    public void onLoginSuccess(String javaScript){

        Utils.Print("onWebChromeMinovoBrowserLoginManager_onCheckLoginSuccess "+javaScript);

        datas.setLoginLog(mAct);

        needCheckLoginAtEndLogin();
        setSuccess("");
    }



    @Override
    public void onLogoutSuccess() {

    }

    @Override
    public void onPageFinished(WebView view, String url){

        Utils.Print("[LOGINWEBVIEW]onPageFinished url "+url);
        Utils.Print("onWebChromeMinovoBrowserLoginManager_onPageFinished");
        Utils.Print("onPageFinished url "+url);
        if(!Utils.isEmpty(SaveId) && !Utils.isEmpty(SavePwd) && datas != null){

            ApplicationMinovo app = (ApplicationMinovo) mAct.getApplication();

            Utils.Print("onWebChromeMinovoBrowserLoginManager_onPageFinished LoginWebViewState "+LoginWebViewState);

            if(LoginWebViewState == LOGINWEBVIEW_STATE_LOGIN_FRAME_CALL){

                Utils.Print("onWebChromeMinovoBrowserLoginManager_onPageFinished datas.INNERHTMLNOTURL "+datas.INNERHTMLNOTURL);
                Utils.Print("onWebChromeMinovoBrowserLoginManager_onPageFinished url "+url);

                // 특정 url에서만 체크하는 경우
                if(!Utils.isEmpty(datas.LCJAVASCRIPT) && !url.contains(datas.LCJAVASCRIPT)){
                    app.setJavaScript(mWebViewHiden, datas.LCJAVASCRIPT);
                }
                // 특정 url에서 파싱문을 제외 시키는 경우
                else if(Utils.isEmpty(datas.INNERHTMLNOTURL) || !url.contains(datas.INNERHTMLNOTURL)) {
                    app.setJavaScript(mWebViewHiden, "window.Android.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                }

                if(mListener != null) mListener.onMinovoBrowserLoginWebView_onPageFinish(view,url);

            }else if(LoginWebViewState == LOGINWEBVIEW_STATE_LOGIN_URL_BEFORE_LOGIN_SCRIPT_CALL){

                Utils.Print("onWebChromeMinovoBrowserLoginManager_onPageFinished datas.LOGIN_HTML_CHECK "+datas.LOGIN_HTML_CHECK);
                Utils.Print("onWebChromeMinovoBrowserLoginManager_onPageFinished datas.MAINURL "+datas.MAINURL);
                Utils.Print("onWebChromeMinovoBrowserLoginManager_onPageFinished datas.OSCRIPT "+datas.OSCRIPT);

                Utils.Print("onWebChromeMinovoBrowserLoginManager_onPageFinished LOGINURL contains "+compareContainUrl(url,datas.MAINURL)+" : "+saveJavaScript);
                // The first LOGINURL page after the load: the submit script runs once, one second
                // later, and only if the activity is still alive.
                if(
                        compareContainUrl(url,datas.LOGINURL) && saveJavaScript == null ){

                    mWebViewHiden.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            Utils.Print("run 232111");
                            String javaScript = datas.JS_IDPWD_SUMMIT;
                            Utils.Print("javaScript>> "+javaScript);
                            // Credentials are only JS-escaped here, with no HTML encoding, because
                            // this script runs directly and is not written into markup. For
                            // example, O'Neil becomes O\'Neil.
                            javaScript = javaScript.replace("[[id]]",escapeJavaScript(SaveId));
                            javaScript = javaScript.replace("[[pwd]]",escapeJavaScript(SavePwd));

                            CookieManager cookieManager = CookieManager.getInstance();
                            Utils.Print("onWebChromeMinovoBrowserLoginManager_onPageFinished cookie "+cookieManager.getCookie(datas.LOGIN_COOKIE_URL));
                            if(mAct != null && !mAct.isFinishing()){
                                app.setJavaScript(mWebViewHiden, javaScript);
                                // Setting this sends later pages to the result checks below
                                // instead of submitting again.
                                saveJavaScript = javaScript;
                            }

                        }
                    }, 1000);

                }else if(
                        (saveJavaScript!=null && (url.toLowerCase(Locale.getDefault()).contains("login") || url.toLowerCase(Locale.getDefault()).contains("authenticate") || compareContainUrl(url,datas.MAINURL)))
                                ||
                                (!Utils.isEmpty(datas.CHKRETURNNURL) && url.equals(datas.CHKRETURNNURL))
                                || (!Utils.isEmpty(datas.LOGIN_HTML_CHECK) && url.toLowerCase(Locale.getDefault()).contains(datas.LOGIN_HTML_CHECK))
                ){

                    Utils.Print("[onProcessHTMLResult]onPageFinished url1 "+url);

                    // 특정 url에서만 체크하는 경우
                    if(!Utils.isEmpty(datas.LCJAVASCRIPT) && url.contains(datas.LCJAVASCRIPT)){
                        // 특정 url에서 파싱문을 제외 시키는 경우
                        if(Utils.isEmpty(datas.INNERHTMLNOTURL) || !url.contains(datas.INNERHTMLNOTURL)) {
                            app.setJavaScript(mWebViewHiden, "window.Android.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                        }
                    }else{
                        app.setJavaScript(mWebViewHiden,"window.Android.processHTML("+datas.LCJAVASCRIPT+");");
                    }

                }else if(!Utils.isEmpty(datas.LOGINSKEEPURL)){

                    // 특정 url에서만 체크하는 경우
                    boolean LOGINSKEEPURLMatch = false;
                    if(datas.LOGINSKEEPURL.contains("=-=")) {
                        String s[] = datas.LOGINSKEEPURL.split("=-=");
                        for(int i = 0; i < s.length; i++){
                            if (url.equals(s[i])) {
                                LOGINSKEEPURLMatch = true;
                                break;
                            }
                        }
                    }else{
                        if (url.equals(datas.LOGINSKEEPURL)){
                            LOGINSKEEPURLMatch = true;
                        }
                    }

                    Utils.Print("[onProcessHTMLResult]onPageFinished LOGINSKEEPURL "+url+" : "+ LOGINSKEEPURLMatch);

                    if(LOGINSKEEPURLMatch) {
                        app.setJavaScript(mWebViewHiden,"window.Android.processHTML('<head>'+document.getElementsByTagName('html')[0].innerHTML+'</head>');");
                    }

                }

            }else if(LoginWebViewState == LOGINWEBVIEW_STATE_LOGOUT_LINK_CALL){

                Utils.Print("onWebChromeMinovoBrowserLoginManager_onPageFinished LOGINWEBVIEW_STATE_LOGOUT_LINK_CALL url=> "+url+" "+datas.MAINURL);

                // After the logout URL loads, OSCRIPT runs first if set; its result is ignored,
                // and the login log is cleared one second later. Without OSCRIPT this happens at
                // once. Either way autoLoginJavaScript then starts a fresh login.
                if(!Utils.isEmpty(datas.OSCRIPT)){

                    mWebViewHiden.evaluateJavascript(datas.OSCRIPT, result->{

                        Handler mHandler = new Handler();
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                datas.saveLoginLog(mAct,null);
                                autoLoginJavaScript(url);
                            }
                        },1000);

                    });

                }else{

                datas.saveLoginLog(mAct,null);
                autoLoginJavaScript(url);
                }


            }else if(LoginWebViewState == LOGINWEBVIEW_STATE_MAIN_URL_BEFORE_LOGOUT_LINK_CALL
                    || LoginWebViewState == LOGINWEBVIEW_STATE_MAIN_URL_BEFORE_LOGOUT_LINK_CALL_COMPLETE
            ){

                // The two steps must happen in order: the LOGOUT script runs on the main page
                // (state 2 to 22), and only a LOGINURL page reached in state 22 clears the log and
                // starts the login.
                if(compareContainUrl(url,datas.MAINURL) && LoginWebViewState == LOGINWEBVIEW_STATE_MAIN_URL_BEFORE_LOGOUT_LINK_CALL){

                    Utils.Print("onWebChromeMinovoBrowserLoginManager_onPageFinished datas.LOGOUT "+datas.LOGOUT);
                    app.setJavaScript(mWebViewHiden, datas.LOGOUT);
                    LoginWebViewState = LOGINWEBVIEW_STATE_MAIN_URL_BEFORE_LOGOUT_LINK_CALL_COMPLETE;

                }else if(compareContainUrl(url,datas.LOGINURL)  && LoginWebViewState == LOGINWEBVIEW_STATE_MAIN_URL_BEFORE_LOGOUT_LINK_CALL_COMPLETE){

                    Utils.Print("onWebChromeMinovoBrowserLoginManager_onPageFinished 111");

                    datas.saveLoginLog(mAct,null);
                    autoLoginJavaScript(url);

                }

            }

        }

        Utils.Print("[LOGINWEBVIEW]onPageFinished END url "+url);

    }

    /**
     * Escapes text for a JavaScript string literal in single or double quotes. < and > become \x3c
     * and \x3e so the text cannot form a tag in written markup. U+2028 and U+2029 are escaped
     * because older JavaScript treats them as line terminators. For example, a'b<c becomes
     * a\'b\x3cc. A null value throws.
     */
    private static String escapeJavaScript(String value){
        StringBuilder sb = new StringBuilder(value.length());
        for(int i = 0; i < value.length(); i++){
            char c = value.charAt(i);
            switch(c){
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '<': sb.append("\\x3c"); break;
                case '>': sb.append("\\x3e"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    protected boolean compareContainUrl(String url,String targetUrl){

        if(Utils.isEmpty(targetUrl)) return false;

        if(url.contains(targetUrl)) return true;

        if(url.contains(targetUrl.replace("http","https"))) return true;

        if(url.contains(targetUrl.replace("https","http"))) return true;

        return false;
    }

    @Override
    public void onPageStarted(String url) {
        Utils.Print("[LOGINWEBVIEW]onPageStart url "+url);

        if(mListener != null) mListener.onMinovoBrowserLoginWebView_onPageStart(url);

    }

    /**
     * Returning false lets the view load every url itself.
     */
    @Override
    public boolean shouldOverrideLoad(WebView view, String url) {
        return false;
    }

    @Override
    public void onNewWebview() {

    }

    @Override
    public void onProcessHtml(String strHtml) {

        Utils.Print("onProcessHTMLResult==================================");

        Utils.Print("onWebChromeMinovoBrowserLoginManager_onProcessHTMLResult");

        if(strHtml != null){
            Utils.Print("onProcessHTMLResult strHtml "+strHtml);
        }

        Utils.Print("onProcessHTMLResult datas"+datas);
        if(datas != null){

            if(!Utils.isEmpty(CheckJavaScriptSubmit) && strHtml != null && strHtml.contains(CheckJavaScriptSubmit)) return;

            boolean fFail = false;

            String failMsg = "";
            if(strHtml != null
            ){
                // 실패 하면 0 성공하면 1 이 들어옴
                if((datas.SHOPCODE.equals("6622") || datas.SHOPCODE.equals("6165")) && (strHtml != null && !strHtml.equals("") && !strHtml.equals("null"))){

                    if(strHtml.equals("0")){
                        setFails("로그인에 실패 했습니다.\n아이디, 비밀번호를 확인해 주세요.");
                        needCheckLoginAtEndLogin();
                        return;
                    }else if(strHtml.equals("1")){
                        Utils.Print("onProcessHTMLResult login ok GSfresh "+datas.SHOPCODE);
                        datas.setLoginLog(mAct);
                        needCheckLoginAtEndLogin();
                        setSuccess("");
                        return;
                    }

                }

                // Failure texts are &-separated and matched as substrings. Without a site-specific
                // FAIL, the app-wide list is used and each entry is URL-decoded first. For
                // example, FAIL wrong&locked fails on any HTML containing either word.
                if(Utils.isEmpty(datas.FAIL)){
                    if(!Utils.isEmpty(DefineVo.getInstance().getENURIBROWSER_COMMON_FAIL())) {
                        String fails[] = DefineVo.getInstance().getENURIBROWSER_COMMON_FAIL().split("&");
                        for (int i = 0; i < fails.length; i++) {

                            if (strHtml.contains(URLDecoder.decode(fails[i]))) {
                                Utils.Print("onProcessHTMLResult FAIL " + fails[i]);
                                fFail = true;
                                failMsg = "로그인에 실패 했습니다.\n아이디, 비밀번호를확인해 주세요.";
                                break;
                            }

                        }
                    }
                }else{

                    String fails[] = datas.FAIL.split("&");

                    Utils.Print("onProcessHTMLResult fails.length"+fails.length);

                    for(int i = 0; i < fails.length; i++){
                        if(strHtml.contains(fails[i])){
                            Utils.Print("onProcessHTMLResult fails[i]"+fails[i]);
                            fFail = true;
                            failMsg = "로그인에 실패 했습니다.\n아이디, 비밀번호를 확인해 주세요.";
                            break;
                        }
                    }

                }
            }

            Utils.Print("onProcessHTMLResult Cons.ENURIBROWSER_COMMON_FAIL "+DefineVo.getInstance().getENURIBROWSER_COMMON_FAIL());


            String log = datas.getLoginLog(mAct);
            Utils.Print("onProcessHTMLResult datas.LoginLog "+log);
            Utils.Print("onProcessHTMLResult datas.LOGIN_COOKIE "+datas.LOGIN_COOKIE);
            Utils.Print("onProcessHTMLResult datas.LOGIN_COOKIE_URL "+datas.LOGIN_COOKIE_URL);
            Utils.Print("onProcessHTMLResult fFail "+fFail);

            // The cookie check runs only when a listener is set and LOGIN_COOKIE is non-empty.
            // Cookie pieces are matched by substring.
            if(mListener != null && !Utils.isEmpty(datas.LOGIN_COOKIE)){

                CookieManager cookieManager = CookieManager.getInstance();
                String cookies = cookieManager.getCookie(datas.LOGIN_COOKIE_URL);

                if(!Utils.isEmpty(cookies)){

                    String x[] = Pattern.compile(";").split(cookies);
                    Utils.Print("onProcessHTMLResult>>>"+Arrays.toString(x));
                    Utils.Print("onProcessHTMLResult datas.LOGIN_COOKIE_VALUE_FLAG "+datas.LOGIN_COOKIE_VALUE_FLAG);

                    // Cookie pieces keep their leading space, so contains still matches them. With
                    // the value flag, a piece such as sid=abc succeeds. sid= splits to one
                    // element, because trailing empty strings are dropped, so it decides nothing
                    // and the loop goes on.
                    for(int i = 0; i < x.length;i++){

                        if(x[i].contains(datas.LOGIN_COOKIE)){

                            if(!datas.LOGIN_COOKIE_VALUE_FLAG){
                                Utils.Print("onProcessHTMLResult login ok x[i].contains(datas.LOGIN_COOKIE)2");
                                datas.setLoginLog(mAct);
                                needCheckLoginAtEndLogin();
                                setSuccess("");
                                return;
                            }else{

                                String y[] = x[i].split("=");
                                if(y.length > 1){
                                    if(!Utils.isEmpty(y[1])){
                                        Utils.Print("onProcessHTMLResult login ok x[i].contains(datas.LOGIN_COOKIE)"+y[1]);
                                        datas.setLoginLog(mAct);
                                        needCheckLoginAtEndLogin();
                                        setSuccess("");
                                        return;
                                    }
                                    // A present cookie with an empty value and no failure text
                                    // leaves the attempt open and skips the fallback checks below.
                                    if(!fFail){
                                        Utils.Print("onProcessHTMLResult login ok fFail "+fFail);
                                        return;
                                    }
                                }

                            }

                        }
                    }

                }


            }

            Utils.Print("onProcessHTMLResult log "+log);
            Utils.Print("onProcessHTMLResult Cons.LOGIN_FAIL fail");
            Utils.Print("onProcessHTMLResult datas.LOGIN_COOKIE "+datas.LOGIN_COOKIE);
            // A failure text, or a stored log of fail as written by setFail, ends the attempt.
            // When only the log says fail, the message becomes NONE fail.
            if(fFail
                    || (!Utils.isEmpty(log) && log.equals("fail"))
            ){

                Utils.Print("onProcessHTMLResult datas.FAIL contains "+datas.FAIL);

                if(!fFail) failMsg = "NONE "+log;

                setFails(failMsg);
                needCheckLoginAtEndLogin();

            }else if(
                    (Utils.isEmpty(log) || !log.equals("fail"))
                            &&
                            (Utils.isEmpty(datas.LOGIN_COOKIE))){
                Utils.Print("onProcessHTMLResult login ok (Utils.isEmpty(log) || !log.equals(Cons.LOGIN_FAIL))");
                datas.setLoginLog(mAct);
                needCheckLoginAtEndLogin();
                setSuccess("");
            }

        }

        Utils.Print("onProcessHTMLResult==================================");

    }

    /**
     * Credentials are cleared before the activity check, so page handling stops even while the
     * activity is finishing. The timeout is then cancelled and the listener is notified.
     */
    private void setSuccess(String javaScript){

        CheckJavaScriptSubmit = "";
        setLoginInfoClear();

        if(mAct == null || mAct.isFinishing()) return;

        DestroyMainAdPageHandler(1);

        if(mListener != null) mListener.onMinovoBrowserLoginWebView_onSuccess("");
    }
    /**
     * Notifies the listener before stopping the page load, then setFail records the failure and
     * cancels the timeout. The message is null when the timeout triggered the call.
     */
    public void setFails(String msg){

        CheckJavaScriptSubmit = "";
        setLoginInfoClear();

        if(mListener != null) mListener.onMinovoBrowserLoginWebView_onFail(msg);

        mWebViewHiden.stopLoading();

        setFail();

    }
    /**
     * Stores fail as the site's login log, which later makes onProcessHtml report failure until
     * the log is cleared by saveLoginLog(mAct, null) or replaced by setLoginLog.
     */
    public void setFail(){

        datas.saveLoginLog(mAct,"fail");

        DestroyMainAdPageHandler(2);

    }

    /**
     * Cancels the timeout and releases the view, dropping the reference.
     */
    public void destroy() {
        DestroyMainAdPageHandler(3);

        if(mWebViewHiden != null){
            mWebViewHiden.destroy();
            mWebViewHiden = null;
        }

    }


    /**
     * Cancels the pending timeout only when both the handler and the runnable exist; type is used
     * only in the log line. Nulling both lets StartMainAdPageHandler build fresh ones.
     */
    public void DestroyMainAdPageHandler(int type){

        Utils.Print("MinovoBrowserLoginWebView =========== DestroyMainAdPageHandler "+type);

        if(mMainHandler != null){
            if(mPagerRunnable != null){
                mMainHandler.removeCallbacks(mPagerRunnable);
                mPagerRunnable = null;
                mMainHandler = null;
            }
        }

    }

    /**
     * The no-argument Handler is bound to the calling thread's looper. Removing before posting
     * means a repeated start pushes the deadline back to 30 seconds instead of stacking timers.
     */
    public void StartMainAdPageHandler(){

        Utils.Print("MinovoBrowserLoginWebView =========== StartMainAdPageHandler");

        if(mMainHandler == null) mMainHandler = new Handler();

        if(mPagerRunnable == null) mPagerRunnable = new PagerRunnable();

        mMainHandler.removeCallbacks(mPagerRunnable);
        mMainHandler.postDelayed(mPagerRunnable,30*1000); // 30s

    }


    /**
     * Timeout for one attempt: switches to the UI thread and fails the login with a null message.
     */
    class PagerRunnable implements Runnable {

        @Override
        public void run() {

            Utils.Print("run 4983462");

            mAct.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    Utils.Print("run 43950002");

                    Utils.Print("MinovoBrowserLoginWebView =========== PagerRunnable");
                    setFails(null);
                }
            });
        }
    }

    onMinovoBrowserLoginWebView mListener;
    /**
     * Result and page-progress callbacks; onSuccess always receives an empty script string from
     * this class.
     */
    public interface onMinovoBrowserLoginWebView{
        public void onMinovoBrowserLoginWebView_onSuccess(String script);
        public void onMinovoBrowserLoginWebView_onFail(String msg);
        public void onMinovoBrowserLoginWebView_onPageStart(String url);
        public void onMinovoBrowserLoginWebView_onPageFinish(WebView view,String url);
    }

    /**
     * These manager callbacks are left empty, so within this class results come only from
     * onLoginSuccess, onProcessHtml, the non-login branch of autoLoginJavaScript and the timeout.
     */
    @Override
    public void onLoginFailData(String data) {

    }
    @Override
    public void onLoginFail() {

    }
    @Override
    public void onError(String _error) {

    }
    @Override
    public void onRunLogin() {

    }

}
