/*
 * Routes navigation inside a WebView that is hosted by a browser activity.
 * shouldOverrideUrlLoading rewrites some site paths and sends login pages to a native login
 * screen. It passes store, share, intent, media and custom-scheme links to other apps, and lets
 * the view load only web links. The page start and finish callbacks show and hide the activity's
 * loading view and progress bar, forward events to a listener, and check login state after login
 * or main pages. Activity, progress bar and listener are held weakly, so each callback reads them
 * again and most skip their work when the activity is gone or finishing.
 */
package com.minovo.android.browser.utils;

import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ClientCertRequest;
import android.webkit.CookieSyncManager;
import android.webkit.HttpAuthHandler;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.minovo.android.AppLog;
import com.minovo.android.act.main.LoginActivity;
import com.minovo.android.browser.MinovoBrowserActivity;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.util.Cons;
import com.minovo.android.util.ErrorLogSend;
import com.minovo.android.util.SharedPrefManager;
import com.minovo.android.util.Utils;
import com.minovo.android.vo.DefineVo;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * WebViewClient installed on the browser activity's WebView. Most decisions are made by its own
 * routing chain plus helper methods on the activity.
 */
public class MinovoBrowserWebViewClientClass extends WebViewClient {

    /**
     * Weak references keep the client from holding the activity, progress bar or listener alive.
     * Every get() may return null once they are collected.
     */
    protected WeakReference<MinovoBrowserActivity> activityWeak;

    protected WeakReference<ProgressBar> progressWeak;
    /**
     * Overwritten each time an "intent" URL is parsed in shouldOverrideUrlLoading, so they hold
     * only the most recent URL's parts.
     */
    String strIntent;
    String strScheme;
    String strPackage;
    String strUrl;
    int mWebViewStyle;

    protected WeakReference<MinovoBrowserWebViewManager.onWebViewMinovoBrowserManager> listenerWeak;
    SharedPrefManager mSharedPrefManager;

    /**
     * Preferences are fetched from the activity just stored in the weak reference, so a live
     * activity must be passed in.
     */
    public MinovoBrowserWebViewClientClass(MinovoBrowserActivity minovoBrowserActivity, ProgressBar progressBar, MinovoBrowserWebViewManager.onWebViewMinovoBrowserManager onwebviewenuribrowsermanager) {
        this.activityWeak = new WeakReference<>(minovoBrowserActivity);
        this.progressWeak = new WeakReference<>(progressBar);
        this.listenerWeak = new WeakReference<>(onwebviewenuribrowsermanager);
        this.mSharedPrefManager = SharedPrefManager.getInstance(this.activityWeak.get());
    }


    @Override
    public void onReceivedClientCertRequest(WebView webView, ClientCertRequest clientcertrequest) {
        // Only logs the request, then leaves the client certificate decision to the default
        // handling.
        Utils.Print("MinovoBrowserWebViewClientClass onReceivedClientCertRequest" + clientcertrequest.toString());
        super.onReceivedClientCertRequest(webView, clientcertrequest);
    }

    @Override
    public void onReceivedSslError(WebView webview, final SslErrorHandler sslerrorhandler, SslError sslerror) {
        // The activity may be null here. The dialog is only shown further down if the activity
        // exists and is not finishing.
        final MinovoBrowserActivity enuribrowseractivity = this.activityWeak.get();
        AlertDialog.Builder builder = new AlertDialog.Builder(enuribrowseractivity);
        builder.setTitle("보안경고");
        builder.setMessage("사이트의 보안 인증서에 문제가 있습니다. 사이트에 접속한 후에는 페이지 열람 및 파일 다운로드가 가능하니 유의하여 이용해 주시기 바랍니다.");
        // "Continue" lets this page load despite the certificate error. "Cancel" aborts it.
        builder.setPositiveButton("계속", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                sslerrorhandler.proceed();
            }
        });
        builder.setNegativeButton("취소", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                sslerrorhandler.cancel();
            }
        });
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Action 1 is ACTION_UP and key code 4 is KEYCODE_BACK. Releasing back therefore
                // cancels the load like the negative button and closes the dialog. Other keys
                // return false and keep their default handling.
                if (event.getAction() == 1) {
                    switch (keyCode) {
                        case 4:
                            sslerrorhandler.cancel();
                            dialog.dismiss();
                            return true;
                    }
                }
                return false;
            }
        });
        AlertDialog create = builder.create();
        // Guards against showing a dialog on a dead or finishing window, and against showing the
        // same dialog twice.
        if (enuribrowseractivity != null && !enuribrowseractivity.isFinishing() && !create.isShowing()) {
            create.show();
        }
    }


    /**
     * Handles store and share links and returns true when it consumed the URL. Any exception, for
     * example a null activity, is swallowed and the URL falls back to false, meaning not handled.
     */
    public boolean actionSnsScheme(String str) {
        Utils.Print("MinovoBrowserWebViewClientClass actionSnsScheme ");
        MinovoBrowserActivity enuribrowseractivity = this.activityWeak.get();
        Utils.Print("MinovoBrowserWebViewClientClass url " + str);
        try {
            // Store links open in an app through a VIEW intent unless a configured pass rule
            // suppresses them. When no pass regex is set, or the regex does not match, the link
            // opens directly.
            if (str.contains("market://")) {
                if (!Utils.isEmpty(DefineVo.getInstance().getBROWSER_PASS_LINK_REGEXP())) {
                    // Flag value 10 is Pattern.CASE_INSENSITIVE (2) plus Pattern.MULTILINE (8).
                    Matcher matcher = Pattern.compile(DefineVo.getInstance().getBROWSER_PASS_LINK_REGEXP(), 10).matcher(str);
                    if (matcher.find()) {
                        // packages on the pass list are not opened in the store
                        boolean isPassPackage = false;
                        // With no capture group in the regex, or an empty pass list, isPassPackage
                        // stays false and the store opens. Otherwise the whole matched text is
                        // checked for any listed package name.
                        if (matcher.groupCount() <= 0 || DefineVo.getInstance().getBROWSER_PASS_PACKAGE_LIST().size() <= 0) {
                        } else {
                            Iterator<String> it = DefineVo.getInstance().getBROWSER_PASS_PACKAGE_LIST().iterator();
                            while (true) {
                                if (!it.hasNext()) {
                                    break;
                                } else if (matcher.group().contains(it.next())) {
                                    isPassPackage = true;
                                    break;
                                }
                            }
                        }
                        if (!isPassPackage) {
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse(str));
                            enuribrowseractivity.startActivityAddAnimation(intent, -1);
                        }
                        // Returns true even when launching was suppressed, so a matched pass-list
                        // link is neither opened externally nor loaded in the view.
                        return true;
                    }
                    Intent intent2 = new Intent("android.intent.action.VIEW");
                    intent2.setData(Uri.parse(str));
                    enuribrowseractivity.startActivityAddAnimation(intent2, -1);
                    return true;
                }
                Intent intent3 = new Intent("android.intent.action.VIEW");
                intent3.setData(Uri.parse(str));
                enuribrowseractivity.startActivityAddAnimation(intent3, -1);
                return true;
            } else if (str.contains(DefineVo.getInstance().getSHARE_TEXT())) {
                String[] split = str.split(DefineVo.getInstance().getSHARE_TEXT());
                Intent intent4 = new Intent("android.intent.action.SEND");
                intent4.setType(DefineVo.getInstance().getSHARE_TYPE());
                intent4.putExtra("android.intent.extra.TEXT", split[split.length - 1]);
                // Wraps the send intent in a chooser titled from configuration. Request code 1 is
                // used here, where the other launches pass -1.
                enuribrowseractivity.startActivityAddAnimation(Intent.createChooser(intent4, DefineVo.getInstance().getSHARE_TEXT_TITLE()), 1);
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }


    /**
     * Parses an intent: or plain URI into an Intent and throws URISyntaxException when it is
     * malformed. Adding CATEGORY_BROWSABLE and clearing component and selector limits the target
     * to activities that accept browsable links, instead of a component the page names.
     */
    private static Intent parseWebIntent(String uri) throws URISyntaxException {
        Intent intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        return intent;
    }


    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, final String strUrl) {
        try {
            // When the URL contains any configured non-empty LOGINURL, the page's
            // Android.isProgressAndStop() is called once through JavaScript. Routing still
            // continues below, and failures here are only printed.
            if (MinovoBrowserDatas.getInstance().getGoUrlData() != null && strUrl != null) {
                for (int i = 0; i < MinovoBrowserDatas.getInstance().getGoUrlData().size(); i++) {
                    if (MinovoBrowserDatas.getInstance().getGoUrlData().get(i) != null && ((MinovoBrowserDataVo) MinovoBrowserDatas.getInstance().getGoUrlData().get(i)).getLOGINURL() != null && !Utils.isEmpty(((MinovoBrowserDataVo) MinovoBrowserDatas.getInstance().getGoUrlData().get(i)).getLOGINURL()) && strUrl.contains(((MinovoBrowserDataVo) MinovoBrowserDatas.getInstance().getGoUrlData().get(i)).getLOGINURL())) {
                        webView.loadUrl("javascript:{ Android.isProgressAndStop();}");
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        Utils.Print("MinovoBrowserWebViewClientClass shouldOverrideUrlLoading start " + strUrl);
        String str;
        Intent intent;
        final MinovoBrowserActivity enuribrowseractivity = this.activityWeak.get();
        // When the activity is gone or finishing, the method falls through to return false, and
        // the WebView loads the URL itself.
        if (enuribrowseractivity != null && !enuribrowseractivity.isFinishing()) {
            final MinovoBrowserWebViewManager.onWebViewMinovoBrowserManager onwebviewenuribrowsermanager = this.listenerWeak.get();
            Utils.Print("MinovoBrowserWebViewClientClass shouldOverrideUrlLoading packageName " + enuribrowseractivity.strPackageName);
            // Rewrites the site's mobilenew path to mobilefirst. For example,
            // ".../mobilenew/a.jsp" becomes ".../mobilefirst/a.jsp". Later checks all use the
            // rewritten str, while strUrl keeps the original.
            if (strUrl.contains("pricecompare.example/mobilenew")) {
                str = strUrl.replace("pricecompare.example/mobilenew", "pricecompare.example/mobilefirst");
            } else if (strUrl.contains(Cons.SERVER_TARGET+".pricecompare.example") && strUrl.contains("/login/login.jsp?") && (enuribrowseractivity instanceof MinovoBrowserActivity)) {
                intent = new Intent(enuribrowseractivity, LoginActivity.class);
                intent.putExtra("ACTIVITY_KEY", "LoginActivity");
                enuribrowseractivity.browserActivityResultLauncher.launch(intent);
                return true;
            } else {
                str = strUrl;
            }
            // Both list page forms are mapped to the mobile list.jsp. The mp3 variant is replaced
            // first so the shorter pattern cannot match inside it.
            if (str.contains("/view/List")) {
                str = str.replace("pricecompare.example/view/Listmp3.jsp", "pricecompare.example/mobilefirst/list.jsp").replace("pricecompare.example/view/List.jsp", "pricecompare.example/mobilefirst/list.jsp");
            }
            if (str.contains("https://play.google.com/store/apps/details")) {
                try {
                    str = str.replace("https://play.google.com/store/apps/", "market://");
                    enuribrowseractivity.startActivityAddAnimation(new Intent("android.intent.action.VIEW", Uri.parse(str)), -1);
                    return true;
                } catch (Exception e2) {
                }
            }
            // Enters only with a live activity that is either in CPC mode or looking at an intent
            // URL that contains the fixed package marker.
            if (!(this.activityWeak.get() == null || (!this.activityWeak.get().getCpcCode().isCpc() && !(str.startsWith("intent") && str.contains("kakao.talk"))))) {
                try {
                    intent = parseWebIntent(str);
                    if (intent.getScheme() != null) {
                        // urls with a BROWSER_OUT prefix are not launched here
                        boolean isBrowserOut = false;
                        int i2 = 0;
                        while (true) {
                            if (i2 >= DefineVo.getInstance().getBROWSER_OUT().length) {
                                break;
                            }
                            Utils.Print("MinovoBrowserWebviewClinetClass BROWSER_OUT [" + DefineVo.getInstance().getBROWSER_OUT()[i2] + "]");
                            if (str.startsWith(DefineVo.getInstance().getBROWSER_OUT()[i2])) {
                                isBrowserOut = true;
                                break;
                            }
                            i2++;
                        }
                        if (!isBrowserOut) {
                            enuribrowseractivity.startActivityAddAnimation(intent, -1);
                            return true;
                        }
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
            }
            // Handlers run in a fixed order: the close marker, the gate, the activity's extra
            // schemes, store/share, then the listener, then the type checks below. The first one
            // that claims the URL ends routing.
            if (str.contains(DefineVo.getInstance().getGO_CLOSE())) {
                enuribrowseractivity.finish();
                return true;
            } else if (enuribrowseractivity.goMinovoGate(str)) {
                return true;
            } else {
                if (enuribrowseractivity.actionEtcScheme(str)) {
                    Utils.Print("MinovoBrowserWebViewClientClass shouldOverrideUrlLoading actionEtcScheme ");
                    return true;
                } else if (actionSnsScheme(str)) {
                    Utils.Print("MinovoBrowserWebViewClientClass shouldOverrideUrlLoading actionSnsScheme ");
                    return true;
                } else if (onwebviewenuribrowsermanager == null || !onwebviewenuribrowsermanager.onWebViewMinovoBrowserManager_shouldOverrideUrlLoading(webView, str)) {
                    if (str.endsWith(".mp3")) {
                        Intent intent2 = new Intent("android.intent.action.VIEW");
                        intent2.setDataAndType(Uri.parse(str), "audio/*");
                        enuribrowseractivity.startActivityAddAnimation(intent2, -1);
                        return true;
                    } else if (str.endsWith(".mp4") || str.endsWith(".3gp") || str.endsWith(".aac")) {
                        Intent intent3 = new Intent("android.intent.action.VIEW");
                        intent3.setDataAndType(Uri.parse(str), "video/*");
                        // 335544320 is FLAG_ACTIVITY_NEW_TASK (0x10000000) plus
                        // FLAG_ACTIVITY_CLEAR_TOP (0x04000000). A failed launch is printed, and
                        // the URL still counts as handled.
                        intent3.setFlags(335544320);
                        try {
                            enuribrowseractivity.startActivityAddAnimation(intent3, -1);
                        } catch (Exception e4) {
                            e4.printStackTrace();
                        }
                        return true;
                    } else if (str.startsWith("http://") || str.startsWith("https://")) {
                        Utils.Print("MinovoBrowserWebViewClientClass shouldOverrideUrlLoading http?https ");
                        // While online, a URL changed by the rewrites above is loaded explicitly,
                        // and an unchanged one is left to the default handling. While offline,
                        // loading stops and the URL is consumed.
                        if (enuribrowseractivity.checkNetWorkState(enuribrowseractivity)) {
                            if (!str.equals(strUrl)) {
                                webView.loadUrl(str);
                                return true;
                            }
                            return super.shouldOverrideUrlLoading(webView, str);
                        }
                        webView.stopLoading();
                        return true;
                    } else if (str.startsWith("ispmobile")) {
                        // The activity shows its own dialog for this payment scheme instead of
                        // loading it.
                        this.activityWeak.get().goDialogIntentFromWeb(str, "", "", "ispmobile");
                        return true;
                    } else if (str.startsWith("intent")) {
                        String[] split = str.split(";");
                        this.strIntent = "";
                        this.strScheme = "";
                        this.strPackage = "";
                        String strAction = "";
                        this.strUrl = str;
                        for (int i3 = 0; i3 < split.length; i3++) {
                            if (split[i3].startsWith("intent:")) {
                                // Drops 7 characters at each end: the leading "intent:" and the
                                // trailing "#Intent".
                                this.strIntent = split[i3].substring(7, split[i3].length() - 7);
                            } else if (split[i3].startsWith("scheme=")) {
                                this.strScheme = split[i3].substring(7, split[i3].length()) + ":";
                            } else if (split[i3].startsWith("package=")) {
                                this.strPackage = split[i3].substring(8, split[i3].length());
                            } else if (split[i3].startsWith("action=")) {
                                strAction = split[i3].substring(7, split[i3].length());
                            }
                        }
                        if (!Cons.IS_REAL_BUILD) {
                            AppLog.e("--- INTENT >> strIntent: " + this.strIntent + " strScheme: " + this.strScheme + " strPackage: " + this.strPackage + " strAction: " + strAction);
                        }
                        // With an intent part present, the URL is always consumed, whether or not
                        // any launch succeeds.
                        if (!TextUtils.isEmpty(this.strIntent)) {
                            if (this.strScheme.contains("ispmobile")) {
                                this.activityWeak.get().goDialogIntentFromWeb(this.strScheme, this.strIntent, this.strPackage, this.strUrl);
                            } else {
                                try {
                                    // The activity's intentUrl gets the first attempt. The parsed
                                    // intent is started only when intentUrl returns false.
                                    if (!enuribrowseractivity.intentUrl(webView, str)) {
                                        enuribrowseractivity.startActivityAddAnimation(parseWebIntent(str), -1);
                                    }
                                } catch (Exception e5) {
                                    // When launching fails and the URI named a package, that
                                    // package's store page is opened.
                                    if (!TextUtils.isEmpty(this.strPackage)) {
                                        try {
                                            enuribrowseractivity.startActivityAddAnimation(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + this.strPackage)), -1);
                                        } catch (Exception e6) {
                                        }
                                    } else {
                                        boolean isMarketLaunched = false;
                                        // Without a package, every cardMarket key found in the URL
                                        // opens its mapped value. The loop does not stop at the
                                        // first match.
                                        for (Map.Entry<String, String> entry : MinovoBrowserDatas.getInstance().cardMarket.entrySet()) {
                                            if (str.contains(entry.getKey())) {
                                                try {
                                                    enuribrowseractivity.startActivityAddAnimation(new Intent("android.intent.action.VIEW", Uri.parse(entry.getValue())), -1);
                                                    isMarketLaunched = true;
                                                } catch (Exception e7) {
                                                }
                                            }
                                        }
                                        if (!isMarketLaunched) {
                                            try {
                                                Intent parseUri = parseWebIntent(str);
                                                // Last resort: the intent is started only when its
                                                // package has a launch intent. requireNonNull throws
                                                // for a missing package, and that failure is
                                                // reported through ErrorLogSend.
                                                if (enuribrowseractivity.getPackageManager().getLaunchIntentForPackage(Objects.requireNonNull(parseUri.getPackage())) != null) {
                                                    enuribrowseractivity.startActivityAddAnimation(parseUri, -1);
                                                }
                                            } catch (Exception e8) {
                                                if (!(this.activityWeak == null || this.activityWeak.get() == null)) {
                                                    ErrorLogSend.getInstance(this.activityWeak.get()).Send("TEST_EXCEPTION", "intentParseErr > " + str);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                            return true;
                        } else if (Utils.isEmpty(strAction)) {
                            return false;
                        } else {
                            // With an action but no intent part, intentUrl is tried first. A
                            // malformed URI is not consumed and returns false.
                            if (!enuribrowseractivity.intentUrl(webView, str)) {
                                try {
                                    enuribrowseractivity.startActivityAddAnimation(parseWebIntent(str), -1);
                                    return true;
                                } catch (URISyntaxException e9) {
                                    e9.printStackTrace();
                                    return false;
                                }
                            }
                            return true;
                        }
                    } else if (str.startsWith("market")) {
                        // Launch failures for market links are ignored, but the link is still
                        // consumed so the view never tries to load it.
                        try {
                            Intent intent4 = new Intent("android.intent.action.VIEW");
                            intent4.setData(Uri.parse(str));
                            this.activityWeak.get().startActivityAddAnimation(intent4, -1);
                        } catch (Exception e10) {
                        }
                        return true;
                    } else {
                        // Any other scheme is handled by the same BROWSER_OUT check as above.
                        // Parse failures, a null scheme and BROWSER_OUT matches all still return
                        // true, so the WebView never loads these URLs.
                        try {
                            Intent parseUri2 = parseWebIntent(str);
                            if (parseUri2.getScheme() != null) {
                                boolean isBrowserOut = false;
                                int i4 = 0;
                                while (true) {
                                    if (i4 >= DefineVo.getInstance().getBROWSER_OUT().length) {
                                        break;
                                    }
                                    Utils.Print("MinovoBrowserWebviewClinetClass BROWSER_OUT [" + DefineVo.getInstance().getBROWSER_OUT()[i4] + "]");
                                    if (str.startsWith(DefineVo.getInstance().getBROWSER_OUT()[i4])) {
                                        isBrowserOut = true;
                                        break;
                                    }
                                    i4++;
                                }
                                if (!isBrowserOut) {
                                    // an intent with a package is only started when that app is installed
                                    if (parseUri2.getPackage() != null && !parseUri2.getPackage().isEmpty()) {
                                        if (enuribrowseractivity.getPackageManager().getLaunchIntentForPackage(Objects.requireNonNull(parseUri2.getPackage())) != null) {
                                            enuribrowseractivity.startActivityAddAnimation(parseUri2, -1);
                                        }
                                        return true;
                                    }
                                    enuribrowseractivity.startActivityAddAnimation(parseUri2, -1);
                                }
                                return true;
                            }
                        } catch (Exception e12) {
                        }
                        return true;
                    }
                } else {
                    Utils.Print("MinovoBrowserWebViewClientClass shouldOverrideUrlLoading onWebViewManager_shouldOverrideUrlLoading ");
                    return true;
                }
            }
        }
        return false;
    }


    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        Utils.Print("MinovoBrowserWebViewClientClass onPageStarted  ");
        MinovoBrowserActivity enuribrowseractivity = this.activityWeak.get();
        if (enuribrowseractivity != null && !enuribrowseractivity.isFinishing()) {
            MinovoBrowserWebViewManager.onWebViewMinovoBrowserManager onwebviewenuribrowsermanager = this.listenerWeak.get();
            ProgressBar progressBar = this.progressWeak.get();
            Utils.Print("MinovoBrowserWebViewClientClass onPageStarted  " + enuribrowseractivity.strPackageName + " url " + str);
            if (enuribrowseractivity.loadingView != null) {
                enuribrowseractivity.loadingView.setVisibility(View.VISIBLE);
            }
            if (progressBar != null) {
                // 0 is View.VISIBLE.
                progressBar.setVisibility(0);
                progressBar.setProgress(0);
            }
            if (onwebviewenuribrowsermanager != null) {
                onwebviewenuribrowsermanager.onWebViewMinovoBrowserManager_onPageStart(str);
            }
            if (str.startsWith("ispmobile")) {
                this.activityWeak.get().goDialogIntentFromWeb(str, "", "", "ispmobile");
                webView.stopLoading();
            }
            this.activityWeak.get().intentUrl(webView, str);
        }
        super.onPageStarted(webView, str, bitmap);
    }


    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webresourcerequest) {
        // Intercepts nothing, so every request goes to the network as usual.
        return super.shouldInterceptRequest(webView, webresourcerequest);
    }


    @Override
    public void onPageFinished(WebView webView, String str) {
        Utils.Print("MinovoBrowserWebViewClientClass onPageFinished  ");
        Utils.setCookieSync();
        super.onPageFinished(webView, str);
        Utils.Print("MinovoBrowserWebViewClientClass super onPageFinished " + str);
        MinovoBrowserActivity enuribrowseractivity = this.activityWeak.get();
        if (enuribrowseractivity != null && !enuribrowseractivity.isFinishing()) {
            MinovoBrowserWebViewManager.onWebViewMinovoBrowserManager onwebviewenuribrowsermanager = this.listenerWeak.get();
            ProgressBar progressBar = this.progressWeak.get();
            if (!(enuribrowseractivity == null || enuribrowseractivity.loadingView == null)) {
                enuribrowseractivity.loadingView.setVisibility(View.GONE);
            }
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }
            // On any of the three configured login pages or on the main URL, cookies are synced
            // again before checkLoginState, so the check runs after the sync.
            if (enuribrowseractivity != null && (str.contains(DefineVo.getInstance().getIF_LOGIN_URL() + "login.jsp") || str.contains(DefineVo.getInstance().getIF_LOGIN_URL2() + "login.jsp") || str.contains(DefineVo.getInstance().getIF_LOGIN_URL3() + "login.jsp") || str.contains(Cons.MAIN_URL))) {
                CookieSyncManager.getInstance().sync();
                enuribrowseractivity.checkLoginState(str, webView);
            }
            if (onwebviewenuribrowsermanager != null) {
                onwebviewenuribrowsermanager.onWebViewMinovoBrowserManager_onPageFinished(webView, str);
            }
            Utils.Print("MinovoBrowserWebViewClientClass super onPageFinished end " + str);
        }
    }

    @Override
    public void onReceivedError(WebView webView, int i, String str, String str2) {
        super.onReceivedError(webView, i, str, str2);
        BaseActivity baseActivity = this.activityWeak.get();
        switch (i) {
            case -15:
            case -14:
            case -13:
            case -12:
            case -11:
            case -9:
            case -8:
            case -7:
            case -6:
            case -5:
            case -4:
            case -3:
            case -2:
            case -1:
                try {
                    if (!Cons.IS_REAL_BUILD) {
                        ErrorLogSend.getInstance(baseActivity).Send("WEBVEIW_TEST", "URLERROR > " + str2 + " : " + str);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            case -10:
                try {
                    AppLog.e("onReceivedError  >> failingUrl " + str2 + " description " + str + " errorCode " + i);
                    if (!Cons.IS_REAL_BUILD) {
                        ErrorLogSend.getInstance(baseActivity).Send("WEBVEIW_TEST", "URLERROR > " + str2 + " : " + str);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    return;
                }
            default:
                return;
        }

    }


    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest webresourcerequest, WebResourceResponse webresourceresponse) {
        // Keeps the default handling for HTTP error responses.
        super.onReceivedHttpError(webView, webresourcerequest, webresourceresponse);
    }

    @Override
    public void onReceivedHttpAuthRequest(WebView webView, HttpAuthHandler httpauthhandler, String str, String str2) {
        // Keeps the default handling for authentication requests, without supplying credentials.
        super.onReceivedHttpAuthRequest(webView, httpauthhandler, str, str2);
    }


    @TargetApi(Build.VERSION_CODES.O)
    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return false;


        super.onRenderProcessGone(view, detail);

        // When the system killed the renderer to reclaim memory, rather than it crashing, this
        // WebView is detached and destroyed. Returning true tells the platform the app handled the
        // loss, so the process keeps running.
        if (!detail.didCrash()) {
            AppLog.e("System killed the WebView rendering process " +
                    "to reclaim memory. Recreating...");

            if (view != null) {
                ((ViewGroup) view.getParent()).removeView(view);
                view.destroy();
            }
            return true;
        }


        AppLog.e("The WebView rendering process crashed!");

        // Returning false after a renderer crash keeps the platform default, which ends the app
        // process.
        return false;

    }


}
