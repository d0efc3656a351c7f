/*
 * Shows the zzim folder management page in a WebView and tells the caller whether folders changed.
 * onCreate configures the WebView, hands it to the WebViewManager with the progress bar, then asks
 * for a login token; the page URL is loaded only when the token callback arrives. The chrome
 * client's success-or-fail callback switches the stored result code, and the overridden finish()
 * applies that code, so closing through the title back button also delivers it.
 */
package com.minovo.android.act.main.mygoods;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentValues;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.browser.MinovoBrowserLoginWebViewCtrl;
import com.minovo.android.browser.utils.TokenManager;
import com.minovo.android.browser.utils.login.MinovoBrowserLoginJavaScriptInterface;
import com.minovo.android.browser.utils.login.MinovoBrowserLoginWebChromeClientClass;
import com.minovo.android.browser.utils.login.MinovoBrowserLoginWebViewClient;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Cons;
import com.minovo.android.util.Utils;
import com.minovo.android.util.network.WebViewManager;

/**
 * 찜 폴더관리 모달화면
 * Result Code : -1: 닫기, 711: 새로고침
 * **/
public class ZzimFolderManagerActivity extends BaseActivity {

    private WebViewManager mWebView;
    private ProgressBar mProgress;
    /**
     * Result handed back through finish(); it stays RESULT_OK unless the page reports a folder
     * change.
     */
    private int mResultCode = Activity.RESULT_OK;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_zzim_folder_manager);

        setTitle();

        mWebView = findViewById(R.id.webview);
        initWebView();

        mProgress = findViewById(R.id.pb_wide);
        mWebView.initWebViewManager(this,
                mProgress, "android", this,
                null);

        getUrl();
    }

    @Override
    protected void onResume() {
        ((ApplicationMinovo) getApplication()).doTracker(this, "zzim_folder_setting");
        super.onResume();
    }

    private void setTitle() {
        ((TextView) findViewById(R.id.tv_title)).setText("찜 폴더 관리");
        findViewById(R.id.btn_left).setVisibility(View.VISIBLE);
        // Goes through the overridden finish(), so the stored result code reaches the caller.
        findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_left2).setVisibility(View.GONE);
    }

    @SuppressLint({"SetJavaScriptEnabled", "all"})
    public void initWebView() {

        // Settings are applied before the manager init and before any URL loads, so the first page
        // already runs with JavaScript, DOM storage and no caching.
        WebSettings ws = mWebView.getSettings();
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setJavaScriptEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setAppCacheEnabled(true);   // appCahce 설정
        ws.setDomStorageEnabled(true); // 로컬 스토리지 (HTML5)
        ws.setTextZoom(100);                             // Sets the text zoom of the page in percent. 텍스트를 서버에서 내려준 수치 대로 사용
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);   // <-- 웹 브라우저가 캐쉬를 사용하지 않도록 한다.

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // http resources load inside https pages.
        ws.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Third-party cookies are accepted for this WebView instance only.
        cookieManager.setAcceptThirdPartyCookies(mWebView, true);

        mWebView.setWebViewClient(new MinovoBrowserLoginWebViewClient(ZzimFolderManagerActivity.this, null));

        // Of these callbacks only onSuccessorFail does anything; the others are empty, so page
        // starts, failures and progress updates leave the result code unchanged.
        mWebView.setWebChromeClient(new MinovoBrowserLoginWebChromeClientClass(ZzimFolderManagerActivity.this, new MinovoBrowserLoginWebViewCtrl.onMinovoBrowserLoginWebView() {

            @Override
            public void onMinovoBrowserLoginWebView_onSuccess(String url) {

            }

            @Override
            public void onMinovoBrowserLoginWebView_onSuccessorFail(String url, boolean b) {
                // ZZIM_FOLDER_CHANGED asks the caller to refresh.
                mResultCode = Cons.ZZIM_FOLDER_CHANGED;
                // The field is updated as well because finish() calls setResult again with
                // mResultCode; without it, closing would replace the refresh code with RESULT_OK.
                ZzimFolderManagerActivity.this.setResult(Cons.ZZIM_FOLDER_CHANGED);
            }

            @Override
            public void onMinovoBrowserLoginWebView_onAddFailureCodition(String url) {

            }

            @Override
            public void onMinovoBrowserLoginWebView_onIsLoginUserActionShop() {

            }

            @Override
            public void onMinovoBrowserLoginWebView_onLoginFailAddLog(String url) {

            }

            @Override
            public void onMinovoBrowserLoginWebView_onPageStart(String url) {

            }

            @Override
            public void onMinovoBrowserLoginWebView_onFail(String url) {

            }

            @Override
            public void onMinovoBrowserLoginWebView_onProgressChanged(WebView view, int newProgress) {

            }


        }, null));

        // Page scripts reach this bridge under the name "Android".
        mWebView.addJavascriptInterface(new MinovoBrowserLoginJavaScriptInterface(ZzimFolderManagerActivity.this, mWebView, null), "Android");

    }


    /**
     * The URL is built inside the asynchronous token callback, so nothing loads until the token
     * arrives. If the token or phone code is empty, or the error callback fires, no page is
     * loaded.
     */
    private void getUrl(){
        //토큰 생성
        TokenManager.getInstance(this).getToken(mShared.getIDValue(), new TokenManager.onTokenManager() {
            @Override
            public void onTokenManager_getTokenValue(String tk, String phonecode, String userId) {

                if (!Utils.isEmpty(phonecode) && !Utils.isEmpty(tk)) {
                    String pd = Utils.getPD(ZzimFolderManagerActivity.this, mShared, phonecode);

                    // Query parameters are app=Y, t1 with the token and pd with the value from
                    // Utils.getPD; Utils.makeParam turns them into the string appended to the
                    // management URL.
                    ContentValues cv = new ContentValues();
                    cv.put("app", "Y");
                    cv.put("t1", tk);
                    cv.put("pd", pd);

                    mWebView.loadUrl(Cons.ZZIM_MANAGE_URL + Utils.makeParam(cv));
                }
            }

            @Override
            public void onTokenManager_getTokenValueError(String s, String s1, int i) {

            }
        });
    }

    @Override
    public void finish() {
        // The result is set before super.finish() so that it is delivered with the finishing
        // activity.
        setResult(mResultCode);
        super.finish();
        finishWithAnimation();
    }
}
