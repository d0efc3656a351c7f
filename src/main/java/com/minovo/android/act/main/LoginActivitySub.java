package com.minovo.android.act.main;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.main.activity.MinovoBaseActivity;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.DebugLog2;
import com.minovo.android.R;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.network.WebViewManager;

/**
 * WebViewManager를 사용하는 로그인/아이디/비번찾기/비번변경등의 페이지를 표시하는 웹뷰 액티비티
 */
public class LoginActivitySub extends MinovoBaseActivity{


    public String url ;
    public String currentUrl;

    public WebViewManager      webViewManager	    = null;
    public ProgressBar         progressBar         = null;


    @Override
    public void onPageLoadStarted(String url) {
        AppUtils.log("onWebViewManager_loadUrl " + url);

        Uri uri				= Uri.parse(url);
        String path 		= uri.getEncodedPath();

    }

    @Override
    public boolean shouldInterceptBack2() {

        // Back is consumed only when a page is known, it is not the login page and there is
        // history. Otherwise false leaves the back key to the default handling.
        if(TextUtils.isEmpty(currentUrl) == false
                && currentUrl.contains("login/login.jsp") == false){
            if(webViewManager != null && webViewManager.canGoBack()){
                webViewManager.goBack();
                return true;
            }
        }

        return false;
    }

    @Override
    public boolean handleUrlLoading(WebView view, String aUrl, WebViewManager.WebViewCallback mListener, boolean clickFalg) {

        // This is recorded before any checks, so intercepted addresses also become currentUrl.
        currentUrl = aUrl;

        if(view == null){
            // The base handler is always given false for the click flag, whatever the caller
            // passed.
            return super.handleUrlLoading(view, aUrl, mListener, false);
        }

        if(aUrl.contains("appcall://popupClose")){
            if(view.canGoBack()){
                view.goBack();
            }
            // This is consumed even when there is no history to go back to.
            return true;
        }

        if(aUrl.contains("login/login.jsp")){
            // Closing here sets no result, so the caller receives the default canceled result
            // unless one was set earlier.
            finish();
            return true;
        }

        return super.handleUrlLoading(view, aUrl, mListener, false);
    }


    /**
     * The empty intent carries no data; the caller learns only that login succeeded.
     */
    public void finishWithLoginResult() {
        AppUtils.log("onActivityResult setResult login");
        setResult(RESULT_OK, new Intent());
        finish();
    }

    @Override
    public void onRefreshRequested() {

        if (webViewManager != null){

            webViewManager.reload();

        }

    }

    @Override
    public void finish() {
        super.finish();
        applyExitAnimation();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_login_sub);


        url	= getIntent().getStringExtra("url");
        if(AppUtils.isEmpty(url)){

            finish();
            return;

        }

        url = AppUtils.normalizeUrl(url);


        webViewManager = (WebViewManager) findViewById(R.id.webview);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);


        webViewManager.initWebView(this, progressBar, "android", this, (FrameLayout) findViewById(R.id.webview_frame));

        // Social addresses are loaded as normalized, without the app parameters appended in the
        // other branch.
        if(getIntent().getBooleanExtra("social", false)){
            webViewManager.loadUrlInternal(url);
        }else{
            webViewManager.loadUrl(((ApplicationMinovo)getApplication()).appendAppParam(url));
        }


    }


    @Override
    public void onDestroy(){

        if(webViewManager != null){
            webViewManager.destroy();
            webViewManager = null;
        }

        super.onDestroy();

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onPause(){
        super.onPause();
        webViewManager.onPause();

    }



    @Override
    public void onResume(){
        super.onResume();


        DebugLog2.log(new StringBuilder("onResume "), url);

        Uri uri				= Uri.parse(url);
        String path 		= uri.getEncodedPath();

        // Only the decoded-to-encoded path is tested, so a policy.jsp appearing only in the query
        // does not count.
        if(path.contains("policy.jsp") || path.contains("termsWrap.jsp"))
        {
            ((ApplicationMinovo)getApplication()).trackScreen(this, "policy_minovo");
        }

        webViewManager.onResume();
    }

    /**
     * Any reported id ends the screen with the login result; the id value itself is not passed on.
     */
    @Override public void
    onWebViewManager_getId(String id) {
        finishWithLoginResult();
    }


}//-- class
