/*
 * Connects script running in a WebView page to the app: each method annotated with
 * @JavascriptInterface is a call the page can make, and the class turns it into app work. The
 * hosting activity, its WebView and an optional listener are held only through weak references.
 * Most methods read those references, then post a Runnable through runOnUiThread, because the
 * platform calls interface methods on a background bridge thread rather than the UI thread. Most
 * calls are handed straight to a listener callback. Others act directly: they start or finish
 * activities, write the local database or shared preferences, or clear login state.
 * openDatePickerDialog is the only method that sends a value back into the page, through
 * setJavaScript.
 */
package com.minovo.android.util.network;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieSyncManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.DatePicker;
import android.widget.Toast;

import com.minovo.android.AppLog;
import com.minovo.android.ApplicationMinovo;
import com.minovo.android.act.main.LoginActivity;
import com.minovo.android.act.main.MainActivity;
import com.minovo.android.act.main.RewardActivity;
import com.minovo.android.browser.MinovoBrowserActivity;
import com.minovo.android.browser.utils.TokenManager;
import com.minovo.android.extend.activity.BaseActivity;
import com.minovo.android.sns.SocialLoginManager;
import com.minovo.android.util.Cons;
import com.minovo.android.util.PushDataUpdator;
import com.minovo.android.util.SharedPrefManager;
import com.minovo.android.util.Utils;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.util.db.DownloadDataColums;
import com.minovo.android.vo.RecentDBVo;

import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Locale;

public class MinovoJavaScriptInterface {
    /**
     * Weak so that this bridge, which the WebView keeps for as long as the interface is
     * registered, does not keep the listener alive; only the three-argument constructor assigns
     * it.
     */
    protected WeakReference<WebViewManager.onWebViewManager> listenerWeak;
    /**
     * Host activity; it serves as the Context and as the target of runOnUiThread, and it is the
     * activity that gets finished on navigation calls.
     */
    protected WeakReference<BaseActivity> activityWeak;
    /**
     * Read by the cookie-update, back-navigation and date-picker methods.
     */
    protected WeakReference<WebView> webViewWeak;

    public MinovoJavaScriptInterface(BaseActivity activity, WebView webView, WebViewManager.onWebViewManager listener){
        activityWeak = new WeakReference<BaseActivity>(activity);
        webViewWeak = new WeakReference<>(webView);
        listenerWeak = new WeakReference<WebViewManager.onWebViewManager>(listener);
        // Logs both the argument and a fresh read of the weak reference, so the log shows whether
        // the reference resolved right after construction.
        Utils.Print("MinovoJavaScriptInterface  : " + listener + " /" + listenerWeak.get());
    }

    /**
     * Builds a bridge with no listener; listenerWeak keeps its default value.
     */
    public MinovoJavaScriptInterface(BaseActivity activity, WebView webView){
        activityWeak = new WeakReference<BaseActivity>(activity);
        webViewWeak = new WeakReference<>(webView);
    }

    /*
        기타 콜백함수
    */
    @JavascriptInterface
    public void refreshRecentGoods() {
    }

    /**
     * Passes a product number to the listener on the UI thread. Both references are read on the
     * bridge thread before posting, so the Runnable uses the listener as it was at call time.
     */
    @JavascriptInterface
    public void wineRecentGoods(final String productNumber) {
        final BaseActivity activity = activityWeak.get();
        final WebViewManager.onWebViewManager mListener = listenerWeak.get();

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // A failing callback is caught and printed here, so an exception thrown by the
                // listener does not propagate out of the UI-thread Runnable.
                try {
                    mListener.onWebViewManager_wineRecentGoods(productNumber);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Unlike most methods, runs on the bridge thread without posting to the UI thread. It sends
     * the user back to MainActivity and closes the current screen.
     */
    @JavascriptInterface
    public void minovo_revoke() {
        AppLog.e("--minovo_revoke >> ");

        BaseActivity act = activityWeak.get();

        Intent intent = new Intent(act, MainActivity.class);
        // With CLEAR_TOP plus SINGLE_TOP, an existing MainActivity in the task has the activities
        // above it finished and receives this intent in onNewIntent instead of being recreated.
        intent.setFlags( Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        act.startActivityAddAnimation(intent, -1);
        // Finishes the current activity as well, so it does not stay behind the main screen.
        act.finish();
    }

    /**
     * Same pattern as wineRecentGoods, routed to the brand-store callback.
     */
    @JavascriptInterface
    public void brandStoreRecentGoods(final String productNumber) {
        final BaseActivity activity = activityWeak.get();
        final WebViewManager.onWebViewManager mListener = listenerWeak.get();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    mListener.onWebViewManager_brandStoreRecentGoods(productNumber);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Forwards the Zzim flag and item code, then records a preference flag; both steps run on the
     * UI thread inside one try block.
     */
    @JavascriptInterface
    public void callZzim(final boolean isZzim, final String code) {
        final BaseActivity activity = activityWeak.get();
        final WebViewManager.onWebViewManager mListener = listenerWeak.get();

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // If this callback throws, the preference write below is skipped, so the flag
                    // is set only after a successful callback.
                    mListener.onWebViewManager_callZzim(isZzim, code);
                    // 구독 상태 변경 여부 저장
                    SharedPrefManager.getInstance(activity).setValue("SUBSCRIBE_STATE_CHANGE" , true);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Forwards the model number to the Zzim-confirmation callback on the UI thread, printing any
     * exception it throws.
     */
    @JavascriptInterface
    public void callZzimOK(final String modelno) {
        final BaseActivity activity = activityWeak.get();
        final WebViewManager.onWebViewManager mListener = listenerWeak.get();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    mListener.onWebViewManager_callZzimOk(modelno);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Passes the item sequence and cart flag to the listener's android_enurimart_cart callback on
     * the UI thread.
     */
    @JavascriptInterface
    public void exeMartGoodsInsertCart(final String seq, final boolean cartyn) {

        final BaseActivity activity = activityWeak.get();
        final WebViewManager.onWebViewManager mListener = listenerWeak.get();
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    mListener.android_enurimart_cart(seq, cartyn);
                }catch (Exception e){
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Wraps the page URL as an encoded query parameter on the Cons.ENURIMART_BRIDGE prefix and
     * opens the result in the in-app browser activity.
     */
    @JavascriptInterface
    public void goMartShopLink(final String url){
        final BaseActivity act = activityWeak.get();
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The URL is encoded so its own reserved characters do not break the outer
                    // query; for example "p?x=1&y=2" becomes "p%3Fx%3D1%26y%3D2" before it is
                    // appended after "url=".
                    String saveurl = Cons.ENURIMART_BRIDGE + "url=" + URLEncoder.encode(url,"UTF-8");
                    MinovoBrowserActivity.openInMinovoBrowserDefault(saveurl, act);
                    Intent intent = new Intent(act, MinovoBrowserActivity.class);
                    intent.putExtra("url", saveurl);
                    act.startActivityAddAnimation(intent, -1);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

    }



    /**
     * Runs directly on the bridge thread. It acts only when the host activity is a RewardActivity;
     * from any other host the call only logs.
     */
    @JavascriptInterface
    public void appShowEmoneyDetail(String param1, int param2){
        Utils.Print("appShowEmoneyDetail  "+param1 + " : "+ param2);

        BaseActivity act = activityWeak.get();

        // The activity is cast through Object for both the instanceof test and the downcast below.
        if(((Object) act) instanceof RewardActivity){
            ((ApplicationMinovo) act.getApplication()).doEventTrackerFA("emoney", "detail");

            // An empty first argument is treated as 0. Otherwise it must be a decimal integer
            // string: a value such as "1a" makes Integer.parseInt throw NumberFormatException out
            // of this method.
            if(Utils.isEmpty0(param1)){
                ((RewardActivity) (Object) act).onEmoneyBottomViewVisible(0, param2);
            }else{
                ((RewardActivity) (Object) act).onEmoneyBottomViewVisible(Integer.parseInt(param1), param2);
            }
        }
    }

    /**
     * Reports a screen name to the application's doTracker on the UI thread.
     */
    @JavascriptInterface
    public void appCallFAScreen(final String param1)
    {
        final BaseActivity act = activityWeak.get();
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ((ApplicationMinovo) act.getApplication()).doTracker(act, param1);
            }
        });
    }

    /**
     * Chooses between the application's three- and two-argument event overloads; for example ("a",
     * "b", "") takes the two-argument branch because param3 is empty.
     */
    @JavascriptInterface
    public void appCallFA(final String param1, final String param2, final String param3, final String param4)
    {
        final BaseActivity act = activityWeak.get();
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(!Utils.isEmpty(param3))
                    ((ApplicationMinovo)act.getApplication()).doEventTrackerFA(param1, param2, param3);
                else
                    ((ApplicationMinovo)act.getApplication()).doEventTrackerFA(param1, param2);
            }
        });
    }

    /**
     * Asks the listener to reload. The listener is read inside the Runnable, so the null check
     * reflects its state when the Runnable runs on the UI thread.
     */
    @JavascriptInterface
    public void appCallRefresh()
    {
        final BaseActivity act = activityWeak.get();
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WebViewManager.onWebViewManager mListener = listenerWeak.get();
                if(mListener != null){
                    mListener.onWebViewManager_reload();
                }
            }
        });
    }

    /**
     * Opens LoginActivity with the requested social login type under the "snslogingo" extra, then
     * finishes the current activity.
     */
    @JavascriptInterface
    public void appSnsLogin(final String type){

        final BaseActivity act = activityWeak.get();
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WebViewManager.onWebViewManager mListener = listenerWeak.get();
                Intent intent = new Intent(act, LoginActivity.class);

                intent.putExtra("snslogingo", type);
                act.startActivityAddAnimation(intent, -1);
                act.finish();
            }
        });
    }

    /**
     * Ends a certification screen. On success it shows a toast, then records the outcome in the
     * stored token row and returns RESULT_OK or RESULT_CANCELED to whoever started this activity
     * for a result.
     */
    @JavascriptInterface
    public void appCertifyResult(final String data, final boolean result){

        final BaseActivity act = activityWeak.get();
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(result) {
                    Toast.makeText(act, "본인인증에 성공했습니다.", Toast.LENGTH_SHORT).show();
                }
                // readToken returning null means no token row exists; the database write is then
                // skipped, but the result is still set and the activity still finishes.
                DownloadDataColums DB_token =  DataBaseUse.getInstance(act).readToken();
                if(DB_token != null){
                    // Rewrites the row with every stored value read back unchanged, except the
                    // eighth argument, which becomes 1 on success and 0 otherwise.
                    DataBaseUse.getInstance(act).insertToken(
                            DB_token.getmToken(),
                            DB_token.getmVersion(),
                            DB_token.getmUserId(),
                            DB_token.getNickname(),
                            DB_token.getmCId(),
                            DB_token.getmSocialLoginID(),
                            DB_token.getmSocialLoginType(),
                            result ? 1 : 0,
                            DB_token.getmUserIdMD5(),
                            DB_token.getmRealName()
                            );
                }

                // setResult must come before finish so the caller receives this code in
                // onActivityResult.
                act.setResult(result ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
                act.finish();
            }
        });
    }


    /**
     * Hands the social id, account id and social type from a completed sign-up to the listener on
     * the UI thread.
     */
    @JavascriptInterface
    public void appSnsJoinOk(final String snsid, final String enuriid, final String snstype) {

        final BaseActivity act = activityWeak.get();

        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WebViewManager.onWebViewManager mListener = listenerWeak.get();
                if(mListener != null){
                    mListener.onWebViewManager_appSnsJoinOk(snsid, enuriid, snstype);
                }
            }
        });
    }

    /**
     * Deletes recent-item entries given as one comma-separated string, then asks the listener to
     * reload so the page reflects the deletions.
     */
    @JavascriptInterface
    public void delRecentList(final String datas){
        // When Utils.isEmpty reports the string empty, nothing is posted and the listener is not
        // asked to reload.
        if(!Utils.isEmpty(datas)) {

            final BaseActivity act = activityWeak.get();
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // For example, "A1,,B2" yields "A1", "", "B2", and each entry, including the
                    // empty one, is passed to delRecent; split drops only trailing empty entries.
                    String d[] = datas.split(",");
                    for(int i =0; i < d.length; i++ ){
                        DataBaseUse.getInstance(act).delRecent(d[i]);
                    }

                    WebViewManager.onWebViewManager mListener = listenerWeak.get();
                    if(mListener != null){
                        mListener.onWebViewManager_reload();
                    }
                }
            });
        }
    }

    /**
     * Passes the raw join payload from the page to SocialLoginManager.sendJoin on the UI thread.
     */
    @JavascriptInterface
    public void appSendJoinData(final String value) {
        final BaseActivity act = activityWeak.get();
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SocialLoginManager.getInstance().sendJoin(act, value);
            }
        });
    }

    /**
     * Forwards the login request flag to the listener on the UI thread.
     */
    @JavascriptInterface
    public void goLogin(final boolean fLogin) {
        final BaseActivity act = activityWeak.get();
        final WebViewManager.onWebViewManager mListener = listenerWeak.get();

        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                    if(mListener != null){
                        mListener.onWebViewManager_goLogin(fLogin);
                    }
            }
        });
    }

    /**
     * Passes the page title to the listener; the listener is looked up at run time on the UI
     * thread.
     */
    @JavascriptInterface
    public void getTitle(final String title) {
        final BaseActivity act = activityWeak.get();
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                WebViewManager.onWebViewManager mListener = listenerWeak.get();
                if(mListener != null){
                    mListener.onWebViewManager_getTitle(title);
                }
            }
        });
    }

    /**
     * Passes an e-money title to the listener, which is captured on the bridge thread at call
     * time.
     */
    @JavascriptInterface
    public void getEmoneyTitle(final String title) {
        final BaseActivity act = activityWeak.get();
        final WebViewManager.onWebViewManager mListener = listenerWeak.get();

        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                    if(mListener != null){
                        mListener.onWebViewManager_getEmoneyTitle(title);
                    }
            }
        });
    }

    /**
     * Passes a guide title to the listener's onWebViewManager_getGuidTitle callback.
     */
    @JavascriptInterface
    public void getGuideTitle(final String title) {
        final BaseActivity act = activityWeak.get();
        final WebViewManager.onWebViewManager mListener = listenerWeak.get();

        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mListener != null){
                    mListener.onWebViewManager_getGuidTitle(title);
                }
            }
        });
    }

    /**
     * Forwards the three point strings unchanged; no parsing happens here.
     */
    @JavascriptInterface
    public void getPoint(final String point_remain, final String point_pre_fix, final String Revolution) {
        final BaseActivity act = activityWeak.get();
        final WebViewManager.onWebViewManager mListener = listenerWeak.get();

        Utils.Print("getPoint " + point_remain + " " + point_pre_fix);
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mListener != null){
                    mListener.onWebViewManager_getPoint(point_remain, point_pre_fix, Revolution);
                }
            }
        });
    }

    /**
     * Signals the listener to move to the next tab.
     */
    @JavascriptInterface
    public void onNextTab() {
        final BaseActivity act = activityWeak.get();
        final WebViewManager.onWebViewManager mListener = listenerWeak.get();

        Utils.Print("onTouchEnd");
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mListener != null){
                    mListener.onWebViewManager_onNextTab();
                }
            }
        });
    }

    /**
     * Signals the listener to move to the previous tab.
     */
    @JavascriptInterface
    public void onPrevTab() {
        final BaseActivity act = activityWeak.get();
        final WebViewManager.onWebViewManager mListener = listenerWeak.get();

        Utils.Print("onTouchEnd");
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mListener != null){
                    mListener.onWebViewManager_onPrevTab();
                }
            }
        });
    }

    /**
     * Reports the end of a touch as onTouchState(true); onTouchStart reports false, so true means
     * the touch has ended.
     */
    @JavascriptInterface
    public void onTouchEnd() {
        final BaseActivity act = activityWeak.get();
        final WebViewManager.onWebViewManager mListener = listenerWeak.get();

        Utils.Print("onTouchEnd");
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mListener != null){
                    mListener.onWebViewManager_onTouchState(true);
                }
            }
        });
    }

    /**
     * Reports the start of a touch as onTouchState(false).
     */
    @JavascriptInterface
    public void onTouchStart() {
        final BaseActivity act = activityWeak.get();
        final WebViewManager.onWebViewManager mListener = listenerWeak.get();

        Utils.Print("onTouchStart");
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mListener != null){
                    mListener.onWebViewManager_onTouchState(false);
                }
            }
        });
    }

    /**
     * Calls the listener directly on the bridge thread without posting, so any view work the
     * listener does must be posted to the UI thread by the listener itself.
     */
    @JavascriptInterface
    public void callAppMinPricePopup(final String goodscode, final String minPrice, final String sellPrice) {
        final WebViewManager.onWebViewManager mListener = listenerWeak.get();

        if(mListener != null){
            mListener.onWebViewManager_callAppMinPricePopup(goodscode, minPrice, sellPrice);
        }
    }

    /**
     * Saves a non-empty user id to shared preferences on the bridge thread, then notifies the
     * listener on the UI thread.
     */
    @JavascriptInterface
    public void getLoginID(final String userId) {
        final BaseActivity act = activityWeak.get();
        final WebViewManager.onWebViewManager mListener = listenerWeak.get();

        Utils.Print("MinovoJavaScriptInterface mListener : " + mListener + " /" + listenerWeak.get());
        Utils.Print("MinovoJavaScriptInterface userId : " + userId);

        if (!Utils.isEmpty(userId)) {

            // The preference write happens before the listener is notified, so the stored id is
            // already present when the callback runs.
            SharedPrefManager.getInstance(act).setIDValue(userId);

            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if(!TextUtils.isEmpty(userId)) {
                        if(mListener != null){
                            mListener.onWebViewManager_getId(userId);
                        }
                    }
                }
            });
        }
    }

    /**
     * Inserts a recent-item row straight from the bridge thread; the five arguments go into
     * RecentDBVo in the order received.
     */
    @JavascriptInterface
    public void getRecentData_adult(String code, String url, String imguel, String toadycode, String mid){
        DataBaseUse.getInstance(activityWeak.get()).insertRecent(new RecentDBVo(code, url, imguel, toadycode, mid));
    }

    /**
     * Forwards a URL chosen by the page to the listener on the UI thread.
     */
    @JavascriptInterface
    public void getSendUrl(final String url) {
        Utils.Print("MinovoJavaScriptInterface getSendUrl : " + url);
        final BaseActivity act = activityWeak.get();
        final WebViewManager.onWebViewManager mListener = listenerWeak.get();
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if(mListener != null){
                    mListener.onWebViewManager_getSendUrl(url);
                }
            }
        });
    }

    /**
     * Tries to open another app through its scheme URI; if that fails, it loads the web URL
     * through the activity instead.
     */
    @JavascriptInterface
    public void goFamilyApp(final String scheme, final String url) {
        final BaseActivity act = activityWeak.get();
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {

                try {
                    // startActivity throws ActivityNotFoundException when no installed app handles
                    // the scheme, and the catch below turns that into the fallback.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(scheme));
                    act.startActivityAddAnimation(intent, -1);
                }catch (Exception e){
                    // The fallback passes null for both the view and the request and supplies only
                    // the URL.
                    act.shouldOverrideUrlLoading(null , url ,null );
                }
            }
        });

    }

    /**
     * Same flow as onCookieUpdate, with an extra log of the current WebView URL.
     */
    @JavascriptInterface
    public void onCookieUpdatetest(final int count) {

        Utils.Print("Socialmoa AndroidJavaScriptInterface onCookieUpdatetest " +count);

        final BaseActivity activity = activityWeak.get();
        final WebView mWebView = webViewWeak.get();
        final WebViewManager.onWebViewManager mListener = listenerWeak.get();

        activity.runOnUiThread(new Runnable() {
            public void run() {
                try {

                    Utils.Print("MinovoJavaScriptInterface onCookieUpdatetest runOnUiThread " +count +" "+mWebView.getUrl());

                    // The first call, while the listener reports the recent-goods check as false,
                    // only sets it to true and returns. Later calls sync cookies and fetch recent
                    // goods. For example, with the check false: set true, return; next call:
                    // startSync, then getRecentGood.
                    if(mListener != null) {
                        if(!mListener.onWebViewManager_checkRecentGood()) {
                            mListener.onWebViewManager_setRecentGood(true);
                            return;
                        }
                        // CookieSyncManager.getInstance throws IllegalStateException if
                        // createInstance was never called; that exception lands in the catch
                        // below.
                        CookieSyncManager.getInstance().startSync();

                        mListener.onWebViewManager_getRecentGood();
                    }
                } catch (Exception e) {  e.printStackTrace();}
            }
        });
    }


    /**
     * Kept as a field because onDateSet reads it when the user picks a date, so the callback uses
     * whichever tag the latest openDatePickerDialog call stored.
     */
    public String m_szTagId;

    /**
     * Shows a date picker set to the current day and reports the chosen date back to the page,
     * together with the tag that identifies the requesting field.
     */
    @JavascriptInterface
    public void openDatePickerDialog(String szTagId)
    {
        Utils.Print("openDatePickerDialog  ");

        final BaseActivity act = activityWeak.get();
        final WebView mWebView = webViewWeak.get();
        m_szTagId = szTagId;
        Calendar calendar = Calendar.getInstance();
        new DatePickerDialog(act,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int Year, int Month, int Day)
                    {
                        // DatePicker months are zero-based, hence Month + 1; for example year 123,
                        // month index 2, day 9 gives "0123-03-09", because the padding makes the
                        // year four digits and the month and day two.
                        String szDate = String.format(Locale.KOREA, "%04d-%02d-%02d", Year, Month + 1, Day);
                        ((ApplicationMinovo)act.getApplication()).setJavaScript( mWebView ,"callFromActivity_RetDate(\"" + m_szTagId+"\", \"" + szDate + "\")" );
                    }
                },
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)).show();
    }


    /**
     * Logs the user out: it clears shop and social login state, stored id and token, re-registers
     * push, resets cookies, and tells the listener when done.
     */
    @JavascriptInterface
    public void logout() {
        final BaseActivity act = activityWeak.get();
        Toast.makeText(act, "로그아웃 되었습니다.", Toast.LENGTH_SHORT).show();
        final WebViewManager.onWebViewManager mListener = listenerWeak.get();

        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Utils.RemoveAllShopLoginLogData(act);
                SocialLoginManager.getInstance().logout(act);
                // Must run before removeIDValue: the current id is read from preferences and saved
                // for auto-login, and only then removed.
                DataBaseUse.getInstance(act).insertAutoLoginID(act.mShared.getIDValue());
                act.mShared.removeIDValue(true);
                TokenManager.getInstance(act).removeToken();
                // Uses the activity's lifecycle scope, so the push work is cancelled if the
                // activity is destroyed.
                PushDataUpdator.Companion.getInstance().launchPush(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(act), act, null, null);
                // Cookies are reset only after the token and id are gone, so the new cookies
                // reflect the logged-out state.
                act.setAppCookie();
                if(mListener != null){
                    // The listener is notified last, after every cleanup step above has run.
                    mListener.onWebViewManager_logoutComplete();
                }
            }
        });
    }


    /**
     * On the first call, while the listener's recent-goods check is false, only sets it to true;
     * later calls start cookie sync and ask the listener for recent goods. Any exception is caught
     * and printed.
     */
    @JavascriptInterface
    public void onCookieUpdate() {

        Utils.Print("Socialmoa AndroidJavaScriptInterface onCookieUpdate ");

        final BaseActivity activity = activityWeak.get();
        final WebView mWebView = webViewWeak.get();
        final WebViewManager.onWebViewManager mListener = listenerWeak.get();

        activity.runOnUiThread(new Runnable() {
            public void run() {

                try {

                    if(mListener != null) {
                        if(!mListener.onWebViewManager_checkRecentGood()) {
                            mListener.onWebViewManager_setRecentGood(true);
                            return;
                        }
                        CookieSyncManager.getInstance().startSync();

                        mListener.onWebViewManager_getRecentGood();
                    }
                } catch (Exception e) {  e.printStackTrace();}
            }
        });
    }


    /**
     * Moves back in the WebView history when possible; otherwise closes the activity and plays its
     * exit animation.
     */
    @JavascriptInterface
    public void onBack() {
        Utils.Print("Socialmoa AndroidJavaScriptInterface onBack ");

        final BaseActivity act = activityWeak.get();
        final WebView mWebView = webViewWeak.get();

        act.runOnUiThread(new Runnable() {
            public void run() {
                if (mWebView.canGoBack()) {
                    mWebView.goBack();
                } else {
                    act.finish();
                    act.finishWithAnimation();
                }
            }
        });

    }

    /**
     * Forwards a menu request from the page to the listener on the UI thread.
     */
    @JavascriptInterface
    public void onMenu() {
        Utils.Print("onMenu ");

        final BaseActivity act = activityWeak.get();
        final WebViewManager.onWebViewManager mListener = listenerWeak.get();
        act.runOnUiThread(new Runnable() {
            public void run() {
                if(mListener != null){
                    mListener.onWebViewManager_onMenu();
                }
            }
        });
    }

    /**
     * Sends the page-supplied HTML string to the listener's onWebViewManager_read callback on the
     * UI thread.
     */
    @JavascriptInterface
    public void onZzimListAnd(final String html){
        BaseActivity act = activityWeak.get();
        WebViewManager.onWebViewManager mListener = listenerWeak.get();

        Utils.Print("onZzimListAnd " + html);

        act.runOnUiThread(new Runnable() {
            public void run() {
                if(mListener != null){
                    mListener.onWebViewManager_read(html);
                }
            }
        });
    }


    /**
     * Forwards a category name to the listener on the UI thread.
     */
    @JavascriptInterface
    public void onCate(final String classname) {
        BaseActivity act = activityWeak.get();
        WebViewManager.onWebViewManager mListener = listenerWeak.get();

        Utils.Print("onCate " + classname);

        act.runOnUiThread(new Runnable() {
            public void run() {
                if(mListener != null){
                    mListener.onWebViewManager_onCate(classname);
                }
            }
        });
    }

    /**
     * Forwards a pickup-trend request to the listener.
     */
    @JavascriptInterface
    public void trend_pickup() {
        Utils.Print("trend_pickup");

        BaseActivity act = activityWeak.get();
        WebViewManager.onWebViewManager mListener = listenerWeak.get();

        act.runOnUiThread(new Runnable() {
            public void run() {
                if(mListener != null){
                    mListener.onWebViewManager_trend_pickup();
                }
            }
        });
    }

    /**
     * Forwards a news-trend request to the listener.
     */
    @JavascriptInterface
    public void trend_news() {
        Utils.Print("trend_news");

        BaseActivity act = activityWeak.get();
        WebViewManager.onWebViewManager mListener = listenerWeak.get();

        act.runOnUiThread(new Runnable() {
            public void run() {
                if(mListener != null){
                    mListener.onWebViewManager_trend_news();
                }
            }
        });
    }

    /**
     * Forwards the review URL, delivery, shop name and minimum price unchanged to the listener on
     * the UI thread.
     */
    @JavascriptInterface
    public void android_detail_review(final String url, final String delivery, final String shopnm, final String minprice) {
        Utils.Print(url + " " + delivery + " " + shopnm + " " + minprice);

        BaseActivity act = activityWeak.get();
        WebViewManager.onWebViewManager mListener = listenerWeak.get();
        act.runOnUiThread(new Runnable() {
            public void run() {
                if(mListener != null){
                    mListener.android_detail_review(url, delivery, shopnm, minprice);
                }
            }
        });
    }

    /**
     * Asks the listener to start adult authentication; the listener is read inside the Runnable.
     */
    @JavascriptInterface
    public void callAdultAuth(){

        BaseActivity act = activityWeak.get();
        act.runOnUiThread(new Runnable() {
            public void run() {
                WebViewManager.onWebViewManager mListener = listenerWeak.get();
                if(mListener != null){
                    mListener.onWebViewManager_callAdultAuth();
                }
            }
        });
    }

    /**
     * Forwards the four event fields unchanged to the listener; the listener is read on the UI
     * thread.
     */
    @JavascriptInterface
    public void airbridgeEventForApp(final String strCategory, final String strAction, final String strLabel, final String strValue ){

        BaseActivity act = activityWeak.get();
        act.runOnUiThread(new Runnable() {
            public void run() {
                WebViewManager.onWebViewManager mListener = listenerWeak.get();
                if(mListener != null){
                    mListener.onWebViewManager_airbridgeEventForApp(strCategory, strAction, strLabel, strValue);
                }
            }
        });


    }

    /**
     * Asks the listener to start image loading through onWebViewManager_callImage on the UI
     * thread.
     */
    @JavascriptInterface
    public void callAndroidImageLoader(){
        final BaseActivity act = activityWeak.get();
        final WebViewManager.onWebViewManager mListener = listenerWeak.get();
        act.runOnUiThread(new Runnable() {
            public void run() {
                if(mListener != null){
                    mListener.onWebViewManager_callImage();
                }
            }
        });

    }

}
