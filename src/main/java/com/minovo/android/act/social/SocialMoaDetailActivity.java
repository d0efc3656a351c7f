/*
 * Shows one item page in a WebView set up here. The title comes from the "title" extra with a
 * fixed fallback, and the page comes from the "url" extra after the application appends its
 * parameters. Page script can call onZzimChange through the "minovo_android" bridge, which sets
 * zzimChanged. When back has no history left, that flag decides whether the caller gets RESULT_OK
 * or RESULT_CANCELED. Deal-path links on the shop domain load in this view, other links open
 * through AppUtils.openUrl, and login results or logout completion reload the page.
 */
package com.minovo.android.act.social;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.main.activity.MinovoBaseActivity;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.AppLog;
import com.minovo.android.R;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.Cons;
import com.minovo.android.util.network.MinovoWebAppInterface;
import com.minovo.android.util.network.ManagedWebViewClient;

public class SocialMoaDetailActivity extends MinovoBaseActivity {

    public WebView webView;
    public ProgressBar progressBar;
    public String url;
    /**
     * Set by the bridge when the page reports a change, reset to false in onCreate, and read only
     * when back leaves the screen.
     */
    public boolean zzimChanged;

    @Override
    public void finish() {
        super.finish();
        applyExitAnimation();
    }

    @Override
    public boolean shouldInterceptBack2() {
        // History is used up first, so a result is set only once the first loaded page is reached.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            if (zzimChanged) {
                setResult(RESULT_OK);
            } else {
                setResult(RESULT_CANCELED);
            }
            finish();
            applyExitAnimation();
        }
        return true;
    }


    public void onBackAction() {

    }

    @Override
    public void onFinishRequested() {
        if (webView != null) {
            webView.reload();
        }
    }

    @Override
    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        zzimChanged = false;
        setContentView(R.layout.activity_social_moa_detail);

        String title = getIntent().getStringExtra("title");
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(title) ? "상품정보" : title);

        url = getIntent().getStringExtra("url");

        webView = findViewById(R.id.webview);
        progressBar = findViewById(R.id.progress_bar);

        WebSettings settings = webView.getSettings();
        // JavaScript and DOM storage are enabled because the page drives the bridge registered
        // below. Text zoom is fixed at 100 percent, so the page keeps its own text size.
        settings.setJavaScriptEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setBuiltInZoomControls(false);
        settings.setTextZoom(100);
        settings.setBlockNetworkImage(false);
        webView.clearCache(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setDatabaseEnabled(true);
        webView.clearCache(true);
        webView.setWebViewClient(
                new ManagedWebViewClient(this,
                        progressBar, this));
        webView.setWebChromeClient(new browser.WebChromeClientImpl(this,
                progressBar));

        // "minovo_android" is the object name page script calls, the same name SocialMoaActivity
        // gives its web view manager.
        webView.addJavascriptInterface(new ZzimBridge(this, webView), "minovo_android");

        AppLog.d(new StringBuilder("SocailMoaDetail url ").toString(), url);
        webView.loadUrl(((ApplicationMinovo) getApplication()).appendAppParam(url));
    }

    public class ZzimBridge extends MinovoWebAppInterface {

        public ZzimBridge(MinovoBaseActivity context, WebView webView) {
            super(context, webView);
        }


        /**
         * The annotation exposes this method to page script, which calls it on a web view thread
         * rather than the main thread. It only sets the flag.
         */
        @JavascriptInterface
        public void onZzimChange() {
            zzimChanged = true;
            AppUtils.log("onZzimChange");
        }

    }


    @Override
    public void onDestroy() {
        // Teardown clears history and cache and loads a blank page before dropping the reference,
        // so later callbacks that check webView for null skip their reload.
        webView.clearHistory();
        webView.clearCache(true);
        webView.loadUrl("about:blank");
        webView.freeMemory();
        webView = null;
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ApplicationMinovo) getApplication()).trackScreen(this, "소셜모아 상세보기");
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        applyEnterAnimation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        AppUtils.log("onActivityResult " + requestCode + " " + resultCode);
        // Only a successful return for the LOGIN_RESULT request reloads the page, and every other
        // result is ignored.
        if (requestCode == Cons.LOGIN_RESULT && resultCode == Activity.RESULT_OK) {
            webView.reload();
        }
    }

    @Override
    public boolean onWebViewManager_shouldOverrideUrlLoading(WebView view, String url) {
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        String path = uri.getPath();
        // The host must equal the shop domain or end with a subdomain of it, compared
        // case-insensitively, and the path must start with "/deal/". For example, path "/deal/12"
        // stays here, while "/event/3" on the same host opens outside.
        if (host != null && (host.equalsIgnoreCase("shop.example") || host.toLowerCase().endsWith(".shop.example"))
                && path != null && path.startsWith("/deal/")) {
            webView.loadUrl(((ApplicationMinovo) getApplication()).appendAppParam(url));
        } else {
            AppUtils.openUrl(url, SocialMoaDetailActivity.this);
            view.goBack();
        }
        // The method returns true on both branches, so the web view never navigates by itself, and
        // each link is either loaded explicitly or handed off.
        return true;
    }

    @Override
    public void onWebViewManager_logoutComplete() {
        if (webView != null) {
            webView.reload();
        }
    }


}
