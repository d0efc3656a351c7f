package com.melmero.chameleon.listener;

import android.webkit.WebView;

/** What a Chameleon login reports to the app. */
public interface ChameleonListener {
    void onLoginSuccess(String cookie, String userAgent);

    void onLoginFailed(String message, String userAgent);

    void onGetLoginRuleFailed(String message);

    void onAlertToUser(String message);

    void onCaptcha(WebView webView);

    void showCaptcha(String url, String captchaText, String cookie, boolean isBitmap, boolean showRefreshBtn);

    void refreshCaptcha(String url, String captchaText);

    /** Whether the session cookies are removed after a login. */
    boolean removeSessionCookie();

    void clearCookie(String domain);

    /** Whether the web view cache is cleared before a login. */
    boolean clearCache();

    /** Page and input events of ChameleonV2's login page; nothing to do unless overridden. */
    default void onPageStartred() {
    }

    default void onPageFinished() {
    }

    default void setInfo(String id, String password) {
    }

    default void onFocus() {
    }

    default void onFocusOut() {
    }
}
