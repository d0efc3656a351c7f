/*
 * Connects a login WebView's chrome events to the login. Load progress is passed to the listener.
 * Each JavaScript alert is checked against DefineVo's failure texts, read fresh each time and
 * split on "&". The listener hears every alert as a success or a failure, and only a failure also
 * calls the controller's setFail with the alert text. The alert is then handled by
 * WebChromeClient's default.
 */
package com.minovo.android.browser.utils.login;

import android.app.Activity;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.minovo.android.browser.MinovoBrowserLoginWebViewCtrl;
import com.minovo.android.util.Utils;
import com.minovo.android.vo.DefineVo;

/**
 * Chrome client of a login web view: reports load progress, and reports each page alert as a success or a failure
 * (a failure when it holds one of DefineVo's "&"-separated ENURIBROWSER_COMMON_FAIL texts).
 */
public class MinovoBrowserLoginWebChromeClientClass extends WebChromeClient {
    final Activity mAct;
    final MinovoBrowserLoginWebViewCtrl.onMinovoBrowserLoginWebView mListener;
    final MinovoBrowserLoginWebViewCtrl mCtrl;

    public MinovoBrowserLoginWebChromeClientClass(Activity act, MinovoBrowserLoginWebViewCtrl.onMinovoBrowserLoginWebView listener,
                                                  MinovoBrowserLoginWebViewCtrl ctrl) {
        mAct = act;
        mListener = listener;
        mCtrl = ctrl;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (mListener != null) mListener.onMinovoBrowserLoginWebView_onProgressChanged(view, newProgress);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        boolean isFail = false;
        String fails = DefineVo.getInstance().getENURIBROWSER_COMMON_FAIL();
        if (!Utils.isEmpty(fails) && message != null) {
            // Empty pieces are skipped, and a match anywhere in the message counts: with fails
            // "wrong&locked", the message "Account locked" is a failure.
            for (String f : fails.split("&")) {
                if (!f.isEmpty() && message.contains(f)) isFail = true;
            }
        }
        if (mListener != null) mListener.onMinovoBrowserLoginWebView_onSuccessorFail(url, !isFail);
        if (mCtrl != null && isFail) mCtrl.setFail(message);
        // The outcome was reported above, and WebChromeClient's default handling decides how the
        // alert is shown.
        return super.onJsAlert(view, url, message, result);
    }
}
