/*
 * Drives an automated login inside a host-supplied WebView. init configures the WebView's settings
 * and cookies, registers the "Chameleon" JavaScript bridge and installs the page and chrome
 * clients; onLogin then starts a timeout and loads the rule's start URL. Each finished page (or an
 * early progress-based trigger) gets the rule's login script, formatted with the escaped id,
 * password, a captcha answer and the SNS type. The page script calls back through the bridge
 * listener, which hops to the main thread and reports success, failure, captcha or post requests
 * to the ChameleonListener. A shared mIsFinish flag stops further injection once a result is
 * reported, and release disposes the login timer and every subscription collected in the
 * composite.
 */
package com.melmero.chameleon;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.melmero.chameleon.listener.ChameleonJsListener;
import com.melmero.chameleon.listener.ChameleonListener;
import com.melmero.chameleon.model.LogInfo;
import com.melmero.chameleon.model.LoginInfo;
import com.melmero.chameleon.model.LoginRuleInfo;
import com.melmero.chameleon.utils.ChameleonLog;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Holds the login state for one LoginInfo and LoginRuleInfo pair; the WebView is not passed in the
 * constructor and must be supplied through setWebView before init.
 */
public class ChameleonImpl extends Chameleon {

    /**
     * Host WebView given by setWebView; init throws if it is still null, and most callbacks below
     * dereference it without a check.
     */
    private WebView mWebView;

    private Context mContext;

    /**
     * Outward callback target; several paths null-check it, but init calls clearCache and
     * removeSessionCookie on it directly, so it must be non-null by then.
     */
    public ChameleonListener mChameleonListener;

    /**
     * Collects the main-thread hop subscriptions and the page-start timers so release can dispose
     * them in one call.
     */
    private CompositeDisposable mCompositeDisposable;

    private LoginRuleInfo mLoginRuleInfo;

    private LoginInfo mLoginInfo;

    /**
     * Overall login timeout created by setLoginTimer; it is not added to the composite, so
     * cancelLoginTimer is what stops it.
     */
    private Disposable mDisposable;
    /**
     * Cookie string for the WebView's current URL, captured when login succeeds.
     */
    private String mCookie;

    /**
     * Last captcha URL opened by onCaptchaWithNewWindow; init resets it to null.
     */
    private String mIsCaptchaUrl;
    /**
     * Most recent popup WebView created by either chrome client; onCaptcha uses it to close the
     * captcha window.
     */
    private WebView mChildWebview;
    /**
     * Login timeout in milliseconds read by setLoginTimer; zero or negative falls back to 40000.
     */
    private long mTimeout;
    /**
     * Set by onLoginSuccess and onLoginFailed; once true, page-finish handlers stop injecting the
     * script and the bridge's result callbacks return early. Nothing in this class sets it back to
     * false.
     */
    private boolean mIsFinish;

    public ChameleonImpl(Context context, LoginInfo loginInfo, ChameleonListener callback, LoginRuleInfo loginRuleInfo) {
        mLoginInfo = loginInfo;
        mContext = context;
        mChameleonListener = callback;
        mCompositeDisposable = new CompositeDisposable();
        mLoginRuleInfo = loginRuleInfo;
        // Calls close on the shared LogInfo companion, whose log and URL history the rest of this
        // class appends to.
        LogInfo.Companion.close();
    }

    /**
     * Disposes only the outer login timeout; the page-start timer inside mChameleonClient has its
     * own field of the same name and is not touched here.
     */
    private void cancelLoginTimer() {
        LogInfo.Companion.getLog().add("++cancelLoginTimer++");
        if (mDisposable != null && !mDisposable.isDisposed()) {
            this.mDisposable.dispose();
        }
    }

    /**
     * Backslashes are escaped first so the backslashes added for quotes and newlines are not
     * doubled again; for example a'b\c becomes a\'b\\c. Null passes through, and String.format
     * then renders it as the text null.
     */
    private static String escapeJs(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\"", "\\\"")
                .replace("\n", "\\n").replace("\r", "\\r");
    }

    /**
     * User agent reported to the listener: empty when there is no rule, the rule's agent when set,
     * otherwise the WebView's current agent string, which onLogin may already have rewritten.
     */
    private String getUserAgent() {
        if (mLoginRuleInfo == null) {
            return "";
        }

        String userAgent = mLoginRuleInfo.getUserAgent();
        if (TextUtils.isEmpty(userAgent)) {
            return mWebView.getSettings().getUserAgentString();
        }
        return userAgent;
    }

    /**
     * Chrome client for the main login page; it classifies JavaScript alerts by the rule's message
     * lists and builds script-enabled popup windows.
     */
    private WebChromeClient mWebChromeClient = new WebChromeClient() {
        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {

            LogInfo.Companion.getLog().add("++onJsAlert++");
            LogInfo.Companion.getLog().add("url : " + url);
            LogInfo.Companion.getLog().add("message : " + message);

            ChameleonLog.e("++onJsAlert++");
            ChameleonLog.e("url : " + url);
            ChameleonLog.e("message : " + message);
            // Success substrings are checked before failure ones, so a message containing both
            // counts as success. A success match does not report success; it re-runs the login
            // script for the current page.
            List<String> successList = mLoginRuleInfo.successMsgList();
            if (successList != null) {
                for (int i = 0; i < successList.size(); i++) {
                    if (message.contains(successList.get(i))) {
                        result.confirm();
                        result.cancel();
                        onReloadScript(view, url);
                        return true;
                    }
                }
            }

            List<String> failedList = mLoginRuleInfo.faileMsgList();
            if (failedList != null) {
                for (int i = 0; i < failedList.size(); i++) {
                    if (message.contains(failedList.get(i))) {
                        // Resolves to this class's onLoginFailed, which sets mIsFinish and reports
                        // the code st_alert to the listener on the main thread.
                        onLoginFailed("st_alert");
                        result.confirm();
                        result.cancel();
                        return true;
                    }
                }
            }

            // Every branch returns true, so no native alert dialog is ever shown for the main
            // page.
            result.confirm();
            result.cancel();
            return true;
        }

        // Goes through the page client's onPageFinished, which cancels its pending early trigger
        // and injects the script again unless mIsFinish is set.
        private void onReloadScript(WebView v, String url) {
            mChameleonClient.onPageFinished(v, url);
        }

        @Override
        public boolean onJsConfirm(WebView view, String url, String message, JsResult result) {
            LogInfo.Companion.getLog().add("++onJsConfirm++");
            LogInfo.Companion.getLog().add("url : " + url);
            LogInfo.Companion.getLog().add("message : " + message);
            // Returning false leaves confirm dialogs to the WebView's default handling.
            return false;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            LogInfo.Companion.getLog().add("progress : " + newProgress);
            ChameleonLog.e("progress : " + newProgress);
        }

        @Override
        public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
            super.onConsoleMessage(consoleMessage);
            ChameleonLog.e(consoleMessage.message());
            // Returning false keeps the default console handling in addition to the log line.
            return false;
        }

        // Handles window.open from the login page: builds a child WebView with JavaScript on,
        // attaches it under mWebView and hands it back through the transport message so the page's
        // popup loads into it.
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            ChameleonLog.e("++onCreateWindow++");
            final WebView webView = new WebView(mContext);
            final WebSettings settings = webView.getSettings();
            settings.setJavaScriptEnabled(true);
            settings.setLoadsImagesAutomatically(true);
            settings.setBlockNetworkImage(false);
            settings.setSupportZoom(true);
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setBuiltInZoomControls(true);
            settings.setGeolocationEnabled(true);
            settings.setLightTouchEnabled(true);
            settings.setPluginState(WebSettings.PluginState.ON);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setLoadWithOverviewMode(true);
            settings.setSavePassword(false);
            settings.setSaveFormData(false);
            settings.setUseWideViewPort(true);
            settings.setNeedInitialFocus(false);
            settings.setSupportMultipleWindows(true);
            settings.setDatabaseEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setAllowContentAccess(true);
            settings.setBlockNetworkLoads(false);
            settings.setAppCacheEnabled(true);
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptCookie(true);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
            // WebView's contract for onCreateWindow is that resultMsg.obj carries the transport
            // that receives the new view.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;

            // The child gets its own bridge instance bound to the same listener, so script
            // callbacks from the popup reach the same handlers as the main page.
            webView.addJavascriptInterface(new ChameleonJSInterface(mChameleonJsListener), "Chameleon");

            webView.setWebViewClient(new ChameleonClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    ChameleonLog.e("++child onPageFinished++");
                    ChameleonLog.e("child url : " + url);

                    // Same guard as the main page: once a result has been reported the popup only
                    // logs and injects nothing.
                    if (mIsFinish) {
                        ChameleonLog.e("mIsFinish : " + mIsFinish);
                        LogInfo.Companion.getLog().add("mIsFinish : " + mIsFinish);
                        return;
                    } else {
                        LogInfo.Companion.getLog().add("++child onPageFinished++");
                        LogInfo.Companion.getLog().add(url);
                        LogInfo.Companion.getUrlHistory().add(url);
                    }

                    // Arguments are applied in the order id, password, empty captcha answer, SNS
                    // type, so the rule text must take its placeholders in that order; with the
                    // rule login('%s','%s','%s','%s') and id a'b the call becomes login('a\'b',
                    // ...).
                    String js = String.format(mLoginRuleInfo.getLogInRule(), escapeJs(mLoginInfo.getId()), escapeJs(mLoginInfo.getPassword()), "", mLoginInfo.getSnsType());
                    ChameleonLog.e("js : " + mLoginRuleInfo.getLogInRule());

                    // The child runs the formatted rule through loadUrl, while the main page
                    // passes the same text to evaluateJavascript.
                    view.loadUrl(js);
                }
            });

            webView.setWebChromeClient(new WebChromeClient() {
                // No-op here, unlike the captcha client's version, which removes the closed window
                // from mWebView.
                @Override
                public void onCloseWindow(WebView window) {
                }

                @Override
                public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                    super.onConsoleMessage(consoleMessage);
                    ChameleonLog.e(consoleMessage.message());
                    return false;
                }
            });

            // The view is attached before the transport is set and the message sent; mChildWebview
            // is recorded last.
            mWebView.addView(webView);
            transport.setWebView(webView);
            resultMsg.sendToTarget();
            mChildWebview = webView;

            return true;
        }
    };

    /**
     * Page client for the main WebView; each page start arms an optional early trigger, and each
     * finish injects the login script.
     */
    private ChameleonClient mChameleonClient = new ChameleonClient() {

        // Shadows the outer mDisposable; this one is the per-page early trigger, so
        // cancelLoginTimer does not touch it.
        private Disposable mDisposable;

        @Override
        public void onPageStarted(WebView v, String url, Bitmap favicon) {
            super.onPageStarted(v, url, favicon);
            ChameleonLog.e("++onPageStarted++");
            ChameleonLog.e("url : " + url);
            LogInfo.Companion.getLog().add("++onPageStarted++");
            LogInfo.Companion.getLog().add(url);
            LogInfo.Companion.getUrlHistory().add(url);

            // A negative interval disables the early trigger. With an interval of 3000 and a
            // progress threshold of 80, if the page has reached 80 percent three seconds after it
            // starts, onPageFinished runs without waiting for the real finish.
            if (mLoginRuleInfo.getTimeOutInterval() > -1) {
                // Disposing the previous trigger keeps at most one pending per client when pages
                // start in quick succession, as in a redirect chain.
                if (mDisposable != null && !mDisposable.isDisposed()) {
                    LogInfo.Companion.getLog().add("++mDisposable have instance already.mDisposable dispose++");
                    this.mDisposable.dispose();
                }

                // observeOn puts the completion action on the main thread, where reading
                // getProgress and injecting the script through onPageFinished must happen.
                mDisposable = Completable.complete()
                        .delay(mLoginRuleInfo.getTimeOutInterval().intValue(), TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io()).doOnComplete(() -> {
                            LogInfo.Companion.getLog().add("++mDisposable delay++");
                            LogInfo.Companion.getLog().add("view.getProgress() : " + v.getProgress());
                            LogInfo.Companion.getLog().add("mLoginRuleInfo.getTimeOutInterval() : " + mLoginRuleInfo.getTimeOutInterval());
                            LogInfo.Companion.getLog().add("mLoginRuleInfo.getTimeOutProgress() : " + mLoginRuleInfo.getTimeOutProgress());

                            ChameleonLog.e("++mDisposable delay++");
                            ChameleonLog.e("mLoginRuleInfo.getTimeOutInterval() : " + mLoginRuleInfo.getTimeOutInterval());
                            ChameleonLog.e("mLoginRuleInfo.getTimeOutProgress() : " + mLoginRuleInfo.getTimeOutProgress());
                            ChameleonLog.e("view.getProgress() : " + v.getProgress());
                            if (v.getProgress() >= mLoginRuleInfo.getTimeOutProgress()) {
                                onPageFinished(v, url);
                            }
                        }).subscribe();
                // Added to the composite so release cancels a trigger that is still pending.
                mCompositeDisposable.add(mDisposable);
            }
        }

        @Override
        public void onPageFinished(WebView v, String url) {
            super.onPageFinished(v, url);

            // A real finish cancels a still-pending early trigger for the same page start.
            if (mDisposable != null && !mDisposable.isDisposed()) {
                LogInfo.Companion.getLog().add("++mDisposable dispose++");
                this.mDisposable.dispose();
            }

            ChameleonLog.e("++onPageFinished++");
            ChameleonLog.e("url : " + url);
            // URL history is recorded only while the login is still running.
            if (mIsFinish) {
                ChameleonLog.e("mIsFinish : " + mIsFinish);
                return;
            } else {
                LogInfo.Companion.getLog().add("++onPageFinished++");
                LogInfo.Companion.getLog().add(url);
                LogInfo.Companion.getUrlHistory().add(url);
            }

            String js = String.format(mLoginRuleInfo.getLogInRule(), escapeJs(mLoginInfo.getId()), escapeJs(mLoginInfo.getPassword()), "", mLoginInfo.getSnsType());
            ChameleonLog.e("js : " + mLoginRuleInfo.getLogInRule());
            // The script is always run in mWebView, whatever view the callback received.
            mWebView.evaluateJavascript(js, null);
        }

        @Override
        public WebResourceResponse shouldInterceptRequest(WebView v, String url) {
            return super.shouldInterceptRequest(v, url);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            return super.shouldOverrideUrlLoading(view, url);
        }
    };

    /**
     * Bridge listener invoked by the page script through ChameleonJSInterface; bridge calls arrive
     * off the main thread, so WebView work here is posted to the main thread.
     */
    private ChameleonJsListener mChameleonJsListener = new ChameleonJsListener() {
        @Override
        public void showCaptcha(String imageUrl, String imageType, boolean isCapCookie, boolean isBmegaCaptcha, boolean hasPhotoMeme) {
            LogInfo.Companion.getLog().add("++showCaptcha++");
            LogInfo.Companion.getLog().add("url : " + imageUrl);
            LogInfo.Companion.getLog().add("captchaText : " + imageType);
            LogInfo.Companion.getLog().add("useCookie : " + isCapCookie);
            LogInfo.Companion.getLog().add("isBitmap : " + isBmegaCaptcha);
            LogInfo.Companion.getLog().add("showRefreshBtn : " + hasPhotoMeme);
            if (mChameleonListener != null) {
                // Stops the login timeout before the captcha is shown, so time the user spends
                // solving it cannot trigger st_timeout.
                cancelLoginTimer();
                // The cookie lookup is posted because mWebView.getUrl must be called on the
                // WebView's thread; the cookie is read only when isCapCookie is true, otherwise
                // null is passed on.
                mWebView.post(() -> {
                    String cookie = null;
                    if (isCapCookie) {
                        cookie = ChameleonImpl.this.getCookie(mWebView.getUrl());
                    }
                    if (mChameleonListener != null) {
                        mChameleonListener.showCaptcha(imageUrl, imageType, cookie, isBmegaCaptcha, hasPhotoMeme);
                    }
                });
            }
        }

        @Override
        public void refreshCaptcha(String imageUrl, String imageType) {
            if (mChameleonListener != null) {
                // Forwarded directly on the bridge's calling thread, without a hop to the main
                // thread.
                mChameleonListener.refreshCaptcha(imageUrl, imageType);
            }
        }

        @Override
        public void getLoginInfo(String id, String password) {

        }

        @Override
        public void onAlertToUser(String message) {
            // Observable.empty only completes, so the third lambda is the work, run on the main
            // thread; the same pattern recurs below. After release the composite disposes newly
            // added subscriptions immediately, so the work is dropped.
            mCompositeDisposable.add(Observable.empty()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                    }, throwable -> {
                    }, () -> {
                        if (mChameleonListener != null) {
                            mChameleonListener.onAlertToUser(message);
                        }
                    }));

        }

        @Override
        public void onLoginSuccess() {
            LogInfo.Companion.getLog().add("++onLoginSuccess++");
            if (mIsFinish) {
                LogInfo.Companion.getLog().add("++mIsFinish++");
                return;
            }

            mCompositeDisposable.add(Observable.empty()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                    }, throwable -> {
                    }, () -> {
                        // Reports through this class's onLoginSuccess with the stored id and
                        // password rather than values from the page.
                        ChameleonImpl.this.onLoginSuccess(mLoginInfo.getId(), mLoginInfo.getPassword());
                    }));
        }

        @Override
        public void onTryToPost(final String url, final String params) {
            LogInfo.Companion.getLog().add("++onTryToPost++");
            LogInfo.Companion.getLog().add("url : " + url);
            mCompositeDisposable.add(Observable.empty()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                    }, throwable -> {
                    }, () -> {
                        // String.getBytes() uses the platform default charset, which is UTF-8 on
                        // Android, for the POST body.
                        mWebView.postUrl(url, params.getBytes());
                    }));
        }

        @Override
        public void onFocusInputBox() {
        }

        @Override
        public void onFocusOutInputBox() {
        }

        @Override
        public void onClearWebView() {
            // Stops the current load and blanks the main view on the main thread; clearWebView
            // does the same synchronously.
            LogInfo.Companion.getLog().add("++onClearWebView++");
            mCompositeDisposable.add(Observable.empty()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                    }, throwable -> {
                    }, () -> {
                        mWebView.stopLoading();
                        mWebView.clearView();
                    }));
        }

        @Override
        public void onLoginFailed(String errCode) {
            // The timer is cancelled before the mIsFinish check, so it stops even when a result
            // was already reported.
            cancelLoginTimer();
            LogInfo.Companion.getLog().add("++onLoginFailed++");
            LogInfo.Companion.getLog().add("message : " + errCode);
            if (mIsFinish) {
                LogInfo.Companion.getLog().add("++mIsFinish++");
                return;
            }

            ChameleonImpl.this.onLoginFailed(errCode);
        }

        @Override
        public void onCaptcha(String imageUrl) {
            LogInfo.Companion.getLog().add("++onCaptcha++");
            LogInfo.Companion.getLog().add("ImageUrl : " + imageUrl);

            // Cancels the timeout first; onCaptcha(String) restarts it once the user's answer is
            // injected.
            cancelLoginTimer();
            if (mIsFinish) {
                LogInfo.Companion.getLog().add("++mIsFinish++");
                return;
            }

            mCompositeDisposable.add(Observable.empty()
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(o -> {
                    }, throwable -> {
                    }, () -> {
                        if (mChameleonListener != null) {

                        }
                        // Runs on the main thread because it swaps the chrome client and loads a
                        // URL on mWebView.
                        onCaptchaWithNewWindow(imageUrl);
                    }));

        }

        @Override
        public void onReCaptcha(String url, String script) {
            mCompositeDisposable.add(Observable.empty().subscribeOn(AndroidSchedulers.mainThread())
                    .subscribe(od -> {
                    }, ot -> {
                    }, () -> {
                    }));
        }
    };

    /**
     * The chrome client is swapped to mCaptchaClient before the load, so the window opened by the
     * javascript: URL is built by the captcha client. The URL is inserted as given between single
     * quotes; for example /cap.png becomes javascript:open('/cap.png');
     */
    private void onCaptchaWithNewWindow(String imageUrl) {
        LogInfo.Companion.getLog().add("++onCaptchaWithNewWindow++");
        ChameleonLog.e("++onCaptchaWithNewWindow++");
        mIsCaptchaUrl = imageUrl;
        String targetUrl = String.format("javascript:open('%s');", imageUrl);
        LogInfo.Companion.getLog().add("targetUrl : " + targetUrl);

        mWebView.setWebChromeClient(mCaptchaClient);
        mWebView.loadUrl(targetUrl);
    }

    /**
     * Chrome client used while a captcha is pending; the popup it builds is handed to the listener
     * for display instead of being attached under mWebView.
     */
    private WebChromeClient mCaptchaClient = new WebChromeClient() {
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
            ChameleonLog.e("++CaptchaClient onCreateWindow++");
            LogInfo.Companion.getLog().add("++CaptchaClient onCreateWindow++");

            final WebView webView = new WebView(mContext);
            final WebSettings settings = webView.getSettings();
            // JavaScript is off in the captcha window, although the bridge is still registered on
            // it.
            settings.setJavaScriptEnabled(false);
            settings.setLoadsImagesAutomatically(true);
            settings.setBlockNetworkImage(false);
            settings.setSupportZoom(true);
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
            settings.setBuiltInZoomControls(true);
            settings.setGeolocationEnabled(true);
            settings.setLightTouchEnabled(true);
            settings.setPluginState(WebSettings.PluginState.ON);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setLoadWithOverviewMode(true);
            settings.setSavePassword(false);
            settings.setSaveFormData(false);
            settings.setUseWideViewPort(true);
            settings.setNeedInitialFocus(false);
            settings.setSupportMultipleWindows(true);
            settings.setDatabaseEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setAllowContentAccess(true);
            settings.setBlockNetworkLoads(false);
            settings.setAppCacheEnabled(true);
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            CookieManager.getInstance().setAcceptCookie(true);
            CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);

            webView.addJavascriptInterface(new ChameleonJSInterface(mChameleonJsListener), "Chameleon");
            webView.setWebViewClient(new ChameleonClient() {
                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    LogInfo.Companion.getLog().add("++CaptchaClient onPageFinished++");
                    LogInfo.Companion.getLog().add("CaptchaClient url : " + url);
                    ChameleonLog.e("++CaptchaClient onPageFinished++");
                    ChameleonLog.e("CaptchaClient url : " + url);
                }
            });

            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onCloseWindow(WebView window) {
                    // Removes the closed window from mWebView if it is attached there as a child.
                    mWebView.removeView(window);
                }

                @Override
                public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
                    super.onConsoleMessage(consoleMessage);
                    ChameleonLog.e(consoleMessage.message());
                    return false;
                }
            });

            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(webView);
            resultMsg.sendToTarget();
            // Recorded so onCaptcha can close this window once the answer is submitted.
            mChildWebview = webView;

            /**
             * Captcha 이미지 노출
             */
            if (mChameleonListener != null) {
                mChameleonListener.onCaptcha(mChildWebview);
            }

            return true;
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            LogInfo.Companion.getLog().add("mCaptchaClient progress : " + newProgress);
            ChameleonLog.e("mCaptchaClient progress : " + newProgress);
        }

        @Override
        public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
            LogInfo.Companion.getLog().add("++mCaptchaClient onJsAlert++");
            LogInfo.Companion.getLog().add("mCaptchaClient url : " + url);
            LogInfo.Companion.getLog().add("mCaptchaClient message : " + message);

            // Alerts inside the captcha window are accepted and hidden without checking the rule's
            // message lists.
            result.confirm();
            result.cancel();
            return true;
        }
    };

    /**
     * Called with the user's captcha answer: closes the captcha window, restores the main chrome
     * client, restarts the timeout, and runs the login script with the answer as the third
     * argument through loadUrl.
     */
    @Override
    public void onCaptcha(String image) {
        if (mChildWebview != null) {
            mChildWebview.loadUrl("javascript:window.close();");
        }
        mWebView.setWebChromeClient(mWebChromeClient);
        setLoginTimer();
        LogInfo.Companion.getLog().add("++onCaptcha insert++");
        String js = String.format(mLoginRuleInfo.getLogInRule(), escapeJs(mLoginInfo.getId()), escapeJs(mLoginInfo.getPassword()), image, mLoginInfo.getSnsType());
        ChameleonLog.e("js : " + mLoginRuleInfo.getLogInRule());
        mWebView.loadUrl(js);
    }

    @Override
    public void onLoginFailed(String errorMsg) {
        LogInfo.Companion.getLog().add("++onLoginFailed++");
        LogInfo.Companion.getLog().add("message : " + errorMsg);

        mIsFinish = true;
        cancelLoginTimer();
        mCompositeDisposable.add(Observable.empty()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                }, throwable -> {
                }, () -> {
                    if (mChameleonListener != null) {
                        mChameleonListener.onLoginFailed(errorMsg,
                                getUserAgent());
                    }
                }));
    }

    @Override
    public void onLoginSuccess(String id, String password) {
        LogInfo.Companion.getLog().add("++onLoginSuccess++");
        mCookie = getCookie(mWebView.getUrl());
        cancelLoginTimer();

        ChameleonLog.e("++onSuccessSetAccount++");
        mIsFinish = true;

        if (mChameleonListener != null) {
            mChameleonListener.onLoginSuccess(getCookie(mWebView.getUrl()), getUserAgent());
        }

        if (mChameleonListener != null && mChameleonListener.removeSessionCookie()) {
            mChameleonListener.clearCookie(mLoginInfo.getShopCode());
        }
    }

    @Override
    public void setTimeout(long time) {
        mTimeout = time;
    }

    @Override
    public void refreshCaptcha() {
        mCompositeDisposable.add(Observable.empty()
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(o -> {
                }, throwable -> {
                }, () -> {
                    if (mWebView != null) {
                        // Calls chameleonOnRefreshCaptcha in the main page, so that function must
                        // already be defined there.
                        mWebView.evaluateJavascript("javascript:chameleonOnRefreshCaptcha();", null);
                    }
                }));
    }

    @Override
    public void release() {
        cancelLoginTimer();
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
    }

    @Override
    public WebView getWebView() {
        return mWebView;
    }

    @Override
    public void onLogin() {
        LogInfo.Companion.getLog().add("++onLogin++");
        setLoginTimer();

        String userAgent = mLoginRuleInfo.getUserAgent();
        if (!TextUtils.isEmpty(userAgent)) {
            if (TextUtils.equals(userAgent, "Mozilla/5.0 (Linux; Android 7.0; SM-N920S Build/NRD90M;) AppleWebKit/537.36 (KHTML, like Gecko) Version/4.0 Chrome/80.0.3987.119 Mobile Safari/537.36")) {
                userAgent = removeInnerWebAgent(mWebView.getSettings().getUserAgentString());
            }
        } else {
            userAgent = removeInnerWebAgent(mWebView.getSettings().getUserAgentString());
        }
        mWebView.getSettings().setUserAgentString(userAgent);

        mWebView.loadUrl(mLoginRuleInfo.getPurchaseInfoUrl());
    }

    // Strips the " Build/..." part inside the first bracket of the user agent
    private String removeInnerWebAgent(String userAgentString) {
        // Everything from " Build/" up to the first closing bracket is removed: "Mozilla/5.0
        // (Linux; Android 10; X Build/ABC; wv) AppleWebKit" becomes "Mozilla/5.0 (Linux; Android
        // 10; X) AppleWebKit", so tokens after Build such as wv go too.
        int firstIndexOfBracket = userAgentString.indexOf("(");
        if (firstIndexOfBracket > -1) {
            String afterBracket = userAgentString.substring(firstIndexOfBracket + 1);
            int endIndexOfBracket = afterBracket.indexOf(")");
            if (endIndexOfBracket > -1) {
                String insideBracket = afterBracket.substring(0, endIndexOfBracket);
                int indexOfBuild = insideBracket.indexOf(" Build/");
                if (indexOfBuild > -1) {
                    // String.replace removes every occurrence of that substring, not only the one
                    // inside the bracket.
                    userAgentString = userAgentString.replace(insideBracket.substring(indexOfBuild), "");
                }
            }
        }

        return userAgentString;
    }

    @Override
    public void cancelTimer() {
        cancelLoginTimer();
    }

    @Override
    public void init() {
        ChameleonLog.e(mLoginRuleInfo.toString());

        if (mContext == null) {
            throw new RuntimeException("Context is null");
        }

        if (mWebView == null) {
            throw new RuntimeException("WebView is null");
        }

        if (mChameleonListener.clearCache()) {
            mWebView.clearHistory();
            mWebView.clearCache(true);
        }

        final WebSettings settings = mWebView.getSettings();
        // Remote WebView debugging is enabled only when the app's debuggable flag is set.
        WebView.setWebContentsDebuggingEnabled((mContext.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

        mIsCaptchaUrl = null;
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setBlockNetworkImage(false);
        // Zoom is off on the main view while the popup views turn it on.
        settings.setSupportZoom(false);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setBuiltInZoomControls(false);
        settings.setGeolocationEnabled(true);
        settings.setLightTouchEnabled(true);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(false);
        settings.setSaveFormData(false);
        settings.setUseWideViewPort(true);
        settings.setNeedInitialFocus(false);
        settings.setSupportMultipleWindows(true);

        settings.setDatabaseEnabled(true);

        // Mode 0 is Context.MODE_PRIVATE; getDir creates the directory if it does not exist.
        final String databasePath = mContext.getDir("databases", 0).getPath();
        settings.setDatabasePath(databasePath);

        File cacheDir = mContext.getCacheDir();

        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        settings.setAppCachePath(cacheDir.getPath());
        settings.setDomStorageEnabled(true);
        settings.setAllowContentAccess(true);
        settings.setBlockNetworkLoads(false);
        // The cache directory is created and set as the app cache path above, but the app cache
        // itself is turned off here.
        settings.setAppCacheEnabled(false);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        final CookieManager cookieManager = CookieManager.getInstance();
        if (mChameleonListener.removeSessionCookie()) {
            // Removal is asynchronous and its result callback is ignored.
            cookieManager.removeSessionCookies(value -> {
            });
        }

        cookieManager.setAcceptCookie(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(mWebView, true);

        // Page scripts reach the listener through the global name Chameleon; the clients are
        // attached last, once every setting is in place.
        mWebView.addJavascriptInterface(new ChameleonJSInterface(mChameleonJsListener), "Chameleon");
        mWebView.setWebViewClient(mChameleonClient);
        mWebView.setWebChromeClient(mWebChromeClient);
    }

    private void setLoginTimer() {
        LogInfo.Companion.getLog().add("++setLoginTimer++");
        // For example, a mTimeout of 0 gives a 40000 ms timeout and 15000 gives 15000 ms.
        long timeOut = mTimeout;
        if (mTimeout <= 0) {
            timeOut = 40000L;
        }
        cancelLoginTimer();
        // A fresh timer replaces the cancelled one; when it fires, onLoginFailed reports
        // st_timeout and makes its own hop to the main thread for the listener.
        mDisposable = Completable.timer(timeOut, TimeUnit.MILLISECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(() -> onLoginFailed("st_timeout"));
    }

    @Override
    public void enableLog(boolean isLog) {
        // Passes the flag to ChameleonLog; the LogInfo entries are written regardless.
        ChameleonLog.init(isLog);
    }

    @Override
    public void addJavascriptInterface() {
        if (mWebView != null) {
            // Re-registers the bridge under the same name, for hosts that reconfigure the WebView
            // after init.
            mWebView.addJavascriptInterface(new ChameleonJSInterface(mChameleonJsListener), "Chameleon");
        }
    }

    @Override
    public void setWebChromeClient() {
        if (mWebView != null) {
            // Restores the main chrome client, for example after a captcha swap or after the host
            // set its own.
            mWebView.setWebChromeClient(mWebChromeClient);
        }
    }

    @Override
    public void setWebViewClient() {
        if (mWebView != null) {
            // Restores the main page client; its early-trigger state is kept across calls because
            // the same instance is reused.
            mWebView.setWebViewClient(mChameleonClient);
        }
    }

    @Override
    public boolean isCrawlerV4() {
        return mLoginRuleInfo.isCrawlerV4();
    }

    @Override
    public boolean isChameleonV2() {
        return mLoginRuleInfo.isChameleonV2();
    }

    @Override
    public void clearCookie() {
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().removeSessionCookie();
        CookieSyncManager.createInstance(mContext).sync();
        CookieManager.getInstance().removeAllCookie();
        CookieSyncManager.getInstance().startSync();
        final CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeSessionCookies(value -> {
        });
        cookieManager.removeAllCookies(value -> {
        });
    }

    @Override
    public void clearWebView() {
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.clearView();
        }
    }

    @Override
    public void setWebView(WebView webView) {
        mWebView = webView;
    }

}
