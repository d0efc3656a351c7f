/*
 * Declares the lifecycle that every web-view login implementation provides: set-up, the login
 * steps, captcha handling, a timeout timer and release. It also gives subclasses two cookie
 * helpers that work through the shared CookieManager.
 */
package com.melmero.chameleon;

import android.content.Context;
import android.os.SystemClock;
import android.util.Base64;
import android.webkit.CookieManager;
import android.webkit.WebView;

import java.nio.charset.StandardCharsets;

/** A shopping-mall login run in a web view (ChameleonImpl, ChameleonV2). */
public abstract class Chameleon {
    public abstract void init();

    public abstract void onLogin();

    public abstract void onLoginSuccess(String id, String password);

    public abstract void onLoginFailed(String message);

    public abstract void onCaptcha(String image);

    public abstract void refreshCaptcha();

    public abstract void setTimeout(long time);

    public abstract void cancelTimer();

    public abstract void release();

    public abstract void setWebView(WebView webView);

    public abstract WebView getWebView();

    public abstract void setWebChromeClient();

    public abstract void setWebViewClient();

    public abstract void addJavascriptInterface();

    public abstract void enableLog(boolean isLog);

    public abstract boolean isCrawlerV4();

    public abstract boolean isChameleonV2();

    public abstract void clearCookie();

    public abstract void clearWebView();

    /** The cookies of url, Base64-encoded ("" when there are none). */
    protected String getCookie(String url) {
        // Base64.DEFAULT adds line breaks, including a trailing newline, so the result is not a
        // single-line token.
        String cookie = url == null ? null : CookieManager.getInstance().getCookie(url);
        return cookie == null ? "" : Base64.encodeToString(cookie.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
    }

    /** Expires every cookie of domain, after waiting warmUpTime ms when it is positive. */
    protected void clearCookie(Context context, String domain, int warmUpTime) {
        // SystemClock.sleep blocks the calling thread for the whole warm-up, so this should run
        // off the main thread when warmUpTime is large.
        if (warmUpTime > 0) SystemClock.sleep(warmUpTime);
        CookieManager cookieManager = CookieManager.getInstance();
        String cookies = cookieManager.getCookie(domain);
        if (cookies == null) return;
        for (String cookie : cookies.split(";")) {
            // For "a=1; b=2", the parts "a=1" and " b=2" yield the names "a" and "b"; each is
            // rewritten with an empty value and a past expiry, which removes it.
            String name = cookie.split("=", 2)[0].trim();
            if (!name.isEmpty()) cookieManager.setCookie(domain, name + "=; Expires=Thu, 01 Jan 1970 00:00:00 GMT");
        }
        // flush writes the expiries to persistent storage, so the removal is kept if the process
        // ends soon after.
        cookieManager.flush();
    }
}
