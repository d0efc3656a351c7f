/*
 * Runs a shop login inside a WebView found in the activity. The calls must come in order:
 * initLoginWebView turns on JavaScript and DOM storage and installs a web view client, a chrome
 * client and an "Android" bridge, each holding this controller; setShoppingmallLoginInfo stores
 * the credentials; autoLoginJavaScript starts the login. The isLoginSent flag controls the result:
 * setSuccess and setFail act only while it is set and clear it, so each login reports at most one
 * outcome, whether it comes from a finished page, an alert or the bridge.
 */
package com.minovo.android.browser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.minovo.android.browser.utils.MinovoBrowserDataVo;
import com.minovo.android.browser.utils.login.MinovoBrowserLoginJavaScriptInterface;
import com.minovo.android.browser.utils.login.MinovoBrowserLoginWebChromeClientClass;
import com.minovo.android.browser.utils.login.MinovoBrowserLoginWebViewClient;
import com.minovo.android.util.Utils;

/**
 * Logs into a shop in a hidden WebView of the activity: the shop's login form (FORMSTRING, with [[id]]/[[pwd]])
 * is written into the page, or its LOGINURL is opened; the result goes to the listener.
 */
public class MinovoBrowserLoginWebViewCtrl {

    /**
     * Callbacks of a login: this controller calls onPageStart, onSuccess and onFail itself, and
     * the chrome client calls onProgressChanged and onSuccessorFail.
     */
    public interface onMinovoBrowserLoginWebView {
        void onMinovoBrowserLoginWebView_onSuccess(String url);

        void onMinovoBrowserLoginWebView_onSuccessorFail(String url, boolean isSuccess);

        void onMinovoBrowserLoginWebView_onAddFailureCodition(String reason);

        void onMinovoBrowserLoginWebView_onIsLoginUserActionShop();

        void onMinovoBrowserLoginWebView_onLoginFailAddLog(String errorCode);

        void onMinovoBrowserLoginWebView_onPageStart(String url);

        void onMinovoBrowserLoginWebView_onFail(String message);

        void onMinovoBrowserLoginWebView_onProgressChanged(WebView view, int newProgress);
    }

    final Activity mAct;
    WebView mWebViewHiden;
    MinovoBrowserDataVo datas;
    onMinovoBrowserLoginWebView mListener;
    String SaveId;
    String SavePwd;
    String SaveSnsType;
    /** The form or login URL was sent and the next finished page that is not the login page means success. */
    boolean isLoginSent;

    public MinovoBrowserLoginWebViewCtrl(Activity act) {
        mAct = act;
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public boolean initLoginWebView(int webViewId, onMinovoBrowserLoginWebView listener, MinovoBrowserDataVo data) {
        mWebViewHiden = mAct.findViewById(webViewId);
        mListener = listener;
        datas = data;
        // With no view or no shop data, nothing is set up and false is returned;
        // autoLoginJavaScript then also returns false through the same checks.
        if (mWebViewHiden == null || datas == null) return false;
        mWebViewHiden.getSettings().setJavaScriptEnabled(true);
        mWebViewHiden.getSettings().setDomStorageEnabled(true);
        mWebViewHiden.setWebViewClient(new MinovoBrowserLoginWebViewClient(mAct, this));
        mWebViewHiden.setWebChromeClient(new MinovoBrowserLoginWebChromeClientClass(mAct, listener, this));
        // The bridge name "Android" is the one destroy removes.
        mWebViewHiden.addJavascriptInterface(new MinovoBrowserLoginJavaScriptInterface(mAct, mWebViewHiden, this), "Android");
        return true;
    }

    public void setShoppingmallLoginInfo(String id, String pwd, String snsType) {
        SaveId = id;
        SavePwd = pwd;
        SaveSnsType = snsType;
    }

    /** Starts the login; false when there is nothing to log in with (no view, shop data, id or password). */
    public boolean autoLoginJavaScript(String oUrl) {
        if (mWebViewHiden == null || datas == null || Utils.isEmpty(SaveId) || Utils.isEmpty(SavePwd)) return false;
        String javaScript = datas.FORMSTRING;
        mWebViewHiden.setVisibility(View.VISIBLE);
        // The flag is set before loading, so the pages that this load finishes are counted.
        isLoginSent = true;
        if (!Utils.isEmpty(javaScript)) {
            // Each value is HTML-encoded, then escaped for the single-quoted JavaScript string,
            // then % is turned into %25 so it survives the URL decoding of the javascript: URL;
            // for example, 50% becomes 50%25.
            javaScript = javaScript.replace("[[id]]", escapeJavaScript(TextUtils.htmlEncode(SaveId)).replace("%", "%25"));
            javaScript = javaScript.replace("[[pwd]]", escapeJavaScript(TextUtils.htmlEncode(SavePwd)).replace("%", "%25"));
            // The cache is cleared before the form is written into the page with document.write.
            mWebViewHiden.clearCache(true);
            mWebViewHiden.loadUrl("javascript:document.write('" + javaScript + "');");
        } else {
            // Without a form, the login page is opened; onPageFinished ignores that page, so
            // success comes only once the shop moves to another URL or reports the result.
            mWebViewHiden.loadUrl(datas.LOGINURL);
        }
        return true;
    }

    private static String escapeJavaScript(String value) {
        // Backslashes are doubled first, so the backslashes added for quotes and line breaks are
        // not doubled again.
        return value.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    public void onPageStarted(String url) {
        if (mListener != null) mListener.onMinovoBrowserLoginWebView_onPageStart(url);
    }

    /** A page after the login form that is not the login page itself means the shop accepted the login. */
    public void onPageFinished(WebView view, String url) {
        // Pages from the document.write call and about: pages are never taken as the shop's
        // answer.
        if (!isLoginSent || url == null || url.startsWith("javascript:") || url.startsWith("about:")) return;
        if (datas != null && !Utils.isEmpty(datas.LOGINURL) && url.startsWith(datas.LOGINURL)) return;
        setSuccess(url);
    }

    public void setSuccess(String url) {
        // Only the first outcome after a send reaches the listener; later ones are dropped.
        if (!isLoginSent) return;
        isLoginSent = false;
        if (mListener != null) mListener.onMinovoBrowserLoginWebView_onSuccess(url);
    }

    public void setFail(String message) {
        if (!isLoginSent) return;
        isLoginSent = false;
        if (mListener != null) mListener.onMinovoBrowserLoginWebView_onFail(message);
    }

    public void destroy() {
        // Clearing the flag and the listener makes any callback that arrives after destroy do
        // nothing.
        isLoginSent = false;
        mListener = null;
        if (mWebViewHiden != null) {
            mWebViewHiden.stopLoading();
            mWebViewHiden.removeJavascriptInterface("Android");
        }
    }
}
