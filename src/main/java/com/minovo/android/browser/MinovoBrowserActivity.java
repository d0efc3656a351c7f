/*
 * Hosts an in-app browser for shop pages. It matches the launching URL to a configured shop site,
 * may run that shop's automatic login in a separate login web view through BrowserLoginController,
 * and then loads the target into the main MinovoBrowserWebViewManager. Page and chrome events come
 * back through the listener methods here. These track the current shop, drive the reward manager,
 * update the title and navigation icons, and route some URLs out to the app. The static dataIndex
 * is shared state: findMatchingItem writes it, and loadMainUrl, onCreate and onUrlChanged read it
 * straight afterwards. Pages' window.open calls become child WebViews tagged "popup" in
 * webContainer, which back navigation and onDestroy close.
 */
package com.minovo.android.browser;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.URLUtil;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.graphics.Insets;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.drawerlayout.widget.DrawerLayout;

import minovo.api.LegacyApi;
import app.main.activity.MinovoBaseActivity;
import callback.ItemClickCallback;
import callback.ResultCallback;
import app.entity.ShoppingMallLoginInfo;
import kotlin.jvm.functions.Function1;
import app.network.ApiCallback;
import app.network.RetrofitProvider;
import app.network.RxHelper;
import sitelogin.LoginDialog;
import sitelogin.SiteDefine;
import sitelogin.SiteDefineRegistry;
import kotlin.Unit;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.AppLog;
import com.minovo.android.R;


import com.minovo.android.act.main.MainActivity;
import com.minovo.android.browser.dialog.CustomAccumulateLayout;
import com.minovo.android.browser.dialog.CustomShoppingmallLayout;
import com.minovo.android.browser.dialog.ShoppingmallInitDialog;
import com.minovo.android.browser.utils.MinovoBrowserChromeClient;
import com.minovo.android.browser.utils.BrowserWebViewClient;
import com.minovo.android.browser.utils.MinovoBrowserWebViewManager;
import com.minovo.android.manager.MinovoBrowserRewardManager;
import com.minovo.android.util.MinovoPrefs;
import com.minovo.android.util.AppRefresher;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.Constants2;
import com.minovo.android.util.DisposableHolder;
import com.minovo.android.util.ErrorLogger;
import com.minovo.android.util.InfoAlertHelper;
import com.minovo.android.util.ShoppingManagerError;
import com.minovo.android.util.Utilk;
import com.minovo.android.vo.DefineVo;
import com.minovo.android.vo.LogoMainVo;
import com.minovo.android.vo.NufariTitle;

import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("SetTextI18n")
public class MinovoBrowserActivity extends MinovoBaseActivity
        implements View.OnClickListener,
        MinovoBrowserWebViewManager.PageEventListener,
        MinovoBrowserWebViewManager.ChromeEventListener,
        BrowserLoginController.LoginWebViewCallback,
        DrawerLayout.DrawerListener {
    /**
     * Position in SiteDefineRegistry's site list of the shop matched by the last findMatchingItem
     * call, or -1 when none matched. It is static, so openInMinovoBrowser and loadMainUrl reset it
     * to -1 before matching and read it right after.
     */
    public static int dataIndex;
    /**
     * Static flag that onDestroy clears. While it is false, openInMinovoBrowser also consults the
     * EBU preference before agreeing to open a URL here.
     */
    public static boolean browserLaunched;
    public static boolean fEdealNufari;

    /**
     * True while an automatic shop login is expected before the first page load. The login
     * callbacks (onLoginReset, showError, onLoginAborted and the dialog's cancel listener) load
     * mainUrl themselves and clear the flag.
     */
    public boolean fLoginFirstConnect;
    /**
     * Page to show once login handling is done, taken from the intent's "url" extra or its data
     * URI; loadMainUrl falls back to loading it directly.
     */
    public String mainUrl;
    public ConstraintLayout rootLayout;
    public ImageView refreshButton, moreButton, backIcon, leftIcon, forwardIcon, closeButton, popupCloseButton;

    public SiteDefine currentItem;
    public BrowserLoginController pageHelper;
    public MinovoBrowserRewardManager rewardManager;

    public ProgressBar progressBar;
    public ConstraintLayout moreMenu;
    public MinovoBrowserWebViewManager webViewManager;

    public TextView openExternalText, goHomeText, closeMenuText, titleText;

    public String previousUrl;

    public String previousTitle;

    public LinearLayout popupBox;
    public FrameLayout overlayLayout;
    public FrameLayout webContainer;

    public View bottomBar;
    public ConstraintLayout leftBar, rightBar, homeBar;

    /**
     * Connecting dialog shown while an automatic login runs. Cancelling it gives up on the login
     * and loads mainUrl directly.
     */
    public ProgressDialog loadingDialog4;
    public MinovoPrefs prefs2;

    public ConstraintLayout dimOverlay;
    public CustomAccumulateLayout shopDialog;
    public CustomShoppingmallLayout menuDialog;
    public ShoppingmallInitDialog noticeDialog;
    public ActivityResultLauncher<Intent> activityLauncher;
    /**
     * Packages of the default handlers for http and https links, as set by resolveIspPackages.
     * Null means no default was found, the resolver was the platform chooser, or it was this app.
     */
    public String defaultHttpPackage, defaultHttpsPackage;
    /**
     * Scheme, intent, package and url of a pending ISP payment launch. handleIspLaunch saves them
     * so that onIspSettingsResult can resume the launch after the user clears a default browser.
     */
    public JSONObject jsonISPParams;
    /**
     * Set once an entry from the title list is applied. While set, host-based and shop-name titles
     * no longer replace the text.
     */
    public boolean titleOverridden = false;

    /**
     * hasShopWords is true when the current shop has recoDomain entries and is pushed into the
     * shop dialog. isIntentLaunch turns handleSpecialUrl off.
     */
    public boolean hasShopWords = false, isIntentLaunch;
    /**
     * pl_no query value of a move URL. checkShopInfoOnUrl needs it non-null before it requests
     * shop info, and ShopLoginCallback clears it on success.
     */
    public String itemKey;
    /**
     * vcode is the shop code used by the shop dialog, the today popup and analytics. shopCode
     * comes from the "shopcode" extra and picks the site for web view setup.
     */
    public String vcode = "", shopCode = "";
    /**
     * Set while a shop-info request is running so that only one runs at a time; ShopLoginCallback
     * resets it when the request ends either way.
     */
    public boolean shopCheckStarted = false;
    /**
     * Fallback for the ISP key when the settings screen returns no ACTIVITY_KEY extra;
     * onIspSettingsResult consumes it once.
     */
    private String pendingActivityKey;
    /**
     * Makes showTodayPopup run only on the first onResume of this instance.
     */
    private boolean todayPopupChecked;

    public View popupWebView;

    public boolean hasPopupWebView() {
        return popupWebView != null;
    }

    /**
     * Same as openInMinovoBrowser with all gate checks enabled.
     */
    public static boolean openInMinovoBrowserDefault(String url, android.app.Activity activity) {
        return openInMinovoBrowser(url, activity, true);
    }

    /**
     * Decides whether url should open in this browser and, as a side effect, sets dataIndex to the
     * matched shop. With checkMinovoBrowserUse it returns false when the feature is off in
     * DefineVo, when the URL carries freetoken=outbrowser, or when no browser is running and the
     * EBU preference is false. Otherwise the result is that of findMatchingItem.
     */
    public static boolean openInMinovoBrowser(String url, android.app.Activity activity, boolean checkMinovoBrowserUse) {
        AppLog.log("onGoMinovoBrowser false ", url);
        if (url != null && !url.isEmpty()) {
            if (checkMinovoBrowserUse) {
                if (!DefineVo.getInstance().isMinovoBrowserUse()) {
                    return false;
                }

                if (url.contains("freetoken=outbrowser")) {
                    return false;
                }

                if (!browserLaunched) {
                    // The EBU preference counts as true when it was never stored.
                    if (!(MinovoPrefs.getInstance(activity).getBooleanOr("EBU", true))) {
                        return false;
                    }
                }

            }

            // Cleared before matching so that an index left from an earlier URL is not reused when
            // nothing matches.
            dataIndex = -1;
            return findMatchingItem(url, activity);
        } else {
            return false;
        }
    }

    /**
     * Measures popupBox without constraints and positions it through its left margin, then hides
     * it. Example: screen width 1080, measured width 200 and popupMargin 40 give 1080 - 100 - 40 -
     * 20 = 920. popupBox must already be found, so onCreate calls this after setting up the views.
     */
    public final void initPopupRightMargin() {
        AppUtils.log("initPopupRightMargin popupBox " + popupBox);
        popupBox.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);

        int screenWidth = AppUtils.getScreenWidth(this);
        int popupWidth = popupBox.getMeasuredWidth();
        int dimen = (int) getResources().getDimension(R.dimen.popupMargin);
        int rightMargin = (screenWidth - (popupWidth / 2) - dimen) - (dimen / 2);

        FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams) popupBox.getLayoutParams();
        layoutParams2.leftMargin = rightMargin;
        popupBox.setLayoutParams(layoutParams2);

        popupBox.setVisibility(View.GONE);
    }

    // URL 의 vcode 나 호스트로 쇼핑몰 목록에서 해당 쇼핑몰 인덱스를 찾는다
    public static boolean findMatchingItem(String url, android.app.Activity activity) {

        if (SiteDefineRegistry.getInstance().getSites() == null) {
            DefineVo.getInstance().loadDefineFromFile((ApplicationMinovo) activity.getApplication());
        }
        if (SiteDefineRegistry.getInstance().getSites() != null && !SiteDefineRegistry.getInstance().getSites().isEmpty() && !AppUtils.isEmpty(url)) {
            Uri uri;
            try {

                uri = Uri.parse(url);
                String host = uri.getHost();
                String vcode = uri.getQueryParameter("vcode");
                String currentDomain = Constants2.HTTPS_HOST_URL;
                String domain = currentDomain;

                AppUtils.log("onGoMinovoBrowser reurl " + host + " : " + domain + " : " + vcode);
                // URLs on the app's own host or the fixed http host that carry a vcode are matched
                // only by shop code. If no code matches, the method returns true here without
                // trying the host pass.
                if (host != null && (url.startsWith(domain) || url.startsWith("http://m.shopapp.example")) && vcode != null) {
                    for (int i = 0; i < SiteDefineRegistry.getInstance().getSites().size(); i++) {
                        String parentLand = SiteDefineRegistry.getInstance().getSites().get(i).shopCode;
                        if (!AppUtils.isEmpty(parentLand)) {
                            if (vcode.equals(parentLand)) {
                                dataIndex = i;
                                AppUtils.log("onGoMinovoBrowser spmcd " + vcode + " : " + dataIndex);
                                return true;
                            }
                        }
                    }
                    return true;
                }
                for (int i = 0; i < SiteDefineRegistry.getInstance().getSites().size(); i++) {
                    // checkHost stays empty when the site has no login URL, which turns off the
                    // second condition below.
                    String checkHost = "";
                    if (SiteDefineRegistry.getInstance().getSites().get(i).getLoginUrl() != null)
                        checkHost = SiteDefineRegistry.getInstance().getSites().get(i).getLoginUrl();
                    if (host.contains(SiteDefineRegistry.getInstance().getSites().get(i).getTitle())
                            || !checkHost.equals("") && host.contains(SiteDefineRegistry.getInstance().getSites().get(i).getLoginUrl())   // host 네임으로 empty 값 조회시에 모두 true 되는 버그가 있어서..
                    ) {
                        AppUtils.log("onGoMinovoBrowser url 2 " + host + " " + SiteDefineRegistry.getInstance().getSites().get(i).getTitle());
                        dataIndex = i;
                        return true;
                    }
                }
            } catch (Exception e) {
                // A parse failure, or a null host reaching the host pass, ends up here and still
                // yields true with dataIndex unchanged.
                e.printStackTrace();
            }
            return true;
        } else {
            return false;
        }

    }

    public void back() {
    }

    /**
     * Stops the reward manager's timeout before finishing, then plays the exit transition after
     * super.finish.
     */
    @Override
    public void finish() {
        if (rewardManager != null) rewardManager.cancelTimeout();
        super.finish();
        applyExitAnimation();
    }

    /**
     * Outcome of pageHelper.runAutoLogin. When auto login cannot run, the page loads now.
     * Otherwise fLoginFirstConnect stays true and the login callbacks load mainUrl when the login
     * ends.
     */
    public final void onLoginCheckFinished(boolean canAutoLogin) {
        if (!canAutoLogin) {
            fLoginFirstConnect = false;
            webViewManager.loadUrl(mainUrl);
        } else {
            fLoginFirstConnect = true;
        }
    }

    /**
     * Called after stored login data for the current shop is removed because the page visited the
     * shop's logout URL. A toast tells the user, and the stored login time is reset when at least
     * one entry was deleted. Nothing happens once the activity is finishing or destroyed. Returns
     * null as the Kotlin Unit.
     */
    public final Unit onLoginReleased(Integer itemsDeletedCount) {
        if (!isFinishing() && !isDestroyed()) {
            Toast.makeText(MinovoBrowserActivity.this, currentItem.getTitle() + " 쇼핑몰 로그인이 해제되었습니다.", Toast.LENGTH_SHORT).show();
            if (itemsDeletedCount > 0) {
                userManager.resetLoginTimeForJava(MinovoBrowserActivity.this, currentItem.shopCode);
                AppUtils.log("유저가 서핑중에 로그아웃을 했다 그래서 로그인 연결된 정보를 삭제 한다 ");
            }
        }
        return null;
    }

    /**
     * Receives the saved credentials for the current shop, which may be null. Any credentials are
     * handed to pageHelper, and then the automatic login starts; its outcome arrives in
     * onLoginCheckFinished.
     */
    public final Unit onLoginInfoLoaded(ShoppingMallLoginInfo lo) {
        if (lo != null) {
            pageHelper.setLoginCredentials(lo.getIdStr(), lo.getPwdStr(), lo.getSnsType() == null ? "" : lo.getSnsType());
        }
        pageHelper.runAutoLogin(canAutoLogin -> onLoginCheckFinished(canAutoLogin));
        return null;
    }

    /**
     * Callback from currentItem.checkLogin. When warned is false and the shop uses cookies with
     * the right setting, the existing session is reused and the page loads directly. Otherwise the
     * stored login time is reset and the saved credentials are fetched, so that onLoginInfoLoaded
     * logs in again.
     */
    public final Unit onSessionTimeout(Boolean warned) {
        if (!warned && currentItem.isCookieEnabled() && currentItem.isRightSetting()) {
            fLoginFirstConnect = false;
            webViewManager.loadUrl(mainUrl);
        } else {
            AppLog.log("[[세션타임아웃이 지났다]] ");
            userManager.resetLoginTimeForJava(this, currentItem.shopCode);
            userManager.getDataByShopNameForJava(MinovoBrowserActivity.this, currentItem.getTitle(), true, lo -> onLoginInfoLoaded(lo));
        }
        return null;
    }

    @SuppressLint("SetJavaScriptEnabled")
    public boolean createPopupWindow(WebView webView, Message message) {
        WebView view = new WebView(MinovoBrowserActivity.this);
        view.setTag("popup"); // 백버튼 처리 시 팝업 웹뷰를 찾기 위한 태그

        WebSettings wsetting = view.getSettings();
        wsetting.setJavaScriptCanOpenWindowsAutomatically(true);
        wsetting.setLoadsImagesAutomatically(true);
        wsetting.setJavaScriptEnabled(true);

        wsetting.setDomStorageEnabled(true);
        wsetting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        wsetting.setPluginState(WebSettings.PluginState.ON);
        wsetting.setLoadWithOverviewMode(true);
        wsetting.setSupportMultipleWindows(true);
        wsetting.setUseWideViewPort(true);
        if (wsetting.getBlockNetworkImage()) {
            wsetting.setBlockNetworkImage(false);
        }
        wsetting.setDatabaseEnabled(true);
        wsetting.setAllowContentAccess(true);
        wsetting.setGeolocationEnabled(true);
        wsetting.setBlockNetworkLoads(false);
        wsetting.setSupportZoom(true);
        wsetting.setBuiltInZoomControls(true);
        wsetting.setDisplayZoomControls(false);
        wsetting.setTextZoom(100);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        wsetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // Third-party cookie acceptance is set per WebView, so each popup needs its own call.
        cookieManager.setAcceptThirdPartyCookies(view, true);

        // The child shares progressBar with the main view. Its chrome callbacks other than window
        // open and close only log or do nothing.
        view.setWebChromeClient(new MinovoBrowserChromeClient(this, progressBar, new MinovoBrowserWebViewManager.ChromeEventListener() {
            @Override
            public void onWindowClosed(WebView window) {
                AppUtils.log("onWebChromeMinovoBrowserManager_onCloseWindow close !!!!! ");
                closeChildWebView(window);
                AppUtils.log("onWebChromeMinovoBrowserManager_onCloseWindow close");
            }

            @Override
            public void onDialogShown() {
                AppUtils.log("onWebChromeMinovoBrowserManager_showDialog");
            }

            @Override
            public void onDialogChoice(int id) {
                AppUtils.log("onWebChromeMinovoBrowserManager_endDialog");
            }

            @Override
            public void onProgressChanged(int newProgress) {

            }

            @Override
            public boolean onWindowCreated(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                AppUtils.log("onWebChromeMinovoBrowserManager_onCreateWindow sub");
                return createPopupWindow(view, resultMsg);
            }
        }));

        // Page events of the child are ignored, and shouldOverrideUrl returns false, so links load
        // inside the popup itself rather than going through the activity's URL routing.
        view.setWebViewClient(new BrowserWebViewClient(this, progressBar, new MinovoBrowserWebViewManager.PageEventListener() {
            @Override
            public void onPageLoaded(WebView view, String url) {
            }

            @Override
            public boolean shouldOverrideUrl(WebView view, String url) {
                return false;
            }


            @Override
            public void onUrlChanged(String url) {
            }

            @Override
            public void onPageScrollChanged(int left, int top, int oldLeft, int oldTop) {

            }

            @Override
            public void onOrderNumberReceived(String orderNumber) {

            }

        }));
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        webContainer.addView(view);

        ((WebView.WebViewTransport) message.obj).setWebView(view);
        message.sendToTarget();

        // The popup goes to the front first; then popupBox and progressBar are raised above it so
        // that they stay visible over the new window.
        view.getParent().bringChildToFront(view);
        if (webViewManager != null) webViewManager.setVisibility(View.GONE);

        if (popupBox != null) popupBox.getParent().bringChildToFront(popupBox);
        if (progressBar != null) progressBar.getParent().bringChildToFront(progressBar);
        return true;
    }

    /**
     * Shows the main web view again, then detaches, stops and destroys the given child. A null
     * view skips the teardown, and any exception is only printed.
     */
    public void closeChildWebView(WebView view) {
        AppUtils.log("childWebViewClose onDestroy Webview Destory");
        try {
            webViewManager.setVisibility(View.VISIBLE);
            if (view != null) {
                ViewGroup parentViewGroup = (ViewGroup) view.getParent();
                if (parentViewGroup != null) {
                    parentViewGroup.removeView(view);
                }
                view.removeAllViews();
                view.clearFocus();
                view.clearAnimation();
                view.clearHistory();
                view.stopLoading();
                view.destroy();
                AppUtils.log("MinovoBrowserActivity historyBack_childDestroy ");
                if (webContainer != null) webContainer.removeView(view);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPageLoaded(final WebView webView, String url) {
        AppLog.log("onWebViewMinovoBrowserManager_onPageFinished url : ", url);

        if (currentItem != null && rewardManager != null) {
            if (rewardManager.rewardState == MinovoBrowserRewardManager.STATE_REWARD_DONE) {
                rewardManager.processRewardUrl(currentItem, url, webView, null);
            }
        }
        updateNavIcons();
    }

    /**
     * The back icon never changes because back always acts: it closes a popup, goes back, or
     * finishes. The forward icon reflects whether the main history can go forward.
     */
    public final void updateNavIcons() {
        backIcon.setImageResource(R.drawable.iconBack);
        if (webViewManager.canGoForward()) {
            forwardIcon.setImageResource(R.drawable.iconForwardOn);
        } else {
            forwardIcon.setImageResource(R.drawable.iconForwardOff);
        }
    }

    /**
     * Restarts the activity with url as the only extra; recreate runs onCreate again, and onCreate
     * reads the replaced intent.
     */
    public void reloadWithUrl(String url) {
        Intent intent = new Intent(this, MinovoBrowserActivity.class);
        intent.putExtra("url", url);
        setIntent(intent);
        recreate();
    }

    /**
     * Main entry for loading a target. It matches mainUrl to a shop and stores the pl_no of move
     * URLs in itemKey. When no shop matches, or the login web view cannot be set up, it clears
     * currentItem and loads mainUrl at once. For a matched shop it passes the shop to the reward
     * manager and asks the shop to check its login session, which continues in onSessionTimeout.
     */
    public void loadMainUrl() {
        dataIndex = -1;

        findMatchingItem(mainUrl, this);
        if (isMoveUrl(mainUrl)) {
            String key = Uri.parse(mainUrl).getQueryParameter("pl_no");
            if (key != null && !key.isEmpty()) {
                itemKey = key;
            }
        }

        if (Constants2.HIDE_LOGIN_CONTAINER && (findViewById(R.id.loginContainer) != null)) {
            findViewById(R.id.loginContainer).setVisibility(View.GONE);
        }

        if (dataIndex >= 0) {
            currentItem = SiteDefineRegistry.getInstance().getSite(this, dataIndex);
        } else {
            currentItem = null;
            fLoginFirstConnect = false;
            webViewManager.loadUrl(mainUrl);
            return;
        }

        AppUtils.resetState();
        boolean res = false;
        if (currentItem != null) {
            if (pageHelper != null) {
                res = pageHelper.initLoginWebView(R.id.loginContainer, this, currentItem);
                if (dataIndex < 0) res = false;
            }
        }
        if (!res) {
            // 매칭된 쇼핑몰이 없으면 처음 URL 을 그대로 로드한다
            currentItem = null;
            fLoginFirstConnect = false;
            webViewManager.loadUrl(mainUrl);
            return;
        }

        if (rewardManager != null) {
            rewardManager.setBrowserData(currentItem);
        }

        currentItem.checkLogin(MinovoBrowserActivity.this, timedOut -> onSessionTimeout(timedOut));

    }

    @Override
    public void onPageStarted2(String url) {
        AppUtils.log("onMinovoBrowserLoginWebView_onPageStart");
        if (fLoginFirstConnect) {
            if (loadingDialog4 == null || !loadingDialog4.isShowing()) {
                AppLog.log("startloading ", url);
                loadingDialog4.setTitle("접속중");
                loadingDialog4.setMessage("접속중 입니다.");
                AppLog.log("[접속중 2]");
                loadingDialog4.setCancelable(true);
                loadingDialog4.show();
            }
        }
    }


    @Override
    public void onWebViewEvent(WebView view, int webViewEvent) {
    }

    @Override
    public void onWindowClosed(WebView window) {
        AppUtils.log("onWebChromeMinovoBrowserManager_onCloseWindow ");
    }


    // A shop whose login is a user action is left to the user on the page itself; the controller
    // then reports onResult(false), which loads the page.
    @Override
    public void onLoginComplete() {
    }

    @Override
    public void onLoginAborted(String error) {
        if (fLoginFirstConnect) {
            AppLog.log("===== onMinovoBrowserLoginWebView_onLoginFailAddLog >> 로그인 실패 했습니다 >> ", error);
            webViewManager.loadUrl(mainUrl);
            fLoginFirstConnect = false;
            showShoppingmallLoginFailAlert(this, currentItem, error, 2, new ResultCallback<Boolean>() {
                @Override
                public void onResult(Boolean isClick) {
                    if (isClick) {
                        webViewManager.loadUrl(currentItem.loginUrl);
                    }
                }
            });

            if (pageHelper != null) pageHelper.removeLoginTimeout(2);
        }

        if (loadingDialog4 != null && loadingDialog4.isShowing()) {
            loadingDialog4.dismiss();
        }
    }


    @Override
    public void showError(String error) {
        AppUtils.log("onMinovoBrowserLoginWebView_onFail");
        if (fLoginFirstConnect) {
            AppLog.log("===== LOGINCHECK >> 로그인 실패 했습니다 >> ", error);
            webViewManager.loadUrl(mainUrl);
            fLoginFirstConnect = false;
        }
        if (!AppUtils.isEmpty(error)) {
            if (!error.contains("NONE||")) {
                showShoppingmallLoginFailAlert(this, currentItem, error, 2, new ResultCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean isClick) {
                        if (isClick) {
                            webViewManager.loadUrl(currentItem.loginUrl);
                        }
                    }
                });

                if (pageHelper != null) pageHelper.removeLoginTimeout(2);
            }
        }


        if (loadingDialog4 != null && loadingDialog4.isShowing()) {
            loadingDialog4.dismiss();
        }
    }


    @Override
    public void onDrawerOpened(View drawerView) {

    }

    @Override
    public void onDrawerClosed(View drawerView) {

    }

    @Override
    public void onDrawerStateChanged(int newState) {
        AppUtils.log("onDrawerStateChanged " + newState);
    }

    @Override
    public void onDrawerSlide(View drawerView, float slideOffset) {

    }

    @Override
    public boolean shouldOverrideUrl(WebView webView, String url) {

        AppLog.log("onWebViewMinovoBrowserManager_shouldOverrideUrlLoading ", url);
        if (currentItem != null && currentItem.logoutUrl != null && !AppUtils.isEmpty(currentItem.logoutUrl)) {
            if (url.contains(currentItem.logoutUrl)) {
                userManager.removeShopLoginDataForJava(this, currentItem, itemsDeleted -> onLoginReleased(itemsDeleted));
            }
        }

        AppLog.log("[needCheckLoginAtShouldOverride] " + url + " : " + fLoginFirstConnect);
        if (pageHelper != null) pageHelper.checkLoginOnOverride(url, webView, loadingDialog4);

        if (handleSpecialUrl(url)) return true;

        if (handleMinovoGate(url)) {
            finish();
            return true;
        }

        if (handleFreetokenGate(url)) {
            finish();
            return true;
        }
        return false;
    }


    @Override
    public void onDialogShown() {

    }

    @Override
    public void onDialogChoice(int id) {
    }

    // 지정된 도메인 외의 모바일 URL 은 앱 화면으로 넘긴다
    public boolean handleSpecialUrl(String url) {
        // Launches that came with an intent never take this path. A mobile-site URL that is not on
        // the getmobile address is URL-encoded into an allmove app link and opened, and this
        // screen finishes. Returns true only then; an encoding failure or a missing handler
        // returns false.
        if (isIntentLaunch) {
            return false;
        }
        if (!url.contains(DefineVo.getInstance().getMinovoGetmobile()) && url.contains(Constants2.HTTPS_MOBILE_FIRST_URL)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("shopapp://allmove?url=" + URLEncoder.encode(url, "UTF-8")));
                startActivity(intent);
                finish();
                return true;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        } else {
            return false;
        }
    }


    @Override
    public void onUrlChanged(String url) {
        AppLog.log("onWebViewMinovoBrowserManager_onPageStart ", url);
        if (currentItem == null) {
            findMatchingItem(url, this);
            AppUtils.log("onGoMinovoBrowser url DataIndex " + dataIndex);
            if (SiteDefineRegistry.getInstance().getSites() != null) {
                if (dataIndex >= 0 && dataIndex < SiteDefineRegistry.getInstance().getSites().size()) {
                    currentItem = SiteDefineRegistry.getInstance().getSites().get(dataIndex);
                    AppUtils.log("onGoMinovoBrowser url DataIndex " + currentItem.getTitle());
                }
            }
        }


        // On this one host, a script expires every cookie the page can read each time a page
        // starts, and the cookie names CookieManager still holds are logged.
        if (url.startsWith("https://m.qoo10.com/")) {
            String javascript = "javascript:{ var Cookies = document.cookie.split(';'); for (var i = 0; i < Cookies.length; i++){document.cookie = Cookies[i] + '=; expires='+ new Date(0).toUTCString();} console.log('coo>'+document.cookie); }";
            ((ApplicationMinovo) getApplication()).evaluateScript(webViewManager, javascript);

            String cookie = CookieManager.getInstance().getCookie(url);
            if (cookie != null) {
                String[] splitCookies = cookie.split(";");
                for (int i = 0; i < splitCookies.length; i++) {
                    // 쿠키 값은 남기지 않고 이름만 기록한다
                    AppLog.log("[cooo]" + splitCookies[i].split("=", 2)[0]);
                }
            }
        }


        AppLog.log("-- 백그라운드 로그인 호출 >> " + url);
        if (pageHelper != null) pageHelper.checkLoginOnOverride(url, webViewManager, loadingDialog4);
        // The result is not needed here: when the URL is routed to the app, handleSpecialUrl has
        // already finished the activity.
        handleSpecialUrl(url);

        if (currentItem != null && rewardManager != null) {
            rewardManager.setBrowserData(currentItem);
            rewardManager.onRewardUrlStart(currentItem, url);
        }

        checkShopWords(url);
        updateTitleFromHost(url);
        updateTitleFromUrl(url);
        checkShopInfoOnUrl(url);
    }

    @Override
    public void onLoginReset(String error) {
        AppUtils.log("onMinovoBrowserLoginWebView_onSuccess");
        AppUtils.log("onMinovoBrowserLoginWebView_onSuccess onSuccess " + mainUrl + " ][ " + webViewManager.getUrl());
        AppUtils.log("onMinovoBrowserLoginWebView_onSuccess fLoginFirstConnect " + fLoginFirstConnect);
        webViewManager.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (isFinishing() || MinovoBrowserActivity.this.isDestroyed()) {
                    return;
                }
                AppLog.log("===== LOGINCHECK >> 로그인 실행 후 로그인 완료 >> " + mainUrl);

                pageHelper.loginInProgress = true;
                if (fLoginFirstConnect) {
                    if (webViewManager != null && !AppUtils.isEmpty(mainUrl)) {
                        webViewManager.loadUrl(mainUrl);
                    }
                }


                if (fLoginFirstConnect && (currentItem != null)) {
                    MinovoPrefs.getInstance(baseContext).removeJsonEntry("SHOPPINMALL_LOGINFAIL", currentItem.shopCode);
                    // The stored value joins the shop code, the current time and an S status, for
                    // example shop 12 at time T becomes 12=-=T||S.
                    MinovoPrefs.getInstance(baseContext).savePairCount("SHOPPINGMALL_LOGIN_TIMESTAMP", currentItem.shopCode + "=-=" + AppUtils.getCurrentTime() + "||S");


                    ShoppingManagerError.Companion.Send(MinovoBrowserActivity.this, "SHOP_LOGIN_SUCCESS", 2, "로그인_성공", "", (currentItem != null && currentItem.shopCode != null) ? currentItem.shopCode : "0");
                }


                fLoginFirstConnect = false;
                if (loadingDialog4 != null && loadingDialog4.isShowing()) {
                    loadingDialog4.dismiss();
                }


            }
        }, 1000L);
    }

    @Override
    public void onLoginResult(String msg, boolean isLoginSuccess) {
        AppLog.log("---- onMinovoBrowserLoginWebView_onSuccessorFail >> " + isLoginSuccess);
        if (isLoginSuccess) {
            userManager.updateCurrentLoginTime(this, currentItem.shopCode);
            onLoginReset(msg);
            return;
        }
        if (!currentItem.isRightSetting()) {
            showError(msg);
        } else {
            userManager.updateCurrentLoginTime(this, currentItem.shopCode);
            onLoginReset(msg);
        }
    }

    @Override
    public void onPageScrollChanged(int l, int t, int oldl, int oldt) {
    }

    /**
     * True when url contains any entry of the define's move URL list. An empty url, or an empty or
     * missing list, gives false.
     */
    public final boolean isMoveUrl(String url) {
        if (AppUtils.isEmpty(url)) return false;

        List<String> moveUrls = DefineVo.getInstance().moveUrlList;
        if (moveUrls != null && !moveUrls.isEmpty()) {
            for (int i = 0; i < moveUrls.size(); i++) {
                if (url.contains(moveUrls.get(i))) return true;
            }
        }
        return false;
    }

    /**
     * Uses the first title-list entry whose link is a prefix of url and locks the title so that
     * later pages keep it. Exceptions, such as those from a null url, are only printed.
     */
    public final void updateTitleFromUrl(String url) {
        try {
            if (titleOverridden) {
                return;
            }
            List<NufariTitle> titles = DefineVo.getInstance().getNufariTitleList();
            if (titles == null || titles.isEmpty()) {
                return;
            }
            for (int i = 0; i < titles.size(); i++) {
                if (url.startsWith(titles.get(i).getLink())) {
                    titleText.setText(titles.get(i).getTitle());
                    titleOverridden = true;
                    return;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Without a shop, shows the URL's host unless it is the app's own host. With a shop, shows its
     * home shopping name, or the host when that name is empty. Does nothing once a list title has
     * been applied.
     */
    public final void updateTitleFromHost(String url) {
        try {
            if (titleOverridden) {
                return;
            }
            Uri uri = Uri.parse(url);
            if (currentItem == null) {
                if (!uri.getHost().equals(Uri.parse(Constants2.HTTPS_HOST_URL).getHost())) {
                    titleText.setText(uri.getHost());
                }
            } else {
                String shopName = currentItem.homeShoppingName;
                if (shopName != null && !shopName.isEmpty()) {
                    titleText.setText(currentItem.homeShoppingName);
                } else {
                    titleText.setText(uri.getHost());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a shop-info request only when a shop is matched, itemKey holds a pl_no, the URL
     * matches a reward URL and no request is running. Utilk supplies the value passed to
     * requestShopInfo, and ShopLoginCallback clears the flag when the request ends.
     */
    public final void checkShopInfoOnUrl(String url) {
        if (rewardManager != null) {
            if ((currentItem != null) && (itemKey != null) && rewardManager.matchesRewardUrl(url) && !shopCheckStarted) {
                shopCheckStarted = true;
                Utilk.Companion.getT1Pd(this, (t1, pd) -> requestShopInfo(pd));
            }
        }
    }

    @Override
    public WindowInsetsCompat onInsetsApplied(WindowInsetsCompat insets) {
        WindowInsetsCompat.Builder compat = new WindowInsetsCompat.Builder(insets);
        final Insets insetsCompat = Insets.NONE;
        compat.setInsets(WindowInsetsCompat.Type.systemBars(), insetsCompat);

        return compat.build();
    }

    /**
     * Waits for the app's login check before doing anything, and does nothing if the activity has
     * gone. With a shop and a non-empty url, it sets hasShopWords from the shop's recoDomain list
     * and fills an empty vcode from the shop code. It then sets the title to the shop name unless
     * the title is locked, and pushes both values into the shop dialog.
     */
    public void checkShopWords(final String url) {
        loginGate.checkLogin(MinovoBrowserActivity.this, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean isLogin) {
                if (isFinishing() || MinovoBrowserActivity.this.isDestroyed()) {
                    return null;
                }
                String lowerUrl = url;
                if (!AppUtils.isEmpty(url)) {
                    lowerUrl = lowerUrl.toLowerCase(Locale.getDefault());
                }

                if (currentItem != null && !AppUtils.isEmpty(lowerUrl)) {

                    if ((currentItem.recoDomain != null) && (currentItem.recoDomain.length > 0)) {
                        if (vcode.isEmpty()) {
                            if (currentItem.shopCode != null && !currentItem.shopCode.isEmpty())
                                vcode = currentItem.shopCode;
                        }
                        hasShopWords = true;
                    } else {
                        hasShopWords = false;
                    }
                    if (!titleOverridden) titleText.setText(currentItem.homeShoppingName);
                    CustomAccumulateLayout promotionLayout = shopDialog;
                    promotionLayout.setLoggedIn(hasShopWords);
                    promotionLayout.setSearchKeyword(vcode);
                }
                return null;
            }

        });

    }

    /**
     * Shows the info popup when no dismissal time is stored or the stored time is not today. The
     * popup's close buttons store the current time, which hides it until the next day.
     */
    public void showTodayPopup(String vcode) {
        if (prefs2.getLongOr("webViewTodayData", 0L) == 0L) {

            (new AppInfoPopup()).show3(this, vcode);

        } else {
            long dvv = prefs2.getLong("webViewTodayData");
            if (!DateUtils.isToday(dvv)) {
                (new AppInfoPopup()).show3(this, vcode);
            }
        }
    }

    /**
     * Inner class so that show3 can reach the activity's prefs and base context.
     */
    public class AppInfoPopup {
        public AppInfoPopup() {
        }

        /**
         * Builds a borderless dialog, fetches the popup definition for this app version and fills
         * the dialog in the callback. The Android entry's msg becomes the message, and button_type
         * 2 with both a text and a URL shows a move button that opens the URL. When show is Y, an
         * empty shopcode array shows the dialog for any shop, a non-empty array shows it only when
         * vcode is listed, and a missing shopcode key shows the generic nufari alert instead.
         * Parse errors also show that alert.
         */
        public void show3(Activity activity, String vcode) {
            final MinovoBrowserActivity minovoBrowserActivity = MinovoBrowserActivity.this;
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(true);
            dialog.setContentView(R.layout.dialogAppInfo);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            if (!dialog.isShowing()) {
                RxHelper.enqueueCall(
                        RetrofitProvider.getInstance(minovoBrowserActivity.baseContext)
                                .createGsonService(LegacyApi.class, true)
                                .fetchUrl(Constants2.HTTPS_MOBILE_FIRST_URL + "/api/appInfoPopup.jsp?app_type=A&version=" + ((ApplicationMinovo) ((MinovoBaseActivity) minovoBrowserActivity.baseContext).getApplication()).loadAppVersion()),
                        new ApiCallback<String>() {
                            @Override public void onSuccess(String response) {
                                try {
                                    if (response == null || AppUtils.isEmpty(response)) return;
                                    JSONObject nufari = new JSONObject(response).getJSONObject("nufari");
                                    JSONObject androidData = nufari.getJSONObject("Android");
                                    ConstraintLayout layerPopuptTodayClose = (ConstraintLayout) dialog.findViewById(R.id.todayCloseLayout);
                                    ConstraintLayout layerPopuptClose = (ConstraintLayout) dialog.findViewById(R.id.popupCloseLayout);
                                    TextView btnMove = (TextView) dialog.findViewById(R.id.moveButton);
                                    TextView nufariShopPopMsg = (TextView) dialog.findViewById(R.id.popupMessage);
                                    final MinovoBrowserActivity minovoBrowserActivity2 = minovoBrowserActivity;
                                    // Both close areas store the current time, so either one
                                    // suppresses the popup for the rest of the day.
                                    layerPopuptTodayClose.setOnClickListener(view -> {
                                        long dvv = System.currentTimeMillis();
                                        minovoBrowserActivity2.prefs2.putLong("webViewTodayData", dvv);
                                        dialog.dismiss();
                                    });
                                    nufariShopPopMsg.setText(AppUtils.fromHtml(androidData.optString("msg", "")));
                                    final MinovoBrowserActivity minovoBrowserActivity3 = minovoBrowserActivity;
                                    layerPopuptClose.setOnClickListener(view -> {
                                        long dvv = System.currentTimeMillis();
                                        minovoBrowserActivity3.prefs2.putLong("webViewTodayData", dvv);
                                        dialog.dismiss();
                                    });
                                    if (androidData.getString("button_type").equals("2") && !AppUtils.isEmpty(androidData.getString("button_move_text")) && !AppUtils.isEmpty(androidData.getString("button_move_url"))) {
                                        btnMove.setVisibility(View.VISIBLE);
                                        btnMove.setText(androidData.getString("button_move_text"));
                                        btnMove.setOnClickListener(view -> {
                                            try {
                                                ((MinovoBaseActivity) minovoBrowserActivity.baseContext).loadUrlIfValid(null, androidData.getString("button_move_url"), null);
                                                dialog.dismiss();
                                            } catch (Exception e) {
                                            }
                                        });
                                    }
                                    if (androidData.getString("show").equals("Y")) {
                                        if (androidData.has("shopcode")) {
                                            if (androidData.getJSONArray("shopcode").length() == 0) {
                                                if (!dialog.isShowing()) {
                                                    dialog.show();
                                                    return;
                                                }
                                                return;
                                            }
                                            JSONArray shopcodeArray = androidData.getJSONArray("shopcode");
                                            for (int i = 0; i < shopcodeArray.length(); i++) {
                                                if (vcode.equals(shopcodeArray.get(i).toString()) && !dialog.isShowing()) {
                                                    dialog.show();
                                                }
                                            }
                                            return;
                                        }
                                        new InfoAlertHelper((MinovoBaseActivity) minovoBrowserActivity.baseContext).showInfoAlert("nufari");
                                    }
                                } catch (Exception e2) {
                                    AppLog.log("checkShopReWordError error : " + e2.toString());
                                    new InfoAlertHelper((MinovoBaseActivity) minovoBrowserActivity.baseContext).showInfoAlert("nufari");
                                }
                            }
                            @Override public void onError(Throwable throwable) {
                                AppUtils.log(throwable.toString());
                            }
                        });
            }
        }
    }

    /**
     * Sends itemKey and plno to the shop-info endpoint; ShopLoginCallback resets the request state
     * afterwards. Returns null as the Kotlin Unit.
     */
    public final Unit requestShopInfo(String plno) {
        RxHelper.enqueueCall(
            RetrofitProvider.getInstance(this)
                    .createGsonService(LegacyApi.class, true)
                    .getNufariPlno(itemKey, plno),
            new ShopLoginCallback(this));
        return null;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.leftBar) {
            ((ApplicationMinovo) getApplication()).trackSelectContent("nufari", "bottombar_left");
            goBackOrFinish();
        }

        if (v.getId() == R.id.rightBar) {
            ((ApplicationMinovo) getApplication()).trackSelectContent("nufari", "bottombar_right");
            webViewManager.goForward();
        }

        if (v.getId() == R.id.homeBar) {
            ((ApplicationMinovo) getApplication()).trackSelectContent("nufari", "bottombar_minovo");
            Intent intent = new Intent(baseContext, MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP brings back an existing main screen instead of stacking a
            // new copy on top of this browser.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
        }
        if (v.getId() == R.id.refreshButton) {
            showPanel(3, true);
            webViewManager.reload();
            ((ApplicationMinovo) getApplication()).trackSelectContent("nufari", "refresh");
        }
        if (v.getId() == R.id.moreButton) {
            ((ApplicationMinovo) getApplication()).trackSelectContent("nufari", "more");
            if (moreMenu.getVisibility() == View.GONE) {
                showPanel(2, true);
            } else {
                showPanel(2, false);
            }

        }
        if (v.getId() == R.id.moreMenu) {
            showPanel(2, false);
        }

        if (v.getId() == R.id.closeButton) {
            ((ApplicationMinovo) getApplication()).trackSelectContent("nufari", "close");
            finish();
        }
        if (v.getId() == R.id.openExternalText) {
            ((ApplicationMinovo) getApplication()).trackSelectContent("nufari", "more_new");
            // A valid URL is first offered to shouldOverrideUrl so that app links and gates apply;
            // only when that returns false is the URL sent to an outside app with ACTION_VIEW.
            if (URLUtil.isValidUrl(webViewManager.getUrl())) {
                WebView view = webViewManager;
                if (!(shouldOverrideUrl(view, view.getUrl()))) {
                    final Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(webViewManager.getUrl()));
                    startActivity(i);
                }
            } else {
                Toast.makeText(this, "유효한 URL이 아닙니다." + "\n" + webViewManager.getUrl(), Toast.LENGTH_SHORT).show();
            }
            moreMenu.setVisibility(View.GONE);
        }
        if (v.getId() == R.id.goHomeText) {
            ((ApplicationMinovo) getApplication()).trackSelectContent("nufari", "more_minovo");
            moreMenu.setVisibility(View.GONE);
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("shopapp://home")));
            finish();
        }
        if (v.getId() == R.id.closeMenuText) {
            ((ApplicationMinovo) getApplication()).trackSelectContent("nufari", "more_close");
            finish();
        }
    }

    /**
     * Finds which app handles plain http and https links by default. The platform chooser (package
     * android) and this app both count as no default. Any failure, including a null resolve
     * result, leaves both fields null.
     */
    public void resolveIspPackages() {
        try {
            defaultHttpPackage = defaultHttpsPackage = null;
            Intent checkHttp = new Intent(Intent.ACTION_VIEW, Uri.parse("http://"));
            defaultHttpPackage = getPackageManager().resolveActivity(checkHttp, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.packageName;
            Intent checkHttps = new Intent(Intent.ACTION_VIEW, Uri.parse("https://"));
            defaultHttpsPackage = getPackageManager().resolveActivity(checkHttps, PackageManager.MATCH_DEFAULT_ONLY).activityInfo.packageName;
            if (defaultHttpPackage != null && (defaultHttpPackage.equals(this.getPackageName()) || defaultHttpPackage.equalsIgnoreCase("android")))
                defaultHttpPackage = null;
            if (defaultHttpsPackage != null && (defaultHttpsPackage.equals(this.getPackageName()) || defaultHttpsPackage.equalsIgnoreCase("android")))
                defaultHttpsPackage = null;
        } catch (Exception ex) {
            defaultHttpPackage = defaultHttpsPackage = null;
            ex.printStackTrace();
        }
    }

    @Override
    public boolean onWindowCreated(WebView window, boolean isDialog, boolean isUserGesture, Message resultMsg) {
        AppUtils.log("onWebChromeMinovoBrowserManager_onCreateWindow isDialog " + isDialog + " isUserGesture " + isUserGesture + " resultMsg " + resultMsg.toString());
        return createPopupWindow(window, resultMsg);
    }

    /**
     * Asks the user to clear the default-app setting of packageName. Confirming opens that app's
     * details screen through activityLauncher with the key ISP, both as an extra and in
     * pendingActivityKey, so that onIspSettingsResult can resume the payment.
     */
    public void showIspDialog(final String packageName) {
        AlertDialog.Builder ab = new AlertDialog.Builder(this);
        ab.setMessage("ISP 결제를 위해 '기본으로 설정'된 앱의 '기본 설정 삭제'를 하셔야 합니다.").setPositiveButton("확인", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", packageName, null));
                intent.putExtra("ACTIVITY_KEY", "ISP");
                pendingActivityKey = "ISP";
                activityLauncher.launch(intent);
            }
        }).setNegativeButton("취소", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface arg0, int arg1) {
                arg0.dismiss();
            }
        });
        ab.create();
        ab.show();
    }

    /**
     * After returning from settings, resolves the default handlers again. If a default still
     * exists it asks again; otherwise it launches the saved ISP scheme once and empties
     * jsonISPParams. Any other key recreates the activity, and no key does nothing.
     */
    public final void onIspSettingsResult(ActivityResult result) {
        String activityKey = (result.getData() != null) ? result.getData().getStringExtra("ACTIVITY_KEY") : null;
        if (activityKey == null) activityKey = pendingActivityKey;
        pendingActivityKey = null;
        if (activityKey != null) {
            if ("ISP".equals(activityKey)) {
                try {

                    resolveIspPackages();
                    if (!AppUtils.isEmpty(defaultHttpPackage)) {
                        showIspDialog(defaultHttpPackage);
                    } else if (!AppUtils.isEmpty(defaultHttpsPackage)) {
                        showIspDialog(defaultHttpsPackage);
                    } else if (jsonISPParams != null) {
                        if (jsonISPParams.has("strScheme")) {
                            launchScheme(jsonISPParams.getString("strScheme"), jsonISPParams.getString("strIntent"),
                                    jsonISPParams.getString("strPackage"), jsonISPParams.getString("url"));
                        }
                        // 저장해 둔 ISP 파라메타를 비운다
                        for (Iterator<String> iter = jsonISPParams.keys(); iter.hasNext(); ) {
                            iter.next();
                            iter.remove();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


            } else {
                recreate();
            }
        }
    }

    /**
     * When the define marks the ISP info as closed, launches at once. Otherwise it shows a
     * LoginDialog whose item click saves the launch parameters, then either asks to clear a
     * default browser or launches directly.
     */
    public void handleIspLaunch(final String strScheme, final String strIntent,
                                final String strPackage, final String url) {
        if (DefineVo.getInstance().isIspInfoClose()) {
            launchScheme(strScheme, strIntent, strPackage, url);
            return;
        }
        LoginDialog loginDialog = new LoginDialog(this);
        loginDialog.listener = new ItemClickCallback() {
            @Override
            public void onItemClick(int event) {
                try {
                    if (jsonISPParams == null)
                        jsonISPParams = new JSONObject();
                    jsonISPParams.put("strScheme", strScheme);
                    jsonISPParams.put("strIntent", strIntent);
                    jsonISPParams.put("strPackage", strPackage);
                    jsonISPParams.put("url", url);
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                resolveIspPackages();
                if (!AppUtils.isEmpty(defaultHttpPackage)) {
                    showIspDialog(defaultHttpPackage);
                } else if (!AppUtils.isEmpty(defaultHttpsPackage)) {
                    showIspDialog(defaultHttpsPackage);
                } else {
                    launchScheme(strScheme, strIntent, strPackage, url);
                }
            }

            public void onAdEvent(String goAD_Event, String goSchema, String strId) {
            }


        };
        loginDialog.show();
    }

    /**
     * Opens the scheme joined with the intent part as a URI. If that start throws, it opens the
     * store page for the package; with no package, it opens each card map value whose key occurs
     * in url.
     */
    public void launchScheme(String _strScheme, String _strIntent, String _strPackage, String _url) {
        try {
            startActivityWithAnimation(new Intent(Intent.ACTION_VIEW, Uri.parse(_strScheme + _strIntent)), 100);
        } catch (Exception e) {
            if (!TextUtils.isEmpty(_strPackage)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + _strPackage)));
            } else {
                for (Map.Entry<String, String> entry : SiteDefineRegistry.getInstance().cardMap.entrySet()) {
                    if (_url.contains(entry.getKey())) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(entry.getValue())));
                    }
                }
            }
        }
    }


    /**
     * Swallows the menu key; all other keys get the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_MENU) {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activityBrowser);
        ((ApplicationMinovo) getApplication()).appVersionName = "";
        rewardManager = new MinovoBrowserRewardManager(this);
        pageHelper = new BrowserLoginController(this);
        overlayLayout = findViewById(R.id.overlayLayout);
        overlayLayout.setVisibility(View.GONE);
        popupBox = findViewById(R.id.popupBox);
        popupBox.setVisibility(View.GONE);
        // 로딩 다이얼로그 생성
        loadingDialog4 = new ProgressDialog(MinovoBrowserActivity.this);
        loadingDialog4.setTitle("접속중");
        loadingDialog4.setMessage("접속중 입니다.");
        loadingDialog4.setCancelable(true);
        // Cancelling the connecting dialog abandons the automatic login: it marks pageHelper's
        // loginInProgress, clears the first-connect flag and loads mainUrl directly.
        loadingDialog4.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                loadingDialog4.dismiss();
                try {
                    pageHelper.loginInProgress = true;
                    fLoginFirstConnect = false;
                    webViewManager.loadUrl(mainUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        webViewManager = findViewById(R.id.browserWebView);

        // Initialize UI elements
        rootLayout = findViewById(R.id.rootLayout);
        refreshButton = findViewById(R.id.refreshButton);
        moreButton = findViewById(R.id.moreButton);
        backIcon = findViewById(R.id.backIcon);
        forwardIcon = findViewById(R.id.forwardIcon);
        leftIcon = findViewById(R.id.leftIcon);
        progressBar = findViewById(R.id.progressBar);
        moreMenu = findViewById(R.id.moreMenu);
        openExternalText = findViewById(R.id.openExternalText);
        goHomeText = findViewById(R.id.goHomeText);
        closeMenuText = findViewById(R.id.closeMenuText);
        titleText = findViewById(R.id.titleText);
        closeButton = findViewById(R.id.closeButton);

        popupCloseButton = findViewById(R.id.popupCloseButton);

        bottomBar = findViewById(R.id.bottomBar);
        leftBar = findViewById(R.id.leftBar);
        rightBar = findViewById(R.id.rightBar);
        homeBar = findViewById(R.id.homeBar);
        leftBar.setOnClickListener(this);
        rightBar.setOnClickListener(this);
        homeBar.setOnClickListener(this);

        closeButton.setOnClickListener(this);
        refreshButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        moreMenu.setOnClickListener(this);
        openExternalText.setOnClickListener(this);
        goHomeText.setOnClickListener(this);
        closeMenuText.setOnClickListener(this);
        progressBar.setProgressTintList(ColorStateList.valueOf(getResources().getColor(R.color.progressTint)));

        dimOverlay = findViewById(R.id.dimOverlay);
        rootLayout.setVisibility(View.VISIBLE);

        // Reads the definitions from file when the registry is empty, and downloads them only when
        // the file cannot be loaded.
        if (SiteDefineRegistry.getInstance().getSites() == null && !DefineVo.getInstance().loadDefineFromFile((ApplicationMinovo) getApplication()))
            DefineVo.getInstance().downloadDefine((ApplicationMinovo) getApplication(), 0L, MinovoPrefs.getInstance(this));

        dimOverlay.setVisibility(View.GONE);
        shopDialog = new CustomAccumulateLayout(this);
        menuDialog = new CustomShoppingmallLayout(this);
        noticeDialog = new ShoppingmallInitDialog(this);
        dimOverlay.setOnClickListener( v -> dismissAllDialogs());
        // Returning false lets the overlay's normal touch handling run, so the click listener
        // above also fires.
        dimOverlay.setOnTouchListener(( v, event) -> {
            dismissAllDialogs();
            return false;
        });


        previousUrl = "";
        previousTitle = "";
        prefs2 = MinovoPrefs.getInstance(this);
        fLoginFirstConnect = false;
        mainUrl = null;

        if (getIntent() != null) {
            if (getIntent().hasExtra("url")) {
                mainUrl = getIntent().getStringExtra("url");
            }
            if (getIntent().hasExtra("myinfo")) {
                fLoginFirstConnect = getIntent().getBooleanExtra("myinfo", false);
            }
            // Any launch with an intent counts as an intent launch, which turns off
            // handleSpecialUrl; a data URI below turns it back on.
            isIntentLaunch = true;
        }
        Uri dynamicUri = getIntent().getData();
        if (dynamicUri != null) {
            try {
                // A data URI with a freetoken other than outbrowser is wrapped into an allmove app
                // link. Any URI with the app's own scheme is handed to MainActivity, and this
                // screen finishes.
                if (!dynamicUri.toString().contains("freetoken=outbrowser")) {
                    String dynamic = dynamicUri.getQueryParameter("freetoken");
                    if (dynamic != null && dynamic.length() > 0) {
                        AppUtils.log("dynamic " + dynamic);
                        dynamicUri = Uri.parse("shopapp://allmove?url=" + URLEncoder.encode(dynamicUri.toString(), "UTF-8"));
                    }
                    AppUtils.log("dynamicUri " + dynamicUri);
                    if (Objects.equals(dynamicUri.getScheme(), "shopapp")) {
                        AppUtils.log("dynamicUri " + dynamicUri);
                        Intent intent = new Intent(this, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.setData(dynamicUri);
                        startActivity(intent);
                        finish();
                        return;
                    }
                }
            } catch (Exception e) {
            }

            // Errors above are ignored, and the URI is opened here in the browser, with a
            // first-connect login expected.
            fLoginFirstConnect = true;

            mainUrl = dynamicUri.toString();

            // Called only to set dataIndex: the gate checks are off and the result is ignored.
            openInMinovoBrowser(mainUrl, this, false);
            isIntentLaunch = false;
            if (handleSpecialUrl(mainUrl)) return;
        }

        if (AppUtils.isEmpty(mainUrl)) {
            Toast.makeText(this, "잠시후 다시 시작해주세요.", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        // Stage builds show the target URL as a toast.
        if (Constants2.MOBILE_SUBDOMAIN.contains("stage")) {
            Toast.makeText(this, mainUrl, Toast.LENGTH_SHORT).show();
        }

        if (getIntent().hasExtra("shopcode")) shopCode = getIntent().getStringExtra("shopcode");
        AppLog.log(new StringBuilder("MinovoBrowserActivity mainUrl ").append(mainUrl).append(" : ").toString(), shopCode);
        // A shopcode extra picks the site directly; otherwise the site comes from matching
        // mainUrl.
        if (!AppUtils.isEmpty(shopCode)) {
            SiteDefine searchItem = SiteDefineRegistry.getInstance().findSite(shopCode, this);
            webViewManager.initialize(this, progressBar, "android", this, this, searchItem);
        } else {
            findMatchingItem(mainUrl, this);
            SiteDefine searchItem = SiteDefineRegistry.getInstance().getSite(this, dataIndex);
            webViewManager.initialize(this, progressBar, "android", this, this, searchItem);
        }


        // An invalid URL is only logged; loading still goes ahead.
        if (!URLUtil.isValidUrl(mainUrl)) {
            ErrorLogger.getInstance(this).logError("NUFARI_FAIL_URL", "잘못된 URL >" + mainUrl);
        }
        loadMainUrl();
        initPopupRightMargin();
        webContainer = findViewById(R.id.webContainer);
        updateNavIcons();

        // Registered during onCreate, as the activity result API requires; ISP settings results
        // come back through onIspSettingsResult.
        activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onIspSettingsResult(result));

        ((ApplicationMinovo) getApplication()).trackAirBridgeEvent("nufari", "", "");

        if (disposables == null) {
            disposables = new DisposableHolder();
        }

    }

    public void stopWebView() {
        webViewManager.hideCustomView();
    }


    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }


    @Override
    public void onResume() {
        super.onResume();
        try {
            webViewManager.onResume();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (hasPopupWebView()) {
            if (webViewManager != null) {
                webViewManager.hideCustomView();
            }
        }

        String vcode_temp = "";
        try {
            Uri m_utiDynamic = Uri.parse(mainUrl);
            if (m_utiDynamic != null) {
                if (currentItem != null && currentItem.shopCode != null) {
                    vcode_temp = currentItem.shopCode;
                } else {
                    // contains is a plain substring test, so a URL with the text but no such
                    // parameter throws; the catch absorbs it and vcode keeps its previous value.
                    if (mainUrl.contains("vcode") && !(m_utiDynamic.getQueryParameter("vcode").isEmpty()))
                        vcode_temp = m_utiDynamic.getQueryParameter("vcode");
                    else {
                        AppRefresher logoMainDataSet = AppRefresher.getInstance(MinovoBrowserActivity.this);
                        if (logoMainDataSet != null && logoMainDataSet.size() > 0) {
                            LogoMainVo logoMainSubVo = logoMainDataSet.findByUri(m_utiDynamic);
                            if (logoMainSubVo != null)
                                vcode_temp = String.valueOf(logoMainSubVo.getShopcode());
                        }
                    }
                }
                vcode = vcode_temp;
            }
        } catch (Exception ee) {
            ee.printStackTrace();
        }
        if (!todayPopupChecked) {
            todayPopupChecked = true;
            showTodayPopup(vcode);
        }
        ((ApplicationMinovo) getApplication()).trackShopId("nufari", vcode_temp);
        ((ApplicationMinovo) getApplication()).trackShopSelectContent("nufari_pv", "nufari_pv", vcode_temp);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            webViewManager.onPause();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (hasPopupWebView()) {
            stopWebView();
        }
    }


    @Override
    public void onDestroy() {
        AppUtils.log("MinovoBrowserActivity onDestroy Webview Destory");

        releaseDialogs();
        if (loadingDialog4 != null && loadingDialog4.isShowing()) {
            loadingDialog4.dismiss();
            loadingDialog4 = null;
        }

        if (webContainer != null) {
            // Iterates backwards because closeChildWebView removes children, which would shift the
            // remaining indexes in a forward loop.
            for (int i = webContainer.getChildCount() - 1; i >= 0; i--) {
                View child = webContainer.getChildAt(i);
                if (child != null && "popup".equals(child.getTag())) closeChildWebView((WebView) child);
            }
            webContainer.removeView(webViewManager);
            webContainer = null;
        }

        if (webViewManager != null) {
            webViewManager.destroy();
            webViewManager = null;
        }

        if (pageHelper != null) {
            pageHelper.release();
            pageHelper = null;
        }
        browserLaunched = false;

        super.onDestroy();
    }

    /**
     * Closes the open dialogs, then drops the references. dismissAllDialogs uses dimOverlay, so it
     * has to run before dimOverlay is nulled.
     */
    public final void releaseDialogs() {
        dismissAllDialogs();
        menuDialog = null;
        shopDialog = null;
        noticeDialog = null;
        dimOverlay = null;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        fLoginFirstConnect = false;
        mainUrl = null;
        if (intent != null) {
            if (intent.hasExtra("url")) mainUrl = intent.getStringExtra("url");
            if (intent.hasExtra("myinfo"))
                fLoginFirstConnect = intent.getBooleanExtra("myinfo", false);
            if (intent.hasExtra("shopcode"))
                shopCode = intent.getStringExtra("shopcode");
            Uri dynamicUri = intent.getData();
            if (dynamicUri != null) {
                fLoginFirstConnect = true;
                mainUrl = dynamicUri.toString();
                openInMinovoBrowser(mainUrl, this, false);
                isIntentLaunch = false;
                if (handleSpecialUrl(mainUrl)) return;
            }
        }

        loadMainUrl();
    }

    // 열려 있는 메뉴나 다이얼로그를 먼저 닫고, 없으면 뒤로 이동한다
    public boolean handleBackPressed() {
        // Closes at most one layer per press, in a fixed order: more menu, popupBox, connecting
        // dialog, shop dialog, shop menu dialog. Only when none is open does it navigate back. It
        // always returns true, so every press is consumed.
        if (moreMenu.getVisibility() == View.VISIBLE) {
            moreMenu.setVisibility(View.GONE);
            return true;
        }
        if (popupBox.getVisibility() == View.VISIBLE) {
            popupBox.setVisibility(View.GONE);
            return true;
        }
        if (loadingDialog4 != null && loadingDialog4.isShowing()) {
            loadingDialog4.dismiss();
            return true;
        }
        if (shopDialog != null && shopDialog.isShowing()) {
            shopDialog.dismiss();
            popupCloseButton.setVisibility(View.GONE);
            dimOverlay.setVisibility(View.GONE);
            showPanel(0, false);
            return true;
        }
        if (menuDialog != null && menuDialog.isShowing()) {
            menuDialog.dismiss();
            popupCloseButton.setVisibility(View.GONE);
            dimOverlay.setVisibility(View.GONE);
            showPanel(1, false);
            return true;
        }
        goBackOrFinish();
        return true;
    }

    /**
     * Needs dimOverlay to be non-null, so it must not run after releaseDialogs.
     */
    public final void dismissAllDialogs() {
        if (menuDialog != null && menuDialog.isShowing()) menuDialog.dismiss();
        if (shopDialog != null && shopDialog.isShowing()) shopDialog.dismiss();
        if (noticeDialog != null && noticeDialog.isShowing()) noticeDialog.dismiss();

        dimOverlay.setVisibility(View.GONE);
    }

    /**
     * type selects the panel: 0 the shop dialog, 1 the shop menu dialog, 4 the notice dialog, 2
     * the more menu, 3 close everything. Every call hides the more menu first. Showing one dialog
     * dismisses the others and shows the dim overlay. For type 2, show false leaves the menu
     * hidden by that first step.
     */
    public void showPanel(int type, boolean show) {
        moreMenu.setVisibility(View.GONE);
        if (type == 0) {
            if (show) {
                shopDialog.show();
                dimOverlay.setVisibility(View.VISIBLE);
                RadioGroup radioGroup = shopDialog.getDialogSwitch();
                // The checked button's index among the group's children gives the tab position;
                // index 0 loads benefits, and any other value, including -1 when nothing is
                // checked, applies the layout.
                int value = radioGroup.indexOfChild(findViewById(radioGroup.getCheckedRadioButtonId()));
                if (value == 0) shopDialog.loadBenefits();
                else
                    shopDialog.applyLayout();
                if (menuDialog != null && menuDialog.isShowing()) menuDialog.dismiss();

                if (noticeDialog != null && noticeDialog.isShowing()) noticeDialog.dismiss();

            } else {
                if (shopDialog != null && shopDialog.isShowing()) shopDialog.dismiss();
                dimOverlay.setVisibility(View.GONE);
            }
        } else if (type == 1) {
            if (show) {
                if (shopDialog != null && shopDialog.isShowing()) shopDialog.dismiss();
                if (noticeDialog != null && noticeDialog.isShowing()) noticeDialog.dismiss();
                dimOverlay.setVisibility(View.VISIBLE);
                menuDialog.show();

            } else {
                if (menuDialog != null && menuDialog.isShowing()) menuDialog.dismiss();
                dimOverlay.setVisibility(View.GONE);
            }

        } else if (type == 4) {
            // Type 4 shows the notice first, so show false shows it and immediately dismisses it.
            noticeDialog.show();
            if (shopDialog != null && shopDialog.isShowing()) shopDialog.dismiss();
            if (menuDialog != null && menuDialog.isShowing()) menuDialog.dismiss();

            if (show) {
                dimOverlay.setVisibility(View.VISIBLE);

            } else {

                if (noticeDialog != null && noticeDialog.isShowing()) noticeDialog.dismiss();
                dimOverlay.setVisibility(View.GONE);
            }
        } else if (type == 2) {
            if (show) {
                moreMenu.setVisibility(View.VISIBLE);
                dismissAllDialogs();
            }
        } else if (type == 3) {
            dismissAllDialogs();
            popupCloseButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProgressChanged(int newProgress) {
        if (currentItem != null && rewardManager != null) {
            AppUtils.log("MinovoBrowserRewardManager onWebChromeMinovoBrowserManager_onProgressBar REWARD_CALL_PERCENT " +
                    currentItem.reCallPercent + " percent " + newProgress + " RewardState " + rewardManager.rewardState);
            if (currentItem.reCallPercent != 0 && (currentItem.reCallPercent <= newProgress)) {
                if (rewardManager.rewardState == MinovoBrowserRewardManager.STATE_REWARD_DONE) {
                    rewardManager.processRewardUrl(currentItem,
                            webViewManager.getUrl(), webViewManager, null);
                }
            }
        }

        if (newProgress == 100) {
            progressBar.setVisibility(View.GONE);
        } else {
            progressBar.setVisibility(View.VISIBLE);
        }
        progressBar.setProgress(newProgress);
    }


    @Override
    public void onLogoutRequested(String error) {
        if (!currentItem.isRightSetting()) {
            showError(error);
        } else {
            userManager.updateCurrentLoginTime(this, currentItem.shopCode);
            onLoginReset(error);
        }
    }

    /**
     * Closes the first popup child found, otherwise goes back in the main history, otherwise
     * finishes. Returns true only when the main history could go back; it returns false when a
     * popup was closed or the activity finished.
     */
    public boolean goBackOrFinish() {
        AppUtils.log("MinovoBrowserActivity historyBack ");
        for (int i = 0; i < webContainer.getChildCount(); i++) { // 자식 웹뷰가 있으면, 자식 웹뷰를 닫는다
            View getChild = webContainer.getChildAt(i);
            if (getChild != null) {
                String popupTag = (String) getChild.getTag();
                if (!AppUtils.isEmpty(popupTag) && popupTag.equals("popup")) {
                    closeChildWebView((WebView) getChild);
                    return false;
                }
            }
        }

        if (hasPopupWebView()) {
            stopWebView();
            return false;
        }

        boolean camebackInHistory = false;
        camebackInHistory = webViewManager.canGoBack();
        popupBox.setVisibility(View.GONE);

        if (popupWebView == null && camebackInHistory) {
            webViewManager.goBack();
        } else finish();
        return camebackInHistory;
    }

    /**
     * shopcode must not be null; an empty value logs the event without a shop.
     */
    public void sendClickLog(String itemId, String shopcode) {
        if (shopcode.isEmpty()) {
            ((ApplicationMinovo) getApplication()).trackSelectContent("nufari", itemId);
        } else {
            ((ApplicationMinovo) getApplication()).trackSelectContentWithShop("nufari", itemId, shopcode);
        }
    }

    @Override
    public void onOrderNumberReceived(String orderNumber) {

        if (rewardManager != null && (currentItem != null)) {
            rewardManager.onRewardResult(orderNumber, currentItem.getTitle());
        }
    }
}
