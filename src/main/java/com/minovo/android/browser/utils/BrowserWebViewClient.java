/*
 * Handles a WebView's page-lifecycle, error and navigation callbacks for the in-app browser
 * activity. Page start and finish show or hide a progress bar and the activity's image view, and
 * pass the URL to a page-event listener. SSL errors on the current page's host ask the user
 * whether to go on or leave. shouldOverrideUrlLoading runs each URL through an ordered chain: path
 * rewrites, store links, intent URIs, close and gate checks, the activity's scheme handlers,
 * handleSnsScheme, the listener, media files and non-HTTP schemes. The first step that consumes
 * the URL returns true, and plain http/https URLs fall through to the WebView. Settings such as
 * share markers, pass-link regexps and excluded prefixes are read from the DefineVo singleton on
 * every use.
 */
package com.minovo.android.browser.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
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
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.minovo.android.AppLog;

import com.minovo.android.browser.MinovoBrowserActivity;
import com.minovo.android.util.MinovoPrefs;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.Constants2;
import com.minovo.android.util.ErrorLogger;
import com.minovo.android.util.Utilk;
import com.minovo.android.vo.DefineVo;

import app.main.activity.MinovoBaseActivity;
import sitelogin.SiteDefineRegistry;

import java.lang.ref.WeakReference;
import java.net.URISyntaxException;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BrowserWebViewClient extends WebViewClient {

    /**
     * Hold the parts of the last intent URL parsed by shouldOverrideUrlLoading. They are reset to
     * empty at the start of each parse and passed to the activity's ISP launcher, so they only
     * mean something for that one call.
     */
    public String intentUrl;
    public String strIntent;
    public String strScheme;
    public String strPackage;

    public MinovoPrefs strUrl;

    /**
     * Weak references keep this client from holding the activity, listener or progress bar alive.
     * Each callback therefore re-reads them and skips its work once the activity is gone or
     * finishing.
     */
    public WeakReference<MinovoBrowserActivity> activityRef;
    public WeakReference<MinovoBrowserWebViewManager.PageEventListener> webViewManagerRef;
    public WeakReference<ProgressBar> progressBarRef;

    /**
     * The activity, progress bar and listener are wrapped here once. Any of them may be collected
     * later, and the callbacks check for null before using them.
     */
    public BrowserWebViewClient(MinovoBrowserActivity activity, ProgressBar progressBar, MinovoBrowserWebViewManager.PageEventListener webViewManager) {
        this.activityRef = new WeakReference<>(activity);
        this.progressBarRef = new WeakReference<>(progressBar);
        this.webViewManagerRef = new WeakReference<>(webViewManager);

        this.strUrl = MinovoPrefs.getInstance(activityRef.get());
    }

    /**
     * Parses an intent-scheme URI and adds the BROWSABLE category. It clears the component and
     * selector, so the intent is resolved through intent filters instead of an explicit class
     * named in the URL. A malformed URI throws URISyntaxException to the caller.
     */
    private static Intent parseWebIntent(String url) throws URISyntaxException {
        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        return intent;
    }


    /**
     * sns action
     */
    public boolean handleSnsScheme(final String url) {
        // Called from shouldOverrideUrlLoading. Returns true when it launched an activity, or
        // deliberately chose not to, for a store link or a share URL. It returns false for other
        // URLs, and also when anything throws, so the caller goes on to its later handlers.
        AppUtils.log("MinovoBrowserWebViewClientClass actionSnsScheme ");
        MinovoBaseActivity activity = activityRef.get();
        AppLog.log("MinovoBrowserWebViewClientClass url ", url);
        try {

            // The check uses contains, not startsWith, so a store link embedded anywhere in the
            // URL takes this branch.
            if (url.contains("market://")) {

                // With no pass-link regexp configured, every store link is opened directly.
                if(AppUtils.isEmpty(DefineVo.getInstance().getBrowserPassLinkRegexp())){
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.setData(Uri.parse(url));
                    activity.startActivityWithAnimation(i, -1);
                    return true;
                }else{
                    // The regexp is recompiled on each call from the current DefineVo value, so
                    // configuration changes apply at once.
                    final Pattern pattern = Pattern.compile(DefineVo.getInstance().getBrowserPassLinkRegexp(), Pattern.MULTILINE | Pattern.CASE_INSENSITIVE);
                    Matcher ma = pattern.matcher(url);
                    if (ma.find()) {
                        // A matched value from the skip list suppresses the market launch
                        boolean skip_action = false;
                        if (ma.groupCount() > 0) {
                            if (DefineVo.getInstance().getBrowserPassPackageList().size() > 0) {
                                for (String provider : DefineVo.getInstance().getBrowserPassPackageList()) {
                                    if (ma.group().contains(provider)) {
                                        skip_action = true;
                                        break;
                                    }
                                }
                            }
                        }

                        if (!skip_action) {
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.setData(Uri.parse(url));
                            activity.startActivityWithAnimation(i, -1);
                        }
                        // A matched URL is reported as handled even when skipped, so the WebView
                        // never loads it.
                        return true;
                    }else {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        activity.startActivityWithAnimation(i, -1);
                        return true;
                    }
                }


            } else if (url.contains(DefineVo.getInstance().getShareText())) {
                AppLog.log("getSHARE_TEXT");
                String[] contentsLink = url.split(DefineVo.getInstance().getShareText());

                final Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType(DefineVo.getInstance().getShareType());
                sendIntent.putExtra(Intent.EXTRA_TEXT, contentsLink[contentsLink.length - 1]);
                activity.startActivityWithAnimation(Intent.createChooser(sendIntent, DefineVo.getInstance().getShareTextTitle()), 1);

                return true;
            }

        } catch (Exception e) {
            // Any failure, such as a missing activity or no matching app, is reported as not
            // handled, so the URL continues down the caller's chain.
            return false;
        }
        return false;
    }


    @Override
    public void onPageFinished(final WebView view, String url) {
        AppUtils.log("MinovoBrowserWebViewClientClass onPageFinished  ");

        // Cookies are flushed on every finished page before the activity check, so they persist
        // even if the activity is closing.
        AppUtils.flushWebCookies();

        super.onPageFinished(view, url);
        AppLog.log("MinovoBrowserWebViewClientClass super onPageFinished ", url);
        MinovoBaseActivity activity = activityRef.get();


        if (activity != null && !activity.isFinishing()) {

            MinovoBrowserWebViewManager.PageEventListener webviewManager = webViewManagerRef.get();
            ProgressBar progressBar = progressBarRef.get();

            if (activity.imageView != null) {
                activity.imageView.setVisibility(ImageView.GONE);
            }
            if (progressBar != null) {
                progressBar.setVisibility(View.GONE);
            }

            // Login and index pages also get a legacy CookieSyncManager sync, on top of the flush
            // above.
            if (url.contains(DefineVo.getInstance().getIfLoginUrl() + "login.jsp") || url.contains(Constants2.INDEX_PAGE_URL)) {
                CookieSyncManager.getInstance().sync();
            }

            if (webviewManager != null) {
                // The listener is told only after the progress UI is hidden, and only while the
                // activity is alive.
                webviewManager.onPageLoaded(view, url);
            }
            AppLog.log("MinovoBrowserWebViewClientClass super onPageFinished end ", url);
        }

    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {

        AppUtils.log("MinovoBrowserWebViewClientClass onPageStarted  ");
        MinovoBaseActivity activity = activityRef.get();
        if (activity != null && !activity.isFinishing()) {

            MinovoBrowserWebViewManager.PageEventListener webviewManager = webViewManagerRef.get();
            ProgressBar progressBar = progressBarRef.get();

            AppUtils.log("MinovoBrowserWebViewClientClass onPageStarted  " + activity.getPackageName() + " url " + url);

            if (activity.imageView != null) {
                activity.imageView.setVisibility(ImageView.VISIBLE);
            }
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
                // Progress restarts at zero for each new page, because the bar is reused across
                // navigations.
                progressBar.setProgress(0);
            }

            if (webviewManager != null) {
                // The listener learns the new URL before any scheme handling below can stop the
                // load.
                webviewManager.onUrlChanged(url);
            }


            // An ispmobile URL reaching page start is handed to the activity's ISP launcher, and
            // the WebView load is stopped so it never tries to render that scheme.
            if (url.startsWith("ispmobile") == true) {

                activityRef.get().handleIspLaunch(url, "", "", "ispmobile");

                view.stopLoading();

            }
            // Every started URL, http included, is offered to the activity's intent handler. Its
            // return value is ignored here.
            activityRef.get().handleIntentUrl(view, url);

        }
        // super runs whether or not the activity is still alive.
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
        AppUtils.log("MinovoBrowserWebViewClientClass onReceivedClientCertRequest" + request.toString());
        super.onReceivedClientCertRequest(view, request);

    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        MinovoBaseActivity activity = activityRef.get();

        // -10 is WebViewClient.ERROR_UNSUPPORTED_SCHEME. Only that error is logged, and all others
        // pass through silently after super.
        if (errorCode == -10) {
            try {
                AppLog.log("onReceivedError  >> failingUrl " + failingUrl + " description " + description + " errorCode " + errorCode);
            } catch (Exception e) {
            }
        }

    }

    @Override
    public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {

        super.onReceivedHttpAuthRequest(view, handler, host, realm);
    }


    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {

        super.onReceivedHttpError(view, request, errorResponse);
    }

    @Override
    public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {

        // Both hosts default to unknown. If neither URL can be parsed they stay equal, and the
        // dialog below is still offered.
        String curHost = "unknown";

        String errHost = "unknown";

        try {

            if (view != null) {
                // The current host comes from the page the WebView is showing, not from the
                // failing resource.
                String curUrl = view.getUrl();
                if (!AppUtils.isEmpty(curUrl)) {
                    Uri uri = Uri.parse(curUrl);
                    if (uri.getHost() != null) {
                        curHost = uri.getHost();
                    }
                }
            }

        } catch (Exception e) {
        }

        try {

            if (error != null) {
                // The error host comes from the URL the SSL error is about. For example, a page on
                // a.test with a failing image on cdn.test gives differing hosts, and the error is
                // cancelled silently.
                String urlOnError = error.getUrl();

                if (!AppUtils.isEmpty(urlOnError)) {
                    Uri uri = Uri.parse(urlOnError);

                    if (uri.getHost() != null) {
                        errHost = uri.getHost();
                    }
                }
            }

        } catch (Exception e) {
        }

        // Only prompt when the error belongs to the page currently shown
        if (curHost.equals(errHost)) {

            String message = "";
            String certi = "";
            try {
                // The certificate name comes from Utilk.getCertName applied to the error's text.
                // If it throws or returns empty, the generic message below is used.
                certi = Utilk.getCertName(error.toString());

            } catch (Exception e) {
                e.printStackTrace();
            }

            Activity activity = activityRef.get();

            final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setTitle("\ubcf4\uc548\uacbd\uace0");
            // Two fixed messages are used: one without a certificate name and one that starts with
            // it.
            if (AppUtils.isEmpty(certi)) {
                message = "\uc0ac\uc774\ud2b8\uc758 \ubcf4\uc548 \uc778\uc99d\uc11c\uc5d0 \ubb38\uc81c\uac00 \uc788\uc2b5\ub2c8\ub2e4. \uc548\uc804\ud558\uc9c0 \uc54a\uc740 \uc5f0\uacb0\uc77c \uc218 \uc788\uc73c\ub2c8 \uc720\uc758\ud558\uc5ec \uc774\uc6a9\ud574 \uc8fc\uc2dc\uae30 \ubc14\ub78d\ub2c8\ub2e4. \uadf8\ub798\ub3c4 \uacc4\uc18d \uc9c4\ud589\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?";
                builder.setMessage(message);
            } else {
                message = certi + " \uc778\uc99d\uc11c\uc5d0 \ubb38\uc81c\uac00 \uc788\uc2b5\ub2c8\ub2e4. \uc548\uc804\ud558\uc9c0 \uc54a\uc740 \uc5f0\uacb0\uc77c \uc218 \uc788\uc73c\ub2c8 \uc720\uc758\ud558\uc5ec \uc774\uc6a9\uc5d0 \uc8fc\uc2dc\uae30 \ubc14\ub78d\ub2c8\ub2e4. \uadf8\ub798\ub3c4 \uacc4\uc18d \uc9c4\ud589\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?";
                builder.setMessage(message);
            }
            // Only an explicit positive tap lets the connection continue despite the certificate
            // error.
            builder.setPositiveButton("\uacc4\uc18d", new DialogInterface.OnClickListener() {
                @Override
                @SuppressLint("WebViewClientOnReceivedSslError")
                public void onClick(DialogInterface dialog, int which) {

                    handler.proceed();

                }
            });

            // Leaving cancels the load and also finishes the whole browser activity.
            builder.setNegativeButton("\ub098\uac00\uae30", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                    handler.cancel();
                    Activity activity = activityRef.get();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            });

            // Back cancels the load and only dismisses the dialog, so the activity stays open.
            // Acting on key-up only means a single press is handled once.
            builder.setOnKeyListener(new DialogInterface.OnKeyListener() {

                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            handler.cancel();

                            dialog.dismiss();

                            return true;
                        }
                    }
                    return false;
                }
            });

            // Every path from here ends in exactly one of show or cancel, so the handler is never
            // left pending without a dialog.
            AlertDialog alertDialog = builder.create();

            // If the activity was collected, no dialog can be shown, so the error is cancelled.
            if (activity == null) {
                handler.cancel();
                return;
            }

            if (activity.isFinishing() || alertDialog == null) {
                handler.cancel();
                return;
            }

            // If the dialog is already showing, the request is cancelled rather than shown twice.
            if (alertDialog != null && !alertDialog.isShowing())

                alertDialog.show();

            else

                handler.cancel();

        } else {

            // Errors from a host other than the current page are cancelled with no prompt, which
            // blocks that resource.
            handler.cancel();
        }

    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // super runs before the check so the default handling still happens.
        super.onRenderProcessGone(view, detail);

        if (!detail.didCrash()) {
            // Renderer was killed because the system ran out of memory.
            AppLog.log("System killed the WebView rendering process " + "to reclaim memory. Recreating...");

            // The dead WebView is detached from its parent and destroyed. It cannot be reused
            // after its renderer is gone.
            if (view != null) {
                ((ViewGroup) view.getParent()).removeView(view);
                view.destroy();
            }

            // Returning true tells the system the app dealt with the lost renderer, so the app
            // process keeps running.
            return true; // The app continues executing.
        }

        // Renderer crashed because of an internal error, such as a memory
        // access violation.
        AppLog.log("The WebView rendering process crashed!");

        // Returning false for a real crash lets the system end the app process.
        return false;

    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, final WebResourceRequest request) {

        return super.shouldInterceptRequest(view, request);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        AppLog.log("MinovoBrowserWebViewClientClass shouldOverrideUrlLoading start ", url);
        MinovoBaseActivity activity = activityRef.get();
        // When the activity is gone or finishing, the method returns false at the end, and the
        // WebView loads the URL itself.
        if (activity != null && !activity.isFinishing()) {
            MinovoBrowserWebViewManager.PageEventListener webviewManager = webViewManagerRef.get();
            AppUtils.log("MinovoBrowserWebViewClientClass shouldOverrideUrlLoading packageName " + activity.getPackageName());

            // This rewrites the mobilenew path on that host to mobilefirst before any other check
            // sees the URL.
            if (url.contains("shop.example/mobilenew")) {
                url = url.replace("shop.example/mobilenew", "shop.example/mobilefirst");
            }

            // Both list pages on that host are mapped to the mobilefirst list page. The cheaper
            // /view/List check guards the two replacements.
            if (url.contains("/view/List")) {
                url = url.replace("shop.example/view/Listmp3.jsp", "shop.example/mobilefirst/list.jsp");
                url = url.replace("shop.example/view/List.jsp", "shop.example/mobilefirst/list.jsp");
            }

            if (url.startsWith("https://play.google.com/store/apps/details")) {
                try {
                    url = url.replace("https://play.google.com/store/apps/", "market://");
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    activity.startActivityWithAnimation(i, -1);
                    return true;
                } catch (Exception e) {
                }

            }

            /** BROWSER_OUT */

            if (activityRef.get() != null && url.startsWith("intent") && url.contains("kakao.talk")) {
                // Intent URLs carrying this package marker launch directly unless they start with
                // a configured browser-out prefix. In that case, or on a parse error, they fall
                // through to the later checks.
                try {
                    Intent chr = parseWebIntent(url);

                    AppLog.log("intent.getScheme() : " + chr.getScheme());

                    if (chr.getScheme() != null) {
                        boolean browserOut = false;
                        // Prefixes are matched against the raw URL, not the parsed intent. The
                        // first match ends the loop.
                        for (int i = 0; i < DefineVo.getInstance().getBrowserOut().length; i++) {
                            AppUtils.log("MinovoBrowserWebviewClinetClass BROWSER_OUT [" + DefineVo.getInstance().getBrowserOut()[i] + "]");

                            if (url.startsWith(DefineVo.getInstance().getBrowserOut()[i])) {
                                browserOut = true;
                                break;
                            }
                        }
                        if (!browserOut) {
                            activity.startActivityWithAnimation(chr, -1);
                            return true;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            /** GO close */
            if (url.contains(DefineVo.getInstance().getGoClose())) {
                // The configured close marker may appear anywhere in the URL. It closes the
                // browser activity and consumes the URL.
                activity.finish();
                return true;
            }

            // The activity's gate and extra-scheme handlers get the URL before handleSnsScheme and
            // the listener. The order decides which handler wins a URL that several would accept.
            if (activity.handleMinovoGate(url)) {
                return true;
            }

            if (activity.handleEtcScheme(url)) {
                AppUtils.log("MinovoBrowserWebViewClientClass shouldOverrideUrlLoading actionEtcScheme ");
                return true;
            }

            /** SNS */
            if (handleSnsScheme(url)) {
                // Store and share URLs are consumed here. Everything else goes on to the listener.
                AppUtils.log("MinovoBrowserWebViewClientClass shouldOverrideUrlLoading actionSnsScheme ");
                return true;
            }

            // The listener gets a veto only after all the activity-level handlers have passed.
            if (webviewManager != null && webviewManager.shouldOverrideUrl(view, url)) {
                AppUtils.log("MinovoBrowserWebViewClientClass shouldOverrideUrlLoading onWebViewManager_shouldOverrideUrlLoading ");
                return true;
            }

            // Only the URL's ending is checked, so a query string after .mp3 keeps the URL in the
            // WebView.
            if (url.endsWith(".mp3")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), "audio/*");
                activity.startActivityWithAnimation(intent, -1);
                return true;
            }

            // These endings open a video viewer in a new task. A failed launch is swallowed, but
            // the URL still counts as handled.
            if (url.endsWith(".mp4") || url.endsWith(".3gp") || url.endsWith(".aac")) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(Uri.parse(url), "video/*");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                try {
                    activity.startActivityWithAnimation(intent, -1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            }

            // Everything that is not http or https is handled in this block and never reaches
            // super.
            if (!url.startsWith("http://") && !url.startsWith("https://")) {

                // This is the same ISP launcher used in onPageStarted, here with empty intent and
                // package parts.
                if (url.startsWith("ispmobile") == true) {

                    activityRef.get().handleIspLaunch(url, "", "", "ispmobile");

                    return true;

                } else if (url.startsWith("intent")) {

                    String[] value = url.split(";");

                    strIntent = "";
                    strScheme = "";
                    strPackage = "";
                    intentUrl = url;

                    String strAction = "";

                    for (int i = 0; i < value.length; i++) {

                        if (value[i].startsWith("intent:")) {
                            strIntent = value[i].substring(7, value[i].length() - 7);
                        } else if (value[i].startsWith("scheme=")) {
                            // A colon is appended so strScheme can later be used as a scheme
                            // prefix, for example ispmobile becomes ispmobile:.
                            strScheme = value[i].substring(7, value[i].length());
                            strScheme += ":";
                        } else if (value[i].startsWith("package=")) {
                            strPackage = value[i].substring(8, value[i].length());
                        } else if (value[i].startsWith("action=")) {
                            strAction = value[i].substring(7, value[i].length());
                        }

                    }
                    // Parsed parts are logged only in non-release builds.
                    if (!Constants2.IS_RELEASE) {
                        AppLog.log("--- INTENT >> strIntent: " + strIntent + " strScheme: " + strScheme + " strPackage: " + strPackage + " strAction: " + strAction);
                    }

                    // A non-empty body takes the launch path. An empty body is decided by whether
                    // an action= part was present.
                    if (TextUtils.isEmpty(strIntent) == false) {

                        if (strScheme.contains("ispmobile")) {
                            // This passes the scheme, body, package and full URL to the ISP
                            // launcher.
                            activityRef.get().handleIspLaunch(strScheme, strIntent, strPackage, intentUrl);
                        } else {
                            try {

                                // The activity's intent handler gets the first chance. The intent
                                // is parsed and launched only when it declines.
                                if (activityRef.get().handleIntentUrl(view, url) == false) {

                                    Intent chr_intent = parseWebIntent(url);
                                    // parseWebIntent always clears the component, so in effect
                                    // this defaults a missing action to ACTION_VIEW.
                                    if (chr_intent.getComponent() == null && chr_intent.getAction() == null) {
                                        AppLog.log("--- intent \uc561\uc158 \uc5c6\uc74c");
                                        chr_intent.setAction(Intent.ACTION_VIEW);
                                    }
                                    // This uses a plain startActivity, which throws
                                    // ActivityNotFoundException when no app handles the intent.
                                    // The catch below then starts the fallbacks.
                                    activityRef.get().startActivity(chr_intent);
                                }
                            } catch (Exception e) {

                                // With a package named, the fallback opens its market details page
                                // so the user can install it.
                                if (!TextUtils.isEmpty(strPackage)) {

                                    try {
                                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + strPackage));
                                        activityRef.get().startActivityWithAnimation(i, -1);
                                    } catch (Exception e1) {
                                    }

                                } else {

                                    boolean noprocess = false;

                                    // Every card-map key found in the URL opens its mapped URL.
                                    // Several keys can match, and each one launches.
                                    for (Map.Entry<String, String> entry : SiteDefineRegistry.getInstance().cardMap.entrySet()) {
                                        String key = entry.getKey();
                                        String value1 = entry.getValue();
                                        if (url.contains(key)) {
                                            try {
                                                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(value1));
                                                activityRef.get().startActivityWithAnimation(i, -1);
                                                noprocess = true;
                                            } catch (Exception e2) {

                                            }
                                        }
                                    }
                                    if (!noprocess) {
                                        try {
                                            Intent chr_intent = parseWebIntent(url);

                                            PackageManager packageManager = activityRef.get().getPackageManager();
                                            // requireNonNull throws when the intent names no
                                            // package. That failure, like a parse error, is
                                            // recorded through ErrorLogger.
                                            Intent intent = packageManager.getLaunchIntentForPackage(Objects.requireNonNull(chr_intent.getPackage()));
                                            if (intent != null) {
                                                activityRef.get().startActivityWithAnimation(chr_intent, -1);
                                            }
                                        } catch (Exception e1) {
                                            // This block runs only when no card-map entry
                                            // launched. The launch happens only if the package has
                                            // a launch intent, meaning it is installed.
                                            if (activityRef != null && activityRef.get() != null)
                                                ErrorLogger.getInstance(activityRef.get()).logError("TEST_EXCEPTION", "intentParseErr > " + url);
                                        }
                                    }

                                }

                            }
                        }

                    } else if (AppUtils.isEmpty(strAction)) {
                        // An intent URL with neither body nor action is left to the WebView by
                        // returning false.
                        return false;
                    } else {
                        // An action-only intent launches when the activity's handler declines. It
                        // returns false whether the handler took it or parsing fails.
                        if (activityRef.get().handleIntentUrl(view, url) == false) {
                            try {
                                Intent chr_intent = parseWebIntent(url);
                                activityRef.get().startActivityWithAnimation(chr_intent, -1);
                                return true;
                            } catch (URISyntaxException e) {
                                e.printStackTrace();
                                return false;
                            }
                        }
                        return false;
                    }

                    // Intent URLs with a body always end here as handled, whether or not any
                    // launch succeeded.
                    return true;
                }

                else if (url.startsWith("market")) {

                    // A failed market launch is swallowed, and the URL is still consumed.
                    try {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(url));
                        activityRef.get().startActivityWithAnimation(i, -1);
                    } catch (Exception e) {

                    }

                    return true;

                } else {
                    try {

                        // Any other scheme is parsed as an intent. Parse or launch failures are
                        // swallowed, and the URL is still consumed.
                        Intent chr_intent = parseWebIntent(url);

                        if (chr_intent.getScheme() != null) {
                            for (int i = 0; i < DefineVo.getInstance().getBrowserOut().length; i++) {
                                AppUtils.log("MinovoBrowserWebviewClinetClass BROWSER_OUT [" + DefineVo.getInstance().getBrowserOut()[i] + "]");

                                // A URL starting with a browser-out prefix is consumed without
                                // launching anything.
                                if (url.startsWith(DefineVo.getInstance().getBrowserOut()[i])) {

                                    return true;
                                }
                            }

                            // When a package is named, the intent launches only if that package
                            // has a launch intent. The URL is consumed either way.
                            if (chr_intent.getPackage() != null && !chr_intent.getPackage().isEmpty()) {

                                PackageManager packageManager = activityRef.get().getPackageManager();
                                Intent intent = packageManager.getLaunchIntentForPackage(Objects.requireNonNull(chr_intent.getPackage()));
                                if (intent != null) {
                                    // Launch only when the target package is installed
                                    activityRef.get().startActivityWithAnimation(chr_intent, -1);
                                }

                                return true;
                            }

                            // With no package, the parsed intent is launched as-is.
                            activityRef.get().startActivityWithAnimation(chr_intent, -1);

                        }
                        // Both returns mean that a non-HTTP scheme reaching this branch is never
                        // loaded by the WebView.
                        return true;
                    } catch (Exception e) {
                    }

                    return true;

                }

            }

            AppUtils.log("MinovoBrowserWebViewClientClass shouldOverrideUrlLoading http?https ");
            // Only http and https URLs that no earlier step consumed reach super and load in the
            // WebView.
            return super.shouldOverrideUrlLoading(view, url);
        }
        return false;
    }

}
