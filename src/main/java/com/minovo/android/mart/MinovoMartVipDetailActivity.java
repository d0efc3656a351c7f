/*
 * Shows a market product page in a WebViewManager whose device type is chosen from the URL, with
 * an optional notice strip. onCreate picks the device type and fills the notice with a shop name
 * from the spm_cd query parameter. It also adds the rules text with a clickable bracketed part,
 * then initialises the manager and loads the URL. loadUrlVip strips any freetoken parameter first.
 * When started with a "from" extra of LP or SRP, finish hands the last cart values back to the
 * caller as the activity result.
 */
package com.minovo.android.mart;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.minovo.android.R;
import com.minovo.android.browser.utils.TokenManager;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Cons;
import com.minovo.android.util.ShopLogoMap;
import com.minovo.android.util.Utils;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.util.network.WebViewManager;
import com.minovo.android.views.CloseButtonLayoutView;
import com.minovo.android.vo.DefineVo;

public class MinovoMartVipDetailActivity extends BaseActivity {
    ProgressBar mProgress;
    LinearLayout ll_vip_webview;
    WebViewManager mWebViewManager;

    boolean fClearHistory;
    String saveModelno;

    /**
     * Read from the "from" extra. A non-empty value makes finish return a result; "LP" and "SRP"
     * also choose the target class and get cart extras.
     */
    String fromActivity = "";
    String webInterceptSeq = "";
    String cartYn = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_enurimart_vip_detail);

        fClearHistory = false;
        saveModelno = "";

        setTitle();

        ll_vip_webview = findViewById(R.id.ll_vip_webview);

        mWebViewManager =  findViewById(R.id.wv);

        mProgress = findViewById(R.id.pb_wide);

        LinearLayout ll_mart_vipdetail_addview = findViewById(R.id.ll_mart_vipdetail_addview);
        ll_mart_vipdetail_addview.setVisibility(View.GONE);

        if (getIntent() != null) {
            if (getIntent().hasExtra("url")) {

                // The check is a plain substring test on the whole URL, query included. A URL
                // containing either of the two shop markers gets "pc"; any other URL stays
                // "mobile".
                String strUrl = getIntent().getStringExtra("url");

                String deviceType = "mobile";

                if(strUrl.contains("ssg") || strUrl.contains("emart")){
                    deviceType = "pc";
                }

                Uri mUri = Uri.parse(strUrl);
                String spm_cd = mUri.getQueryParameter("spm_cd");

                // The notice strip starts GONE and becomes visible only when spm_cd is present and
                // non-empty. It is shown even when no rules text is configured.
                if(Utils.isEmpty(spm_cd) == false){
                    // The shop code from the URL is mapped to a display name for the notice
                    // sentence.
                    String shopName = ShopLogoMap.getInstance(this).getShopfromCode(spm_cd).getName();

                    ((TextView) findViewById(R.id.tv_mart_vipdetail_cnts)).setText(String.format("본 컨텐츠는  %s 제품정보 입니다.", shopName));

                    String rulesText = DefineVo.getInstance().getENURIMART_VIPDETAIL_RULES();
                    if(Utils.isEmpty(rulesText) == false){
                        ((TextView) findViewById(R.id.tv_vipdetail_rules)).setText(rulesText);

                        // Only the first "(" and the first ")" count. For "Rules (A) apply",
                        // openIdx is 6 and closeIdx is 8, so substring gives "(A". Without a valid
                        // pair the text is shown but nothing is clickable.
                        int openIdx = rulesText.indexOf("(");
                        int closeIdx = rulesText.indexOf(")");
                        if (openIdx >= 0 && closeIdx > openIdx) {
                        String clickText = rulesText.substring(openIdx, closeIdx);

                        Utils.clickify(((TextView) findViewById(R.id.tv_vipdetail_rules)), clickText,
                                new ClickSpan.OnClickListener() {
                                    @Override
                                    public void onClick() {
                                        // The link is read when the user clicks, not when the span
                                        // is built, so an empty link at click time makes the click
                                        // do nothing.
                                        if(Utils.isEmpty(DefineVo.getInstance().getENURIMART_VIPDETAIL_RULES_LINK()) == false){
                                            goMinovoGate(DefineVo.getInstance().getENURIMART_VIPDETAIL_RULES_LINK());
                                        }
                                    }
                                });
                        }

                    }

                    ll_mart_vipdetail_addview.setVisibility(View.VISIBLE);
                }

                // Initialisation happens only when a url extra exists and after deviceType is
                // settled, because the type is fixed at init.
                mWebViewManager.initWebViewManagerForMarket(this, mProgress, "android", this, deviceType);

                loadUrlVip(getIntent());
            }

            if (getIntent().hasExtra("from")) {
                fromActivity = getIntent().getStringExtra("from");
            }
        } else {
            // With no intent the activity closes.
            finish();
        }


        CloseButtonLayoutView mCloseFrame = findViewById(R.id.wv_close_frame);
        mCloseFrame.addOnCloseListener(new CloseButtonLayoutView.OnCloseListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        FrameLayout frame_vip = findViewById(R.id.frame_vip);
        // Deferred until after layout so the frame's measured size is available; before layout
        // both would read 0.
        frame_vip.post(new Runnable() {
            @Override
            public void run() {
                Utils.Print("run dsfsemflwklmdw,art");
                mCloseFrame.init(frame_vip.getWidth(), frame_vip.getHeight(), "closev1", "closev2");
            }
        });
    }

    private void setTitle(){
        ((TextView)findViewById(R.id.tv_common_title)).setText("제품정보");

        findViewById(2131361975).setOnClickListener(v -> {
            finish();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The manager is initialised only when the url extra was present.
        mWebViewManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebViewManager.onPause();
    }

    @Override
    protected void onStop() {
        Utils.Print("MinovoMartVipDetailActivity onStop " + strPackageName);

        super.onStop();
    }

    /**
     * Unlike the product screen's loader, this one sends no tracking events. It changes only the
     * URL it passes on.
     */
    protected void loadUrlVip(Intent intent) {
        if (intent.hasExtra("url")) {
            String url = intent.getStringExtra("url");

            // drop the free token parameter and everything after it
            if (url.contains("freetoken")) {
                // "page?id=1&freetoken=abc&x=2" is cut at "&freetoken" to "page?id=1".
                // "page?freetoken=abc&id=1" is cut at "?freetoken" to "page". If "freetoken"
                // appears without either prefix, the URL is left unchanged.
                int cut = url.indexOf("&freetoken");
                if (cut < 0) cut = url.indexOf("?freetoken");
                if (cut >= 0) url = url.substring(0, cut);
            }

            if (mWebViewManager != null) {
                mWebViewManager.loadUrl(url);
            }
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // As in onNewIntent of the product screen, the next page finish clears history, so back no
        // longer returns to the earlier product.
        fClearHistory = true;

        startWithAnimation();
        Utils.Print("MinovoMartVipDetailActivity onNewIntent " + intent);

        loadUrlVip(intent);
    }

    @Override
    public void onWebViewManager_onPageStart(String url) {
        Utils.Print("MinovoMartVipDetailActivity onWebViewManager_onPageStart " + url);
    }

    @Override
    public void onWebViewManager_onPageFinished(WebView view, String url) {
        super.onWebViewManager_onPageFinished(view, url);
        Utils.Print("MinovoMartVipDetailActivity onWebViewManager_onPageFinished url " + url);


        if (fClearHistory) {
            view.clearHistory();
        }

        fClearHistory = false;
    }

    @Override
    public boolean onWebViewManager_shouldOverrideUrlLoading(WebView view, String url) {
        Utils.Print("MinovoMartVipDetailActivity onWebViewManager_shouldOverrideUrlLoading " + url);

        return false;
    }

    @Override
    public WebViewManager onWebViewManager_getWebView() {
        return mWebViewManager;
    }

    @Override
    public void onWebViewManager_logoutComplete() {
        super.onWebViewManager_logoutComplete();
        if (mWebViewManager != null) {
            mWebViewManager.reload();
        }
    }

    @Override
    public void onWebViewManager_reload() {
        super.onWebViewManager_reload();
        if (mWebViewManager != null) {
            mWebViewManager.reload();
        }
    }

    @Override
    public void onBackPressed() {
        // Web history is walked first; the activity is left only when the page cannot go back.
        if (mWebViewManager != null && mWebViewManager.canGoBack()) {
            mWebViewManager.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        if (mWebViewManager != null) {
            Utils.Print("VipActivity onDestory ");
            mWebViewManager.destroy();
            // After teardown the null-checked reload paths become no-ops.
            mWebViewManager = null;
        }

        ViewGroup vg = findViewById(android.R.id.content);

        if (vg != null) {
            Utils.removeAllView(vg);
            vg.removeAllViews();
        }

        super.onDestroy();
    }

    @Override
    public void finish() {
        // For any other non-empty origin an empty Intent is still returned with RESULT_OK. The
        // cart extras are "" if the page never reported a cart change.
        if (!fromActivity.equals("")) {
            Intent intent = new Intent();

            if (fromActivity.equals("LP")) {
                intent = new Intent(MinovoMartVipDetailActivity.this, MinovoMartLpActivity.class);
                intent.putExtra("webInterceptSeq",webInterceptSeq);
                intent.putExtra("cartYn",cartYn);

            } else if (fromActivity.equals("SRP")) {
                intent = new Intent(MinovoMartVipDetailActivity.this, MinovoMartSrpActivity.class);
                intent.putExtra("webInterceptSeq",webInterceptSeq);
                intent.putExtra("cartYn",cartYn);
            }

            // The result is set before super.finish so that it goes back with the finishing
            // activity.
            setResult(RESULT_OK, intent);

        }

        super.finish();
        finishWithAnimation();
    }

    @Override
    public void onWebViewManager_callAdultAuth() {
        // Logged out starts the adult login flow. Logged in without the stored adult flag starts
        // verification. Otherwise nothing happens.
        if (!TokenManager.getInstance(this).isLogin()) {
            startLoginActivityForAdult();
        } else {
            isAudlt = DataBaseUse.getInstance(this).selectAdult();

            if (!isAudlt) {
                startLoginAdultActivity();
            }

        }


    }

    @Override
    public void onWebViewManager_callAppMinPricePopup(String modelno, String setType, String setMinPrice) {
        Utils.Print("onWebViewManager_callAppMinPricePopup modelno " + modelno + " setMinPrice [" + setMinPrice + "]");
    }

    @Override
    public void android_enurimart_cart(String webInterceptSeq, boolean cartYn) {
        // This screen only remembers the cart values for finish to return. The database is not
        // touched here.
        this.webInterceptSeq = webInterceptSeq;
        this.cartYn = cartYn ? "Y" : "N";

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Results other than RESULT_OK are dropped, so a cancelled login leaves the page as it
        // was.
        if (resultCode != RESULT_OK) return;

        if (requestCode == Cons.LOGIN_RESULT || requestCode == Cons.VIP_REFRESH) {
            if (mWebViewManager != null) {
                mWebViewManager.reload();
            }
        } else if (requestCode == Cons.LOGIN_ADULT_RESULT) {
            mWebViewManager.reload();

        } else if (requestCode == Cons.LOGIN_NEED_ADULT) {
            // For LOGIN_NEED_ADULT, nothing happens unless the user is logged in. If the adult flag is still
            // unset, verification is started again; otherwise the page reloads.
            if (TokenManager.getInstance(this).isLogin()) {
                if (!DataBaseUse.getInstance(this).selectAdult()) {
                    startLoginAdultActivity();
                } else {
                    mWebViewManager.reload();
                }
            }
        }
    }

    /**
     * Null-checked so a refresh after onDestroy does nothing.
     */
    public void onRefresh() {
        if (mWebViewManager != null) {
            mWebViewManager.reload();
        }
    }

}
