/*
 * Hosts a login web page in a WebView and turns what the page does into an activity result.
 * onCreate picks the start address from the "initUrl" extra, from the login constant, or from the
 * member-join address for a SIGNUP sns type. An address with freetoken=login is first exchanged
 * through requestRedirectUrl for a token-bearing one, which is then loaded. Web view callbacks
 * drive screen tracking, popup windows stacked in popupContainer, and the back logic in
 * shouldInterceptBack2. A value the page delivers through onJsonReceived is checked by
 * retrieveLifeInfo, which finishes with RESULT_OK on success; cancel paths finish with
 * RESULT_CANCELED.
 */
package com.minovo.android.act.main;

import app.dialog.DialogUtil;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.minovo.android.AppLog;
import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.model.response.ResponseRetrieveLifeInfo;
import com.minovo.android.usecase.stepper.StepDataSource;
import com.minovo.android.util.AccessTokenCallback;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.Constants2;
import com.minovo.android.util.RSAManager;
import com.minovo.android.util.Utilk;
import com.minovo.android.util.network.MinovoWebAppInterface;
import com.minovo.android.util.network.ManagedWebViewClient;
import com.minovo.android.util.network.WebViewManager;
import com.minovo.android.views.bottomsheet.login.LoginBottomSheet.SnsType;
import com.minovo.android.vo.DefineVo;

import app.network.RetrofitProvider;
import app.network.RxHelper;
import dagger.hilt.android.AndroidEntryPoint;

import minovo.api.MainApi;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import browser.WebChromeClientImpl;
import browser.PopupWindowCallback;

@AndroidEntryPoint
public class LoginActivityTitle extends HiltInjectActivity implements PopupWindowCallback {

    @Inject
    public StepDataSource stepperUseCase;

    /**
     * Main web view, set in onCreate and set to null in onDestroy after it is destroyed, which is
     * why several callbacks check it for null.
     */
    public WebViewManager webViewManager;
    public ProgressBar progressBar;
    /**
     * Holds the popup WebViews added by openPopupWindow; the last child is the topmost one, shown
     * while the main view is hidden.
     */
    public RelativeLayout popupContainer;
    /**
     * Start address chosen in onCreate; onResume returns early when it is empty.
     */
    public String url;
    /**
     * Non-null once onCreate has run: E when the extra is absent, while SIGNUP switches the start
     * address and suppresses autoSnsLogin.
     */
    public SnsType snsType;

    /** The login link with an access token for the user's pd appended (accesstoken, accesspd); failures go to onFailure. */
    private void requestRedirectUrl(String url, RSAManager.RedirectUrlCallback listener) {
        // Fetches pd first, then requests a token with platform "aos" and the app version; the
        // response goes to AccessTokenCallback together with the parsed address, pd and the
        // listener.
        Utilk.Companion.getT1Pd(this, (t1, pd) -> {
            RxHelper.subscribeWithCallback(RetrofitProvider.getInstance(this).createGsonService(MainApi.class, true)
                    .getMinovoToken(pd, "aos", AppUtils.getAppVersion(this)), new AccessTokenCallback(Uri.parse(url), pd, listener, this));
            // The Kotlin lambda has to return Unit.
            return Unit.INSTANCE;
        });
    }

    private void finishWithResultOk() {
        setResult(RESULT_OK, getIntent());
        finish();
    }

    /**
     * Maps a started page's address to a screen name for tracking. join.jsp, agree.jsp and
     * idpw.jsp are tested against the encoded path only, while myAuth.jsp and its f=m flag are
     * tested against the whole address so the query counts. For example, ...myAuth.jsp?f=m tracks
     * login_certify_sns and ...myAuth.jsp?f=p tracks login_certify. Addresses matching none are
     * not tracked, and any exception is printed and swallowed.
     */
    @Override
    public void onPageLoadStarted(String tag) {
        try {
            if (!TextUtils.isEmpty(tag)) {
                Uri uri = Uri.parse(tag);

                if (uri == null) {
                    return;
                }

                String path = uri.getEncodedPath();

                if (path == null) {
                    return;
                }

                if (path.contains("join.jsp")) {
                    ((ApplicationMinovo) getApplication()).trackScreen(this, "join");
                } else if (path.contains("agree.jsp")) {
                    ((ApplicationMinovo) getApplication()).trackScreen(this, "join_minovo");

                } else if (path.contains("idpw.jsp")) {
                    ((ApplicationMinovo) getApplication()).trackScreen(this, "find_ID_PW");
                } else if (tag.contains("myAuth.jsp")) {
                    if (tag.contains("f=m")) {
                        ((ApplicationMinovo) getApplication()).trackScreen(this, "login_certify_sns");
                    } else {
                        ((ApplicationMinovo) getApplication()).trackScreen(this, "login_certify");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCloseWindow(WebView popupWebView) {

    }

    /**
     * Searches from the last-added child down. The first child tagged "popup" goes back in its own
     * history or, with no history left, is closed, and the method returns false. Only when no
     * popup exists does back reach the main view: it goes back if it can, otherwise the activity
     * finishes with RESULT_CANCELED; those paths return true.
     */
    @Override
    public boolean shouldInterceptBack2() {
        // The topmost popup window handles back first
        for (int i = popupContainer.getChildCount() - 1; i >= 0; --i) {
            View temp = popupContainer.getChildAt(i);
            if (temp != null) {
                String viewType = (String) temp.getTag();
                if (!AppUtils.isEmpty(viewType)) {
                    if (viewType.equals("popup")) {
                        // openPopupWindow sets this tag on the WebView it creates.
                        WebView webView = (WebView) temp;
                        if (webView.canGoBack()) {
                            webView.goBack();
                        } else {
                            closePopup(webView);
                        }
                        return false;
                    }
                }
            }
        }

        // A null main view, as after onDestroy, goes straight to the cancel result.
        if (webViewManager != null) {
            if (webViewManager.canGoBack()) {
                webViewManager.goBack();
            } else {
                setResult(RESULT_CANCELED, getIntent());
                finish();
            }
        } else {
            setResult(RESULT_CANCELED, getIntent());
            finish();
        }

        return true;
    }

    /**
     * Does nothing once the activity is finishing; otherwise it shows the loading layout, puts the
     * page title in the header and tracks the title as a screen name.
     */
    @Override
    public void onPageTitleChanged(String title) {
        if (!isFinishing()) {
            showLoadingView();
            TextView textView = findViewById(R.id.g_title_text);
            textView.setText(title);

            ((ApplicationMinovo) getApplication()).trackScreen(this, title);
        }
    }

    /**
     * A finish request from the page reloads the main view rather than closing the activity.
     */
    @Override
    public void onFinishRequested() {
        if (webViewManager != null) {
            webViewManager.reload();
        }
    }

    /**
     * Every new-window request gets a popup WebView, and the true return reports the window as
     * handled.
     */
    @Override
    public boolean onCreateWindow(final WebView webView, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        openPopupWindow(webView, resultMsg);
        return true;
    }

    public final void showLoadingView() {
        findViewById(R.id.loading_layout).setVisibility(View.VISIBLE);
    }

    /**
     * Asynchronous: the callback receives the completed address only after pd has been fetched,
     * not by the time this method returns.
     */
    public final void requestLoginUrl(String url, Function1<String, Unit> callBack) {
        Utilk.Companion.getT1Pd(this, (t1, pd) -> {
            appendCommonParams(url, callBack, pd);
            return null;
        });
    }

    /**
     * Appends appid, ver, app and pd only when the matching parameter string from resources is not
     * found after the first character of the address, so parameters already present are not added
     * twice. For example, if the address already contains the param_app string, only appid, ver
     * and pd are appended.
     */
    public final Unit appendCommonParams(String url, Function1<String, Unit> callBack, String pd) {
        Uri.Builder url_builder = Uri.parse(url).buildUpon();

        if (url.indexOf(getString(R.string.param_appid)) <= 0) {
            url_builder.appendQueryParameter("appid", "A1001");
        }

        if (url.indexOf(getString(R.string.param_ver)) <= 0) {
            // appVersion
            url_builder.appendQueryParameter("ver", ((ApplicationMinovo) getApplication()).loadAppVersion());
        }

        if (url.indexOf(getString(R.string.param_app)) <= 0) {
            // 앱
            url_builder.appendQueryParameter("app", "Y");
        }

        if (url.indexOf(getString(R.string.param_pd)) <= 0) {
            // pd
            url_builder.appendQueryParameter("pd", pd);
        }


        // The built address goes to the callback; the return value is null.
        callBack.invoke(url_builder.toString());
        return null;
    }

    /**
     * Leaves an address that already mentions autoSnsLogin as it is. Otherwise it adds
     * autoSnsLogin set to snsType, unless snsType is null or SIGNUP, in which case the address is
     * only rebuilt through Uri.Builder.
     */
    public final String appendAutoSnsLogin(String url) {
        if (!url.contains("autoSnsLogin")) {
            Uri.Builder url_builder = Uri.parse(url).buildUpon();

            if (snsType != null && snsType != SnsType.SIGNUP) {
                url_builder.appendQueryParameter("autoSnsLogin", snsType.toString());
            }

            url = url_builder.toString();
        }

        return url;
    }

    /**
     * Wired to the header close button; finishes with RESULT_CANCELED and the launching intent.
     */
    public final void onCancel(View v) {
        setResult(RESULT_CANCELED, getIntent());
        finish();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only logs the request and result codes before the default handling.
        AppLog.log("[onActivityResult] " + requestCode + " : " + resultCode);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_title);

        findViewById(R.id.g_title_clost_btn).setOnClickListener((v) -> onCancel(v));

        // The header back button runs the same logic as a back press and ignores its return value.
        LinearLayout header = findViewById(R.id.g_title_back_btn);
        header.setVisibility(View.VISIBLE);
        header.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shouldInterceptBack2();
            }
        });

        popupContainer = findViewById(R.id.popup_window);

        // Falls back to the login constant when the extra is absent or empty.
        url = getIntent().getStringExtra("initUrl");
        if (TextUtils.isEmpty(url)) {
            url = Constants2.LOGIN_URL;
        }

        AppLog.log("LoginActivityTitle mUrl > " + url);

        webViewManager = findViewById(R.id.web_view);
        // Multiple-window support must be on for a page's window.open to reach onCreateWindow and
        // open a popup.
        webViewManager.getSettings().setSupportMultipleWindows(true);
        progressBar = findViewById(R.id.progress_bar);
        webViewManager.initWebViewWithListener(this, progressBar, "android", this, this);

        snsType = (SnsType) getIntent().getSerializableExtra("snsType");

        if (snsType == null) {
            snsType = SnsType.E;
        } else {
            if (snsType == SnsType.SIGNUP) {
                // A SIGNUP launch ignores initUrl and starts at the member-join page.
                url = DefineVo.getInstance().getMemberJoinUrl();
            }
        }

        // Only a freetoken value of exactly "login" takes the token path; any other value, or
        // none, loads the address directly.
        String freeToken = Uri.parse(url).getQueryParameter("freetoken");
        if (freeToken != null && freeToken.equals("login")) {
            loginGate.attach(this);
            requestRedirectUrl(url, new RSAManager.RedirectUrlCallback() {
                @Override
                public void onSuccess(String rdUrl) {
                    // The token request answers later, by which time the activity may be finishing
                    // or destroyed; in that case nothing is done.
                    if (!isFinishing() && !isDestroyed()) {
                        progressBar.setVisibility(View.GONE);
                        // The redirect address is normalized, then given autoSnsLogin, then the
                        // app parameters, in that order, before loading.
                        String lUrl = AppUtils.normalizeUrl(rdUrl);
                        lUrl = appendAutoSnsLogin(lUrl);
                        webViewManager.loadUrl(((ApplicationMinovo) getApplication()).appendAppParam(lUrl));
                    }
                }

                @Override
                public void onFailure() {
                    if (!isFinishing() && !isDestroyed()) {
                        progressBar.setVisibility(View.GONE);
                        // On failure the user is logged out before the error dialog appears;
                        // dismissing it finishes with RESULT_CANCELED, again only if the activity
                        // is still alive.
                        loginGate.logout(LoginActivityTitle.this, true);
                        DialogUtil.INSTANCE.createSimpleCenteredDialog(LoginActivityTitle.this, "", "로그인 페이지 접근에 실패했습니다", new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                if (!isFinishing() && !isDestroyed()) {
                                    setResult(RESULT_CANCELED, getIntent());
                                    finish();
                                }
                                return null;
                            }
                        }).show();

                    }
                }
            });

        } else {
            webViewManager.loadUrlInternal(url);
        }

    }

    @Override
    public void onDestroy() {
        // Destroys the main view and clears the field so later callbacks see null rather than a
        // destroyed view.
        if (webViewManager != null) {
            webViewManager.destroy();
            webViewManager = null;
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        webViewManager.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Tracks the login screen and sends a page view on each resume. Exceptions here are
        // printed and the view is still resumed, but an empty url returns early and skips resuming
        // the view.
        try {
            ((ApplicationMinovo) getApplication()).trackScreen(this, "login");
            AppUtils.sendPageView(this, "A00007");

            if (TextUtils.isEmpty(url)) {
                return;
            }

            Uri uri = Uri.parse(url);

            if (uri == null) {
                return;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        webViewManager.onResume();
    }

    /**
     * Shows the main view again, detaches the popup from its parent, then clears and destroys it.
     * Once detached, shouldInterceptBack2 no longer finds it. With null, only the main view is
     * shown again.
     */
    public void closePopup(WebView popupWebView) {
        if (webViewManager != null) {
            webViewManager.setVisibility(View.VISIBLE);
        }
        if (popupWebView != null) {
            ViewGroup parent = (ViewGroup) popupWebView.getParent();
            if (parent != null) {
                parent.removeView(popupWebView);
            }
            popupWebView.removeAllViews();
            popupWebView.clearFocus();
            popupWebView.clearAnimation();
            popupWebView.clearHistory();
            popupWebView.stopLoading();
            popupWebView.destroy();
        }
    }

    /**
     * Builds a WebView for a window the page opened and tags it "popup" for shouldInterceptBack2.
     * It stacks the view on top of popupContainer and hides the main view. The view must be set on
     * the message's WebViewTransport before sendToTarget, which is what lets WebView load the new
     * window into it.
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void openPopupWindow(WebView parentWebView, Message msg) {
        WebView popupLayout = new WebView(this);
        popupLayout.setTag("popup");

        WebSettings webSettings = popupLayout.getSettings();
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);

        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setTextZoom(100);

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        cookieManager.setAcceptThirdPartyCookies(popupLayout, true);

        popupLayout.addJavascriptInterface(new MinovoWebAppInterface(this, popupLayout, this), "android");
        // The popup's own chrome client closes it on window.close and opens nested popups through
        // this method, so popups can stack.
        popupLayout.setWebChromeClient(new WebChromeClientImpl(this, progressBar, new PopupWindowCallback() {
            @Override
            public void onCloseWindow(WebView popupWebView) {
                closePopup(popupWebView);
            }

            @Override
            public boolean onCreateWindow(WebView popupLayout, boolean isDialog, boolean isUserGesture, final Message resultMsg) {
                openPopupWindow(popupLayout, resultMsg);
                return false;
            }
        }));
        popupLayout.setWebViewClient(new ManagedWebViewClient(this, progressBar, null));

        popupLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        popupContainer.addView(popupLayout);
        WebView.WebViewTransport transport = (WebView.WebViewTransport) msg.obj;
        transport.setWebView(popupLayout);
        msg.sendToTarget();

        popupLayout.getParent().bringChildToFront(popupLayout);

        webViewManager.setVisibility(View.GONE);

        // The shared progress bar is raised above the new popup so it stays visible.
        progressBar.getParent().bringChildToFront(progressBar);
    }

    public final void retrieveLifeInfo(String sso) {
        // loginGate checks the value the page delivered, and a non-null response finishes with
        // RESULT_OK. A null response logs the user out and shows a non-cancelable dialog whose
        // button finishes the activity; when the mobile subdomain contains "stage", the raw value
        // is first shown in a toast.
        loginGate.retrieveLifeInfo(this, sso, new Function1<ResponseRetrieveLifeInfo, Unit>() {
            @Override
            public Unit invoke(ResponseRetrieveLifeInfo responseRetrieveISSO) {
                if (!isFinishing() && !isDestroyed()) {
                    if (responseRetrieveISSO != null) {
                        setResult(RESULT_OK, getIntent());
                        finish();
                    } else {

                        if (Constants2.MOBILE_SUBDOMAIN.contains("stage")) {
                            Toast.makeText(LoginActivityTitle.this, sso, Toast.LENGTH_SHORT).show();
                        }

                        loginGate.logout(LoginActivityTitle.this, true);
                        new AlertDialog.Builder(LoginActivityTitle.this)
                                .setMessage("로그인 정보가 확인되지 않습니다.\n다시 로그인 해주세요.")
                                .setCancelable(false)
                                .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                        setResult(RESULT_OK);
                                        finish();
                                        dialog.dismiss();
                                    }
                                }).show();
                    }
                }

                return null;
            }
        });
    }

    /**
     * Addresses containing join.jsp, idpw.jsp or agree.jsp are taken over and true is returned at
     * once. The common parameters are then added asynchronously, and the result is loaded into the
     * same view. Any other address returns false and loads normally.
     */
    @Override
    public boolean onWebViewManager_shouldOverrideUrlLoading(WebView url_view, String url) {
        boolean isOverride = false;

        if (url.contains("join.jsp") ||
                url.contains("idpw.jsp") ||
                url.contains("agree.jsp")) {
            isOverride = true;

            requestLoginUrl(url, new Function1<String, Unit>() {
                @Override
                public Unit invoke(String appendUrl) {
                    url_view.loadUrl(appendUrl);
                    return null;
                }
            });
        }

        return isOverride;
    }

    @Override
    public void onWebViewManager_getId(String sso) {

    }

    /**
     * The page's value is passed straight to retrieveLifeInfo.
     */
    @Override
    public void onJsonReceived(String sso) {
        retrieveLifeInfo(sso);
    }

    @Override
    public void onWebViewManager_onPageFinished(WebView url_view, String url) {

    }
}
