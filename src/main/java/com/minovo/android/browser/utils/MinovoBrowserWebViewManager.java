/*
 * Customises the shop browser WebView. It configures JavaScript, storage, zoom, cookies and
 * multiple windows, installs the page client, the chrome client and the Android script bridge, and
 * tears all of them down on destroy. initialize must run before use: it stores the activity,
 * progress bar and page listener that the settings, the clients and empty-URL handling read. The
 * three listener interfaces carry page, script and chrome events back to the activity.
 */
package com.minovo.android.browser.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.browser.MinovoBrowserActivity;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.Utilk;

import java.lang.ref.WeakReference;

import sitelogin.SiteDefine;

@SuppressLint({"SetJavaScriptEnabled"})
public class MinovoBrowserWebViewManager extends WebView {
    public WeakReference<MinovoBrowserActivity> activityRef;
    
    // Kept strongly so hideCustomView can reach the same client that showed the custom view.
    public MinovoBrowserChromeClient chromeClient;
    
    public WeakReference<ProgressBar> progressBarRef;
    
    // Held weakly, and also the only reference the clients get, so the caller must keep its
    // listener alive.
    public WeakReference<PageEventListener> pageListenerRef;

    public interface PageEventListener {
        void onUrlChanged(String url);

        boolean shouldOverrideUrl(WebView view, String url);

        void onPageLoaded(WebView view, String url);
        void onOrderNumberReceived(String orderNumber);
        public void onPageScrollChanged(int l, int t, int oldl, int oldt);
    }

    /** Page events of the shop browser web view, as MinovoBrowserWebViewClientClass reports them. */
    public interface onWebViewMinovoBrowserManager {
        void onWebViewMinovoBrowserManager_getOrderNumberFromHtml(String html);

        void onWebViewMinovoBrowserManager_getOrderNumberFromJavaScript(String result);

        void onWebViewMinovoBrowserManager_onPageFinished(WebView view, String url);

        void onWebViewMinovoBrowserManager_onPageStart(String url);

        void onWebViewMinovoBrowserManager_onScrollChanged(int l, int t, int oldl, int oldt);

        boolean onWebViewMinovoBrowserManager_shouldOverrideUrlLoading(WebView view, String url);
    }

    public interface ChromeEventListener {
        void onProgressChanged(int progress);

        void onDialogShown();
        /**
         * The chrome client passes 0 for the positive button and 1 for the negative button.
         */
        void onDialogChoice(int choice);
        
        boolean onWindowCreated(WebView view, boolean isDialog, boolean isUserGesture, Message result);
        
        void onWindowClosed(WebView window);

    }

    public MinovoBrowserWebViewManager(Context context) {
        super(context);
    }

    public MinovoBrowserWebViewManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinovoBrowserWebViewManager(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }



    // 뷰를 부모에서 분리하고 destroy 호출하는 메서드
    public void detachAndDestroy(ViewGroup parent) {
        // 부모 View가 있다면 먼저 분리
        if (parent != null) {
            // destroy also detaches the view from whatever parent it has at that time.
            parent.removeView(this);
        }
        // 자식 View도 제거
        removeAllViews();

        // WebView 리소스 해제
        destroy();

    }


    // Ends a fullscreen custom view through the same path WebView uses, for example when the
    // activity handles back.
    public void hideCustomView() {
        if(chromeClient != null) chromeClient.onHideCustomView();
    }

    @SuppressLint({"AddJavascriptInterface"})
    public void initialize(MinovoBrowserActivity activity, ProgressBar progressBar, String title,
                                 PageEventListener pageListener, ChromeEventListener chromeEventListener, SiteDefine siteDefine) {

        AppUtils.log("initWebViewManager");
        // The references must be set before configureSettings, which reads the activity to build
        // the user agent.
        activityRef = new WeakReference<>(activity);
        progressBarRef = new WeakReference<>(progressBar);
        pageListenerRef = new WeakReference<>(pageListener);

        configureSettings(siteDefine);

        // Set clients
        setWebViewClient(new BrowserWebViewClient(activityRef.get(), progressBarRef.get(), pageListenerRef.get()));
        // Built from the same weakly held activity and bar, with the chrome listener held strongly
        // inside the client.
        chromeClient = new MinovoBrowserChromeClient(activityRef.get(), progressBarRef.get(),chromeEventListener);
        setWebChromeClient(chromeClient);

        // Add JavaScript interface
        addJavascriptInterface(new MinovoBrowserWebJavaScriptInterface(activityRef.get(), this, pageListenerRef.get()), "Android");
    }

    public void configureSettings(SiteDefine siteDefine) {
        WebSettings webSettings = getSettings();

        // Together with multiple-window support below, this routes window.open calls to the chrome
        // client's onCreateWindow.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // The custom agent is built on top of WebView's default string, not in place of it.
        String userAgent = webSettings.getUserAgentString();
        webSettings.setUserAgentString(Utilk.buildUserAgent(siteDefine, userAgent, (ApplicationMinovo) (activityRef.get().getApplication()), activityRef.get()));

        // Mode 0 is Context.MODE_PRIVATE, so the database directory is private to the app.
        webSettings.setDatabasePath(getContext().getDir("databases", 0).getPath());
        webSettings.setDatabaseEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setSupportMultipleWindows(true);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true); // 먼저 확대/축소 컨트롤 활성화
        webSettings.setDisplayZoomControls(false); // 화면에 컨트롤 버튼 숨기기

        // Pins text at 100 percent, so page text is not rescaled by a different text zoom.
        webSettings.setTextZoom(100);

        // Lays pages out at their viewport width and starts zoomed out to fit the screen.
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setGeolocationEnabled(true);

        // CookieManager is process-wide, so accepting cookies here applies to every WebView in the
        // app; third-party cookies are enabled for this view only.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        webSettings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        cookieManager.setAcceptThirdPartyCookies(this, true);


    }

    @Override
    public void destroy() {
        // Each step runs inside try, and super.destroy in finally always runs, even if a cleanup
        // step throws.
        try {
            ViewGroup parentViewGroup = (ViewGroup) getParent();
            if (parentViewGroup != null) {
                parentViewGroup.removeView(this);
            }
            stopLoading();
            // Goes through the overridden loadUrl; the URL is non-empty, so it reaches WebView.
            loadUrl("about:blank");

            this.clearFocus();
            try {
                // Nested try so a failure here does not skip clearing the clients.
                this.removeJavascriptInterface("Android");
            } catch (Exception e) {}
            // Removing the clients stops late callbacks from reaching the activity during
            // destruction.
            this.setWebViewClient(null);
            this.setWebChromeClient(null);
            this.clearFocus();
            this.clearAnimation();
            this.clearHistory();
            removeAllViews();


        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            super.destroy();
        }

    }

    @Override
    public void loadUrl(String url) {
        // Null or empty URLs load nothing and show a short toast, which requires initialize to
        // have set activityRef.
        if (TextUtils.isEmpty(url)) {
            if(activityRef.get() != null && !activityRef.get().isFinishing())Toast.makeText(activityRef.get(),"주소가 없습니다.",Toast.LENGTH_SHORT).show();
            return;
        }
        super.loadUrl(url);
    }

    // Skips the empty check and the toast, handing any value straight to WebView.
    public void loadUrlDirect(String url) {
        super.loadUrl(url);
    }

    // Only logs; resources are freed in destroy.
    public void release() {
        AppUtils.log("WebViewManager release");
    }

}
