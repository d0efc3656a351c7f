/*
 * Detects when an in-app browser page reaches an order-completion URL, reads an order number from
 * the page with site-specific JavaScript, and reports it to a server as a purchase reward.
 * setBrowserData must run first, because it splits the site's config into the URL key lists and
 * the script that matchesRewardUrl, isExcludedUrl and processRewardUrl read. processRewardUrl
 * shows progress, arms a 15-second timeout and runs the script. onRewardResult then passes the
 * order number to sendReward, which checks login, gets a token and sends encrypted parameters
 * through sendRewardWithLogin and sendRewardDataAsync. pendingUrl, rewardInfo, the shared progress
 * dialog and the application's cachedName link these steps, and failures end in reportError and
 * usually a dialog with a numeric code.
 */
package com.minovo.android.manager;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.webkit.WebView;
import android.widget.Toast;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.AppLog;
import com.minovo.android.browser.MinovoBrowserActivity;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.Constants2;
import com.minovo.android.util.MinovoPrefs;
import com.minovo.android.util.ErrorLogger;
import com.minovo.android.util.RsaCipher;

import app.main.activity.MinovoBaseActivity;
import app.network.ApiCallback;
import app.network.RetrofitProvider;
import app.network.RxHelper;
import app.provider.DownloadData;

import minovo.api.LegacyApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.Arrays;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

import sitelogin.SiteDefine;
import sitelogin.SiteDefineRegistry;

public class MinovoBrowserRewardManager {
    /**
     * The only reward type setBrowserData assigns; processRewardUrl runs the page script only
     * while rewardType equals it.
     */
    public final int defaultType = 6;
    /**
     * rewardState becomes SEND once processRewardUrl accepts a URL, and returns to DONE when
     * onRewardUrlStart begins a new check or the resend button resets it.
     */
    public static int STATE_REWARD_DONE = 555;
    public static int STATE_REWARD_SEND = 556;
    /**
     * Built with the no-argument constructor, so it uses the Looper of the thread that creates
     * this manager; the timeout runs there and touches dialogs, so the manager belongs on the main
     * thread.
     */
    public Handler handler = new Handler();
    /**
     * Set only when the timeout actually fires; cancelTimeout reads it.
     */
    public boolean timedOut = false;
    /**
     * Armed by processRewardUrl and removed by onRewardResult. If it fires, no result came back in
     * time: progress closes, the error is logged, and the resend dialog shows code -4.
     */
    public Runnable timeoutTask = new Runnable() { // 15초 이후 실행될 작업 정의
        @Override
        public void run() {
            AppUtils.log("run yu7tgwwaa");
            // Dialog calls on a finishing or destroyed activity can throw, hence the lifecycle
            // guard before dismissing.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                timedOut = true;
                reportError("ERROR_GET_REWARDCODE");
                showRewardDialog(true, "-4");
            }
        }
    };
    public MinovoBaseActivity activity;
    public int rewardState;
    /**
     * Supplies the stored user id, which is the fallback when user data has none, and the input
     * for hardware info.
     */
    public MinovoPrefs session;
    /**
     * One dialog is shared by the checking and sending stages; each stage resets title, message
     * and cancelability before showing it.
     */
    public ProgressDialog progressDialog;
    /**
     * URL being processed. While it is set, both entry points ignore any URL containing it, so
     * repeated page events for one completion page don't start a second check. Errors and the
     * retry path clear it.
     */
    public String pendingUrl;

    /**
     * Site reward config split on "=-=". Index 1 is the URL key that matchesRewardUrl tests first,
     * and index 2 is the JavaScript expression passed to getOrderNumberFromJavaScript. Null when
     * the site has no reward config.
     */
    public String[] dataParams;
    /**
     * URL keys that veto a match in matchesRewardUrl (unless the primary key matched) and stop
     * processing in isExcludedUrl.
     */
    public String[] excludeUrlKeys;
    /**
     * Fallback URL keys, tested only when the URL lacks the primary key in dataParams[1].
     */
    public String[] rewardUrlKeys;
    /**
     * Checked only by isExcludedUrl, so a URL containing one of these can still match but is never
     * processed.
     */
    public String[] blockUrlKeys;

    /**
     * Last non-null site config from setBrowserData. Its title serves as the reward code, and the
     * retry path passes it back to processRewardUrl.
     */
    public SiteDefine browserData;

    public int rewardType;

    /**
     * WebView of the accepted reward page, kept so retries and the resend button can rerun the
     * check on it.
     */
    public WebView webView;

    /**
     * Values added to every error log so the server can link the log to the reward attempt;
     * processRewardUrl resets it for each attempt.
     */
    public RewardInfo rewardInfo;

    /**
     * sendRewardDataAsync fills token and paramData, or sendErrorLog fills them later if they are
     * missing; url is the page being checked.
     */
    public class RewardInfo {
        public String token;
        public String paramData;
        public String url;

        public void reset() {
            token = "";
            paramData = "";
            url = "";
        }
    }

    /**
     * Tells the caller whether processRewardUrl accepted the URL and started the order-number
     * script. False covers a non-matching, excluded or blocked URL, no login, missing config, no
     * WebView and exceptions.
     */
    public interface ResultCallback {
        void onResult(boolean isRewardUrl);
    }

    /**
     * Starts in the DONE state with no pending URL; the progress dialog is built once here and
     * reused.
     */
    public MinovoBrowserRewardManager(MinovoBaseActivity activity) {
        this.activity = activity;
        rewardState = STATE_REWARD_DONE;
        session = MinovoPrefs.getInstance(activity);

        progressDialog = new ProgressDialog(activity);
        progressDialog.setTitle("샘플몰");
        progressDialog.setCancelable(false);
        pendingUrl = null;
        rewardInfo = new RewardInfo();
    }

    /**
     * Empty messages are dropped. Otherwise user info is fetched first so sendErrorLog can fill in
     * a missing token or parameter string.
     */
    public final void reportError(final String strError) {
        if (AppUtils.isEmpty(strError)) {
            return;
        }

        activity.loginGate.getUserInfo(activity, userData -> sendErrorLog(strError, userData));
    }

    /**
     * Fills only the missing rewardInfo parts from userData, so a token set by a send attempt is
     * kept. The page URL and message are URL-encoded; the token and parameter data are appended as
     * they are, the latter already made URL-safe by buildRewardParams. Exceptions are printed and
     * swallowed, and null is returned to satisfy the Kotlin callback type.
     */
    public final Unit sendErrorLog(String strError, DownloadData userData) {
        try {
            if (rewardInfo == null) {
                rewardInfo = new RewardInfo();
            }
            if ((AppUtils.isEmpty(rewardInfo.paramData) || AppUtils.isEmpty(rewardInfo.token)) && userData != null) {
                if (AppUtils.isEmpty(rewardInfo.paramData)) {
                    // Built with the activity's own prefs and the user id from userData, or an
                    // empty id when it has none.
                    rewardInfo.paramData = buildRewardParams(activity, activity.prefs, userData.getUserIdOrEmpty());
                }
                if (AppUtils.isEmpty(rewardInfo.token)) {
                    rewardInfo.token = userData.getToken();
                }
            }
            // request URL
            String url = Constants2.HTTPS_MOBILE_FIRST_URL + activity.getString(R.string.urlRewardLog) + "?t1=" + rewardInfo.token + "&pd=" + rewardInfo.paramData + "&url=" + URLEncoder.encode(rewardInfo.url, "UTF-8") + "&error_msg=" + URLEncoder.encode(strError, "UTF-8");

            RetrofitProvider provider = RetrofitProvider.getInstance(activity);
            LegacyApi LEGACY = provider.createGsonService(LegacyApi.class, true);

            // The request is queued through RxHelper and its outcome goes to SendLogCallback.
            RxHelper.enqueueCall(LEGACY.fetchUrl(url), new SendLogCallback(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The error log reply is only written to the app log; nothing is retried.
     */
    private class SendLogCallback implements ApiCallback<String> {
        private final MinovoBrowserRewardManager owner;

        SendLogCallback(MinovoBrowserRewardManager owner) {
            this.owner = owner;
        }

        @Override
        public void onSuccess(String response) {
            AppLog.log("SendLogData  ", response);

        }

        @Override
        public void onFailure(Throwable e) {
            AppUtils.log("MinovoBrowserRewardManager SendLogData onErrorResponse " + e.getLocalizedMessage());
        }
    }

    // *** Reward Send Job ***
    public void onRewardUrlStart(SiteDefine siteData, String url) {
        // Runs when a page starts loading and only shows the checking progress early;
        // processRewardUrl does the actual check.
        AppUtils.log("MinovoBrowserRewardManager isRewardUrlStart url " + url + " >>>" + pendingUrl);
        if ((matchesRewardUrl(url)) && (AppUtils.isEmpty(pendingUrl) || (!AppUtils.isEmpty(pendingUrl) && !url.contains(pendingUrl)))) {
            try {
                ((ApplicationMinovo) (activity.getApplication())).trackAirBridgeEvent("airbridge.ecommerce.order.completed", "buy", "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Resets the state for the new attempt; processRewardUrl switches it to SEND once it
            // accepts the URL.
            rewardState = STATE_REWARD_DONE;
            AppUtils.log("MinovoBrowserRewardManager isRewardUrlStart RewardState  " + rewardState);
            // The login check answers through a callback, so the activity may have closed by then,
            // hence the lifecycle test inside.
            activity.loginGate.checkLogin(activity, new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean isLogin) {
                    if (activity.isFinishing() || activity.isDestroyed()) {
                        return null;
                    }

                    if (isLogin) {
                        AppUtils.log("MinovoBrowserRewardManager isRewardUrlStart");

                        if (isExcludedUrl(url) && (dataParams == null || dataParams.length == 0)) {
                            return null;
                        }

                        // Excluded or blocked URLs get no progress dialog.
                        if (isExcludedUrl(url)) {
                            return null;
                        }

                        if (activity.isFinishing() || activity.isDestroyed()) {
                            return null;
                        }

                        // Cancelable at this stage; processRewardUrl shows the same dialog as
                        // non-cancelable once it arms the timeout.
                        progressDialog.setCancelable(true);
                        progressDialog.setTitle("샘플몰");
                        progressDialog.setMessage(activity.getString(R.string.msgRewardChecking));
                        progressDialog.show();
                    } else {
                        AppUtils.log("MinovoBrowserRewardManager isRewardUrlStart not login");
                    }

                    return null;
                }
            });
        }
    }

    /**
     * Main entry for a loaded page. When a callback is given, every path ends in onResult, and the
     * result is true only after the script has been scheduled.
     */
    public void processRewardUrl(SiteDefine siteData, final String url, final WebView webView, ResultCallback callback) {
        if ((matchesRewardUrl(url)) && (AppUtils.isEmpty(pendingUrl) || (!AppUtils.isEmpty(pendingUrl) && !url.contains(pendingUrl)))) {
            activity.loginGate.checkLogin(activity, new Function1<Boolean, Unit>() {
                @Override
                public Unit invoke(Boolean isLogin) {
                    try {
                        if (activity.isFinishing() || activity.isDestroyed()) {
                            return null;
                        }

                        if (isLogin) {
                            AppUtils.log("MinovoBrowserRewardManager isRewardUrl " + url);
                            // Without site config there is no script to run.
                            if (dataParams == null || dataParams.length == 0) {
                                if (callback != null) {
                                    callback.onResult(false);
                                }
                                return null;
                            } else {
                                if (webView != null) {
                                    if (!isExcludedUrl(url)) {
                                        // From here the attempt owns the shared state: pendingUrl
                                        // blocks repeats, webView is kept for retries, and
                                        // rewardInfo starts fresh so logs describe this URL.
                                        rewardState = STATE_REWARD_SEND;
                                        pendingUrl = url;
                                        MinovoBrowserRewardManager.this.webView = webView;
                                        if (rewardInfo == null) {
                                            rewardInfo = new RewardInfo();
                                        }
                                        rewardInfo.reset();
                                        rewardInfo.url = url;
                                        progressDialog.setCancelable(false);
                                        progressDialog.setTitle("샘플몰");

                                        progressDialog.setMessage(activity.getString(R.string.msgRewardChecking));
                                        progressDialog.show();

                                        // The placeholder becomes the page URL as a quoted
                                        // JavaScript string literal. The result is written back
                                        // into dataParams, so it stays replaced until
                                        // setBrowserData splits the config again.
                                        if (dataParams[2].contains("document.documentURI") && !AppUtils.isEmpty(url)) {
                                            dataParams[2] = dataParams[2].replace("document.documentURI", JSONObject.quote(url));
                                        }

                                        // timeout
                                        handler.removeCallbacks(timeoutTask);
                                        // Any older timeout is removed first, so only one
                                        // 15-second window runs per attempt.
                                        handler.postDelayed(timeoutTask, 15000); // 15초 타임아웃 설정

                                        // setBrowserData always sets rewardType to defaultType, so
                                        // this branch runs for any configured site.
                                        if (rewardType == defaultType) {
                                            // reDelay is in seconds, so 2 waits 2000 ms before
                                            // running the script. The activity is checked again
                                            // when the delay ends, because it may have closed.
                                            if (siteData.reDelay > 0) {
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                                                            ((ApplicationMinovo) activity.getApplication()).evaluateScript(webView, "window.Android.getOrderNumberFromJavaScript(" + dataParams[2] + ");");
                                                        }
                                                    }
                                                }, (long) siteData.reDelay * 1000);
                                            } else {
                                                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                                                    ((ApplicationMinovo) activity.getApplication()).evaluateScript(webView, "window.Android.getOrderNumberFromJavaScript(" + dataParams[2] + ");");
                                                }
                                            }
                                        }
                                        // True is reported as soon as the script is scheduled,
                                        // before any order number arrives.
                                        if (callback != null) {
                                            callback.onResult(true);
                                        }
                                        return null;
                                    } else {
                                        if (callback != null) {
                                            callback.onResult(false);
                                        }
                                        return null;
                                    }

                                } else {
                                    if (callback != null) {
                                        callback.onResult(false);
                                    }
                                    return null;
                                }
                            }
                        }
                        if (callback != null) {
                            callback.onResult(false);
                        }
                        return null;
                    } catch (Exception e) {
                        // Exceptions fall through to a false result after the catch.
                        e.printStackTrace();
                    }

                    if (callback != null) {
                        callback.onResult(false);
                    }
                    return null;
                }
            });
        } else {
            if (callback != null) {
                callback.onResult(false);
            }
        }
    }

    /**
     * Decides whether a URL is a completion page. A URL containing dataParams[1] matches outright,
     * even if it also holds an exclude key. Otherwise exclude keys veto first, then any
     * rewardUrlKeys entry matches. Example: keys ["done"] and excludes ["cancel"] reject
     * "x/done/cancel" but accept "x/done".
     */
    public boolean matchesRewardUrl(String url) {
        boolean result = false;
        AppLog.log("isRewardUrlContain>>", url);
        if (dataParams == null || dataParams.length == 0 || dataParams.length < 1) {
            return false;
        }
        AppLog.logValue("isRewardUrlContain>>", dataParams[1]);
        if (url.contains(dataParams[1])) {
            result = true;
        } else if (rewardUrlKeys == null || rewardUrlKeys.length == 0) {
            result = false;
        } else {
            if (excludeUrlKeys != null) {
                for (int i = 0; i < excludeUrlKeys.length; i++) {
                    if (url.contains(excludeUrlKeys[i])) {
                        return false;
                    }
                }
            }

            for (int i = 0; i < rewardUrlKeys.length; i++) {
                if (url.contains(rewardUrlKeys[i])) {
                    return true;
                }
            }
        }
        return result;
    }

    /**
     * True when the URL contains any exclude or block key. Unlike matchesRewardUrl, the primary
     * key does not override this, so a URL can match and still be excluded here.
     */
    public boolean isExcludedUrl(String url) {
        if (excludeUrlKeys != null) {
            for (int i = 0; i < excludeUrlKeys.length; i++) {
                AppLog.logValue("MinovoBrowserRewardManager isRewardUrlStart strDatasnot ", excludeUrlKeys[i]);
                if (url.contains(excludeUrlKeys[i])) {
                    return true;
                }
            }
        }

        if (blockUrlKeys != null) {
            for (int i = 0; i < blockUrlKeys.length; i++) {
                AppLog.logValue("MinovoBrowserRewardManager isRewardUrlStart strDatasnot ", blockUrlKeys[i]);
                if (url.contains(blockUrlKeys[i])) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * The timeout is removed first so it cannot fire after a result. A blank but non-null code
     * becomes the site title, and null stays null. An orderNumber containing "error" is logged
     * and closes progress and clears pendingUrl. An empty one closes progress, clears pendingUrl
     * and offers resending with code -3.
     */
    public void onRewardResult(String orderNumber, String strCode) {
        if (handler != null) {
            handler.removeCallbacks(timeoutTask);
        }
        if (strCode != null && strCode.trim().isEmpty() && browserData != null) {
            strCode = browserData.getTitle();
        }

        // A non-empty order number containing "error" is treated as a page-side failure and is not
        // sent.
        if (!AppUtils.isEmpty(orderNumber)) {
            if (orderNumber.contains("error")) {
                dismissWithError("ERROR_GET_REWARDCODE" + " error : " + orderNumber);
            } else {
                // sendReward checks login again and skips order numbers already accepted by the
                // server.
                sendReward(orderNumber, strCode);
            }
        } else {
            dismissWithError("ERROR_GET_NONE_REWARDCODE_JAVASCRIPT!!");
            showRewardDialog(true, "-3");
        }
    }

    /**
     * Returns true when the handler or task is missing, or when the timeout has already fired, in
     * which case any repost is removed. Returns false, and leaves the task armed, while the
     * timeout has not fired.
     */
    public boolean cancelTimeout() {
        if (handler != null && timeoutTask != null) {
            if (timedOut && handler != null && timeoutTask != null) {
                handler.removeCallbacks(timeoutTask);
                return true;
            }
        } else {
            return true;
        }
        return false;
    }

    /**
     * Login is checked again because the order number can arrive long after processRewardUrl's
     * check.
     */
    public final void sendReward(final String orderNumber, final String title) {
        AppLog.log("MinovoBrowserRewardManager sendReward orderNumber", orderNumber);
        activity.loginGate.checkLogin(activity, new SendRewardAction(this, orderNumber, title));
    }

    /**
     * Login callback for sendReward; it carries the order number and code through the token fetch,
     * the send and any retry.
     */
    private class SendRewardAction implements Function1<Boolean, Unit> {
        private final MinovoBrowserRewardManager manager;
        private final String orderNumber;
        private final String title;

        SendRewardAction(MinovoBrowserRewardManager manager, String orderNumber, String title) {
            this.manager = manager;
            this.orderNumber = orderNumber;
            this.title = title;
        }

        @Override
        public Unit invoke(Boolean isLogin) {
            if (!manager.activity.isFinishing() && !manager.activity.isDestroyed()) {
                // Both a stored user id and a positive login check are required; otherwise
                // progress closes and a login-required toast appears.
                if (!AppUtils.isEmpty(manager.session.getUserId()) && isLogin) {
                    // cachedName holds the last order number the server accepted with code 100, so
                    // the same number is not sent twice and only progress is closed.
                    if (!AppUtils.isEmpty(((ApplicationMinovo) manager.activity.getApplication()).cachedName)
                            && ((ApplicationMinovo) manager.activity.getApplication()).cachedName.equals(orderNumber)) {
                        if (manager.activity != null && !manager.activity.isFinishing() && !manager.activity.isDestroyed()) {
                            if (manager.progressDialog != null && manager.progressDialog.isShowing()) {
                                manager.progressDialog.dismiss();
                            }
                        }
                        return null;
                    } else {
                        manager.progressDialog.setCancelable(false);
                        manager.progressDialog.setTitle("샘플몰");
                        manager.progressDialog.setMessage(manager.activity.getResources().getString(R.string.msgRewardSending));
                        manager.progressDialog.show();
                        AppLog.logValue("MinovoBrowserRewardManager sendReward orderNumber1>>", orderNumber);

                        // When the subdomain contains "stage", the order number is also shown as a
                        // toast.
                        if (Constants2.MOBILE_SUBDOMAIN.contains("stage")) {
                            Toast.makeText(manager.activity, orderNumber, Toast.LENGTH_SHORT).show();
                        }

                        manager.activity.loginGate.requestToken(manager.activity, new TokenResultHandler(this));
                    }
                } else {
                    if (manager.activity != null && !manager.activity.isFinishing() && !manager.activity.isDestroyed()) {
                        if (manager.progressDialog != null && manager.progressDialog.isShowing()) {
                            manager.progressDialog.dismiss();
                        }
                    }
                    Toast.makeText(manager.activity, manager.activity.getString(R.string.msgLoginRequired), Toast.LENGTH_SHORT).show();
                }
            }
            return null;
        }

        /**
         * Receives the token request result; a token longer than one character counts as valid.
         */
        private class TokenResultHandler implements Function3<DownloadData, String, String, Unit> {
            private final SendRewardAction action;

            TokenResultHandler(SendRewardAction action) {
                this.action = action;
            }

            @Override
            public Unit invoke(DownloadData userData, String strErrorMsg, String strErrorMsgLog) {
                if (action.manager.activity.isFinishing() || action.manager.activity.isDestroyed()) {
                    return null;
                }

                if (userData != null && userData.getToken() != null && userData.getToken().length() > 1) {
                    AppLog.logValue("MinovoBrowserRewardManager sendReward orderNumber getTokenValue>>", action.orderNumber);
                    // The token goes into rewardInfo now, so any error log after this point
                    // carries it even if the send fails.
                    action.manager.rewardInfo.token = userData.getToken();
                    // The order number is trimmed and the code from the result becomes rewardCode
                    // in SendRewardData.
                    action.manager.sendRewardWithLogin(action.manager.activity, action.manager, action.manager.new SendRewardData(action.orderNumber.trim(), action.title, userData.getToken()));
                } else {
                    AppLog.logValue("MinovoBrowserRewardManager sendReward orderNumber getTokenValue FAil>>", action.orderNumber);

                    if (action.manager.activity != null && !action.manager.activity.isFinishing() && !action.manager.activity.isDestroyed()) {
                        if (action.manager.progressDialog != null && action.manager.progressDialog.isShowing()) {
                            action.manager.progressDialog.dismiss();
                        }
                    }

                    AppUtils.log("MinovoBrowserRewardManager sendReward error " + strErrorMsg + " " + strErrorMsgLog);
                    // The log form of the error is always reported. The user-facing form decides
                    // whether a dialog appears, so an empty one fails with only the log entry.
                    action.manager.reportError(strErrorMsgLog);
                    if (!AppUtils.isEmpty(strErrorMsg)) {
                        if (action.manager.activity != null && !action.manager.activity.isFinishing() && !action.manager.activity.isDestroyed()) {
                            new AlertDialog.Builder(action.manager.activity).setTitle("전송 실패").setMessage(strErrorMsg)
                                    .setNegativeButton("취소", new CancelClickListener(this))
                                    .setPositiveButton("확인", new RetryClickListener(this))
                                    .setCancelable(false).create().show();
                        }
                    }
                }
                return null;
            }

            private class CancelClickListener implements DialogInterface.OnClickListener {
                private final TokenResultHandler handler;

                CancelClickListener(TokenResultHandler handler) {
                    this.handler = handler;
                }

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            }

            /**
             * Retry first tries processRewardUrl when both a WebView and a pending URL are known;
             * otherwise it resends the same order number.
             */
            private class RetryClickListener implements DialogInterface.OnClickListener {
                private final TokenResultHandler handler;

                RetryClickListener(TokenResultHandler handler) {
                    this.handler = handler;
                }

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Captured before pendingUrl is cleared below. When processRewardUrl declines
                    // the URL, RetryResultCallback falls back to resending the same order number.
                    String tempUrl = handler.action.manager.pendingUrl;
                    if (handler.action.manager.webView != null && tempUrl != null) {
                        handler.action.manager.processRewardUrl(handler.action.manager.browserData, tempUrl, handler.action.manager.webView, new RetryResultCallback(this));
                    } else {
                        handler.action.manager.sendReward(handler.action.orderNumber, handler.action.title);
                    }
                    handler.action.manager.pendingUrl = null;
                    dialog.dismiss();
                }

                /**
                 * Resends only on a false result; a true result means a new check has started and
                 * its own result path takes over.
                 */
                private class RetryResultCallback implements ResultCallback {
                    private final RetryClickListener listener;

                    RetryResultCallback(RetryClickListener listener) {
                        this.listener = listener;
                    }

                    @Override
                    public void onResult(boolean hasRewardUrl) {
                        if (!hasRewardUrl) {
                            listener.handler.action.manager.sendReward(listener.handler.action.orderNumber, listener.handler.action.title);
                        }
                    }
                }
            }
        }
    }

    /**
     * Fetches user info so submitSendReward can take the user id from it.
     */
    public final void sendRewardWithLogin(final MinovoBaseActivity activity, final MinovoBrowserRewardManager manager, final SendRewardData sendRewardDataVo) {
        if (activity == null || manager == null) {
            manager.showRewardDialog(true, "-10");
            return;
        }

        // The fetch uses this manager's activity; the given activity and manager are passed on to
        // submitSendReward.
        this.activity.loginGate.getUserInfo(this.activity, userData -> submitSendReward(activity, manager, sendRewardDataVo, userData));
    }

    // 오류 메시지 전송
    public final void dismissWithError(String strError) {
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }

        reportError(strError);
        pendingUrl = null;
    }

    /**
     * With reSend false, a confirm-only dialog asks the user to contact support. With reSend true,
     * a second button reruns the check on the current WebView page. Codes used here are -1 for an
     * unreadable response, -2 for a failed request, -3 for no order number, -4 for a timeout and
     * -10 for a missing activity or manager, as well as server codes.
     */
    public final void showRewardDialog(boolean reSend, String strCodeMsg) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        if (!reSend) {
            new AlertDialog.Builder(activity).setTitle("샘플몰").setMessage("결제완료 여부를 확인할 수 없습니다\n고객센터에 구매정보를 남겨주시면 확인 후 e머니 적립을 도와 드리겠습니다.\n(CODE=" + strCodeMsg + ")")
                    .setNegativeButton("확인", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    })
                    .setCancelable(false).create().show();
        } else {
            new AlertDialog.Builder(activity).setTitle("샘플몰").setMessage("결제완료 여부를 전송하지 못했습니다.\n추후 e머니 적립을 위하여 완료 여부를 전달해주세요.\n(전달하기 불가 시 고객센터에 문의 글을 남겨주세요. CODE=" + strCodeMsg + ")")
                    .setNegativeButton("취소", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            dialog.dismiss();
                        }
                    }).setPositiveButton("전달하기", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    if (MinovoBrowserRewardManager.this.activity != null && !MinovoBrowserRewardManager.this.activity.isFinishing() && !MinovoBrowserRewardManager.this.activity.isDestroyed()) {
                        dialog.dismiss();
                        // Proceeds only when the current WebView URL matches a site. That site's
                        // config is then fetched by MinovoBrowserActivity.dataIndex, read right
                        // after findMatchingItem.
                        if (MinovoBrowserActivity.findMatchingItem(MinovoBrowserRewardManager.this.webView.getUrl(), MinovoBrowserRewardManager.this.activity)) {
                            int dataIndex = MinovoBrowserActivity.dataIndex;
                            SiteDefine minovoBrowserDataVo = SiteDefineRegistry.getInstance().getSite(MinovoBrowserRewardManager.this.activity, dataIndex);
                            // State, pendingUrl and cachedName are all cleared, so the gate in
                            // processRewardUrl and the duplicate check in SendRewardAction let the
                            // same page and order number through again.
                            MinovoBrowserRewardManager.this.rewardState = STATE_REWARD_DONE;
                            MinovoBrowserRewardManager.this.pendingUrl = null;
                            ((ApplicationMinovo) activity.getApplication()).cachedName = null;
                            MinovoBrowserRewardManager.this.processRewardUrl(minovoBrowserDataVo, MinovoBrowserRewardManager.this.webView.getUrl(), MinovoBrowserRewardManager.this.webView, null);
                        }
                    }
                }
            })
                    .setCancelable(false).create().show();
        }
    }

    /**
     * Null keeps the previous config. Each non-empty field is split on "=-=", for example
     * "a=-=b=-=c" gives ["a","b","c"]; an empty field sets its list to null, which turns that
     * check off.
     */
    public void setBrowserData(SiteDefine data) {
        AppUtils.log("MinovoBrowserRewardManager setMinovoBrowserDataVo " + data);
        if (data == null) {
            return;
        }
        browserData = data;
        if (!AppUtils.isEmpty(browserData.reward)) {
            dataParams = browserData.reward.split("=-=");
            AppLog.logValue("MinovoBrowserRewardManager setMinovoBrowserDataVo ", Arrays.toString(dataParams));
        } else {
            dataParams = null;
        }

        if (!AppUtils.isEmpty(browserData.rewardLink)) {
            rewardUrlKeys = browserData.rewardLink.split("=-=");
        } else {
            rewardUrlKeys = null;
        }

        if (!AppUtils.isEmpty(browserData.rewardNot)) {
            excludeUrlKeys = browserData.rewardNot.split("=-=");
        } else {
            excludeUrlKeys = null;
        }

        if (!AppUtils.isEmpty(browserData.rewardBypass)) {
            blockUrlKeys = browserData.rewardBypass.split("=-=");
        } else {
            blockUrlKeys = null;
        }

        // Always resets to defaultType, which turns on processRewardUrl's script branch.
        rewardType = defaultType;
    }

    /**
     * Payload for one send: the trimmed order number, the reward code from the result code or site
     * title, and the token sent as t1.
     */
    public class SendRewardData {
        public String orderNumber;
        public String rewardCode;
        public String token;

        public SendRewardData(String orderNumber, String rewardCode, String token) {
            this.orderNumber = orderNumber;
            this.rewardCode = rewardCode;
            this.token = token;
        }
    }

    /**
     * Builds the encrypted parameter string for error logs. It joins user id, the site title as
     * reward code ("0" without site config), a fixed channel, client info and hardware info as
     * name-value pairs with '&'. Resource strings supply the parameter names.
     */
    public final String buildRewardParams(MinovoBaseActivity activity, MinovoPrefs prefs, String userId) {
        String strHardward = AppUtils.getHardwareInfo(prefs, activity);
        String strCategoryCode = "0";
        if (browserData != null) {
            strCategoryCode = browserData.getTitle();
        }
        StringBuilder postDataBuilder = new StringBuilder();
        postDataBuilder.append(activity.getString(R.string.paramUserId));
        postDataBuilder.append(userId).append("&");
        postDataBuilder.append(activity.getString(R.string.paramRewardCode));
        postDataBuilder.append(strCategoryCode).append("&");
        postDataBuilder.append(activity.getString(R.string.paramChannel)).append("A1001").append("&");
        postDataBuilder.append(activity.getString(R.string.paramClientInfo)).append(AppUtils.getClientInfo()).append("&");
        postDataBuilder.append(activity.getString(R.string.paramHardware)).append(strHardward);
        String postData = postDataBuilder.toString();
        AppUtils.log("MinovoBrowserRewardManager SendRewardData data " + postData);
        // Empties the builder holding the plaintext once postData has a copy.
        postDataBuilder.setLength(0);
        // Encrypt, then make the result URL-safe
        RsaCipher rsa = new RsaCipher();
        StringBuilder sb_enc_data = new StringBuilder(rsa.encrypt(postData));
        // Replaces '/' with '_' and '+' with '-' so the ciphertext can go in a query string
        // without escaping; "ab/c+d" becomes "ab_c-d".
        for (int cnt = 0; cnt < sb_enc_data.length(); ++cnt) {
            if (sb_enc_data.charAt(cnt) == '/')
                sb_enc_data.setCharAt(cnt, '_');
            if (sb_enc_data.charAt(cnt) == '+')
                sb_enc_data.setCharAt(cnt, '-');
        }
        return sb_enc_data.toString();
    }

    public final Unit submitSendReward(MinovoBaseActivity context, MinovoBrowserRewardManager manager, SendRewardData vo, DownloadData userData) {
        final MinovoBrowserRewardManager self = MinovoBrowserRewardManager.this;
        // Because of observeOn, the subscriber, and so sendRewardDataAsync, runs on the main
        // thread; subscribeOn only moves emission of the single item to the io scheduler.
        context.getDisposableHolder().add(
                Observable.just(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribeOn(Schedulers.io())
                        .subscribe(s -> {
                            self.sendRewardDataAsync(manager, userData, vo, s);
                        })
        );
        return null;
    }

    /**
     * Builds and sends the reward request. It joins user id, reward code, order number and
     * hardware info, encrypts them and makes them URL-safe in the same way as buildRewardParams,
     * then queues the call through RxHelper.
     */
    public final void sendRewardDataAsync(MinovoBrowserRewardManager manager, DownloadData userData, SendRewardData vo, Integer s) throws Exception {
        AppUtils.log("RewardManager callSendRewardData doInBackground >>");

        String strHardward = AppUtils.getHardwareInfo(manager.session, manager.activity);
        String strToken;
        if (userData != null) {
            strToken = userData.getUserIdOrEmpty();
        } else {
            strToken = "";
        }

        // Example: null userData gives "", so the user id stored in preferences is used.
        if (AppUtils.isEmpty(strToken)) {
            strToken = manager.session.getUserId();
        }
        StringBuilder postDataBuilder = new StringBuilder();
        postDataBuilder.append(manager.activity.getString(R.string.paramUserId));
        postDataBuilder.append(strToken).append("&");
        postDataBuilder.append(manager.activity.getString(R.string.paramRewardCode));
        postDataBuilder.append(vo.rewardCode).append("&");
        postDataBuilder.append(manager.activity.getString(R.string.paramOrderNumber));
        postDataBuilder.append(vo.orderNumber).append("&");
        postDataBuilder.append(manager.activity.getString(R.string.paramHardware));
        postDataBuilder.append(strHardward);

        String postData = postDataBuilder.toString();
        AppUtils.log("RewardManager callSendRewardData data " + postData);
        postDataBuilder.setLength(0);
        // Encrypt, then make the result URL-safe
        StringBuilder sb_enc_data = new StringBuilder((new RsaCipher()).encrypt(postData));
        for (int cnt = 0; cnt < sb_enc_data.length(); ++cnt) {
            if (sb_enc_data.charAt(cnt) == '/')
                sb_enc_data.setCharAt(cnt, '_');
            if (sb_enc_data.charAt(cnt) == '+')
                sb_enc_data.setCharAt(cnt, '-');
        }

        // Stored so a later error log reuses the exact token and parameters of this send.
        manager.rewardInfo.token = vo.token;
        manager.rewardInfo.paramData = sb_enc_data.toString();

        String tempURl = Constants2.HTTPS_MOBILE_FIRST_URL + manager.activity.getString(R.string.urlSendReward) + "?t1=" + vo.token + "&pd=" + sb_enc_data.toString();
        sb_enc_data.setLength(0);
        // the token is masked in the log
        AppLog.log("RewardManager callSendRewardData tempsss ", tempURl.replace("?t1=" + vo.token, "?t1=***"));

        RetrofitProvider provider = RetrofitProvider.getInstance(manager.activity);
        LegacyApi LEGACY = provider.createGsonService(LegacyApi.class, true);
        // SendRewardCallback gets the SendRewardData so a successful reply can record its order
        // number.
        RxHelper.enqueueCall(LEGACY.fetchUrl(tempURl), new SendRewardCallback(this, manager, vo));
    }

    /**
     * Handles the server reply to a send; both outcomes close progress first.
     */
    private class SendRewardCallback implements ApiCallback<String> {
        private final MinovoBrowserRewardManager owner;
        private final MinovoBrowserRewardManager manager;
        private final SendRewardData sendData;

        SendRewardCallback(MinovoBrowserRewardManager owner, MinovoBrowserRewardManager manager, SendRewardData sendData) {
            this.owner = owner;
            this.manager = manager;
            this.sendData = sendData;
        }

        @Override
        public void onSuccess(String res) {
            AppLog.log("RewardManager callSendRewardData success>>", res);
            if (manager != null && manager.activity != null && !manager.activity.isFinishing() && !manager.activity.isDestroyed()) {
                if (manager.progressDialog != null && manager.progressDialog.isShowing()) {
                    manager.progressDialog.dismiss();
                }
            }
            try {
                JSONObject jsonObj = new JSONObject(res);
                // getString throws when "code" or "message" is missing, which reaches the catch
                // and shows code -1.
                String code = jsonObj.getString("code");
                String message = jsonObj.getString("message");
                // 전송에 성공한 주문번호를 캐시에 저장
                if (code.equals("100")) {
                    ((ApplicationMinovo) manager.activity.getApplication()).cachedName = sendData.orderNumber;
                    // Success is logged as well, so the log trail for the attempt shows its
                    // completion.
                    manager.reportError("SEND_REWARD_SUCCESS");
                    Toast.makeText(manager.activity, "결제 정보가 확인되었습니다.", Toast.LENGTH_SHORT).show();
                } else if (code.equals("700")) {
                    // Code 700 brings a server message that is shown as it is, with no resend.
                    manager.showErrorAlert(message);
                } else {
                    manager.reportError("SEND_REWARD_RESULT_" + code);
                    // Substring tests, so any code containing these digits counts. Codes with 300
                    // or 600 offer a resend and codes with 200 or 500 get a confirm dialog. Other
                    // codes, such as 400, produce only the log entry.
                    if (code.contains("200") || code.contains("300") || code.contains("500") || code.contains("600")) {
                        manager.showRewardDialog((code.contains("300") || code.contains("600")), code);
                    }
                }
            } catch (Exception e) {
                if (e.getLocalizedMessage() != null) {
                    // An exception with a message goes to ErrorLogger; one without a message uses
                    // the generic reportError path.
                    ErrorLogger.getInstance(manager.activity).logError("ERROR_GET_REWARDCODE", "EXCEPTION_SEND_REWARD||" + e.getLocalizedMessage());
                } else {
                    manager.reportError("EXCEPTION_SEND_REWARD");
                }
                manager.showRewardDialog(true, "-1");
            }
        }

        @Override
        public void onFailure(Throwable e) {
            if (manager != null && manager.activity != null && !manager.activity.isFinishing() && !manager.activity.isDestroyed()) {
                if (manager.progressDialog != null && manager.progressDialog.isShowing()) {
                    manager.progressDialog.dismiss();
                }
            }

            if (e != null && e.getLocalizedMessage() != null) {
                ErrorLogger.getInstance(manager.activity).logError("ERROR_GET_REWARDCODE", "SEND_REWARD_ERROR_RESPONSE||" + e.getLocalizedMessage());
            } else {
                manager.reportError("SEND_REWARD_ERROR_RESPONSE");
            }
            // A failed request always offers a resend, with code -2.
            manager.showRewardDialog(true, "-2");
        }
    }

    /**
     * Shows a server-supplied message in a confirm-only, non-cancelable dialog, and does nothing
     * while the activity is going away.
     */
    public final void showErrorAlert(String message) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        new AlertDialog.Builder(activity).setTitle("샘플몰").setMessage(message)
                .setNegativeButton("확인", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false).create().show();
    }
}
