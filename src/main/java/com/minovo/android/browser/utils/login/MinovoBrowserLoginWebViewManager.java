/*
 * A WebView subclass that sets up and tears down the login browser. initBasic applies default
 * settings and a chrome client only, while initWithClients also attaches LoginWebViewClient,
 * LoginWebChromeClient and the LoginJavaScriptInterface bridge, all tied to one LoginListener. One
 * of the init methods must run before loadUrl or applySettings is used, because both read
 * activityRef, which the XML constructors leave null. An optional SiteDefine controls image
 * loading, cache mode, user agent, third-party cookies and arbitrary boolean WebSettings setters.
 */
package com.minovo.android.browser.utils.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.browser.BrowserLoginController;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.Utilk;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.Iterator;

import app.main.activity.MinovoBaseActivity;
import webclient.LoginWebChromeClient;
import sitelogin.SiteDefine;

@SuppressLint("SetJavaScriptEnabled")
public class MinovoBrowserLoginWebViewManager extends WebView {

    public MinovoBrowserLoginWebViewManager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinovoBrowserLoginWebViewManager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Receives callbacks from both the JavaScript bridge and the WebViewClient; the bridge posts
     * its calls to the UI thread, so all of them arrive on the main thread.
     */
    public interface LoginListener {

        void onError(String msg);

        void onLogoutSuccess();

        void onLoginSuccess(String script);

        void onLoginFailData(String script);

        void onLoginFail();

        void onNewWebview();

        void onPageStarted(String url);

        void onProcessHtml(String html);

        void onPageFinished(WebView view, String url);

        /**
         * Returning true makes LoginWebViewClient stop the WebView from loading that URL.
         */
        boolean shouldOverrideLoad(WebView view, String url);

        void onRunLogin();
    }

    public WeakReference<LoginListener> listenerRef;
    public WeakReference<MinovoBaseActivity> activityRef;


    /**
     * destroy also detaches the view from getParent, so passing null still removes it from any
     * parent it has.
     */
    public void detachAndDestroy(ViewGroup parent) {
        if (parent != null) {
            parent.removeView(this);
        }
        removeAllViews();
        destroy();
    }

    /**
     * Sets activityRef before applySettings, which builds the user agent from it; no WebViewClient
     * or JavaScript bridge is added, so page events never reach a listener.
     */
    public void initBasic(MinovoBaseActivity activity) {
        AppUtils.log("initMinovoBrowserWebViewManager");
        this.activityRef = new WeakReference<>(activity);
        applySettings(null);
        this.setWebChromeClient(new LoginWebChromeClient(activity, null, null));
    }

    /**
     * The bridge is exposed to page scripts as window.android; injected objects only appear after
     * the next page load, so this must run before the login URL is loaded.
     */
    @SuppressLint("AddJavascriptInterface")
    public void initWithClients(MinovoBaseActivity activity,
                                MinovoBrowserLoginWebViewManager.LoginListener listener,
                                BrowserLoginController.LoginWebViewCallback callback,
                                SiteDefine minovoSiteDefine) {
        AppUtils.log("initMinovoBrowserWebViewManager");
        this.activityRef = new WeakReference<>(activity);
        this.listenerRef = new WeakReference<>(listener);
        applySettings(minovoSiteDefine);
        setWebViewClient(new LoginWebViewClient(activityRef.get(), listenerRef.get()));
        setWebChromeClient(new LoginWebChromeClient(activityRef.get(), callback, minovoSiteDefine));
        addJavascriptInterface(new LoginJavaScriptInterface(activityRef.get(), this, listenerRef.get()), "android");
    }

    /**
     * With a SiteDefine whose isRightSetting is true, images are not fetched and normal caching
     * applies; with null or false, images load and the cache is bypassed.
     */
    public void applySettings(SiteDefine minovoSiteDefine) {
        setLayerSoftWare(true);
        WebSettings webSettings = this.getSettings();
        if (minovoSiteDefine != null && minovoSiteDefine.isRightSetting()) {
            webSettings.setLoadsImagesAutomatically(false);
            webSettings.setBlockNetworkImage(true);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setBlockNetworkImage(false);
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setTextZoom(100);
        // Starts from the platform's default user agent; a non-empty getLoginAgnt further down
        // replaces the built value entirely.
        String base = webSettings.getUserAgentString();
        String ua = Utilk.buildUserAgent(minovoSiteDefine, base, (ApplicationMinovo) activityRef.get().getApplication(), activityRef.get());
        webSettings.setUserAgentString(ua);
        webSettings.setDatabasePath(getContext().getDir("databases", 0).getPath());
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // file: and content: URLs may load, but a file: page cannot read other files or reach
        // other origins.
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        // Third-party cookies are turned on for a null SiteDefine or for one with
        // isDisableAccessCookies false; otherwise this method leaves that setting untouched.
        CookieManager cm = CookieManager.getInstance();
        cm.setAcceptCookie(true);
        if (minovoSiteDefine != null) {
            try {
                if (minovoSiteDefine.getLoginAgnt() != null && !minovoSiteDefine.getLoginAgnt().isEmpty()) {
                    webSettings.setUserAgentString(minovoSiteDefine.getLoginAgnt());
                }
                if (!minovoSiteDefine.isDisableAccessCookies) {
                    cm.setAcceptThirdPartyCookies(this, true);
                }
                // For example, key setSupportZoom with value "true" calls
                // getSettings().setSupportZoom(true); any value other than true, ignoring case,
                // gives false, and a key with no public boolean-taking method throws
                // NoSuchMethodException, which is printed before the loop moves to the next key.
                if (minovoSiteDefine.getUniqueWebviewSetting().size() > 0) {
                    // Each key names a boolean WebSettings setter, invoked by reflection with the parsed value
                    Iterator<String> iter = minovoSiteDefine.getUniqueWebviewSetting().keySet().iterator();
                    while (iter.hasNext()) {
                        String key = iter.next().toString();
                        boolean boolValue = Boolean.parseBoolean(minovoSiteDefine.getUniqueWebviewSetting().get(key));
                        try {
                            Method method = activityRef.get().getClassLoader().loadClass("android.webkit.WebSettings").getMethod(key, boolean.class);
                            method.invoke(getSettings(), boolValue);
                        } catch (ClassNotFoundException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                // An exception from the SiteDefine getters ends the remaining per-site steps, but
                // cookies and settings applied earlier stay in force.
                e.printStackTrace();
            }
        } else {
            cm.setAcceptThirdPartyCookies(this, true);
        }
    }

    /**
     * Teardown before the native destroy: detach, stop, blank the page, drop the bridge and
     * clients, then clear history and children; the finally block makes super.destroy run even if
     * a step throws.
     */
    @Override
    public void destroy() {
        try {
            ViewGroup parent = (ViewGroup) this.getParent();
            if (parent != null) {
                parent.removeView(this);
            }
            this.stopLoading();
            this.loadUrl("about:blank");
            this.clearFocus();
            try {
                removeJavascriptInterface("android");
            } catch (Exception e) {
            }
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
     * Skips the empty-URL check and needs no activityRef, so it works before either init method
     * has run.
     */
    public void loadUrlDirect(String url) {
        super.loadUrl(url);
    }

    @Override
    public void loadUrl(String url) {
        // Null or empty URLs show a short toast instead of loading; the toast needs activityRef to
        // be set.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(activityRef.get(), "주소가 없습니다.", Toast.LENGTH_SHORT).show();
        } else {
            super.loadUrl(url);
        }
    }


    public void setLayerSoftWare(boolean isWebViewInstance) {
        setLayerTypeHoneycom(isWebViewInstance);
    }

    /**
     * true selects a software layer and false a hardware one; applySettings always passes true.
     */
    public void setLayerTypeHoneycom(boolean isWebViewInstance) {

        if (isWebViewInstance) {
            super.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        } else {
            super.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

    }


}
