package com.minovo.android.browser;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.minovo.android.browser.utils.MinovoBrowserDataVo;
import com.minovo.android.browser.utils.MinovoBrowserDatas;
import com.minovo.android.extend.activity.BaseActivity;

/**
 * Shop login screen: shows the login page of the shop named by the "shopcode" extra. Once the
 * shop moves on from its login page after the user signs in, the cookies are kept and the screen
 * returns RESULT_OK with ACTIVITY_KEY "MinovoBrowserLoginActivity" and the shop code. A shop
 * without a login URL closes the screen at once.
 */
public class MinovoBrowserLoginActivity extends BaseActivity {

    /** Reward for connecting a shop, as the shop bridge returns it. */
    public static class RewardInfo {
        public String url = "";
        public String returnCode = "";
        public String rewardPoint = "0";
    }

    String shopCode;
    String loginPageUrl;
    /** The SNS login the shop's SNS login view has selected; null when none. */
    public MinovoBrowserDataVo.BrowserSnsData selectedSnsData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        shopCode = getIntent().getStringExtra("shopcode");
        MinovoBrowserDataVo vo = TextUtils.isEmpty(shopCode) ? null
                : MinovoBrowserDatas.getInstance().getBrowserDatafromShopCode(shopCode, this);
        String loginUrl = vo == null ? null : vo.getLOGINURL();
        if (TextUtils.isEmpty(loginUrl)) {
            finish();
            return;
        }
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // The first page loaded is the login form; the next different page means the shop
                // accepted the login.
                if (loginPageUrl == null) {
                    loginPageUrl = url;
                } else if (url != null && !url.equals(loginPageUrl)) {
                    onShopLoggedIn();
                }
            }
        });
        setContentView(webView);
        webView.loadUrl(loginUrl);
    }

    void onShopLoggedIn() {
        if (isFinishing()) return;
        CookieManager.getInstance().flush();
        Intent result = new Intent();
        result.putExtra("ACTIVITY_KEY", "MinovoBrowserLoginActivity");
        result.putExtra("shopcode", shopCode);
        setResult(RESULT_OK, result);
        finish();
    }
}
