/*
 * Runs a batch add-to-cart for one shop. It logs into the shop through a login WebView, then loads
 * each goods page from the bundled list into a second WebView and runs the shop's cart script
 * there. The result is read from JavaScript alerts, from the script's return value or through a
 * JavaScript bridge. Every result is sent as a message code to the AddCartCtrl handler, which
 * toasts the previous item's outcome, advances cartCount and loads the next page, so items are
 * handled one after another. A one-second ticker sends the user to the shop's cart page if the run
 * reaches the timeout.
 */
package com.minovo.android.mart;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.minovo.android.R;
import com.minovo.android.browser.MinovoBrowserActivity;
import com.minovo.android.browser.MinovoBrowserLoginWebViewCtrl;
import com.minovo.android.browser.MinovoShoppingmallListCtrlActivity;
import com.minovo.android.browser.utils.MinovoBrowserDataVo;
import com.minovo.android.browser.utils.MinovoBrowserDatas;
import com.minovo.android.browser.utils.MinovoBrowserWebViewManager;
import com.minovo.android.browser.utils.TokenManager;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.mart.vo.MinovoMartBillList;
import com.minovo.android.util.DisposableHolder;
import com.minovo.android.util.Cons;
import com.minovo.android.util.ErrorLogSend;
import com.minovo.android.util.Utils;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.util.network.WebViewManager;
import com.minovo.android.vo.DefineVo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * 상품상세 하단의 장바구니/바로구매 버튼을 누를 때 장바구니에 상품 담기 애니메이션 안내 페이지
 */

public class MinovoMartAddCartAnimationActivity extends BaseActivity implements
        MinovoBrowserLoginWebViewCtrl.onMinovoBrowserLoginWebView, MinovoBrowserWebViewManager.onWebViewMinovoBrowserManager {


    /**
     * Shop configuration resolved from the bundle's shop code; it supplies the cart URLs, the
     * cart-insert script and the "=-="-separated alert patterns that classify each result.
     */
    MinovoBrowserDataVo mBrowserData;
    /**
     * Collects the subscriptions that load each goods page into wv.
     */
    DisposableHolder mComposite;
    /**
     * WebView where each goods page is loaded and the cart script is evaluated.
     */
    WebView wv;
    WebViewManager mWebViewManager;

    /**
     * Login controller; its success and failure callbacks both lead to LOGIN_RESULT, which starts
     * the first item.
     */
    MinovoBrowserLoginWebViewCtrl mLoginWebView;


    LinearLayout ll_going_additem;
    RelativeLayout ll_status_complete;
    LinearLayout ll_frame_man;

    TextView tv_mart_title;
    TextView tv_mart_desc;
    TextView tv_mart_etc;
    TextView tv_curindex;
    TextView tv_allindex;



    ImageView iv_animation;
    /**
     * Frame-by-frame walking animation taken from iv_animation's background; started in
     * getShopLogin and stopped in showComplete.
     */
    private AnimationDrawable frameAnimation;
    /**
     * Looping translate animation; it stays null until getShopLogin runs, so finish checks it
     * before cancelling.
     */
    ObjectAnimator ani1;

    /**
     * Goods to add, in order; each entry supplies land_url to load and goods_nm for the result
     * toast.
     */
    ArrayList<MinovoMartBillList.BillGoodsAddCartVo> itemurlArr = new ArrayList<>();
    /**
     * Set by showComplete on its first call, so the completion panel and the delayed move to the
     * cart happen once.
     */
    boolean isComplete = false;
    /**
     * Carries the delayed jump to the cart page; finish clears it so the jump cannot fire after
     * the screen closes.
     */
    Handler mMoveCartHandler = new Handler();

    String shopcode = "";


    /**
     * Message codes for AddCartCtrl: CARTADD_COMPLETE is ignored by dispatchMessage, LOGIN_RESULT
     * advances without a toast, and the other codes toast a result and then advance.
     */
    public static final int CARTADD_SUCCESS = 1;
    public static final int CARTADD_COMPLETE = 2;
    public static final int CARTADD_FAIL = 3;
    public static final int LOGIN_RESULT = 4;
    public static final int CARTADD_EXCEPTION = 5;

    final String ERROR_CODE = "MART_CART_FAIL";
    /**
     * While true, the timeout ticker undoes each increment, so the countdown pauses.
     */
    boolean isDialogShow;


    /**
     * Resolves the shop from the intent bundle and sets up both WebViews. With a stored id and
     * password it starts the timeout and the login; otherwise it opens the shopping mall list and
     * closes.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_enurimart_addmartcart_animation);



        tv_mart_title=(TextView)findViewById(R.id.tv_mart_title);
        tv_mart_desc=(TextView)findViewById(R.id.tv_mart_desc);
        tv_mart_etc=(TextView)findViewById(R.id.tv_mart_etc);
        ll_going_additem=(LinearLayout)findViewById(R.id.ll_going_additem);
        ll_status_complete=(RelativeLayout)findViewById(R.id.ll_status_complete);
        ll_frame_man =(LinearLayout)findViewById(R.id.ll_frame_man);
        tv_curindex=(TextView)findViewById(R.id.tv_curindex);
        tv_allindex=(TextView)findViewById(R.id.tv_allindex);


        // The completion panel stays hidden until showComplete swaps it in for the progress
        // layout.
        ll_status_complete.setVisibility(View.GONE);

        mLoginWebView = new MinovoBrowserLoginWebViewCtrl(MinovoMartAddCartAnimationActivity.this);


        // Close button; finish also clears the handler queue, so no further goods page is loaded
        // after closing.
        findViewById(R.id.btn_enurimart_tutorial_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(AddCartCtrl!=null){
                    AddCartCtrl.sendEmptyMessage(CARTADD_COMPLETE);
                }
                finish();
            }
        });

        wv = findViewById(R.id.wv);
        iv_animation = findViewById(R.id.animation);
        iv_animation.setBackgroundResource(R.drawable.frame_man_going_mart);
        frameAnimation = (AnimationDrawable) iv_animation.getBackground();

        // If the intent has no "bundle" extra, b becomes null and both the shop lookup and the
        // cart run are skipped.
        Bundle b = new Bundle();
        if(getIntent()!=null) {
            b = getIntent().getBundleExtra("bundle");
            if (b != null) {
                shopcode = b.getString("shopcode");
                mBrowserData = MinovoBrowserDatas.getInstance().getBrowserDatafromShopCode(shopcode, MinovoMartAddCartAnimationActivity.this);
            }
        }

        // Runs after mBrowserData is resolved because the JavaScript bridge added in initWebview
        // receives mBrowserData at this point.
        initWebview(wv);
        mComposite = new DisposableHolder();


        cartCount = 0;
        if(b!=null){
            DataBaseUse.LoginData loginData = DataBaseUse.getInstance(this).readLoaginDataByShopcode(shopcode);
            // Credentials need a non-empty id and password; missing login data, a missing login
            // info object or an empty field all take the shop-list branch.
            if(loginData!= null && loginData.getShopLoginInfo()!=null && !loginData.getShopLoginInfo().strid.isEmpty() && !Utils.isEmpty(loginData.getShopLoginInfo().strpw)){
                if(mBrowserData!= null){
                    tv_mart_title.setText(mBrowserData.HOMESHOPPINGNAME);
                }
                // Counter shows 0 of the list size here; AddCartCtrl updates the current index as
                // each page starts loading.
                itemurlArr = b.getParcelableArrayList("goodslist");
                if(itemurlArr!=null){
                    tv_allindex.setText(String.valueOf(itemurlArr.size()));
                    tv_curindex.setText(String.valueOf(cartCount));
                }
                // The timeout starts before the login so that a hanging login also ends in the
                // move to the cart page.
                timer();
                getShopLogin(mLoginListener);
            }else{
                startActivityAddAnimation(new Intent(this, MinovoShoppingmallListCtrlActivity.class),-1);
                finish();
            }


        }
    }

    /**
     * Timeout in seconds; stays 120 when the configured value cannot be read.
     */
    int TIMEOUT = 120;
    private int seconds;

    /**
     * Starts a one-second ticker on the main thread that counts seconds and leaves for the cart
     * page once the count reaches TIMEOUT.
     */
    private void timer() {
        try {
            TIMEOUT = DefineVo.getInstance().getENURIMART_ADDCARTTIME();
        } catch (Exception e) {
        }
        Disposable timeoutTime = Observable.interval(1, TimeUnit.SECONDS).map(aLong -> aLong + 1).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(timetemp -> {
            seconds++;
            if(isDialogShow){
                seconds--;
            }
            // Equality means the abort runs once, on the tick that reaches TIMEOUT; paused ticks
            // do not count, so a configured 120 fires after 120 unpaused seconds.
            if (seconds == TIMEOUT) {
                //타임아웃
                try {
                    // Drops queued result messages first, so a late result cannot load another
                    // goods page while the screen is closing.
                    AddCartCtrl.removeCallbacksAndMessages(null);

                    if(mLoginWebView!=null)mLoginWebView.destroy();
                    if (wv != null && wv.isActivated()){
                        wv.destroy();
                    }

                    Intent intent = new Intent(mContext, MinovoBrowserActivity.class);
                    intent.putExtra("url", mBrowserData.MARTCARTURL);
                    intent.putExtra("shopcode", mBrowserData.SHOPCODE);
                    startActivity(intent);
                    finish();

                    // Logged after navigation; a failure anywhere in this block, for example a
                    // null mBrowserData, is logged with the exception text instead.
                    ErrorLogSend.getInstance(mContext).Send("CART_ADD_ERROR", "addcartTimeout", mBrowserData.SHOPCODE);
                } catch (Exception e) {
                    ErrorLogSend.getInstance(mContext).Send("CART_ADD_ERROR", "addcartTimeout exception " + e.getLocalizedMessage());
                }
            }
        });

        // Registered with the base activity's disposable helper rather than mComposite.
        getmCompositeDisposableHelper().add(timeoutTime);
    }

    /**
     * Ends the run once the list is exhausted: it stops both animations, swaps in the completion
     * panel and opens the shop's cart page two seconds later.
     */
    private void showComplete() {
        if(!isComplete) {
            isComplete=true;
            //로딩되던 프레임 애니매이션 멈춤.
            frameAnimation.stop();
            ani1.cancel();
            AddCartCtrl.sendEmptyMessage(CARTADD_COMPLETE);
            tv_mart_desc.setText("장바구니에 상품을 담았습니다.");

            ll_going_additem.setVisibility(View.GONE);
            ll_status_complete.setVisibility(View.VISIBLE);

            tv_mart_etc.setText(mBrowserData.HOMESHOPPINGNAME + " 장바구니로 이동합니다.");
            // The two-second delay lets the completion message show before the cart page replaces
            // this screen.
            mMoveCartHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent mIntent = new Intent(mContext, MinovoBrowserActivity.class);
                    mIntent.putExtra("url", mBrowserData.MARTCARTURL);
                    mIntent.putExtra("shopcode", mBrowserData.SHOPCODE);
                    startActivity(mIntent);
                    MinovoMartAddCartAnimationActivity.this.finish();
                }
            }, 2000);
        }
    }

    /**
     * Tears down both WebViews and every pending message or delayed runnable before closing, so no
     * callback touches destroyed views afterwards.
     */
    @Override
    public void finish() {
        if(mLoginWebView!=null)mLoginWebView.destroy();
        if (wv.isActivated()){
            if (wv != null) {
                wv.destroy();
            }
        }
        // The complete code is ignored by dispatchMessage and is removed on the next line anyway;
        // only the queue clear has an effect.
        AddCartCtrl.sendEmptyMessage(CARTADD_COMPLETE);
        AddCartCtrl.removeCallbacksAndMessages(null);
        mMoveCartHandler.removeCallbacksAndMessages(null);
        if (ani1 != null) ani1.cancel();
        super.finish();
        // Plays the base activity's exit transition after the normal finish.
        finishWithAnimation();
    }

    /**
     * Starts the waiting animations, then tries auto-login with the credentials stored under the
     * shop's title. Every outcome reaches listener, and both of its methods send LOGIN_RESULT, so
     * the cart run starts whether or not the login succeeds.
     */
    public void getShopLogin(final onLoginResultListener listener) {


        frameAnimation.start();
        ani1 = (ObjectAnimator) AnimatorInflater.loadAnimator(this,R.animator.translate_enurimart_gomart);
        ani1.setTarget(iv_animation);
        // INFINITE with RESTART makes the figure walk the same path again until showComplete or
        // finish cancels it.
        ani1.setRepeatCount(ObjectAnimator.INFINITE);
        ani1.setRepeatMode(ObjectAnimator.RESTART);
        ani1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        ani1.start();



        // Credentials are read again, this time by shop title rather than by shop code as in
        // onCreate.
        String title = mBrowserData.getTitle();
        DataBaseUse.LoginData.ShopLoginInfo data = DataBaseUse.getInstance(this).readLoginDataForShopName(title);

        if (mLoginWebView != null && mLoginWebView.initLoginWebView(R.id.wv_hidden, this, mBrowserData)) {

            // Auto-login runs only when the login WebView initialised and both id and password are
            // non-empty; every other case reports failure at once.
            if (data != null && (!data.strid.equals("") && !data.strpw.equals(""))) {
                mLoginWebView.setShoppingmallLoginInfo(data.strid, data.strpw, data.snstype);
                mLoginWebView.autoLoginJavaScript(null);
            } else {
                listener.onLoginFailed("444444");
            }
        } else {
            listener.onLoginFailed("444444");
        }
    }

    /**
     * Login callbacks from the controller are forwarded to mLoginListener; the remaining callbacks
     * here have no action.
     */
    @Override
    public void onMinovoBrowserLoginWebView_onSuccess(String url) {
        mLoginListener.onLoginSuccess();
    }

    @Override
    public void onMinovoBrowserLoginWebView_onFail(String message) {
        mLoginListener.onLoginFailed(message);
    }

    @Override
    public void onMinovoBrowserLoginWebView_onPageStart(String url) {

    }

    @Override
    public void onMinovoBrowserLoginWebView_onProgressChanged(WebView view, int newProgress) {
    }

    @Override
    public void onMinovoBrowserLoginWebView_onSuccessorFail(String url, boolean isSuccess) {

    }

    interface onLoginResultListener {
        void onLoginSuccess();

        void onLoginFailed(String message);
    }

    /**
     * Both branches send LOGIN_RESULT; a failed login is only logged, and the cart run still
     * starts with the first item.
     */
    onLoginResultListener mLoginListener = new onLoginResultListener() {
        @Override
        public void onLoginSuccess() {
            AddCartCtrl.sendEmptyMessage(LOGIN_RESULT);

        }

        @Override
        public void onLoginFailed(String message) {
            MinovoLog("","LoginError");
            AddCartCtrl.sendEmptyMessage(LOGIN_RESULT);
        }
    };

    boolean fLoginFirstConnect = true;



    @Override
    public void onMinovoBrowserLoginWebView_onIsLoginUserActionShop() {

    }

    @Override
    public void onMinovoBrowserLoginWebView_onAddFailureCodition(String reason) {

    }

    @Override
    public void onMinovoBrowserLoginWebView_onLoginFailAddLog(String errorCode) {

    }

    @Override
    public void onWebViewMinovoBrowserManager_getOrderNumberFromHtml(String html) {

    }

    @Override
    public void onWebViewMinovoBrowserManager_getOrderNumberFromJavaScript(String result) {

    }

    @Override
    public void onWebViewMinovoBrowserManager_onPageFinished(WebView view, String url) {

    }

    @Override
    public void onWebViewMinovoBrowserManager_onPageStart(String url) {

    }

    @Override
    public void onWebViewMinovoBrowserManager_onScrollChanged(int l, int t, int oldl, int oldt) {

    }

    /**
     * Returns true for every URL passed to this callback.
     */
    @Override
    public boolean onWebViewMinovoBrowserManager_shouldOverrideUrlLoading(WebView view, String url) {
        return true;
    }

    /**
     * Configures wv for shop mobile pages with JavaScript, DOM storage, cookies and window.open.
     * It installs the alert classifier, the page-finished hook that runs the cart script, and the
     * "android" JavaScript bridge.
     */
    private void initWebview(final WebView mWebView) {
        WebSettings mWebSettings = mWebView.getSettings();
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setLoadsImagesAutomatically(true);

        mWebSettings.setBlockNetworkImage(false);
        //noinspection deprecation
        mWebSettings.setAppCacheEnabled(true);
        mWebSettings.setJavaScriptEnabled(true);
        mWebSettings.setBuiltInZoomControls(false);
        mWebSettings.setDomStorageEnabled(true);
        mWebSettings.setDatabasePath(mContext.getDir("databases", 0).getPath());

        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        mWebSettings.setDatabaseEnabled(true);
        mWebSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebSettings.setPluginState(WebSettings.PluginState.ON);
        // No caching, so every goods page is fetched fresh from the network.
        mWebSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        /* support window.open */
        mWebSettings.setSupportMultipleWindows(true);


        mWebSettings.setSupportZoom(true);
        mWebSettings.setBuiltInZoomControls(true);
        mWebSettings.setDisplayZoomControls(false);

        // 해상도 너비에 맞게 조정
        mWebSettings.setTextZoom(100);
        mWebSettings.setUseWideViewPort(true);
        mWebSettings.setLoadWithOverviewMode(true);



        // CookieManager is shared by the app's WebViews, so accepting cookies here lets the goods
        // pages send the session cookies set during login.
        CookieManager mCookieManager = CookieManager.getInstance();
        mCookieManager.setAcceptCookie(true);

        mWebSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        mCookieManager.setAcceptThirdPartyCookies(mWebView, true);


        ProgressBar mProgressBar = new ProgressBar(mContext);




        // Classifies a shop alert into a result code by substring matching against the configured
        // patterns: success patterns first, then failure, then sold-out. An alert matching none of
        // them counts as success.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
                if(mBrowserData!=null) {
                    // A pattern containing "=-=" is a list; for example "A=-=B" splits into "A"
                    // and "B", and the first one found in the message decides.
                    if (mBrowserData.MARTCARTOK.contains("=-=")) {
                        boolean isOk = false;
                        for (String strtemp : mBrowserData.MARTCARTOK.split("=-=")) {
                            if (message.contains(strtemp)) {
                                AddCartCtrl.sendEmptyMessage(CARTADD_SUCCESS);
                                isOk = true;
                                break;
                            }
                        }
                        // 성공 메세지가 아니면 실패/품절 메세지를 확인한다.
                        if (!isOk) {
                            boolean isCartError = false;
                            //실패 혹은 재고부족 등
                            if (mBrowserData.MARTCARTFAIL.contains("=-=")) {
                                for (String strtemp : mBrowserData.MARTCARTFAIL.split("=-=")) {
                                    if (message.contains(strtemp)) {
                                        MinovoLog(url, "cartfail return " + strtemp);
                                        AddCartCtrl.sendEmptyMessage(CARTADD_FAIL);
                                        isCartError = true;
                                        break;
                                    }
                                }
                            } else if (!Utils.isEmpty(mBrowserData.MARTCARTFAIL) && message.contains(mBrowserData.MARTCARTFAIL)) {
                                MinovoLog(url, "cartfail return " + message);
                                AddCartCtrl.sendEmptyMessage(CARTADD_FAIL);
                                isCartError = true;
                            }
                            // Not a failure, so a sold-out match is the only thing left that makes
                            // this alert a failure.
                            if (!isCartError) {
                                //품절 혹은 판매하지 않는 제품일때
                                if (mBrowserData.MARTCARTSOLDOUTMSG.contains("=-=")) {
                                    isCartError = false;

                                        for (String strtemp : mBrowserData.MARTCARTSOLDOUTMSG.split("=-=")) {
                                            if (message.contains(strtemp)) {
                                                AddCartCtrl.sendEmptyMessage(CARTADD_FAIL);
                                                MinovoLog(url, "soldout return " + message);
                                                isCartError = true;
                                                break;
                                            }
                                        }

                                    // No sold-out pattern matched either, so the unmatched alert
                                    // is treated as success.
                                    if (!isCartError) {
                                        AddCartCtrl.sendEmptyMessage(CARTADD_SUCCESS);

                                    }

                                } else {
                                    if (message.contains(mBrowserData.MARTCARTSOLDOUTMSG)) {
                                        MinovoLog(url, "soldout return " + message);
                                        AddCartCtrl.sendEmptyMessage(CARTADD_FAIL);
                                    } else {
                                        AddCartCtrl.sendEmptyMessage(CARTADD_SUCCESS);

                                    }
                                }
                            }
                        }
                    } else {
                        // Single-pattern case: the same order applies, success first, then
                        // failure, then sold-out, with anything else treated as success.
                        if (message.contains(mBrowserData.MARTCARTOK)) {
                            AddCartCtrl.sendEmptyMessage(CARTADD_SUCCESS);
                        } else if (message.contains(mBrowserData.MARTCARTFAIL)) {
                            MinovoLog(url, "cartfail return " + message);
                            AddCartCtrl.sendEmptyMessage(CARTADD_FAIL);
                        } else
                            if (mBrowserData.MARTCARTSOLDOUTMSG.contains("=-=")) {
                                boolean isOk = false;
                                for (String strtemp : mBrowserData.MARTCARTSOLDOUTMSG.split("=-=")) {
                                    if (message.contains(strtemp)) {
                                        MinovoLog(url, "soldout return " + message);
                                        AddCartCtrl.sendEmptyMessage(CARTADD_FAIL);
                                        isOk = true;
                                        break;
                                    }
                                }
                                if (!isOk) {
                                    AddCartCtrl.sendEmptyMessage(CARTADD_SUCCESS);

                                }
                            } else {
                                if (message.contains(mBrowserData.MARTCARTSOLDOUTMSG)) {
                                    MinovoLog(url, "soldout return " + message);
                                    AddCartCtrl.sendEmptyMessage(CARTADD_FAIL);
                                } else {
                                    AddCartCtrl.sendEmptyMessage(CARTADD_SUCCESS);
                                }
                            }

                    }
                }
                // The alert is confirmed and true is returned, so the page continues without
                // showing a dialog.
                result.confirm();
                return true;
            }
        });


        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webview, WebResourceRequest webResourceRequest) {
                // A null current URL throws inside the try and is only printed; loading continues
                // through the default handling in every case.
                try {
                    if (mBrowserData != null) {
                        if (webview.getUrl().contains(mBrowserData.getLOGINURL())) {

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return super.shouldOverrideUrlLoading(webview,webResourceRequest);
            }

            @Override
            public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
                super.onPageStarted(webView,str,bitmap);

            }
            // Runs the cart script only on pages whose URL contains the shop's mobile URL; if no
            // mobile URL is configured, every finished page triggers it.
            @Override
            public void onPageFinished(WebView mWebView, String url) {

                if(!Utils.isEmpty(mBrowserData.MARTMOBILEURL)){
                    if(url.contains(mBrowserData.MARTMOBILEURL)){
                        CallAddcartLogic(mWebView,url);
                    }
                }else {

                    CallAddcartLogic(mWebView,url);

                }


                super.onPageFinished(mWebView, url);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);

            }

        });


        // Bridge exposed to page scripts as "android"; it gets AddCartCtrl so page code can report
        // results into the same queue.
        mWebView.addJavascriptInterface(new EnuricartJavaScriptInterface((BaseActivity) mContext, mWebView,AddCartCtrl,mBrowserData), "android");

    }



    /**
     * Runs the shop's cart-insert script two seconds after a shop page finishes loading. It sends
     * a result here only when MARTCARTCHECKPARAM is "javascript"; otherwise the result has to
     * arrive by alert or through the bridge.
     */
    public void CallAddcartLogic(final WebView mWebView, String url) {

        // Pages on this app's own base URL are skipped, and so is an empty URL.
        if (!Utils.isEmpty(url) && !url.contains(Cons.BASE_URL)) {
            // With no app login token the script is not run at all, and no result is sent for this
            // item.
            if ( TokenManager.getInstance(MinovoMartAddCartAnimationActivity.this).isLogin()) {
                // Two-second delay before evaluating the script on the loaded page.
                mWebView.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                                mWebView.evaluateJavascript(mBrowserData.MARTCARTINSERT, new ValueCallback<String>() {
                                    @Override
                                    public void onReceiveValue(String value) {
                                        // The returned value is checked for "1" before "0", so a
                                        // value containing both counts as success; a value with
                                        // neither sends nothing.
                                        if(!Utils.isEmpty(mBrowserData.MARTCARTCHECKPARAM)&& mBrowserData.MARTCARTCHECKPARAM.equals("javascript")){
                                            if(value.contains("1")){
                                               AddCartCtrl.sendEmptyMessage(CARTADD_SUCCESS);
                                            }else if(value.contains("0")){
                                                MinovoLog(url, "martcartinsert return " + value);
                                                AddCartCtrl.sendEmptyMessage(CARTADD_FAIL);
                                            }
                                        }
                                    }
                                });
                    }
                }, 2000);
            }
        } else {
            Utils.Print("setStateBottom isPanelHidden");
        }
    }



    /**
     * Sends a cart error log tagged with ERROR_CODE and shopcode. On a dev server target the
     * URL-encoded page URL is prefixed; if encoding fails the prefix is empty.
     */
    private void MinovoLog(String url, String message) {
        if (Cons.SERVER_TARGET.contains("dev")) {
            String param = "";
            try {
                param = URLEncoder.encode(url, "UTF-8");
            } catch (Exception e) {

            }
            ErrorLogSend.getInstance(mContext).Send(ERROR_CODE, param + " : " + message, shopcode);

        } else {
            ErrorLogSend.getInstance(mContext).Send(ERROR_CODE, message, shopcode);
        }
    }

    /**
     * Index of the next goods entry to load; after an increment, cartCount - 1 is the item whose
     * result is being reported.
     */
    public int cartCount = 0;

    /**
     * Drives the run one item at a time: every result or LOGIN_RESULT reports the previous item,
     * then loads the next page or finishes.
     */
    Handler AddCartCtrl = new Handler() {


        // Unused because dispatchMessage is overridden and handles every message itself.
        @Override
        public void handleMessage(Message msg) {
        }

        @Override
        public void dispatchMessage(Message msg) {

            // CARTADD_COMPLETE does nothing here; every other code advances the run.
            if(msg.what != CARTADD_COMPLETE) {

                // LOGIN_RESULT only starts the run; the other codes toast "실패" for failure or
                // exception and "성공" for success.
                if (msg.what != LOGIN_RESULT) {
                    String strresult = msg.what == CARTADD_FAIL || msg.what == CARTADD_EXCEPTION ? "실패" : "성공";

                    // No toast before the first item, since cartCount - 1 would be -1.
                    if (cartCount > 0) {
                        Toast.makeText(mContext, itemurlArr.get(cartCount - 1).goods_nm + " 장바구니에 넣기 " + strresult, Toast.LENGTH_SHORT).show();
                    }
                }


                // Example with three goods: LOGIN_RESULT loads item 0 and sets cartCount to 1;
                // each later result toasts item cartCount - 1 and loads the next. The fourth
                // message, at cartCount 3, calls showComplete.
                if (cartCount < itemurlArr.size()) {

                    String strUrl = itemurlArr.get(cartCount).land_url;
                    if (!Utils.isEmpty(strUrl)) {
                        // RxAndroid's main-thread scheduler posts this block to run later, after
                        // cartCount++, so the counter shows the 1-based position, for example 1
                        // for the first item.
                        mComposite.add(Observable.just(1).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {

                                tv_curindex.setText(String.valueOf(cartCount));
                                wv.loadUrl(strUrl);

                            }
                        }));

                    } else {
                        // An item with no URL queues an exception code, which reports that item as
                        // failed and moves on to the next.
                        sendEmptyMessage(CARTADD_EXCEPTION);
                    }

                    // Advances immediately, before the page loads, so the next result message
                    // refers to this item.
                    cartCount++;

                } else {
                    // Reached once all items are loaded and the next result arrives; isComplete
                    // keeps repeated calls from running it again.
                    showComplete();
                }
            }
        }


    };

    /**
     * Holds a shop code, a shop name and two script strings, all set by the constructor and read
     * through getters.
     */
    public static class CartData {
        String code = "";
        String shopName = "";
        String optionListScript = "";
        String notsalesScript = "";

        public CartData(String strCode, String strShopName, String strScript, String strNoSales) {
            code = strCode;
            shopName = strShopName;
            optionListScript = strScript;
            notsalesScript = strNoSales;
        }

        public String getCode() {
            return code;
        }

        public String getNotsalesScript() {
            return notsalesScript;
        }

        public String getShopName() {
            return shopName;
        }

        public String getOptionListScript() {
            return optionListScript;

        }
    }

}
