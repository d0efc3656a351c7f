package com.minovo.android.browser.utils.login;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.minovo.android.browser.MinovoBrowserLoginWebViewCtrl;

/** "Android" bridge of a login web view: the page reports the login result to the login controller (if any). */
public class MinovoBrowserLoginJavaScriptInterface {
    final Activity mAct;
    final WebView mWebView;
    final MinovoBrowserLoginWebViewCtrl mCtrl;

    public MinovoBrowserLoginJavaScriptInterface(Activity act, WebView webView, MinovoBrowserLoginWebViewCtrl ctrl) {
        mAct = act;
        mWebView = webView;
        mCtrl = ctrl;
    }

    @JavascriptInterface
    public void onLoginSuccess() {
        if (mCtrl == null) return;
        mAct.runOnUiThread(() -> mCtrl.setSuccess(mWebView.getUrl()));
    }

    @JavascriptInterface
    public void onLoginFail() {
        if (mCtrl == null) return;
        mAct.runOnUiThread(() -> mCtrl.setFail(""));
    }
}
