package com.minovo.android.mart;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.minovo.android.browser.utils.MinovoBrowserDataVo;
import com.minovo.android.browser.utils.MinovoBrowserDatas;
import com.minovo.android.util.Utils;

/**
 * Ordering at one mart (extra "shopCode"): opens that shop's cart page (martCartUrl, else its mobile mart page),
 * where the goods put there from the compare bar are paid for. Closes when the shop has neither.
 */
public class MinovoMartBillOrderActivity extends MinovoMartBaseActivity {

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MinovoBrowserDataVo shop = MinovoBrowserDatas.getInstance().getBrowserDatafromShopCode(getIntent().getStringExtra("shopCode"), this);
        String url = shop == null ? null : (!Utils.isEmpty(shop.MARTCARTURL) ? shop.MARTCARTURL : shop.MARTMOBILEURL);
        if (Utils.isEmpty(url)) {
            finish();
            return;
        }
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(url);
    }

    @Override
    public void finish() {
        super.finish();
        finishWithAnimation();
    }
}
