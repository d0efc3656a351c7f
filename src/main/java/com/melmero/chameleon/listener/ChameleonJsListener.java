/*
 * Callbacks for the login page script's events, such as captcha display and refresh, the entered
 * credentials, input focus, user alerts, the login outcome, clearing the view and attempted posts.
 */
package com.melmero.chameleon.listener;

/** The login page script's callbacks, forwarded by ChameleonJSInterface. */
public interface ChameleonJsListener {
    void showCaptcha(String url, String captchaText, boolean useCookie, boolean isBitmap, boolean showRefreshBtn);

    void refreshCaptcha(String url, String captchaText);

    void getLoginInfo(String id, String password);

    void onCaptcha(String url);

    void onReCaptcha(String baseUri, String html);

    void onFocusInputBox();

    void onFocusOutInputBox();

    void onAlertToUser(String message);

    void onLoginSuccess();

    void onLoginFailed(String message);

    void onClearWebView();

    void onTryToPost(String url, String param);
}
