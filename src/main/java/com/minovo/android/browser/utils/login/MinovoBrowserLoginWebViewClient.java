package com.minovo.android.browser.utils.login;

import android.app.Activity;
import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.minovo.android.browser.MinovoBrowserLoginWebViewCtrl;

/** Web view client of a login web view: passes page starts and finishes to its login controller (if any). */
public class MinovoBrowserLoginWebViewClient extends WebViewClient {
    final Activity mAct;
    final MinovoBrowserLoginWebViewCtrl mCtrl;

    public MinovoBrowserLoginWebViewClient(Activity act, MinovoBrowserLoginWebViewCtrl ctrl) {
        mAct = act;
        mCtrl = ctrl;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (mCtrl != null) mCtrl.onPageStarted(url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (mCtrl != null && !mAct.isFinishing()) mCtrl.onPageFinished(view, url);
    }
}
