/*
 * Shows an adult verification page in a WebView and closes itself when the page navigates to the
 * close address. onCreate sets up the header, configures the view, and loads the adult page with
 * app=Y and backUrl set to that same close address. The page's return step therefore lands on the
 * address that AdultLoginWebViewClient watches for. Every exit goes through the overridden finish,
 * which reports RESULT_OK.
 */
package com.minovo.android.act.main;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.browser.BrowserLoginController;
import com.minovo.android.browser.utils.login.MinovoBrowserLoginWebViewManager;
import com.minovo.android.browser.utils.login.LoginJavaScriptInterface;
import com.minovo.android.browser.utils.login.LoginWebViewClient;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.Constants2;
import com.minovo.android.util.network.WebViewManager;
import com.minovo.android.vo.DefineVo;

import app.main.activity.MinovoBaseActivity;

import webclient.LoginWebChromeClient;

public class LoginAdultActivity extends MinovoBaseActivity {

    public final String tag = "LoginAdultActivity";
    public static final String CATE_CODE = "cate_code";

    public WebViewManager webView;
    public ProgressBar progressBar;

    /**
     * Runs after the view is found and before it is initialized and loaded. It installs the
     * close-watching client, a chrome client whose callbacks all do nothing, and a JavaScript
     * interface named "Android".
     */
    @SuppressLint({"AddJavascriptInterface", "SetJavaScriptEnabled"})
    public void configureWebView() {
        webView.setVerticalScrollbarOverlay(false);
        webView.setHorizontalScrollbarOverlay(false);

        WebSettings webSettings = webView.getSettings();

        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // With wide viewport and overview mode off, the page is laid out at the view's width
        // instead of zoomed out to fit.
        webSettings.setUseWideViewPort(false);
        webSettings.setLoadWithOverviewMode(false);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setTextZoom(100);

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);

        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        webView.setWebViewClient(new AdultLoginWebViewClient(this, null));
        webView.setWebChromeClient(new LoginWebChromeClient(this, new BrowserLoginController.LoginWebViewCallback() {
            @Override
            public void onPageStarted2(String url) {

            }

            @Override
            public void onWebViewEvent(WebView webView, int progress) {

            }

            @Override
            public void onLoginComplete() {

            }

            @Override
            public void onLoginAborted(String sso) {

            }

            @Override
            public void showError(String message) {

            }

            @Override
            public void onLoginReset(String sso) {

            }

            @Override
            public void onLoginResult(String sso, boolean isSSO) {

            }

            @Override
            public void onLogoutRequested(String errorCode) {

            }

        }, null));
        webView.addJavascriptInterface(new LoginJavaScriptInterface(this, webView, null), "Android");
    }

    /**
     * Compares each started address with the close address exactly; a match finishes the activity,
     * so the page's backUrl acts as the exit signal.
     */
    public class AdultLoginWebViewClient extends LoginWebViewClient {
        public AdultLoginWebViewClient(MinovoBaseActivity baseActivity, MinovoBrowserLoginWebViewManager.LoginListener listener) {
            super(baseActivity, listener);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            if (url.equals(DefineVo.getInstance().getGoClose())) {
                finish();
            } else {
                super.onPageStarted(view, url, favicon);
            }

        }
    }

    public final void initViews() {
        TextView titleH = findViewById(R.id.g_title_text);
        titleH.setText("성인 인증");

        // Back finishes the activity, and the close button is hidden, which leaves back as the
        // only exit in the header.
        View backBtnH = findViewById(R.id.g_title_back_btn);
        backBtnH.setVisibility(View.VISIBLE);
        backBtnH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        View closeBtn = findViewById(R.id.g_title_clost_btn);
        closeBtn.setVisibility(View.GONE);

    }

    /**
     * Sets RESULT_OK for every exit, then plays the exit animation after the base finish.
     */
    @Override
    public void finish() {
        setResult(RESULT_OK);
        super.finish();
        applyExitAnimation();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login_adult);

        initViews();

        webView = findViewById(R.id.web_view_adult);
        configureWebView();

        progressBar = findViewById(R.id.progress_bar);
        webView.initWebView(this, progressBar, "android", this,
                (FrameLayout) findViewById(R.id.custom_view_container));

        // LinkedHashMap keeps app ahead of backUrl in the query string.
        java.util.Map<String, String> params = new java.util.LinkedHashMap<>();

        params.put("app", "Y");
        params.put("backUrl", DefineVo.getInstance().getGoClose());

        // The query string from toQueryString is appended directly to the page constant.
        String url = Constants2.ADULT_PAGE_URL + AppUtils.toQueryString(params);

        webView.loadUrl(url);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ApplicationMinovo) getApplication()).trackScreen(this, "login_certify_adult");

    }
}
