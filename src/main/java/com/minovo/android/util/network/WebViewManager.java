/*
 * Extends WebView into a managed browser view used by two kinds of screens. The newer path,
 * initWebView or initWebViewWithListener, stores weak references to a MinovoBaseActivity, a
 * progress bar and a WebViewCallback, then applies configureSettings. It then installs a
 * ManagedWebViewClient, a WebChromeClientImpl and a MinovoWebAppInterface bridge, and finishes
 * with checkDomainLogout. The legacy path, initWebViewManager, leaves activityRef null and wires
 * anonymous clients plus a MinovoJavaScriptInterface to an onWebViewManager listener. loadUrl
 * branches on that null activityRef: legacy screens load the URL as given, while newer screens
 * rewrite it and append app parameters, fetching the ad ID on a background thread first when it is
 * missing. When popups are enabled, window.open calls create child WebViews tagged "popup" inside
 * popupContainer, which goBackOrClosePopup and destroyChildView tear down.
 */
package com.minovo.android.util.network;

import kotlin.jvm.functions.Function1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.webkit.WebChromeClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.minovo.android.AppLog;
import com.minovo.android.ApplicationMinovo;

import com.minovo.android.act.event.EventViewDetailActivity;
import com.minovo.android.act.main.MainActivity;
import com.minovo.android.act.main.PlanListActivity;
import com.minovo.android.act.main.VipActivity;
import com.minovo.android.util.Utilk;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.Constants2;
import com.minovo.android.util.ErrorLogger;
import com.minovo.android.vo.DefineVo;
import com.minovo.android.extend.activity.BaseActivity;

import browser.PopupWindowCallback;
import browser.WebChromeClientImpl;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import kotlin.Unit;

import app.main.activity.MinovoBaseActivity;

/**
 * The lint warning is suppressed because configureSettings and openPopupWindow turn JavaScript on.
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebViewManager extends WebView {

    /**
     * Hosts popup child WebViews. It is set by initWebView when popups are enabled, or by the
     * five-argument initWebViewManager when given a layout; otherwise it stays null.
     */
    public FrameLayout popupContainer;
    /**
     * Y position of the last ACTION_DOWN, which onTouchEvent compares every move against.
     */
    public Float touchStartY = 0f;
    public WebChromeClientImpl chromeClient;

    /**
     * Told about vertical drags of more than 10 pixels; while it is null, drags are not reported.
     */
    public ScrollListener scrollListener = null;
    public interface ScrollListener{
        void onScrolledUp();
        void onScrolledDown();
    }

    /** The legacy screens' (BaseActivity, BaseFragment) callbacks from the page and its JavaScript bridge. */
    public interface onWebViewManager {
        boolean onWebViewManager_shouldOverrideUrlLoading(WebView view, String url);
        boolean onWebViewManager_checkRecentGood();
        WebViewManager onWebViewManager_getWebView();
        void onWebViewManager_goLogin(boolean flag);
        void onWebViewManager_airbridgeEventForApp(String category, String action, String label, String value);
        void onWebViewManager_setRecentGood(boolean b);
        void onWebViewManager_getRecentGood();
        void onWebViewManager_reload();
        void onWebViewManager_callImage();
        void onWebViewManager_callZzimOk(String seq);
        void onWebViewManager_callZzim(boolean zzim, String seq);
        void android_enurimart_cart(String data, boolean popup);
        void onWebViewManager_getSendUrl(String s);
        void onWebViewManager_getId(String logoutId);
        void onWebViewManager_getEmoneyTitle(String s);
        void onWebViewManager_logoutComplete();
        void onWebViewManager_loginComplete();
        void onWebViewManager_appSnsJoinOk(String type, String token, String use_token);
        void onWebViewManager_wineRecentGoods(String url);
        void onWebViewManager_read(String data);
        void onWebViewManager_getGuidTitle(String s);
        void onWebViewManager_callAdultAuth();
        void onWebViewManager_getTitle(String title);
        void android_detail_review(String test, String seq, String nick, String no);
        void onWebViewManager_brandStoreRecentGoods(String s);
        void onWebViewManager_onPageStart(String url);
        void onWebViewManager_onPageFinished(WebView view, String url);
        void onWebViewManager_onTouchState(boolean isMove);
        void onWebViewManager_onCate(String s);
        void onWebViewManager_trend_news();
        void onWebViewManager_trend_pickup();
        void onWebViewManager_onNextTab();
        void onWebViewManager_getPoint(String where, String milage, String mileKey);
        void onWebViewManager_onPrevTab();
        void onWebViewManager_onMenu();
        void onWebViewManager_callAppMinPricePopup(String url, String code, String price);
    }

    /**
     * Every method has a default, so an implementer overrides only the events it needs. The
     * boolean defaults answer false, except canSyncCookie, which answers true.
     */
    public interface WebViewCallback {
        default void onPageLoadStarted(String url) {}
        default boolean onWebViewManager_shouldOverrideUrlLoading(WebView view, String url) {
            return false;
        }
        default void onWebViewManager_onPageFinished(WebView view, String url) {}
        default boolean shouldInterceptBack(){return false;}
        default void onWebViewManager_airbridgeEventForApp(String strCate, String strAction, String strLabel, String strValue){}
        default void onWebViewManager_loginComplete(){}
        default void onWebViewManager_logoutComplete(){}
        default void onWebViewManager_onCate(String str){}
        default void onWebViewManager_brandStoreRecentGoods(String productNumber){}
        default void onWebViewManager_getId(String id){}
        default void onWebViewManager_read(String str){}
        default void onWebViewManager_onMenu(){}
        default void onWebViewManager_getPoint(String point_remain, String point_pre_fix, String Revolution){}
        default void onRefreshRequested() {}
        default void onBackRequested() {}
        default void onCloseRequested() {}
        default void onRestartRequested() {}
        default void onFinishRequested() {}
        default void onHomeRequested() {}
        default void onExternalUrlOpened(String url) {}
        default void onHeaderTitleChanged(String title) {}
        default void onTabTitleChanged(String title) {}
        default void onSubtitleChanged(String title) {}
        default void onJsonReceived(String jsonData) {}
        default void onPageTitleChanged(String title) {}
        default void onTitleChanged(String title) {}
        default void onSaveResult(boolean isSuccess) {}
        default void onLoadingChanged(boolean f) {}
        default void onTouchUseChanged(boolean fTouchUse) {}
        default void onShowStateChanged(Boolean isShow) {}
        default void onLoginStatus(boolean fLogin) {}
        default void onZzimChanged(boolean isZzim, String modelno) {}
        default void onCountUpdated(String countYN, String dataYN) {}
        default void onSnsLoginRequested(String snsid, String enuriid, String snstype) {}
        default void onCallRequested() {}
        default void onDeliveryItemSelected(
                String url, String delivery, String shopnm, String minprice) {}
        default void onShareUrlRequested(String url) {}
        default void onDialogDismissed() {}
        default void onLogoutRequested() {}
        default void onModelNoSelected(String modelno) {}
        default void onCertifyResult(Boolean certify) {}
        default void onSearchOpened() {}
        default void onRecentSearchCleared() {}
        default void onDetailReview(String reviewCount, String minPrice, String param3, String param4) {}
        default void onSendUrl(String url) {}
        default void onLoginRequested(boolean isLoggedIn) {}
        default void onZzimOk(String zzimData) {}
        default void onToolbarHidden() {}
        default void onCartAdded(String modelNo, String plno, String code) {}
        default void onLinkOpened(String url) {}
        default void onProductPriceLoaded(String modelno, String price, String setMinPrice) {}
        default void onRequest() {}
        /** Whether the page's cookies can be synced now; if not, the sync is marked pending. */
        default boolean canSyncCookie() { return true; }
        default void setCookieUpdatePending(boolean pending) {}
        default void onCookieSynced() {}
    }

    /**
     * Filled by initWebView and initWebViewWithListener. activityRef stays null on the legacy
     * initWebViewManager path, and loadUrl and configureSettings test for that null.
     */
    public WeakReference<MinovoBaseActivity> activityRef;
    public WeakReference<ProgressBar> progressBarRef;
    public WeakReference<WebViewCallback> callbackRef;

    public WebViewManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebViewManager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Detaches a popup WebView from its parent, then stops and destroys it. A null argument is
     * ignored, and any exception is printed rather than thrown. The later removal from
     * popupContainer does nothing when the parent removal already detached the view.
     */
    public void destroyChildView(WebView childWebView) {
        if (childWebView != null) {
            try {
                ViewGroup parent = (ViewGroup) childWebView.getParent();
                if (parent != null)
                    parent.removeView(childWebView);

                childWebView.removeAllViews();
                childWebView.clearFocus();
                childWebView.clearAnimation();
                childWebView.clearHistory();
                childWebView.stopLoading();
                childWebView.destroy();

                AppUtils.logDebug("MinovoBrowserActivity historyBack_childDestroy ");

                if (popupContainer != null) { //팝업 컨테이너 원상복귀
                    popupContainer.removeView(childWebView);
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Removes this view from the given parent, if there is one, then goes through the destroy
     * override below, which also stops loading and clears the clients.
     */
    public void destroyFromParent(ViewGroup parent) {
        if (parent != null) {
            parent.removeView(this);
        }
        this.removeAllViews();
        this.destroy();
    }

    /**
     * Tears down in a fixed order: detach, stop, load about:blank, remove the bridge named
     * "android", then clear both clients, focus, history and children. super.destroy sits in
     * finally, so the underlying WebView is destroyed even when an earlier step throws.
     */
    @Override
    public void destroy() {
        try {
            ViewGroup parent = (ViewGroup) this.getParent();
            if (parent != null) {
                parent.removeView(this);
            }
            this.stopLoading();
            // super.loadUrl is used so the blank page skips the URL rewriting in this class's
            // loadUrl.
            super.loadUrl("about:blank");
            this.clearFocus();
            try {
                this.removeJavascriptInterface("android");
            } catch (Exception ignore) {}

            this.setWebViewClient(null);
            this.setWebChromeClient(null);
            this.clearFocus();
            this.clearAnimation();
            this.clearHistory();
            this.removeAllViews();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.destroy();
        }
    }

    /**
     * Closes every child tagged "popup" in popupContainer and hides the container; only when no
     * popup was closed does this WebView go back. The scan runs from the last index down because
     * destroyChildView removes children, which would shift the indexes of children not yet
     * visited. Example: with two popups open, both are destroyed in one call and goBack is not
     * called.
     */
    public void goBackOrClosePopup() {
        boolean popupClosed = false;
        try {
            if(popupContainer != null) {  //팝업 컨테이너 원상복귀
                for(int index = popupContainer.getChildCount() - 1; index >= 0; index--) { // 팝업창이 여럿일경우도 고려해서 팝업 child들 파괴
                    View childView = popupContainer.getChildAt( index );
                    if(childView != null) {
                        // The tag is cast to String, so a child with a tag of another type ends
                        // the scan through the catch below.
                        String tag = (String)childView.getTag();
                        if(!AppUtils.isEmpty(tag) && tag.equals("popup")) {
                            destroyChildView((WebView) childView);
                            popupClosed = true;
                        }
                    }
                }
                // The container is hidden even when it held no popup children.
                popupContainer.setVisibility(View.GONE);
            }
        }catch (Exception e) {
            e.printStackTrace();
        }

        // popupClosed also stays false when an exception stopped the scan before any popup was
        // destroyed, so in that case the page goes back instead.
        if (!popupClosed)
            this.goBack();
    }

    /**
     * Applies the shared WebSettings. It turns on JavaScript, DOM storage and database, allows
     * file and content access, fixes text zoom at 100, always allows mixed content and accepts
     * first- and third-party cookies. Media may play without a user gesture, and multiple windows
     * are supported only when supportMultipleWindows is true.
     */
    public void configureSettings(boolean supportMultipleWindows) {
        WebSettings settings = this.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setBlockNetworkImage(false);
        settings.setUseWideViewPort(false);
        settings.setDatabaseEnabled(true);
        settings.setJavaScriptEnabled(true);

        settings.setBuiltInZoomControls(false);

        // WebStorage 허용
        settings.setDomStorageEnabled(true);

        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);

        settings.setTextZoom(100);

        // The app version comes from the application when a MinovoBaseActivity is known; otherwise
        // the literal 0.0.0 is used. Example: an app version of 5.1.0 leaves the default agent
        // followed by a space, the app token and /5.1.0.
        MinovoBaseActivity activity = activityRef != null ? activityRef.get() : null; // null: set up by initWebViewManager (old BaseActivity screens)
        if (activity != null) {
            String userAgentString = settings.getUserAgentString();
            ApplicationMinovo appObj = (ApplicationMinovo) activity.getApplication();
            String version = appObj.loadAppVersion();
            settings.setUserAgentString(userAgentString + " ENURIAPP"+"/"+version);
        }else{
            String userAgentString = settings.getUserAgentString();
            settings.setUserAgentString(userAgentString + " ENURIAPP"+"/"+"0.0.0");
        }

        // get focus
        this.requestFocus(View.FOCUS_DOWN);

        // HTML5 configuration parameters
        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setGeolocationEnabled(true);

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        cookieManager.setAcceptThirdPartyCookies(this, true);

        settings.setMediaPlaybackRequiresUserGesture(false);

        // With multiple windows on, window.open in the page reaches the chrome client's
        // onCreateWindow, which initWebView routes to openPopupWindow.
        if(supportMultipleWindows)
            settings.setSupportMultipleWindows(true);
        else
            settings.setSupportMultipleWindows(false);
    }

    /**
     * Stores the weak references first, because configureSettings, the clients and
     * checkDomainLogout read them. Popups are enabled only when DefineVo reports window opening
     * for this activity's localClassName; a failed lookup leaves them off. With popups on and a
     * frameLayout given, the layout becomes the hidden popupContainer, and onCreateWindow opens a
     * child through openPopupWindow. Otherwise a chrome client without a popup callback is used.
     */
    @SuppressLint("AddJavascriptInterface")
    public void initWebView(MinovoBaseActivity activity, ProgressBar progressBar,
                            String javascriptInterfaceName, WebViewCallback callback, FrameLayout frameLayout) {
        this.activityRef = new WeakReference<>(activity);
        this.progressBarRef = new WeakReference<>(progressBar);
        this.callbackRef = new WeakReference<>(callback);
        //팝업을 호출하는 WebView와 사이트인 경우 함수 재정의하여 팝업을 API단위별로 처리
        boolean fEnablePopup = false;
        try {
            fEnablePopup = DefineVo.getInstance().isWindowOpenEnabled(activityRef.get().localClassName);
        } catch (Exception ignore1) {}
        configureSettings(fEnablePopup);

        if(fEnablePopup && frameLayout != null) {
            popupContainer = frameLayout;
            popupContainer.setVisibility(GONE);
            WebChromeClientImpl mWebChromeClientImpl = new WebChromeClientImpl(activityRef.get(), progressBarRef.get(), new PopupWindowCallback() {
                @Override
                public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                    openPopupWindow(activityRef.get(), progressBarRef.get(), view, resultMsg);
                    return true;
                }

                @Override
                public void onCloseWindow(WebView view) {
                    AppLog.log("--- onWebChromeInterface_onCloseWindow > ");
                    // 2. 해당 WebView 창(페이지)를 닫음.
                    destroyChildView(view);
                }
            });
            chromeClient = mWebChromeClientImpl;
        }else {
            chromeClient = new WebChromeClientImpl(activityRef.get(), progressBarRef.get());
        }

        this.setWebViewClient(new ManagedWebViewClient(activityRef.get(), progressBarRef.get(), callbackRef.get()));
        this.setWebChromeClient(chromeClient);
        // The bridge is reachable from page JavaScript under javascriptInterfaceName.
        this.addJavascriptInterface(new MinovoWebAppInterface(activityRef.get(), this,callbackRef.get()), javascriptInterfaceName);

        // Runs last, after the clients are installed. It reads loginGate from the activity, so the
        // activity must still be present.
        checkDomainLogout(activityRef.get());
    }

    /**
     * Same setup as initWebView, except that multiple windows are always on and popupContainer is
     * left as it was. Window creation and closing go to the caller's PopupWindowCallback.
     */
    @SuppressLint("AddJavascriptInterface")
    public void initWebViewWithListener(MinovoBaseActivity activity, ProgressBar progressBar,
                                        String javascriptInterfaceName, WebViewCallback callback, PopupWindowCallback listener) {
        AppUtils.logDebug("initWebViewManager");
        this.activityRef = new WeakReference<>(activity);
        this.progressBarRef = new WeakReference<>(progressBar);
        this.callbackRef = new WeakReference<>(callback);

        //팝업을 호출하는 WebView와 사이트인 경우 함수 재정의하여 팝업을 API단위별로 처리
        boolean fEnablePopup = true;
        configureSettings(fEnablePopup);

        this.setWebViewClient(new ManagedWebViewClient(activityRef.get(), progressBarRef.get(), callbackRef.get()));
        chromeClient = new WebChromeClientImpl(activityRef.get(), progressBarRef.get(), listener);
        this.setWebChromeClient(chromeClient);
        this.addJavascriptInterface(new MinovoWebAppInterface(activityRef.get(), this, callbackRef.get()), javascriptInterfaceName);

        checkDomainLogout(activityRef.get());
    }

    /**
     * Start for the legacy screens (BaseActivity, BaseFragment): page events go to listener and the
     * page's JavaScript reaches MinovoJavaScriptInterface under javascriptInterfaceName.
     */
    public void initWebViewManager(BaseActivity activity, ProgressBar progressBar,
                                   String javascriptInterfaceName, onWebViewManager listener) {
        initWebViewManager(activity, progressBar, javascriptInterfaceName, listener, null);
    }

    /** Legacy start for mart goods pages: deviceType "pc" asks for the shop's desktop page, fitted to the screen. */
    public void initWebViewManagerForMarket(BaseActivity activity, ProgressBar progressBar, String javascriptInterfaceName,
                                            onWebViewManager listener, String deviceType) {
        // These settings are applied after the base setup so they override configureSettings.
        // Every occurrence of "Mobile" is removed from the agent, leaving the spaces around it,
        // and wide viewport with overview mode scales the wider layout down to the screen.
        initWebViewManager(activity, progressBar, javascriptInterfaceName, listener);
        if ("pc".equals(deviceType)) {
            getSettings().setUserAgentString(getSettings().getUserAgentString().replace("Mobile", ""));
            getSettings().setUseWideViewPort(true);
            getSettings().setLoadWithOverviewMode(true);
        }
    }

    /**
     * Does not set activityRef, progressBarRef or callbackRef. As a result, loadUrl loads URLs
     * unchanged, configureSettings uses version 0.0.0, and multiple windows stay off. URL
     * overrides, page starts and page finishes go to the listener; with a null listener every URL
     * loads inside this WebView. Progress updates drive the bar directly.
     */
    @SuppressLint("AddJavascriptInterface")
    public void initWebViewManager(BaseActivity activity, final ProgressBar progressBar,
                                   String javascriptInterfaceName, final onWebViewManager listener, FrameLayout frameLayout) {
        configureSettings(false);
        if (frameLayout != null) {
            popupContainer = frameLayout;
            popupContainer.setVisibility(GONE);
        }
        this.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return listener != null && listener.onWebViewManager_shouldOverrideUrlLoading(view, request.getUrl().toString());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                if (progressBar != null) progressBar.setVisibility(VISIBLE);
                if (listener != null) listener.onWebViewManager_onPageStart(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (progressBar != null) progressBar.setVisibility(GONE);
                // Cookies are flushed on each finished page before the listener is told.
                CookieManager.getInstance().flush();
                if (listener != null) listener.onWebViewManager_onPageFinished(view, url);
            }
        });
        this.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (progressBar != null) progressBar.setProgress(newProgress);
            }
        });
        this.addJavascriptInterface(new MinovoJavaScriptInterface(activity, this, listener), javascriptInterfaceName);
    }

    /**
     * Loads exactly the given URL through the WebView's own loadUrl, skipping the rewriting and
     * parameter appending done by this class's loadUrl.
     */
    public final void loadUrlDirect(String url) {
        AppLog.log("superloadUrl ", url);

        super.loadUrl(url);
    }

    /**
     * about:blank is skipped. Any other URL loads with the extra request headers, also without
     * rewriting. A null url throws NullPointerException from equals.
     */
    public final void loadUrlWithHeaders(String url, HashMap<String, String> headers) {
        if(!url.equals("about:blank")) {
            AppLog.log("superloadUrlWithHeader " + url +" : " + headers);
            super.loadUrl(url, headers);
        }
    }

    @Override
    public void reload() {
        super.reload();
    }
    /**
     * Same as loadUrlDirect without the log line.
     */
    public void loadUrlInternal(String url){
        super.loadUrl(url);
    }
    /**
     * For screens set up with a MinovoBaseActivity, the URL is rewritten before loading. URLs for
     * which isMinovoUrl is true pass through rewriteUrl, and on a stage build the mobile host text
     * is swapped for STAGE_HOST. Empty input shows a toast and stops, javascript: URLs load
     * untouched, and every other URL gets the application's mobile-app parameters before
     * loadUrlDirect. Nothing loads once the activity is finishing or destroyed.
     */
    @Override
    public void loadUrl(String url) {
        if (activityRef == null) { // set up by initWebViewManager (old BaseActivity screens): no MinovoBaseActivity, the url loads as given
            super.loadUrl(url);
            return;
        }
        MinovoBaseActivity activity = activityRef.get();

        if(activity.isFinishing() || activity.isDestroyed())
            return;

        Utilk.Companion utilk = Utilk.Companion;

        if (utilk.isMinovoUrl(url)) {
            url = utilk.rewriteUrl(url);
        }

        // Example: when MOBILE_SUBDOMAIN contains "stage", the mobile host string inside the URL
        // is replaced by STAGE_HOST, and the rest of the URL is kept.
        if(Constants2.MOBILE_SUBDOMAIN.contains("stage")) {
            if(url.contains("m.minovo.com"))
                url = url.replace("m.minovo.com", Constants2.STAGE_HOST);
        }

        AppUtils.logDebug("WEbViewManager url " + url + " " + this.activityRef.get().localClassName);

        // The emptiness check comes after the rewriting, so an empty result from rewriteUrl also
        // stops here with the toast.
        if(TextUtils.isEmpty(url)) {
            Toast.makeText(activityRef.get(), "주소가 없습니다.", Toast.LENGTH_SHORT).show();
            return;
        }
        // Script URLs are executed unchanged, without the app parameters appended.
        if(url.startsWith("javascript:")) {
            super.loadUrl(url);
            return;
        }

        // When either stored ad-ID preference is empty, the ad ID is loaded on a new thread, and
        // the load is then posted back with runOnUiThread, because WebView must be used on the UI
        // thread. The activity is re-checked at each hop since it may finish in between. This
        // method returns at once, so in this case the page loads later.
        if(AppUtils.isEmpty(activity.prefs.getString("adddid")) || AppUtils.isEmpty(activity.prefs.getString("ADID")) ) {
            // A fresh variable is needed because url is reassigned above, and the anonymous
            // Runnable can only capture an effectively final local.
            String originalUrl = url;
            new Thread(new Runnable() {
                @Override
                public void run() {

                    MinovoBaseActivity activity = activityRef.get();

                    if(activity.isFinishing() || activity.isDestroyed())
                        return;

                    activity.prefs.getAdId();
                    AppUtils.loadAdId(activity.prefs, activity);
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            MinovoBaseActivity activity = activityRef.get();

                            if(activity.isFinishing() || activity.isDestroyed())
                                return;

                            ApplicationMinovo appObj = (ApplicationMinovo) activity.getApplication();
                            String modifyUrl = appObj.appendMobileAppParams(originalUrl);
                            loadUrlDirect(modifyUrl);

                        }
                    });

                }
            }).start();

            return;
        }

        // When both ad-ID preferences are present, the parameters are appended and the page loads
        // synchronously.
        ApplicationMinovo appObj = (ApplicationMinovo) activity.getApplication();
        String modifyUrl = appObj.appendMobileAppParams(url);
        loadUrlDirect(modifyUrl);

    }


    /**
     * Reports drag direction relative to the ACTION_DOWN point with a 10-pixel dead zone, and
     * always passes the event on so scrolling and clicks still work. Example: down at y=100, a
     * move to 115 fires onScrolledDown, a move to 85 fires onScrolledUp, and a move to 105 fires
     * nothing. Each further move past the threshold fires again.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                touchStartY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if(event.getY() > (touchStartY+10)){
                    if(scrollListener != null){
                        scrollListener.onScrolledDown();
                    }
                }
                if(event.getY()+10 < touchStartY ){
                    if(scrollListener != null){
                        scrollListener.onScrolledUp();
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
    }

    public void setWebViewScrollListener(ScrollListener webViewScrollListener){
        this.scrollListener = webViewScrollListener;
    }

    /**
     * Answers a page's window.open with a new WebView tagged "popup", which is the tag
     * goBackOrClosePopup looks for. The new view is configured, added full size to popupContainer,
     * handed back through resultMsg and shown on top. popupContainer must already be set.
     */
    public void openPopupWindow(final Context context, final ProgressBar progressBar, WebView childWebView, Message resultMsg){

        // 2. childView를 팝업 컨테이너 view에 추가 한다  ->  popupContainer.addView(childWebView); WebView 셋팅해줘야지 팝업됨
        WebView childWebView1 = new WebView(context);
        childWebView1.setTag("popup");

        // Unlike configureSettings, the popup uses a wide viewport with overview mode and pinch
        // zoom without on-screen controls.
        WebSettings settings = childWebView1.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportMultipleWindows(true);
        settings.setUseWideViewPort(true);
        if(settings.getBlockNetworkImage())
            settings.setBlockNetworkImage(false);
        settings.setGeolocationEnabled(true);
        settings.setBlockNetworkLoads(false);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setTextZoom(100);

        // 세션 쿠키 허용
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        cookieManager.setAcceptThirdPartyCookies(childWebView1, true);

        // A window.open inside the popup comes back into this method, so popups stack in the same
        // container, and a window.close destroys only that child.
        childWebView1.setWebChromeClient(new WebChromeClientImpl(activityRef.get(), progressBar, new PopupWindowCallback() {
            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                openPopupWindow(context, progressBar, view, resultMsg);
                return true;
            }

            @Override
            public void onCloseWindow(WebView view) {
                // 2. 해당 WebView 창(페이지)를 닫음.
                destroyChildView(view);
            }
        }));

        childWebView1.setWebViewClient( new WebViewClient() {

            public void onPageFinished( WebView view, String url ) {
                super.onPageFinished( view, url );
            }

            public void onPageStarted( WebView view, String url, Bitmap icon ) {
                super.onPageStarted( view, url, icon );
            }

            public void onReceivedError( WebView view, WebResourceRequest request, WebResourceError error ) {
                super.onReceivedError( view, request, error );
            }
            // Child navigation is offered to the activity's handleUrlLoading with no callback.
            // When the activity takes the URL, the popup is destroyed and true keeps the child
            // from loading it. Otherwise, or when the call throws, the default lets the child load
            // the URL.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String toUrl = request.getUrl().toString();

                AppLog.log("WebviewManager shouldOverrideUrlLoading ", toUrl);

                try {
                    if(activityRef.get().handleUrlLoading(view, toUrl, null, false)) {
                        destroyChildView(view);
                        return true;
                    }
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
                return super.shouldOverrideUrlLoading( view, request );
            }
        });
        childWebView1.setLayoutParams(new LinearLayout.LayoutParams( LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT ));
        popupContainer.addView(childWebView1);
        // 3. 웹뷰에 웹뷰를 셋팅
        WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
        transport.setWebView(childWebView1);
        // 부모에게 메시지를 전송함.
        resultMsg.sendToTarget();

        // The container is shown, and the newest popup is brought to the front so it sits above
        // earlier ones.
        popupContainer.setVisibility( View.VISIBLE );

        // 팝업 열기
        childWebView1.getParent().bringChildToFront(childWebView1);
    }

    public void logRelease(){
        AppUtils.logDebug("WebViewManager release");
    }

    /**
     * Asks the activity's loginGate for the login state. In the callback it acts only while the
     * activity is alive, the DefineVo SET_LOGOUT_DOMAIN_LOGOUT_YN switch is Y, the user is logged
     * in and the DOMAIN_LOGOUT_YN preference is Y. Exceptions are printed and swallowed, and the
     * function returns null.
     */
    public void checkDomainLogout(MinovoBaseActivity baseActivity) {
        // 로그아웃 처리
        baseActivity.loginGate.checkLogin(baseActivity, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isLogin) {
                    try {
                        if(baseActivity.isFinishing() || baseActivity.isDestroyed()) {
                            return null;
                        }
                        // isLogin is a boxed Boolean; a null value throws on unboxing and ends in
                        // the catch below.
                        if(DefineVo.getInstance().SET_LOGOUT_DOMAIN_LOGOUT_YN.equals("Y") && isLogin) {
                            Utilk.Companion utilk = Utilk.Companion;
                            String strDomainLogout = utilk.getPrefValue("DOMAIN_LOGOUT_YN");
                            if(!strDomainLogout.isEmpty() && utilk.getPrefValue("DOMAIN_LOGOUT_YN").equals("Y")) {
                                AppLog.log("[로그인 상태인데 쿠키값이 N인 경우] " + baseActivity);

                                // Only these three screens clear app data and restart. They do so
                                // on the UI thread, once clearAppData reports back, opening
                                // MainActivity and finishing themselves.
                                if(baseActivity instanceof VipActivity || baseActivity instanceof PlanListActivity || baseActivity instanceof EventViewDetailActivity) {
                                    baseActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            baseActivity.clearAppData(result -> {
                                                Intent intent = new Intent(baseActivity, MainActivity.class);
                                                // CLEAR_TOP with SINGLE_TOP reuses an existing
                                                // MainActivity in the task and finishes the
                                                // activities above it.
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                                baseActivity.startActivityWithAnimation(intent, -1);
                                                baseActivity.finish();
                                            });
                                        }
                                    });
                                }
                                // The error is logged for every activity that reaches this point,
                                // including those that are not restarted.
                                ErrorLogger.getInstance(baseActivity).logError("LOGOUT", "DOMAIN_LOGOUT_YN=Y " + baseActivity);
                            }
                        }
                    } catch (Exception ignore) {
                        ignore.printStackTrace();
                    }
                return null;
            }
        });
    }
}
