/*
 * Exposes callbacks that JavaScript running in a WebView can call, and turns each call into work
 * on the Android side. Calls arrive on the WebView's bridge thread, so most methods post to the
 * activity's UI thread with runOnUiThread before they touch the listener, views or the activity; a
 * few call the listener directly on the bridge thread. The activity, WebView and listener are held
 * through weak references fixed at construction and read again on every call, so the listener may
 * already be gone. Besides forwarding events, the code saves preferences and search history,
 * navigates back or closes, starts other activities, requests step-tracking permissions and
 * returns a picked date to the page as a JavaScript call.
 */
package com.minovo.android.util.network;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import com.minovo.android.ApplicationMinovo;
import com.minovo.android.AppLog;

import com.minovo.android.act.main.LoginActivityTitle;
import com.minovo.android.act.main.MainActivity;
import com.minovo.android.act.main.search.SearchUtil;
import com.minovo.android.act.webview.WebviewActivity;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.Constants2;
import com.minovo.android.util.MinovoPrefs;
import com.minovo.android.util.RecentListHelper;

import java.lang.ref.WeakReference;
import java.net.URLDecoder;
import java.util.Calendar;
import java.util.Locale;

import app.main.activity.MinovoBaseActivity;

import callback.ResultCallback;

import androidx.core.content.ContextCompat;

import app.entity.RecentProduct;

import androidx.core.app.ActivityCompat;

public class MinovoWebAppInterface {

    /**
     * Tag id of the page element that asked for a date. openDatePickerDialog sets it, and the
     * dialog reads it only when the user confirms, so a second request made before confirming
     * replaces the tag that the first dialog will report.
     */
    public String pickerTagId;
    /**
     * Weak so this bridge does not keep the activity alive. Most methods dereference it without a
     * null check, so the activity has to still be reachable whenever the page calls in.
     */
    public WeakReference<MinovoBaseActivity> activityRef;
    /**
     * Read only for back navigation, cookie logging and returning the picked date. The two close
     * methods check it for null; onBack does not.
     */
    public WeakReference<WebView> webViewRef;
    /**
     * Receiver of almost all forwarded page events. Once the referent is cleared, the null checks
     * turn those events into no-ops.
     */
    public WeakReference<WebViewManager.WebViewCallback> listenerRef;

    /**
     * JavaScript Interface 생성자
     *
     * @param activity Activity 인스턴스
     * @param webView WebView 인스턴스
     * @param listener JavaScript 이벤트 콜백
     */
    public MinovoWebAppInterface(MinovoBaseActivity activity, WebView webView,
                                WebViewManager.WebViewCallback listener) {
        // All three references are created here and never reassigned, so the objects this bridge
        // talks to stay fixed for its whole lifetime.
        this.activityRef = new WeakReference<>(activity);
        this.webViewRef = new WeakReference<>(webView);
        this.listenerRef = new WeakReference<>(listener);
        AppUtils.logMessage("MinovoJavaScriptInterface  : "+listener+" /"+listenerRef.get());
    }

    /**
     * The listener reference holds null from the start, so every method that checks the listener
     * does nothing beyond logging. Methods that use only the activity or the WebView still work.
     */
    public MinovoWebAppInterface(MinovoBaseActivity activity, WebView webView) {
        this.activityRef = new WeakReference<>(activity);
        this.webViewRef = new WeakReference<>(webView);
        this.listenerRef = new WeakReference<>(null);
    }

    /**
     * Passes the event name and the three parameters unchanged to the listener on the UI thread.
     * The listener is read inside the posted block, so a listener cleared before the block runs is
     * seen as null.
     */
    @JavascriptInterface
    public void airbridgeEventForApp(String eventName, String param1, String param2, String param3) {
        AppLog.info("JavascriptInterface airbridgeEventForApp");
        activityRef.get().runOnUiThread(() -> {
            WebViewManager.WebViewCallback webViewListener = listenerRef.get();
            if (webViewListener == null) {
                return;
            }
            webViewListener.onWebViewManager_airbridgeEventForApp(eventName, param1, param2, param3);
        });
    }

    /**
     * The listener is read here on the bridge thread and captured by the runnable. The UI-thread
     * block therefore uses the value seen at call time, even if the reference is cleared before
     * the block runs. Only the first two arguments are logged.
     */
    @JavascriptInterface
    public void getPoint(String arg1, String arg2, String arg3) {
        MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
        WebViewManager.WebViewCallback webViewListener = (WebViewManager.WebViewCallback) listenerRef.get();
        AppUtils.logMessage("getPoint " + arg1 + " " + arg2);
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (webViewListener != null) {
                    webViewListener.onWebViewManager_getPoint(arg1, arg2, arg3);
                }
            }
        });
    }

    /**
     * Forwards the four strings, in order, to onDetailReview, using the same capture-then-post
     * pattern as getPoint.
     */
    @JavascriptInterface
    public void android_detail_review(String reviewCount, String minPrice, String param3, String param4) {
        AppUtils.logMessage(reviewCount + " " + minPrice + " " + param3 + " " + param4);
        MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
        WebViewManager.WebViewCallback webViewListener = (WebViewManager.WebViewCallback) listenerRef.get();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (webViewListener != null) {
                    webViewListener.onDetailReview(reviewCount, minPrice, param3, param4);
                }
            }
        });
    }

    /**
     * Hands the page URL to onSendUrl on the UI thread, using the listener captured at call time.
     */
    @JavascriptInterface
    public void getSendUrl(String pageUrl) {
        AppLog.log("MinovoJavaScriptInterface getSendUrl : ", pageUrl);
        MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
        WebViewManager.WebViewCallback webViewListener = (WebViewManager.WebViewCallback) listenerRef.get();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (webViewListener != null) {
                    webViewListener.onSendUrl(pageUrl);
                }
            }
        });
    }

    /**
     * Forwards the category code to the listener on the UI thread and returns early when no
     * listener was captured.
     */
    @JavascriptInterface
    public void onCate(String cateCode) {
        MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
        WebViewManager.WebViewCallback webViewListener = (WebViewManager.WebViewCallback) listenerRef.get();
        AppUtils.logMessage("onCate " + cateCode);
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (webViewListener == null) {
                    return;
                }
                webViewListener.onWebViewManager_onCate(cateCode);
            }
        });
    }

    /**
     * Passes the page's flag straight through to onLoginRequested. No login decision is made here.
     */
    @JavascriptInterface
    public void goLogin(boolean isLoggedIn) {
        MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
        WebViewManager.WebViewCallback webViewListener = (WebViewManager.WebViewCallback) listenerRef.get();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (webViewListener != null) {
                    webViewListener.onLoginRequested(isLoggedIn);
                }
            }
        });
    }

    /**
     * Unlike most handlers, this one looks up the listener inside the UI-thread block rather than
     * before posting.
     */
    @JavascriptInterface
    public void getTitle(String title) {
        activityRef.get().runOnUiThread(new Runnable() {
            public void run() {
                WebViewManager.WebViewCallback webViewListener = (WebViewManager.WebViewCallback) listenerRef.get();
                if (webViewListener != null) {
                    webViewListener.onTitleChanged(title);
                }
            }
        });
    }

    /**
     * Same shape as getTitle, but the title goes to onHeaderTitleChanged, while getEmoneyTitle
     * sends it to onTabTitleChanged. The three methods differ only in which listener method
     * receives the string.
     */
    @JavascriptInterface
    public void getGuideTitle(String title) {
        MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
        WebViewManager.WebViewCallback webViewListener = (WebViewManager.WebViewCallback) listenerRef.get();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (webViewListener == null) {
                    return;
                }
                webViewListener.onHeaderTitleChanged(title);
            }
        });
    }

    @JavascriptInterface
    public void getEmoneyTitle(String title) {
        MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
        WebViewManager.WebViewCallback webViewListener = (WebViewManager.WebViewCallback) listenerRef.get();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (webViewListener != null) {
                    webViewListener.onTabTitleChanged(title);
                }
            }
        });
    }

    /**
     * Empty ids are dropped before anything happens. A non-empty id is stored with setEncryptedId
     * right away on the bridge thread, before the listener is told on the UI thread, so the stored
     * value is already in place when onWebViewManager_getId runs.
     */
    @JavascriptInterface
    public void getLoginID(final String userId) {
        MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
        WebViewManager.WebViewCallback webViewListener = (WebViewManager.WebViewCallback) listenerRef.get();
        AppUtils.logMessage("MinovoJavaScriptInterface mListener : " + webViewListener + " /" + listenerRef.get());
        AppUtils.logMessage("MinovoJavaScriptInterface userId : " + userId);
        if (!AppUtils.isEmpty(userId)) {
            MinovoPrefs.getInstance(activity).setEncryptedId(userId);
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (!TextUtils.isEmpty(userId)) {
                        if (webViewListener != null) {
                            webViewListener.onWebViewManager_getId(userId);
                        }
                    }
                }
            });
        }
    }

    /**
     * Lets the page act as the back key. The WebView goes back one history entry when it can;
     * otherwise the activity finishes and plays its exit animation. Neither reference is
     * null-checked.
     */
    @JavascriptInterface
    public void onBack() {
        AppUtils.logMessage("Socialmoa AndroidJavaScriptInterface onBack ");
        MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
        WebView webView = (WebView) webViewRef.get();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    activity.finish();
                    activity.applyExitAnimation();
                }
            }
        });
    }

    /**
     * Forwards to onHomeRequested on the UI thread.
     */
    @JavascriptInterface
    public void onNextTab() {
        MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
        WebViewManager.WebViewCallback webViewListener = (WebViewManager.WebViewCallback) listenerRef.get();
        AppUtils.logMessage("onTouchEnd");
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (webViewListener != null) {
                    webViewListener.onHomeRequested();
                }
            }
        });
    }

    /**
     * Forwards to onBackRequested on the UI thread; it pairs with onNextTab.
     */
    @JavascriptInterface
    public void onPrevTab() {
        MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
        WebViewManager.WebViewCallback webViewListener = (WebViewManager.WebViewCallback) listenerRef.get();
        AppUtils.logMessage("onTouchEnd");
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (webViewListener != null) {
                    webViewListener.onBackRequested();
                }
            }
        });
    }

    /**
     * Calls onWebViewManager_onMenu on the UI thread when a listener was captured.
     */
    @JavascriptInterface
    public void onMenu() {
        AppUtils.logMessage("onMenu ");
        MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
        WebViewManager.WebViewCallback webViewListener = (WebViewManager.WebViewCallback) listenerRef.get();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (webViewListener == null) {
                    return;
                }
                webViewListener.onWebViewManager_onMenu();
            }
        });
    }

    /**
     * Touch start sends false and touch end sends true to onTouchUseChanged. The listener
     * therefore sees false for as long as a touch on the page is in progress.
     */
    @JavascriptInterface
    public void onTouchStart() {
        MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
        WebViewManager.WebViewCallback webViewListener = (WebViewManager.WebViewCallback) listenerRef.get();
        AppUtils.logMessage("onTouchStart");
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (webViewListener == null) {
                    return;
                }
                webViewListener.onTouchUseChanged(false);
            }
        });
    }

    @JavascriptInterface
    public void onTouchEnd() {
        MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
        WebViewManager.WebViewCallback webViewListener = (WebViewManager.WebViewCallback) listenerRef.get();
        AppUtils.logMessage("onTouchEnd");
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (webViewListener == null) {
                    return;
                }
                webViewListener.onTouchUseChanged(true);
            }
        });
    }

    /**
     * Reports a favourite toggle to the listener, then sets two preference flags to true that
     * record a subscription state change. The listener is not null-checked: if it is gone, the
     * call throws inside the try, which also skips both flag writes.
     */
    @JavascriptInterface
    public void callZzim(boolean selected, String p_card_type) {
        AppLog.info("JavascriptInterface callZzim");
        MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
        WebViewManager.WebViewCallback webViewListener = (WebViewManager.WebViewCallback) listenerRef.get();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    webViewListener.onZzimChanged(selected, p_card_type);
                    MinovoPrefs.getInstance(activity).putBoolean("SUBSCRIBE_STATE_CHANGE", true);
                    MinovoPrefs.getInstance(activity).putBoolean("SUBSCRIBE_STATE_CHANGE_MYZZIM", true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Hands the raw zzimData string to onZzimOk. Any exception from the call, including one caused
     * by a missing listener, is printed and ignored.
     */
    @JavascriptInterface
    public void callZzimOK(String zzimData) {
        AppLog.info("JavascriptInterface callZzimOK");
        MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
        WebViewManager.WebViewCallback webViewListener = (WebViewManager.WebViewCallback) listenerRef.get();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    webViewListener.onZzimOk(zzimData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the URL to onWebViewManager_read on the UI thread.
     */
    @JavascriptInterface
    public void onZzimListAnd(String boardUrl) {
        MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
        WebViewManager.WebViewCallback webViewListener = (WebViewManager.WebViewCallback) listenerRef.get();
        AppUtils.logMessage("onZzimListAnd " + boardUrl);
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (webViewListener == null) {
                    return;
                }
                webViewListener.onWebViewManager_read(boardUrl);
            }
        });
    }

    /**
     * Logs the page's text one line at a time by splitting it on newline characters. It runs on
     * the bridge thread and touches no Android state. A null message throws from split.
     */
    @JavascriptInterface
    public void getHtml(String msg) {
        AppLog.info("JavascriptInterface getHtml");
        String[] lines = msg.split("\n");
        for (String line : lines) {
            AppLog.info(line);
        }
    }

    /**
     * Calls the listener on the bridge thread itself, not the UI thread, so any view work inside
     * onProductPriceLoaded has to post to the UI thread on its own.
     */
    @JavascriptInterface
    public void callAppMinPricePopup(String modelno, String price, String setMinPrice) {
         AppLog.info("JavascriptInterface callAppMinPricePopup");
        WebViewManager.WebViewCallback webViewListener = (WebViewManager.WebViewCallback) listenerRef.get();

        if (webViewListener != null) {
            webViewListener.onProductPriceLoaded(modelno, price, setMinPrice);
        }
    }

    /**
     * The try only covers scheduling. Once the runnable is posted, an exception thrown inside
     * onCountUpdated is outside this catch and reaches the UI thread.
     */
    @JavascriptInterface
    public void getStepData(final String countYN, final String dataYN) {
        AppLog.info("getStepData countYN : " + countYN + " dataYN : " + dataYN);
        try {
            MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    WebViewManager.WebViewCallback webViewListener = (WebViewManager.WebViewCallback) listenerRef.get();
                    if (webViewListener == null) {
                        return;
                    }
                    webViewListener.onCountUpdated(countYN, dataYN);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls onRecentSearchCleared with no arguments on the UI thread, reading the listener there.
     */
    @JavascriptInterface
    public void getStepReward() {
        AppLog.info("getStepReward");
        try {
            MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    WebViewManager.WebViewCallback webViewListener = (WebViewManager.WebViewCallback) listenerRef.get();
                    if (webViewListener == null) {
                        return;
                    }
                    webViewListener.onRecentSearchCleared();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls onRefreshRequested on the UI thread, with the same guarded posting as getStepData.
     */
    @JavascriptInterface
    public void insertStepData() {
        try {
            MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    WebViewManager.WebViewCallback webViewListener = (WebViewManager.WebViewCallback) listenerRef.get();
                    if (webViewListener == null) {
                        return;
                    }
                    webViewListener.onRefreshRequested();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Calls onLinkOpened directly on the bridge thread without posting, so the listener decides
     * how to open the URL and on which thread.
     */
    @JavascriptInterface
    public void goUrl(String url) {
        WebViewManager.WebViewCallback webViewListener = (WebViewManager.WebViewCallback) listenerRef.get();
        if (webViewListener == null) {
            return;
        }
        webViewListener.onLinkOpened(url);
    }

    /**
     * Builds a RecentProduct with a null first field and the five page values in the order given,
     * and hands it to the activity on the bridge thread. When the activity is gone, the call is
     * dropped.
     */
    @JavascriptInterface
    public void getRecentData_adult(String name, String code, String imageurl, String url, String adult) {
        AppLog.info("JavascriptInterface getRecentData_adult");
        MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
        if (activity == null) {
            return;
        }
        activity.addRecentProduct(new RecentProduct(null, name, code, imageurl, url, adult));
    }

    /**
     * Tries to open url with a generic VIEW intent. If starting it throws, for example because no
     * installed app handles the URL, param2 is loaded through handleUrlLoading instead, so param2
     * acts as the fallback address.
     */
    @JavascriptInterface
    public void goFamilyApp(String url, String param2) {
        AppLog.info("JavascriptInterface goFamilyApp");
        MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
                        activity.startActivityWithAnimation(intent, -1);
                    } catch (Exception e) {
                        activity.handleUrlLoading(null, param2, null, false);
                    }
                }
            });
    }

    /**
     * Goes back in the WebView when it has history and otherwise finishes the activity. Unlike
     * onBack, it checks both references for null and plays no exit animation.
     */
    @JavascriptInterface
    public void onWebViewClose() {

        MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
        WebView webView = (WebView) webViewRef.get();

        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    AppLog.info("onWebViewClose");
                    if (webView != null && webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        activity.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The steps run in a fixed order: go back if possible, then load url when it is not empty, and
     * finish the activity only if no back step was taken. With history, the activity stays and url
     * is loaded over the page it returned to. Without history, url is handed to handleUrlLoading
     * and the activity then finishes.
     */
    @JavascriptInterface
    public void onWebViewClose(String url) {

        MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
        WebView webView = (WebView) webViewRef.get();

        if (activity == null) {
            return;
        }

        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    // Records whether a back step happened, because canGoBack is not checked again
                    // after goBack and the URL load.
                    boolean didGoBack = false;

                    if (webView != null && webView.canGoBack()) {
                        webView.goBack();
                        didGoBack = true;
                    }

                    if (!AppUtils.isEmpty(url)) {
                        activity.handleUrlLoading(webView, url, null, false);
                    }

                    if (!didGoBack) {
                        activity.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @JavascriptInterface
    public void callAdultAuth() {
        AppLog.info("JavascriptInterface callAdultAuth");
        MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
        activity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        WebViewManager.WebViewCallback webViewListener = (WebViewManager.WebViewCallback) listenerRef.get();
                        if (webViewListener == null) {
                            return;
                        }
                        webViewListener.onRestartRequested();
                    }
                });
    }


    /**
     * Saves the certification outcome on the stored user as 1 for true and 0 for false, and shows
     * a toast on success. In a WebviewActivity the result goes to onCertifyResult. Any other
     * activity gets RESULT_OK or RESULT_CANCELED and then finishes, so the screen that started it
     * can read the outcome.
     */
    @JavascriptInterface
    public void appCertifyResult(String minovoID, boolean severity) {
        AppLog.info("JavascriptInterface appCertifyResult");
        MinovoBaseActivity act = (MinovoBaseActivity) activityRef.get();
        AppLog.info("JavascriptInterface appCertifyResult act : " + act);
        MinovoBaseActivity activity = act;
        if (activity != null) {
            // The user update runs through loginGate separately from the UI block posted below,
            // and nothing is saved when no user is stored. The lambda returns null to satisfy the
            // callback's return type.
            activity.loginGate.getUserInfo(activity, user -> {
                if (user != null) {
                    user.setSocialLoginCertify(severity ? 1 : 0);
                    activity.loginGate.saveUserData(activity, user);
                }
                return null;
            });
            activity.runOnUiThread(
                    new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (severity) {
                                    Toast.makeText(activity, "본인인증에 성공했습니다.", Toast.LENGTH_SHORT).show();
                                }
                                if (activity instanceof WebviewActivity) {
                                    WebViewManager.WebViewCallback webViewListener = (WebViewManager.WebViewCallback) listenerRef.get();
                                    if (webViewListener == null) {
                                        return;
                                    }
                                    webViewListener.onCertifyResult(severity);
                                } else {
                                    // act and activity refer to the same object. setResult has to
                                    // come before finish for the calling screen to receive the
                                    // result.
                                    act.setResult(severity ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
                                    activity.finish();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
        }
    }

    @JavascriptInterface
    public void appSendJoinData(final String value) {
        AppLog.info("JavascriptInterface appSendJoinData");
    }

    /**
     * Forwards the three parameters to onSnsLoginRequested on the UI thread, reading the listener
     * there.
     */
    @JavascriptInterface
    public void appSnsJoinOk(String param1, String param2, String param3) {
        AppLog.info("JavascriptInterface appSnsJoinOk");
        MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                WebViewManager.WebViewCallback webViewListener = (WebViewManager.WebViewCallback) listenerRef.get();
                if (webViewListener == null) {
                    return;
                }
                webViewListener.onSnsLoginRequested(param1, param2, param3);
            }
        });
    }

    /**
     * Replaces the current screen with the login screen. It starts LoginActivityTitle with the
     * login URL under initUrl and goUrl under snslogingo, then finishes this activity.
     */
    @JavascriptInterface
    public void appSnsLogin(String goUrl) {
        AppLog.info("JavascriptInterface appSnsLogin");
        MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                WebViewManager.WebViewCallback webViewListener = (WebViewManager.WebViewCallback) listenerRef.get();
                Intent intent2 = new Intent(activity, LoginActivityTitle.class);
                intent2.putExtra("initUrl", Constants2.LOGIN_URL);
                intent2.putExtra("snslogingo", goUrl);
                activity.startActivityWithAnimation(intent2, -1);
                activity.finish();
            }
        });
    }

    /**
     * Forwards goodsData on the UI thread. The listener is not null-checked, and any exception
     * from the call is printed and ignored.
     */
    @JavascriptInterface
    public void brandStoreRecentGoods(String goodsData) {
        AppLog.info("JavascriptInterface brandStoreRecentGoods");
        MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
        WebViewManager.WebViewCallback webViewListener = (WebViewManager.WebViewCallback) listenerRef.get();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    webViewListener.onWebViewManager_brandStoreRecentGoods(goodsData);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Sends the ad log only when the activity is present and isActivityValid accepts it. It runs
     * on the bridge thread.
     */
    @JavascriptInterface
    public void callAdOutData() {
        AppLog.info("callAdOutData");
        MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
        if (activity == null) {
            return;
        }
        if (AppUtils.isActivityValid(activity)) {
            com.minovo.android.util.Utilk.Companion.sendAdBridgeLog(activity);
        }
    }

    /**
     * Forwards the flag to onSaveResult directly on the bridge thread.
     */
    @JavascriptInterface
    public void callAdultAndroid(boolean isSuccess) {
        AppLog.info("callAdultAndroid isSuccess : " + isSuccess);
        WebViewManager.WebViewCallback webViewListener = (WebViewManager.WebViewCallback) listenerRef.get();
        if (webViewListener != null) {
            webViewListener.onSaveResult(isSuccess);
        }
    }

    /**
     * Calls onCallRequested on the bridge thread; any exception is printed and ignored.
     */
    @JavascriptInterface
    public void callRecentGoods() {
        try {
            AppLog.info("callRecentGoods");
            WebViewManager.WebViewCallback webViewInterface = (WebViewManager.WebViewCallback) listenerRef.get();
            if (webViewInterface != null) {
                webViewInterface.onCallRequested();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Empty data or a missing activity ends the call. Otherwise RecentListHelper deletes the
     * entries, and the lambda passed to it asks the listener for onFinishRequested.
     */
    @JavascriptInterface
    public void delRecentList(final String datas) {
        AppLog.info("JavascriptInterface delRecentList");
        if (!AppUtils.isEmpty(datas)) {
            MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
            if (activity != null) {
                RecentListHelper.deleteRecentList(datas, activity, () -> {
                    WebViewManager.WebViewCallback webViewListener = (WebViewManager.WebViewCallback) listenerRef.get();
                    if (webViewListener != null) {
                        webViewListener.onFinishRequested();
                    }
                    return null;
                });
            }
        }
    }

    /**
     * Returns to MainActivity with CLEAR_TOP and SINGLE_TOP, which removes activities above an
     * existing MainActivity and reuses it instead of creating another. This activity then
     * finishes. The call runs directly rather than being posted to the UI thread.
     */
    @JavascriptInterface
    public void minovo_revoke() {
        AppLog.info("--minovo_revoke >> ");
        MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivityWithAnimation(intent, -1);
        activity.finish();
    }

    /**
     * The toast is shown immediately. The return to MainActivity with the clear-top flags happens
     * only inside the clearAppData callback, so the stored data is cleared before navigation.
     */
    @JavascriptInterface
    public void logout() {
        MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
        Toast.makeText(activity, "로그아웃 되었습니다.", Toast.LENGTH_SHORT).show();
        WebViewManager.WebViewCallback webViewListener = (WebViewManager.WebViewCallback) listenerRef.get();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                activity.clearAppData(new ResultCallback() {
                    @Override
                    public void onResult(Object object) {
                        Intent intent = new Intent(activity, MainActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        activity.startActivityWithAnimation(intent, -1);
                        activity.finish();
                    }
                });
            }
        });
    }

    /**
     * If the listener says it cannot sync now, the update is only marked pending and the method
     * returns. Otherwise CookieSyncManager starts a sync and onCookieSynced follows. With no
     * listener, nothing happens.
     */
    @JavascriptInterface
    public void onCookieUpdate() {
        AppUtils.logMessage("Socialmoa AndroidJavaScriptInterface onCookieUpdate ");
        MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
        WebView webView = (WebView) webViewRef.get();
        WebViewManager.WebViewCallback webViewListener = (WebViewManager.WebViewCallback) listenerRef.get();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    if (webViewListener != null) {
                        // 동기화할 수 없으면 나중에 다시 하도록 표시만 한다
                        if (!webViewListener.canSyncCookie()) {
                            webViewListener.setCookieUpdatePending(true);
                            return;
                        }
                        CookieSyncManager.getInstance().startSync();
                        webViewListener.onCookieSynced();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Same flow as onCookieUpdate, but the value and the WebView's current URL are logged first.
     * The WebView is dereferenced in that log line, so an exception there is caught and skips the
     * sync.
     */
    @JavascriptInterface
    public void onCookieUpdatetest(final int value) {
        AppUtils.logMessage("Socialmoa AndroidJavaScriptInterface onCookieUpdatetest " + value);
        MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
        WebView webView = (WebView) webViewRef.get();
        WebViewManager.WebViewCallback webViewListener = (WebViewManager.WebViewCallback) listenerRef.get();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    AppUtils.logMessage("MinovoJavaScriptInterface onCookieUpdatetest runOnUiThread " + value + " " + webView.getUrl());
                    if (webViewListener != null) {
                        if (!webViewListener.canSyncCookie()) {
                            webViewListener.setCookieUpdatePending(true);
                            return;
                        }
                        CookieSyncManager.getInstance().startSync();
                        webViewListener.onCookieSynced();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Opens a date picker preset to the current date. On confirmation, the date goes back to the
     * page as callFromActivity_RetDate(tag, date); the tag is escaped, and the date is built in
     * the callback.
     */
    @JavascriptInterface
    public void openDatePickerDialog(String szTagId) {
        AppUtils.logMessage("openDatePickerDialog  ");
        MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
        WebView webView = (WebView) webViewRef.get();
        this.pickerTagId = szTagId;
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(activity, new DatePickerDialog.OnDateSetListener() {
            @Override
            @SuppressLint("DefaultLocale")
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // monthOfYear is zero based, so month index 0 is written as 01 and day 5 as 05.
                // The result is a four-digit year, month and day joined by hyphens.
                String date = String.format(Locale.KOREA, "%04d-%02d-%02d", Integer.valueOf(year), Integer.valueOf(monthOfYear + 1),
                        Integer.valueOf(dayOfMonth));
                ((ApplicationMinovo) activity.getApplication())
                        .loadJavascript(webView, "callFromActivity_RetDate(\"" + escapeJsString(pickerTagId) + "\", \"" + date + "\")");
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private static String escapeJsString(String value) {
        String text = String.valueOf(value);
        StringBuilder sb = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '"': sb.append("\\\""); break;
                case '\'': sb.append("\\'"); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                default:
                    if (c < 0x20 || c == '<' || c == '>' || c == '\u2028' || c == '\u2029') {
                        sb.append(String.format(Locale.US, "\\u%04x", (int) c));
                    } else {
                        sb.append(c);
                    }
            }
        }
        return sb.toString();
    }

    @JavascriptInterface
    public void refreshRecentGoods() {
    }

    /**
     * Passes the title to onSubtitleChanged, reading the listener on the UI thread.
     */
    @JavascriptInterface
    public void vipHeaderType(String title) {
        activityRef.get().runOnUiThread(
                () -> {
                    WebViewManager.WebViewCallback webViewInterface = (WebViewManager.WebViewCallback) listenerRef.get();
                    if (webViewInterface != null) {
                        webViewInterface.onSubtitleChanged(title);
                    }
                }
        );
    }

    /**
     * The two-argument form records a select-content event through the application on the UI
     * thread. The call is dropped when the activity is gone.
     */
    @JavascriptInterface
    public void appCallFA(String category, String action) {

        MinovoBaseActivity act = (MinovoBaseActivity) activityRef.get();
        if (act != null) {
            act.runOnUiThread(
                    () -> {
                        ((ApplicationMinovo) act.getApplication()).trackSelectContent(category, action);
                    }
            );
        }
    }

    /**
     * The four-argument form uses trackSelectContentWithName only when name is non-empty;
     * otherwise it uses the two-value trackSelectContent.
     */
    @JavascriptInterface
    public void appCallFA(String category, String action, String name, String labal) {
        AppLog.info("JavascriptInterface appCallFA");
        MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                public void run() {
                    if (AppUtils.isEmpty(name)) {
                        ((ApplicationMinovo) activity.getApplication()).trackSelectContent(category, action);
                    } else {
                        ((ApplicationMinovo) activity.getApplication()).trackSelectContentWithName(category, action, name);
                    }
                }
            });
        }
    }

    /**
     * Records a screen view under categoryName through the application's trackScreen on the UI
     * thread.
     */
    @JavascriptInterface
    public void appCallFAScreen(String categoryName) {
        AppLog.info("JavascriptInterface appCallFAScreen");
        MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
        activity.runOnUiThread(
                new Runnable() {
                    public void run() {
                        ((ApplicationMinovo) activity.getApplication()).trackScreen(activity, categoryName);
                    }
                });
    }

    /**
     * Calls onFinishRequested on the UI thread, the same listener method that delRecentList's
     * completion lambda uses.
     */
    @JavascriptInterface
    public void appCallRefresh() {
        AppLog.info("JavascriptInterface appCallRefresh");
        MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                WebViewManager.WebViewCallback webViewInterface = (WebViewManager.WebViewCallback) listenerRef.get();
                if (webViewInterface != null) {
                    webViewInterface.onFinishRequested();
                }
            }
        });
    }

    /**
     * Sets the lowest_price_alarm preference to true on the UI thread; failures are printed and
     * ignored.
     */
    @JavascriptInterface
    public void callLowestPriceAlarm(boolean isAlarm, String prodId) {
        AppLog.info("JavascriptInterface callLowestPriceAlarm isAlarm : " + isAlarm + " prodId : " + prodId);
        MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {
                    MinovoPrefs.getInstance(activity).putBoolean("lowest_price_alarm", true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Calls onCloseRequested on the UI thread when a listener was captured.
     */
    @JavascriptInterface
    public void callAndroidImageLoader() {
        AppLog.info("JavascriptInterface callAndroidImageLoader");
        MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
        WebViewManager.WebViewCallback webViewListener = (WebViewManager.WebViewCallback) listenerRef.get();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (webViewListener != null) {
                    webViewListener.onCloseRequested();
                }
            }
        });
    }

    /**
     * Calls onToolbarHidden, reading the listener on the UI thread.
     */
    @JavascriptInterface
    public void toolBarHidden() {
        AppLog.info("JavascriptInterface toolBarHidden");
        activityRef.get().runOnUiThread(new Runnable() {
            public void run() {
                WebViewManager.WebViewCallback webViewListener = (WebViewManager.WebViewCallback) listenerRef.get();
                if (webViewListener != null) {
                    webViewListener.onToolbarHidden();
                }
            }
        });
    }

    /**
     * Calls onDialogDismissed on the UI thread when a listener was captured.
     */
    @JavascriptInterface
    public void trend_news() {
        AppUtils.logMessage("trend_news");
        MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
        WebViewManager.WebViewCallback webViewListener = (WebViewManager.WebViewCallback) listenerRef.get();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (webViewListener == null) {
                    return;
                }
                webViewListener.onDialogDismissed();
            }
        });
    }

    /**
     * Calls onSearchOpened on the UI thread when a listener was captured.
     */
    @JavascriptInterface
    public void trend_pickup() {
        AppUtils.logMessage("trend_pickup");
        MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
        WebViewManager.WebViewCallback webViewListener = (WebViewManager.WebViewCallback) listenerRef.get();
        activity.runOnUiThread(new Runnable() {
            public void run() {
                if (webViewListener == null) {
                    return;
                }
                webViewListener.onSearchOpened();
            }
        });
    }

    /**
     * Only the exact lowercase string "true" maps to true; "True" or "1" give false, and empty
     * input is ignored. It runs on the bridge thread.
     */
    @JavascriptInterface
    public void onBottomSheetVisible(String isShow) {
        try {
            WebViewManager.WebViewCallback webViewListener = (WebViewManager.WebViewCallback) listenerRef.get();
            if (webViewListener == null) {
                return;
            }
            if (AppUtils.isEmpty(isShow)) {
                return;
            }
            webViewListener.onShowStateChanged(isShow.equals("true") ? true : false);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * webview에서 검색한 키워드를 앱에 저장하기 위함
     */
    @JavascriptInterface
    public void webSearchKeyword(String keyword, String type) {
        AppLog.log("webSearchKeyword keyword : ", keyword);
        // Null and empty keywords are ignored before decoding.
        if (keyword == null) {
            return;
        } else if (keyword.isEmpty()) {
            return;
        }
        try {
            // The keyword arrives URL-encoded; decoding turns %20 and + into spaces, so "a%20b" is
            // stored as "a b". A malformed escape throws, is caught below, and nothing is saved.
            String decodeSch = URLDecoder.decode(keyword, "UTF-8");
            MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
            // The save toggle defaults to true when it was never set, so search history is kept
            // unless the user turned it off.
            boolean saveYn = activity.prefs.getBooleanOr("search_list_save_toggle", true);
            if (!saveYn) {
                return;
            }
            // Saved with an empty second value and the given type, using the activity's lifecycle
            // scope so the work is tied to that activity's lifecycle.
            SearchUtil.addSearchItem(activity, decodeSch, "", type, LifecycleOwnerKt.getLifecycleScope(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * webview에서 최근검색어 개별삭제하기 위함
     */
    @JavascriptInterface
    public void webDeleteRecentKeyword(String keyword, String type) {
        AppLog.log("webDeleteRecentKeyword : ", keyword);
        try {
            // There is no empty check here. A null keyword makes decode throw, the catch absorbs
            // it, and nothing is deleted.
            String decodeSch = URLDecoder.decode(keyword, "UTF-8");
            MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
            SearchUtil.deleteSearchItem(activity, decodeSch, LifecycleOwnerKt.getLifecycleScope(activity));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void requestLifeStyle(final String jsonData) {
        // Forwards jsonData unparsed to onJsonReceived on the UI thread.
        AppLog.log("requestLifeStyle jsonData : ", jsonData);
        MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
        activity.runOnUiThread(
                new Runnable() {
                    public void run() {
                        WebViewManager.WebViewCallback webViewListener = (WebViewManager.WebViewCallback) listenerRef.get();
                        if (webViewListener == null) {
                            return;
                        }
                        webViewListener.onJsonReceived(jsonData);
                    }
                }
        );
    }

    @JavascriptInterface
    public void setSpecialRecent(String modelNo, String plno, String code) {
        // Forwards the three identifiers to onCartAdded directly on the bridge thread.
        try {
            AppLog.info("JavascriptInterface specialSetRecent");
            WebViewManager.WebViewCallback webViewListener = (WebViewManager.WebViewCallback) listenerRef.get();
            if (webViewListener == null) {
                return;
            }
            webViewListener.onCartAdded(modelNo, plno, code);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @JavascriptInterface
    public void openUrl(final String url) {
        // Passes url to onExternalUrlOpened on the UI thread, reading the listener there.
        AppLog.log("openUrl url : ", url);
        try {
            MinovoBaseActivity activity = (MinovoBaseActivity) activityRef.get();
            activity.runOnUiThread(
                    new Runnable() {
                        public void run() {
                            WebViewManager.WebViewCallback webViewListener = (WebViewManager.WebViewCallback) listenerRef.get();
                            if (webViewListener == null) {
                                return;
                            }
                            webViewListener.onExternalUrlOpened(url);
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @JavascriptInterface
    public void goStepPermission() {
        // Requests step-tracking permissions by SDK level. API 34 and up asks for activity
        // recognition plus the health foreground service, API 29 through 33 asks for activity
        // recognition only, and older versions ask for body sensors. A request is made only when a
        // needed permission is missing, and the answer arrives in the activity's
        // onRequestPermissionsResult with PERMISSION_REQUEST_CODE.
        try {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                // If either permission is missing, both are requested together in one call.
                if (ContextCompat.checkSelfPermission(activityRef.get(), Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(activityRef.get(), "android.permission.FOREGROUND_SERVICE_HEALTH") != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activityRef.get(), new String[]{"android.permission.FOREGROUND_SERVICE_HEALTH", Manifest.permission.ACTIVITY_RECOGNITION}, MinovoBaseActivity.PERMISSION_REQUEST_CODE);
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (ContextCompat.checkSelfPermission(activityRef.get(), Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activityRef.get(), new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, MinovoBaseActivity.PERMISSION_REQUEST_CODE);
                }
            } else {
                if (ContextCompat.checkSelfPermission(activityRef.get(), Manifest.permission.BODY_SENSORS) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(activityRef.get(), new String[]{Manifest.permission.BODY_SENSORS}, MinovoBaseActivity.PERMISSION_REQUEST_CODE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
