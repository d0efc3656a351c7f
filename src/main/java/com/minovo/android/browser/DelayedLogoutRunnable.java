/*
 * Posted one second after the logout page's oScript2021 finishes; like DelayedLoginRunnable, it
 * resets the shop's login time and restarts autoLogin.
 */
package com.minovo.android.browser;

// 스크립트 실행 후 지연하여 자동 로그인을 다시 시작
public class DelayedLogoutRunnable implements Runnable {
    public final BrowserLoginController controller;

    public DelayedLogoutRunnable(final BrowserLoginController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        controller.host.userManager.resetLoginTimeForJava(controller.host, controller.loginConfig.shopCode);
        controller.autoLogin();
    }
}
