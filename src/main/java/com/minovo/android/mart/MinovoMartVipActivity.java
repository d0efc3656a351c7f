/*
 * Shows a product-detail web page inside a WebViewManager and answers that manager's callbacks.
 * onCreate and onNewIntent both load the "url" extra through loadUrlVip, which sends tracking
 * events before loading. onNewIntent also sets fClearHistory, so the next page-finished callback
 * wipes the back history. Login and adult-verification screens report back through
 * onActivityResult, and most accepted results end in a reload. Cart callbacks from the page add a
 * sequence to BillOrderDatabase or remove it.
 */
package com.minovo.android.mart;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.main.LoginActivity;
import com.minovo.android.act.main.mainFragment.mypage.MyPageActivity;
import com.minovo.android.browser.utils.TokenManager;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Cons;
import com.minovo.android.util.DetailReviewDialog;
import com.minovo.android.util.Utils;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.util.network.WebViewManager;
import com.minovo.android.views.CloseButtonLayoutView;

public class MinovoMartVipActivity extends BaseActivity implements View.OnClickListener {
    ProgressBar mProgress;
    LinearLayout ll_vip_webview;
    WebViewManager mWebViewManager;

    /**
     * Set only by onNewIntent. It is used up by the next onWebViewManager_onPageFinished, which
     * clears the web history once and then resets it to false.
     */
    boolean fClearHistory;
    String saveModelno;

    String fromActivity = "";
    /**
     * Holds the values from the last android_enurimart_cart call; cartYn is kept as "Y" or "N"
     * rather than a boolean.
     */
    String webInterceptSeq = "";
    String cartYn = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_enurimart_vip);

        fClearHistory = false;
        saveModelno = "";

        setTitle();

        ll_vip_webview = findViewById(R.id.ll_vip_webview);

        mWebViewManager =  findViewById(R.id.wv);

        mProgress = findViewById(R.id.pb_wide);

        // The manager must be initialised here, before loadUrlVip below, because loading goes
        // through it.
        mWebViewManager.initWebViewManager(this, mProgress, "android", this, null);

        // Without a "url" extra nothing is loaded here; a later onNewIntent can still supply one.
        if (getIntent() != null) {
            if (getIntent().hasExtra("url")) {
                Utils.Print("url => " + getIntent().getStringExtra("url"));
                loadUrlVip(getIntent().getStringExtra("url"));
            }

            if (getIntent().hasExtra("from")) {
                fromActivity = getIntent().getStringExtra("from");
            }
        }

        CloseButtonLayoutView mCloseFrame = findViewById(R.id.wv_close_frame);
        mCloseFrame.addOnCloseListener(new CloseButtonLayoutView.OnCloseListener() {
            @Override
            public void onClick() {
                finish();
            }
        });

        FrameLayout frame_vip = findViewById(R.id.frame_vip);
        // Posting defers the close-button setup until after layout. Before the first layout pass
        // getWidth() and getHeight() would still return 0.
        frame_vip.post(new Runnable() {
            @Override
            public void run() {
                Utils.Print("run 3244h6ju67ikl93mart");
                mCloseFrame.init(frame_vip.getWidth(), frame_vip.getHeight(), "closev1", "closev2");
            }
        });
    }

    private void setTitle(){
        ((TextView)findViewById(R.id.tv_common_title)).setText("상품상세");

        findViewById(R.id.iv_common_title_backBtn).setVisibility(View.VISIBLE);

        // The title back button logs an event and then closes the screen outright, skipping the
        // web-history walk that onBackPressed does.
        findViewById(R.id.iv_common_title_backBtn).setOnClickListener(v -> {
            ((ApplicationMinovo) getApplication()).doEventTrackerFA("mart_common", "vip_back");
            finish();
        });

        findViewById(R.id.iv_common_title_searchBtn).setOnClickListener(v -> {
            startActivityAddAnimation(new Intent(MinovoMartVipActivity.this, MinovoMartSearchViewActivity.class), -1);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Lifecycle calls are passed on so the manager pauses and resumes together with the
        // activity.
        mWebViewManager.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebViewManager.onPause();
    }

    @Override
    protected void onStop() {
        Utils.Print("BaseActivity onStop " + strPackageName);

        super.onStop();
    }

    /**
     * Every load sends the tracking events, including loads started from onNewIntent, so one
     * screen instance can report several views.
     */
    protected void loadUrlVip(String url) {
        ((ApplicationMinovo) getApplication()).doTracker(this, "mart_vip");

        ((ApplicationMinovo) getApplication()).doAirBridgeEvent(
                "mart_vip_view",
                "mart",
                "vip");

        mWebViewManager.loadUrl(url);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Set before loading so the page-finished callback for the new URL clears history. After
        // product A, a new intent for B leaves back presses unable to return to A's pages.
        fClearHistory = true;

        Utils.Print("MinovoMartVipActivity onNewIntent ");
        startWithAnimation();

        if (intent != null) {
            if (intent.hasExtra("url")) {
                Utils.Print("MinovoMartVipActivity onNewIntent " + intent.getStringExtra("url"));

                loadUrlVip(intent.getStringExtra("url"));
            }
        }
    }

    @Override
    public void onWebViewManager_onPageStart(String url) {
        Utils.Print("MinovoMartVipActivity onWebViewManager_onPageStart " + url);
    }

    @Override
    public void onWebViewManager_onPageFinished(WebView view, String url) {
        super.onWebViewManager_onPageFinished(view, url);
        Utils.Print("MinovoMartVipActivity onWebViewManager_onPageFinished url " + url);

        // The flag is reset whether or not history was cleared, so only the first page finish
        // after a new intent clears anything.
        if (fClearHistory) {
            view.clearHistory();
        }

        fClearHistory = false;
    }

    @Override
    public boolean onWebViewManager_shouldOverrideUrlLoading(WebView view, String url) {
        Utils.Print("MinovoMartVipActivity onWebViewManager_shouldOverrideUrlLoading " + url);

        // Returning false lets the web view load every URL itself instead of the activity taking
        // it over.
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
        // The back key first walks the web history and only leaves the activity once there is
        // nothing left to go back to.
        if (mWebViewManager != null && mWebViewManager.canGoBack()) {
            mWebViewManager.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // The manager is nulled after destroy so that the null-checked reload paths (onRefresh,
        // logout and reload callbacks) do nothing after teardown.
        if (mWebViewManager != null) {
            Utils.Print("VipActivity onDestory ");
            mWebViewManager.destroy();
            mWebViewManager = null;
        }

        // Content views are detached before super.onDestroy.
        ViewGroup vg = findViewById(android.R.id.content);

        if (vg != null) {
            Utils.removeAllView(vg);
            vg.removeAllViews();
        }

        super.onDestroy();
    }

    @Override
    public void finish() {
        // The close button, the title back button and onBackPressed's fallback all end here, so
        // every exit plays the finish animation.
        super.finish();
        finishWithAnimation();
    }

    @Override
    public void onWebViewManager_callAdultAuth() {
        // Not logged in starts the login flow for adults. Logged in but without the stored adult
        // flag starts verification. Logged in with the flag set does nothing.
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
        // Both values are stored even when the sequence is empty. The database changes only for a
        // non-empty sequence: true inserts it and false deletes the matching order.
        this.webInterceptSeq = webInterceptSeq;
        this.cartYn = cartYn ? "Y" : "N";

        if (webInterceptSeq != null && Utils.isEmpty(webInterceptSeq) == false) {
            if (cartYn) {
                BillOrderDatabase.getInstance(this).insertSeq(webInterceptSeq);

            } else {
                BillOrderDatabase.getInstance(this).deleteBillOrder(webInterceptSeq);

            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Cancelled or failed results, such as a login the user backed out of, are ignored without
        // a reload.
        if (resultCode != RESULT_OK) return;

        // After a login the page is reloaded so it shows the new session state.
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

    public void onRefresh() {
        if (mWebViewManager != null) {
            mWebViewManager.reload();
        }
    }

    @Override
    public void android_detail_review(String modelno, String mallName, String mallCode, String reviewUrl) {
        // The dialog receives the web manager. Its click runs the page's appCall_minshop()
        // JavaScript function through the application object.
        DetailReviewDialog dlg = new DetailReviewDialog(this, this, mWebViewManager, modelno, mallName, mallCode, reviewUrl,
                new DetailReviewDialog.onDialogReviewDialog() {
                    @Override
                    public void onClick() {
                        Utils.Print("DetailReviewDialog onClick");
                        ((ApplicationMinovo) getApplication()).setJavaScript(mWebViewManager, "appCall_minshop()");
                    }
                });

        dlg.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_gnb_cate_my:
                ((ApplicationMinovo) getApplication()).doEventTrackerFA("mart_common", "vip_myenuri");
                // Both branches pass FLAGSET_VIP. A logged-in user goes to My Page; anyone else
                // goes to login first.
                if (TokenManager.getInstance((BaseActivity) mContext).isLogin()) {
                    ((ApplicationMinovo) getApplication()).doEventTrackerFA("common", "vip_myenuri");
                    Intent intent = new Intent(this, MyPageActivity.class);
                    intent.addFlags(Cons.FLAGSET_VIP);
                    startActivityAddAnimation(intent, -1);
                } else {
                    Intent intent = new Intent(this, LoginActivity.class);
                    intent.addFlags(Cons.FLAGSET_VIP);
                    startActivityAddAnimation(intent, -1);
                }
                break;

            default:
                break;
        }

    }
}
