/*
 * Base activity that routes WebView links to native screens, keeps login cookies and tokens in
 * place, and runs a few services the app's screens share. A URL enters shouldOverrideUrlLoading,
 * which rewrites it (mobile paths and the freetoken, t1/pd and uct parameters). It then offers the
 * URL to close and browser hooks, the freetoken gate (goMinovoGate, then goMinovoGateParam), the
 * scheme handlers, the caller's own hook, the outlink list and goLinkActivity, in that order. The
 * first taker calls goActivity, which builds the Intent and starts it through
 * startActivityAddAnimation. Screens that need a login first park their target in strZzimSchemeUrl
 * and start LoginActivity for a result, and onActivityResult resumes the trip from that field.
 * onCreate writes cookies and starts a one-second ticker that feeds callbacks registered per
 * period, and onDestroy stops the ticker and the Rx subscriptions.
 */
package com.minovo.android.extend.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.util.Pair;
import androidx.fragment.app.FragmentActivity;

import com.minovo.android.AppLog;
import com.minovo.android.ApplicationMinovo;
import com.minovo.android.R;
import com.minovo.android.act.OverseaActivity;
import com.minovo.android.act.ReborncarActivity;
import com.minovo.android.act.event.EventViewDetailActivity;
import com.minovo.android.act.main.BigImageActivity;
import com.minovo.android.act.main.BrandStoreListActivity;
import com.minovo.android.act.main.BrandStoreRankActivity;
import com.minovo.android.act.cpp.CppActivity;
import com.minovo.android.act.main.EtcActivity;
import com.minovo.android.act.main.LoginActivity;
import com.minovo.android.act.main.LoginActivitySub;
import com.minovo.android.act.main.LoginActivityTitle;
import com.minovo.android.act.main.LoginAdultActivity;
import com.minovo.android.act.main.LpActivity;
import com.minovo.android.act.main.MainActivity;
import com.minovo.android.act.main.alarm.AlarmActivity;
import com.minovo.android.act.main.MyMenuFaqActivity;
import com.minovo.android.act.main.mainFragment.mypage.MyPageActivity;
import com.minovo.android.act.main.PlanListActivity;
import com.minovo.android.act.main.PushListActivity;
import com.minovo.android.act.main.RewardActivity;
import com.minovo.android.act.main.SettingActivity;
import com.minovo.android.act.main.GardaNixActivity;
import com.minovo.android.act.main.GardaNixSubActivity;
import com.minovo.android.act.main.ShoppingNewsListActivity;
import com.minovo.android.act.main.SimpleHeaderActivity;
import com.minovo.android.act.main.SplashActivity;
import com.minovo.android.act.main.SrpActivity;
import com.minovo.android.act.main.VipActivity;
import com.minovo.android.act.main.VipNoTitleActivity;
import com.minovo.android.act.main.WineDetailActivity;
import com.minovo.android.act.main.WineListActivity;
import com.minovo.android.act.main.newzzim.ZzimMyActivity;
import com.minovo.android.act.main.search.SearchActivity;
import com.minovo.android.act.social.SocialMoaActivity;
import com.minovo.android.act.social.SocialMoaDetailActivity;
import com.minovo.android.browser.MinovoBrowserActivity;
import com.minovo.android.browser.MinovoBrowserLoginActivity;
import com.minovo.android.browser.tuto.OutBrowserTutorialDialog;
import com.minovo.android.browser.utils.MinovoBrowserDataVo;
import com.minovo.android.browser.utils.TokenManager;
import com.minovo.android.listener.OnComplete;
import com.minovo.android.listener.onFirstDataDownload;
import com.minovo.android.mart.MinovoMartCartActivity;
import com.minovo.android.mart.MinovoMartHomeActivity;
import com.minovo.android.mart.MinovoMartLpActivity;
import com.minovo.android.mart.MinovoMartSrpActivity;
import com.minovo.android.mart.MinovoMartVipActivity;
import com.minovo.android.mart.MinovoMartVipDetailActivity;
import com.minovo.android.shoppingcloud.PurchaseDatabase;
import com.minovo.android.shoppingcloud.data.ReportStatus;
import com.minovo.android.act.main.SmartParcelActivity;
import com.minovo.android.shoppingcloud.tracking.TrackingDatabase;
import com.minovo.android.subscription.SubscriptionMyActivity;
import com.minovo.android.util.DisposableHolder;
import com.minovo.android.util.Cons;
import com.minovo.android.util.SharedPrefManager;
import com.minovo.android.util.ShoppingManagerError;
import com.minovo.android.util.TabAllCell;
import com.minovo.android.util.ToolBarHistory;
import com.minovo.android.util.MinovoPrefs;
import com.minovo.android.util.Utils;
import com.minovo.android.util.db.DBHelper;
import com.minovo.android.util.db.DataBaseUse;
import com.minovo.android.util.db.DownloadDataColums;
import com.minovo.android.util.db.TempDataColums;
import com.minovo.android.util.dialog.DialogContent;
import com.minovo.android.util.dialog.EclubAlertDialog;
import com.minovo.android.util.network.WebViewManager;
import com.minovo.android.util.retrofit.ApiHelper;
import com.minovo.android.util.retrofit.ApiHelperNotUsedContext;
import com.minovo.android.util.retrofit.RxJava2ApiCallBack;
import com.minovo.android.util.retrofit.RxJava2ApiCallHelper;
import com.minovo.android.util.retrofit.interfaces.MinovoApiCallService;
import com.minovo.android.util.retrofit.interfaces.MinovoApiService;
import com.minovo.android.views.MyAlarmToast;
import com.minovo.android.model.response.AlarmData;
import com.minovo.android.vo.DefineVo;
import com.minovo.android.vo.FinishDialogVo;
import com.minovo.android.vo.HistoryDataVo;
import com.minovo.android.vo.RecentDBVo;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements the WebView bridge, first-download and token callbacks with bodies that are mostly
 * empty or only log. A subclass can therefore override just the events it needs. The routing,
 * cookie and timer helpers below all read the per-instance fields declared here.
 */
public class BaseActivity extends FragmentActivity  implements WebViewManager.onWebViewManager, onFirstDataDownload, TokenManager.onTokenManager {
    public boolean isAudlt;
    public ImageView loadingView;
    public Boolean isWorksInit = true;

    /**
     * In-memory caches for the footer ad list and the club banner list. Null means not fetched yet
     * or the last fetch failed. Once non-null, a value is handed back without a new request for
     * the life of this activity.
     */
    JSONArray adFooters, eClub;
    /**
     * Set in onCreate from getLocalClassName(), which is relative to the app package. The routing
     * methods test it with contains() so they do not open a screen on top of itself.
     */
    public String strPackageName;

    public Context mContext;

    /**
     * Tag stored by setDialogContent. onClick runs the member-auth flow for the validate button
     * only when this equals 51.
     */
    public Integer dialogType = 0;
    public EclubAlertDialog eclubAlertDialog;

    public SharedPrefManager mShared;
    /**
     * Pending destination carried across a login. goActivity stores the URL here before starting
     * LoginActivity for a result. onActivityResult reads it, navigates, and resets it to null.
     */
    public String strZzimSchemeUrl;

    /**
     * Collects Rx subscriptions made here or through getmCompositeDisposableHelper. onDestroy
     * clears it so network callbacks stop reaching a finished activity.
     */
    public DisposableHolder mCompositeDisposableHelper;

    /**
     * Set in onNewIntent when the delivering Intent carries FLAG_ACTIVITY_REORDER_TO_FRONT, that
     * is, the instance was brought forward from deeper in the task.
     */
    boolean mIsRestoredToTop = false;
    boolean fTrandsAve = false;
    /**
     * Cache for getDesigndeviceWidth; 0 means not computed yet.
     */
    private int designdeviceWidth = 0;
    /**
     * Cache for getVer; an empty string means the package version has not been read yet.
     */
    String appendVer = "";

    // 1초 간격 타이머
    Observable<Long> duration = Observable.interval(1L, TimeUnit.SECONDS).map(count -> count + 1L);
    /**
     * Subscription to duration, created in setTimer and disposed in clearTimer. duration emits 1,
     * 2, 3 and so on, one value per second: the map adds 1 to the zero-based interval count, so
     * the first tick is 1, not 0. Each subscription runs its own clock.
     */
    Disposable disposable = null;
    // 주기(초)별 타이머 관찰자 목록
    HashMap<Integer, ArrayList<Pair<String, OnComplete<Boolean>>>> arrTimerObserve = new HashMap<>();


    public void getIdAndSendPushData() {

    }

    /**
     * Called from onActivityResult after a successful LOGIN_RESULT; it does nothing in this class.
     */
    public void getLoginAndId() {

    }


    /**
     * The order of setup matters. Define data, the disposable holder, strPackageName and mShared
     * exist before anything reads them, and the static screen sizes in Cons are filled before
     * layout code uses them. A failed network check shows a dialog and returns early. In that case
     * the history entry, cookies, timer and health check are all skipped, and onDestroy must cope
     * with a null timer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        DefineVo.getInstance().checkDefineData((ApplicationMinovo) getApplication(), MinovoPrefs.getInstance(this));
        mCompositeDisposableHelper = new DisposableHolder();
        strPackageName = getLocalClassName();

        mContext = this;
        mShared = SharedPrefManager.getInstance(this);

        // Registers this activity as the token callback target before asking for a token for the
        // stored id.
        TokenManager.getInstance(this).setAct(this);
        TokenManager.getInstance(this).getToken(mShared.getIDValue(), null);
        // These Cons values are static and read by every screen; onStart recomputes the same
        // three.
        Point point = Utils.getScreenSize(this);
        Cons.MAIN_SCREEN_WIDTH = point.x;
        Cons.MAIN_SCREEN_HEIGHT = point.y;

        // Multiplies before dividing to keep precision. For example, a 1080-pixel-wide screen
        // gives 1080 × 260 / 640, about 438.
        Cons.MAIN_IMAGE_HEIGHT = Cons.MAIN_SCREEN_WIDTH * 260 / 640;

        // In this class checkNetWorkState always returns true. The dialog path runs only when an
        // override reports no connection.
        if (!checkNetWorkState(this)) {
            new AlertDialog.Builder(this).setMessage("네트워크에 접속할 수 없습니다.\n연결상태를 확인해주세요.").setNegativeButton("확인", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The screen closes only when the user presses the button, so the message
                    // stays visible until then.
                    finish();
                }
            }).show();
            return;
        }

        // Records this screen in the shared ToolBarHistory under its local class name.
        ToolBarHistory.getInstance().add(new HistoryDataVo(strPackageName));

        // Writes the base app cookies on the UI thread, then starts the ticker that
        // addRunnableObserve callbacks depend on.
        setAppCookie();
        setTimer();

        // Skipped for the in-app browser. When a health-check message was saved earlier, the
        // server version URL is fetched as a probe. The saved message is shown if the reply is
        // null, lacks the text imagecacheVersion, or the call fails, so a normal version reply
        // suppresses it.
        if (!getClassName().equals("MinovoBrowserActivity")) {
            if (mShared.getStringValue("healthchk_msg") != null) {
                String healthchk_msg = mShared.getStringValue("healthchk_msg");
                String healthck_start_date = mShared.getStringValue("healthck_start_date");
                String healthck_end_date = mShared.getStringValue("healthck_end_date");

                MinovoApiCallService service = ApiHelper.getInstance(this).getService(MinovoApiCallService.class, true);
                RxJava2ApiCallHelper.call(service.getStringResponse(Cons.SERVER_VERSION_URL), new RxJava2ApiCallBack<String>() {
                    @Override
                    public void onSuccess(String o) {
                        if (o == null) {
                            Utils.showHealthchkDialog(BaseActivity.this, healthchk_msg, healthck_start_date, healthck_end_date);
                        } else {
                            if (o != null && !o.contains("imagecacheVersion")) {
                                Utils.showHealthchkDialog(BaseActivity.this, healthchk_msg, healthck_start_date, healthck_end_date);
                            }
                        }
                    }

                    @Override
                    public void onFailed(Throwable t) {
                        Utils.showHealthchkDialog(BaseActivity.this, healthchk_msg, healthck_start_date, healthck_end_date);
                    }
                });
            }
        }
    }


    /**
     * 기본 setCookie value 설정 및 로딩.
     */
    @Override
    public void setContentView(int layoutResID) {

            // 토큰이 없음 > 신규
            boolean result = TokenManager.getInstance(this).setMigration();
            // Every layout load first makes sure a token exists; when setMigration reports false,
            // a fresh token is requested. The stored login cookie is then applied and cookies
            // synced. All of this happens before super.setContentView, so the cookie store is
            // ready before the layout's views exist.
            if (!result) {
                TokenManager.getInstance(this).getBornAgainToken(true, null);
            }

        setDBCookie();
        // Runs after setDBCookie so the sync covers the cookie just written.
        Utils.setCookieSync();
        super.setContentView(layoutResID);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A reused instance does not run onCreate again, so it refreshes its token and define data
        // here.
        TokenManager.getInstance(this).getToken(mShared.getIDValue(), null);
        // Recomputed for every new Intent, so a later ordinary delivery resets it to false.
        mIsRestoredToTop = ((intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0) ? true : false;
        DefineVo.getInstance().checkDefineData((ApplicationMinovo) getApplication(), MinovoPrefs.getInstance(this));
    }


    /**
     * Simple class name without a package, such as MainActivity. onCreate compares it with equals,
     * while strPackageName is matched with contains().
     */
    public String getClassName() {
        return getClass().getSimpleName();
    }


    @Override
    protected void onDestroy() {
        Utils.Print("BaseActivity onDestroy " + strPackageName);

        // Stops the ticker and drops Rx subscriptions before super.onDestroy, so no timer or
        // network callback touches a destroyed screen. An open EclubAlertDialog is dismissed so
        // its window is not left attached.
        clearTimer();
        if (mCompositeDisposableHelper != null) {
            mCompositeDisposableHelper.clear();
        }

        if (eclubAlertDialog != null && eclubAlertDialog.isShowing()) {
            eclubAlertDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        super.overridePendingTransition(enterAnim, exitAnim);
    }

    @Override
    protected void onPause() {
        Utils.Print("BaseActivity onPause " + strPackageName);
        super.onPause();
    }

    @Override
    protected void onResume() {
        Utils.Print("BaseActivity onResume " + strPackageName + " :" + getClassName());

        super.onResume();
    }

    @Override
    protected void onStart() {
        Utils.Print("BaseActivity onStart " + strPackageName);
        // Screen sizes live in static Cons fields shared by all screens. They are recomputed each
        // time this activity becomes visible, in case another screen or a configuration change
        // wrote different values.
        Point point = Utils.getScreenSize(this);
        Cons.MAIN_SCREEN_WIDTH = point.x;
        Cons.MAIN_SCREEN_HEIGHT = point.y;
        Cons.MAIN_IMAGE_HEIGHT = Cons.MAIN_SCREEN_WIDTH * 260 / 640;
        super.onStart();
    }

    @Override
    protected void onStop() {
        Utils.Print("BaseActivity onStop " + strPackageName);
        super.onStop();
    }

    /**
     * Static so that code outside this class can call it too. With nothing focused, a new View
     * stands in and its window token (null) is passed to hideSoftInputFromWindow.
     */
    static public void hideKeyboard(Activity act) {
        InputMethodManager imm = (InputMethodManager) act.getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = act.getCurrentFocus();

        if (v == null)
            v = new View(act);
        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * 파일 다운로드후 미디어스토어에 추가해주는 작업
     */

    public static void startFileMediaScan(Context context, String path) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                Uri.parse("file://" + path)));
    }

    /**
     * WebView file-chooser callbacks, one for the Uri-array form and one for the single-Uri form.
     * Whoever opens the chooser sets one of them and starts it with FILE_UPLOAD_RESULT1 or
     * FILE_UPLOAD_RESULT2, and onActivityResult answers it.
     */
    public ValueCallback<Uri[]> mArrUploadMessage;
    public ValueCallback<Uri> mUploadMessage;

    /**
     * Answers the file chooser first. Then, for successful results that carry data, it runs the
     * login follow-ups. Each follow-up that uses strZzimSchemeUrl clears it and returns, so one
     * result triggers at most one of those navigations.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The chooser callback is always answered so the WebView can accept another request. A
        // cancelled picker (no Intent) gets null.
        if (requestCode == Cons.FILE_UPLOAD_RESULT1) {
            if (intent != null) {
                Uri u = intent.getData();
                Uri us[] = new Uri[]{u};

                mArrUploadMessage.onReceiveValue(us);
            } else {
                mArrUploadMessage.onReceiveValue(null);
                mArrUploadMessage = null;
            }
        }

        // Single-Uri form; the callback is cleared after every answer so a later result cannot
        // reach it.
        if (requestCode == Cons.FILE_UPLOAD_RESULT2) {
            if (intent != null) {
                Uri u = intent.getData();
                mUploadMessage.onReceiveValue(u);
                mUploadMessage = null;
            } else {
                mUploadMessage.onReceiveValue(null);
                mUploadMessage = null;
            }
        }

        // Everything below needs RESULT_OK and a non-null Intent. After a cancelled login,
        // strZzimSchemeUrl keeps its value until a later successful result uses it.
        if (resultCode == RESULT_OK && intent != null) {
            // 로그인 후 찜 화면으로 이동
            if (requestCode == Cons.LOGIN_ZZIM_RESULT && !TextUtils.isEmpty(strZzimSchemeUrl)) {

                // When already inside ZzimMyActivity, it reloads in place instead of stacking a
                // second copy.
                if (!strPackageName.contains(ZzimMyActivity.class.getSimpleName())) {
                    Intent zzim = new Intent(mContext, ZzimMyActivity.class);
                    zzim.addFlags(Cons.FLAGSET);
                    zzim.putExtra("url", strZzimSchemeUrl);
                    startActivityAddAnimation(zzim, -1);
                } else {
                    //리로드
                    reload();
                }

                // Cleared on both paths so a later, unrelated login result cannot reuse it.
                strZzimSchemeUrl = null;
                return;
            }
            // 로그인 후 리워드 화면으로 이동
            if (requestCode == Cons.LOGIN_REWARD_RESULT && !TextUtils.isEmpty(strZzimSchemeUrl)) {
                // Same pattern for rewards: the URL saved by goActivity's reward branch reopens
                // RewardActivity after login.
                Intent zzim = new Intent(mContext, RewardActivity.class);

                zzim.addFlags(Cons.FLAGSET);
                zzim.putExtra("url", strZzimSchemeUrl);
                strZzimSchemeUrl = null;
                startActivityAddAnimation(zzim, -1);
                return;
            }
            // 알림 목록으로 이동
            if (requestCode == Cons.LOGIN_PUSH_PERSONALLIST) {
                // Unlike the branches around it, this one does not read strZzimSchemeUrl. After
                // login the personal-list URL is rebuilt with the new token and pd values,
                // mirroring goActivity's PUSH_PRIVATE_LIST branch.
                Intent intent1 = new Intent(this, PushListActivity.class);
                intent1.putExtra("url", Cons.PUSH_PERSONAL_URL + "?t1=" + TokenManager.getInstance(this).readToken().getmToken() + "&pd=" + Utils.getPD(this, mShared, mShared.getIDValue()));
                intent1.putExtra("title", "최저가 알림");
                intent1.addFlags(Cons.FLAGSET_VIP);
                startActivityAddAnimation(intent1, -1);
                return;
            }
            // 로그인 성공 후 tracking으로 이동
            if (requestCode == Cons.LOGIN_TRACKING_RESULT && !TextUtils.isEmpty(strZzimSchemeUrl)) {
                // 트래킹 외 나머지는 클럽 화면으로.
                if (strZzimSchemeUrl.contains("tracking")) {
                    // goActivity parks a URL here for both TRACKING_DETAILS and
                    // SHOPPIMGNALL_CONNECT, because both start login with LOGIN_TRACKING_RESULT.
                    // The saved URL's text is the only thing that tells the two apart here.
                    Intent track = new Intent(mContext, SmartParcelActivity.class);
                    track.addFlags(Cons.FLAGSET);
                    track.putExtra("url", strZzimSchemeUrl);
                    startActivityAddAnimation(track, -1);
                } else {
                    Intent track = Utils.getMainEClubIntent(this);
                    track.addFlags(Cons.FLAGSET);
                    track.putExtra("url", strZzimSchemeUrl);
                    startActivityAddAnimation(track, -1);
                }

                strZzimSchemeUrl = null;

                return;
            }
            // 로그인 성공 후 메인 클럽 탭으로 이동
            if (requestCode == Cons.LOGIN_MAINTAB_RESULT && !TextUtils.isEmpty(strZzimSchemeUrl)) {
                // Returns to the running MainActivity, with CLEAR_TOP | SINGLE_TOP dropping
                // screens above it. It opens on the club tab row, looked up in TabAllCell at call
                // time.
                Intent intent3 = new Intent(this, MainActivity.class);
                intent3.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent3.putExtra("url", strZzimSchemeUrl);
                intent3.putExtra("tabrow", TabAllCell.getInstance(this).getRowIndex_fromFragmentId(TabAllCell.CODE_P_MYECLUB));
                strZzimSchemeUrl = null;
                startActivityAddAnimation(intent3, -1);

                return;
            }

            // This branch does not return, so the request-code checks below it are still evaluated
            // afterwards.
            if (requestCode == Cons.LOGIN_RESULT) {
                getLoginAndId();
            }

            // Request code 1 is also used by actionSnsScheme for the share chooser. That result
            // carries no mode extra, so mode defaults to -1 and none of these branches runs. The
            // three search modes here only log the URL they build.
            if (requestCode == 1) {
                if (intent.getIntExtra("mode", -1) == 0) {
                    // 검색어 선택
                    String keyword = intent.getStringExtra("keyword");
                    Utils.Print("Activity Result 검색어 SEARCH_MODE " + keyword + "==>" + ((ApplicationMinovo) getApplication()).appendAppParam(Cons.SEARCH_URL + keyword));
                } else if (intent.getIntExtra("mode", -1) == 1) {
                    // 최근 더보기를 선택한 경우
                    Utils.Print("Activity Result 최근 더보기를 선택한 경우 RECENT_MODE ==>" + ((ApplicationMinovo) getApplication()).appendAppParam(Cons.RECENT_GOODS_URL));
                } else if (intent.getIntExtra("mode", -1) == 2) {
                    // 최근 본 상품 선택
                    String isCABI = intent.getStringExtra("modelno");
                    String pPlNo = intent.getStringExtra("pPlNo");

                    // For example, modelno 123 and pPlNo 9 give javascript:search_resent_go('123',
                    // '9').
                    String undecoratedcode = String.format("javascript:search_resent_go('%s', '%s')", isCABI, pPlNo);
                    Utils.Print("Activity Result 최근 본 상품 선택 DETAIL_MODE " + isCABI + " " + pPlNo + "==>" + ((ApplicationMinovo) getApplication()).appendAppParam(undecoratedcode));
                }
            }

            // After a footer login or logout, MainActivity re-enters itself through CLEAR_TOP |
            // SINGLE_TOP with request code 5055 and makes sure the shared navigation list exists.
            // Any other screen finishes and restarts from its own Intent, with the same extras, so
            // its pages reload under the new login state.
            if (requestCode == Cons.FOOTER_LOGIN_LOGOUT) {
                if (((Activity) this) instanceof MainActivity) {
                    Intent intent4 = new Intent(this, MainActivity.class);
                    intent4.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivityAddAnimation(intent4, 5055);

                    if (ApplicationMinovo.arrNavigation == null) {
                        ApplicationMinovo.arrNavigation = new ArrayList<>();
                        ApplicationMinovo.indexNavigation = 0;
                    }
                } else {
                    finish();
                    startActivityAddAnimation(getIntent(), -1);
                }
            }
        }
    }

    public void checkLoginState(String url, WebView view) {
        Utils.Print("checkLoginState Start");
    }

    /**
     * Opens the login screen in its adult-verification mode; the outcome comes back under
     * LOGIN_NEED_ADULT.
     */
    public void startLoginActivityForAdult() {
        Intent login = new Intent(this, LoginActivity.class);
        login.putExtra("extra_login_view_mode", "login_view_mode_adult");
        startActivityAddAnimation(login, Cons.LOGIN_NEED_ADULT);
    }

    /**
     * Opens the separate adult screen; its result comes back under LOGIN_ADULT_RESULT.
     */
    public void startLoginAdultActivity() {
        startActivityAddAnimation(new Intent(this, LoginAdultActivity.class), Cons.LOGIN_ADULT_RESULT);
    }

    /**
     * Forwards the page's event type and its three parameters unchanged to the application object.
     */
    @Override
    public void onWebViewManager_airbridgeEventForApp(final String type, final String param1, final String param2, final String param3) {
         ((ApplicationMinovo) getApplication()).doAirBridgeEvent(type, param1, param2, param3);


    }

    /**
     * Starts a login through TokenManager only when type, uid and pnum are all non-empty, passing
     * type, an empty string and pnum. If any of the three is missing, a sign-up failure toast is
     * shown instead.
     */
    @Override
    public void onWebViewManager_appSnsJoinOk(final String uid, final String type, final String pnum) {

        // 가입 페이지일때 uid가 넘어오면 로그인처리함
        if (!Utils.isEmpty(type) && !Utils.isEmpty(uid) && !Utils.isEmpty(pnum)) {
            TokenManager.getInstance(this).LoginCall(this, type, "", pnum);
        } else {
            Toast.makeText(this, "회원가입에 실패 했습니다.", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onWebViewManager_onCate(String no) {
        Utils.Print("onWebViewManager_onCate " + no);

    }

    @Override
    public void onWebViewManager_getId(String code) {
        Utils.Print("onWebViewManager_getId " + code);

    }

    /**
     * @description 최근본 상품 추가 로직을 정의합니다.
     */
    @Override
    public void onWebViewManager_brandStoreRecentGoods(final String appmodel) {
        // Stores only the model code in the recent-items table and leaves the other RecentDBVo
        // fields empty. A database error is logged and does not reach the caller.
        try {
            DataBaseUse.getInstance(this).insertRecent(new RecentDBVo("", appmodel, "", "", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * @description 최근본 상품 추가 로직을 정의합니다.
     */
    @Override
    public void onWebViewManager_wineRecentGoods(final String appmodel) {
        // Wine items go into the same recent-items table as brand-store items, with the same empty
        // fields.
        try {
            DataBaseUse.getInstance(this).insertRecent(new RecentDBVo("", appmodel, "", "", ""));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onWebViewManager_onMenu() {
        // Opens CppActivity with the left-slide transition used for the side menu.
        startActivityAddAnimationHamMenu(new Intent(this, CppActivity.class), -1);
    }

    @Override
    public void onWebViewManager_read(String uid) {
    }

    @Override
    public void onWebViewManager_goLogin(boolean isZzim) {
    }


    @Override
    public void onWebViewManager_callZzimOk(String url) {
    }

    @Override
    public void onWebViewManager_trend_news() {
    }

    @Override
    public void onWebViewManager_trend_pickup() {
    }

    @Override
    public void android_detail_review(String modelno, String titlecate, String reviewcount, String interaction) {

    }

    @Override
    public void android_enurimart_cart(String modelNo, boolean type) {
    }

    /**
     * Returns true when the URL was handled natively (a new screen, an external app, or finishing
     * this one) and false when nothing here took it. The string is normalised first; then each
     * handler gets it in a fixed order and the first taker wins. Moving a step therefore changes
     * where a shared URL lands. view and onServer may be null, as in onWebViewManager_getSendUrl.
     */
    public boolean shouldOverrideUrlLoading(final WebView view, final String url, WebViewManager.onWebViewManager onServer) {
        Utils.Print("BaseActivity shouldOverrideUrlLoading start " + url);
        Utils.Print("BaseActivity shouldOverrideUrlLoading packageName " + strPackageName);

        String tx = url;
        // 모바일 new 주소를 first 주소로 처리
        if(tx.contains("shop.example/mobilenew")){
            // Rewrites the mobilenew path to mobilefirst before any other check, so every later
            // test sees a single form.
            tx = tx.replace("shop.example/mobilenew", "shop.example/mobilefirst");
        }
        // 이전 목록 주소를 mobilefirst 목록 주소로 처리
        if (tx.contains("/view/List")) {
            // Both old list pages map to the same list.jsp path and keep their query:
            // …/view/List.jsp?cate=5 becomes …/mobilefirst/list.jsp?cate=5.
            tx = tx.replace("shop.example/view/Listmp3.jsp", "shop.example/mobilefirst/list.jsp")
                    .replace("shop.example/view/List.jsp", "shop.example/mobilefirst/list.jsp");
        }

        // May add configured freetoken parameters and the t1, pd, device and ver parameters before
        // the URL is parsed below.
        tx = checkUrlFromDefineFreetoken(tx);
        Uri uri = Uri.parse(tx);
        try {
            // enuriclose=Y finishes this screen unless the URL also asks for login. Processing
            // continues either way, so the same URL can still open another screen.
            String strExit = uri.getQueryParameter("enuriclose");
            if (strExit != null && strExit.equals("Y")) {

                if (!tx.contains("enurineedlogin=Y")) {
                    finish();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 로그인 페이지에 freetoken이 없으면 login freetoken을 붙임.
        if ((tx.contains(DefineVo.getInstance().getIF_LOGIN_URL() + "login.jsp")
                || tx.contains(DefineVo.getInstance().getIF_LOGIN_URL2() + "login.jsp")
                || tx.contains(DefineVo.getInstance().getIfLoginUrl() + "login.jsp"))
                && !tx.contains("freetoken=login")) {
            // The freetoken check reads uri, parsed before this step. With no query the token
            // starts one (login.jsp becomes login.jsp?freetoken=login); otherwise it is appended
            // with &.
            String freetoken = uri.getQueryParameter("freetoken");
            if (Utils.isEmpty(freetoken)) {
                if (uri.getQueryParameterNames().size() == 0) {
                    tx += "?freetoken=login";
                } else {
                    tx += "&freetoken=login";
                }
            }
        }

        String intentTX = tx;
        // Adds the uct parameter to global links. From here on intentTX, not tx, is what gets
        // routed.
        intentTX = CheckReturnUtcParam(this, intentTX);

        // The close marker, browser marker, zzim link and recent link are tested before PC
        // addresses are rewritten, so they win even on URLs that later steps would also match.
        if (intentTX.contains(DefineVo.getInstance().getGoClose())) {
            finish();
            return true;
        }

        if (intentTX.contains(DefineVo.getInstance().getMinovoGetmobile())) {
            // URLs with the browser marker open in the in-app browser instead of this WebView.
            Utils.goMinovoBrowser(intentTX, this);
            return true;
        }

        if (!TextUtils.isEmpty(DefineVo.getInstance().getZZIMWEBVIEWLINK()) && intentTX.contains(DefineVo.getInstance().getZZIMWEBVIEWLINK())) {

            // The zzim and recent links are tested only when configured. An empty link would match
            // every URL, because contains("") is always true.
            Intent folder = new Intent(this, ZzimMyActivity.class);
            folder.addFlags(Cons.FLAGSET);
            folder.putExtra("frag_id", ZzimMyActivity.Companion.getZZIM_FRAG());
            startActivity(folder);
            return true;
        }
        if (!TextUtils.isEmpty(DefineVo.getInstance().getRECENTWEBVIEWLINK()) && intentTX.contains(DefineVo.getInstance().getRECENTWEBVIEWLINK())) {
            // Builds a comma list of up to 100 recent model codes, with a trailing comma (codes A
            // and B give showModelnos=A,B,). It then opens the recent-items tab of ZzimMyActivity.
            ArrayList<RecentDBVo> arr = DataBaseUse.getInstance(mContext).readRecent(this, 100);
            StringBuilder listString = new StringBuilder();
            for (int i = 0; i < arr.size(); i++) {
                listString.append(arr.get(i).code);
                listString.append(",");
            }

            Intent folder = new Intent(this, ZzimMyActivity.class);
            folder.putExtra("url", Cons.RECENT_GOODS_URL + "?showModelnos=" + listString.toString() + "&listType=1");
            folder.addFlags(Cons.FLAGSET);
            folder.putExtra("frag_id", ZzimMyActivity.Companion.getRECENT_ITEM_FRAG());
            startActivity(folder);

            return true;
        }

        // Turns PC detail, list and search addresses into mobile ones and adds freetoken to news
        // and event pages, so the gate and link checks below see the mobile form.
        intentTX = setPCUrltobeMobileUrl(intentTX);

        // Gate values choose a screen before the scheme handlers run. A URL whose gate value is
        // not recognised continues down the list.
        if (goMinovoGate(intentTX)) {
            return true;
        }

        // tel:, sms: and mailto: links are handed to system apps here.
        if (actionEtcScheme(intentTX)) {
            Utils.Print("BaseActivity shouldOverrideUrlLoading actionEtcScheme ");
            return true;
        }

        if (actionSnsScheme(intentTX)) {
            Utils.Print("BaseActivity shouldOverrideUrlLoading actionSnsScheme ");
            return true;
        }

        if (intentTX.contains(DefineVo.getInstance().getGoShare())) {
            // Share-marker URLs that actionSnsScheme did not take go to the share helper.
            Utils.startShareIntent(this, intentTX);
            return true;
        }

        // The caller's own hook runs only after every base route declined, so it cannot take a URL
        // the base class already handles.
        if (onServer != null && onServer.onWebViewManager_shouldOverrideUrlLoading(view, intentTX)) {
            Utils.Print("BaseActivity shouldOverrideUrlLoading onWebViewManager_shouldOverrideUrlLoading ");
            return true;
        }

        // outlink 목록에 없는 주소는 브라우저로 처리
        if (DefineVo.getInstance().getOutlinkUrls() != null) {
            boolean fOutLink = false;
            for (int i = 0; i < DefineVo.getInstance().getOutlinkUrls().length; i++) {
                Utils.Print("BaseActivity shouldOverrideUrlLoading outlink url " + intentTX + " strOutLink[i] " + DefineVo.getInstance().getOutlinkUrls()[i]);
                if (intentTX.contains(DefineVo.getInstance().getOutlinkUrls()[i])) {
                    fOutLink = true;
                    break;
                }
            }
            if (!fOutLink) {
                if (intentTX.contains("https://play.google.com/store/apps/details")) {
                    String strRep = intentTX.replace("https://play.google.com/store/apps/", "market://");
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(strRep)));
                    return true;
                } else {
                    Utils.Print("BaseActivity shouldOverrideUrlLoading outlink ");
                    Utils.goMinovoBrowser(intentTX, this);
                    return true;
                }
            }
        }

        // Last step: known path fragments map to native screens. A false result means no handler
        // here took the URL. The rewritten intentTX is not returned to the caller.
        if (goLinkActivity(intentTX)) {
            return true;
        }

        Utils.Print("shouldOverrideUrlLoading end " + intentTX);
        return false;
    }

    /**
     * For gate URLs whose freetoken is percent-encoded. The whole URL is decoded and the first
     * freetoken= value, up to & or /, is routed through goMinovoGateParam together with the
     * original, still-encoded URL. For example, …freetoken%3Dvip decodes to freetoken=vip, giving
     * vip. A decode error or no match gives false.
     */
    public boolean goMinovoGateUrlEncoding(String urls) {
        if (urls.contains(DefineVo.getInstance().getMinovoGate())) {
            try {
                String gateValue = URLDecoder.decode(urls, "UTF-8");
                String pattern = "freetoken=[^&/]*";
                Pattern p = Pattern.compile(pattern);
                Matcher m = p.matcher(gateValue);
                if (m.find()) {
                    String params = m.group(0);
                    Utils.Print("params ===> param " + params.substring(params.indexOf('=') + 1));
                    return goMinovoGateParam(urls, params.substring(params.indexOf('=') + 1));
                }
            } catch (Exception e) {

            }
        }
        return false;
    }

    /**
     * Finds the gate value in a URL that contains the gate key. Opaque URIs (scheme:data without
     * //) return false, because getQueryParameters cannot be used on them. The one-element loops
     * return on their first pass, so each acts as a single call.
     */
    public boolean goMinovoGate(String urls) {
        if (urls.contains(DefineVo.getInstance().getMinovoGate())) {

            Uri uri = Uri.parse(urls);
            if (uri.isOpaque()) {
                return false;
            }
            // getQueryParameters returns every value of the key, but only the first is routed:
            // key=vip followed by key=lp routes vip.
            java.util.List<java.lang.String> params = uri.getQueryParameters(DefineVo.getInstance().getMinovoGate());
            final int p = 10;
            if (params.size() > 0) {
                String[] pm = {params.get(0)};
                for (String param : pm) {
                    return goMinovoGateParam(urls, param);
                }
            } else {
                // Fallback for when the key appears in the text but not as a query name. The value
                // runs from 10 characters past the key's start up to the next &; a key at index 30
                // makes the value start at 40. A key at index 0 makes fIndex exactly 10, which
                // fails the > p test and returns false.
                int fIndex = urls.indexOf(DefineVo.getInstance().getMinovoGate());
                if (fIndex > -1) {
                    fIndex = fIndex + p;
                    if (fIndex > p) {
                        String paramValue = urls.substring(fIndex, urls.length()).split("&")[0];
                        String[] pm = {paramValue};
                        for (String param : pm) {
                            return goMinovoGateParam(urls, param);
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Maps a gate value to a goActivity action. It returns true when it navigated, or deliberately
     * did nothing, as with bypass. Most branches compare with equals, but zzim, nbt, wvtitle,
     * brandstore_list, brandstore_recom, search and subscription_list use contains, so order
     * decides which match wins. A branch whose not-already-here guard fails falls through to the
     * later checks, usually ending at false so the caller can try other routes.
     */
    public boolean goMinovoGateParam(String tx, String param) {

        // gardanix and news both open the news screen unless it is already showing. There, neither
        // value matches a later branch, so the result is false.
        if ((param.equals("gardanix") || param.equals("news"))
                && !strPackageName.contains(GardaNixActivity.class.getSimpleName())) {
            goActivity(Cons.GO_ACTIVITY.PUSH_SHOPPING_KNOW, tx);
            return true;
        } else if (param.equals("gardanix_sub") && !strPackageName.contains(GardaNixSubActivity.class.getSimpleName())) {
            goActivity(Cons.GO_ACTIVITY.PUSH_SHOPPING_KNOW_SUB, tx);
            return true;
        } else if (param.equals("pushpubliclist")) {
            goActivity(Cons.GO_ACTIVITY.PUSH_PUBLIC_LIST, tx);
            return true;
        } else if (param.equals("pushprivatelist")) {
            goActivity(Cons.GO_ACTIVITY.PUSH_PRIVATE_LIST, tx);
            return true;
        } else if (param.equals("main_tab|season")) {
            goActivity(Cons.GO_ACTIVITY.MAIN_TAB_SEASON, tx);
            return true;
        } else if (param.equals("main_tab|event")) {
            goActivity(Cons.GO_ACTIVITY.MAIN_TAB_ECLUB, tx);
            return true;
        } else if (param.equals("outbrowser")) {
            // Hands the URL to an external app: intent: URLs go through intentUrl and anything
            // else through ACTION_VIEW. A failure to start is ignored, and true is returned either
            // way so the WebView does not load it.
            Utils.Print(tx);
            if (intentUrl(null, tx)) {

            } else {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(tx)));
                } catch (Exception ex) {
                }
            }
            return true;
        } else if (param.equals("enuribrowser") || param.equals("outlink")){
            // Both values open the URL in the in-app browser, with no screen guard.
            Utils.goMinovoBrowser(tx, this);
            return true;
        } else if (param.equals("eventclone")) {
            goActivity(Cons.GO_ACTIVITY.EVENT_DETAIL, tx);
            return true;
        } else if (param.equals("gnbpage")) {
            goActivity(Cons.GO_ACTIVITY.GNB_ACTIVTY, tx);
            return true;
        } else if (param.equals("firstshow")) {
            // Saves the URL in the temp table under the key andFirstShowUrl, then opens the event
            // screen.
            TempDataColums tdc = new TempDataColums(tx);

            DBHelper.getInstance(this).insertTemp("andFirstShowUrl", tdc);
            goActivity(Cons.GO_ACTIVITY.EVENT_DETAIL, tx);
            return true;
        } else if (param.equals("event") && !strPackageName.contains(EventViewDetailActivity.class.getSimpleName())) {
            goActivity(Cons.GO_ACTIVITY.EVENT_DETAIL, tx);
            return true;
        } else if (param.equals("planlist") && !strPackageName.contains(PlanListActivity.class.getSimpleName())) {
            goActivity(Cons.GO_ACTIVITY.PLAN, tx);
            return true;
        } else if (param.equals("list")) {
            // list and lp both go to LIST. goActivity falls back from LIST to PLAN when the URL
            // lacks both cate= and keyword=.
            goActivity(Cons.GO_ACTIVITY.LIST, tx);
            return true;
        } else if (param.equals("lp")) {
            goActivity(Cons.GO_ACTIVITY.LIST, tx);
            return true;
        } else if (param.equals("srp")) {
            goActivity(Cons.GO_ACTIVITY.SRP, tx);
            return true;
        } else if (param.equals("vip") && !strPackageName.contains(VipActivity.class.getSimpleName())) {
            goActivity(Cons.GO_ACTIVITY.DETAIL, tx);
            return true;
        } else if (param.equals("vip_notitle") && !strPackageName.contains(VipNoTitleActivity.class.getSimpleName())) {
            goActivity(Cons.GO_ACTIVITY.VIP_NOTITLE, tx);
            return true;
        } else if (param.equals("cpp")) {
            goActivity(Cons.GO_ACTIVITY.CPP, tx);
            return true;
        } else if (param.equals("main") && !strPackageName.contains(MainActivity.class.getSimpleName())) {
            goActivity(Cons.GO_ACTIVITY.MAIN, tx);
            return true;
        } else if (param.equals("main_tab|1")) {
            goActivity(Cons.GO_ACTIVITY.MAIN_TAB1, tx);
            return true;
        } else if (param.equals("main_tab|2")) {
            goActivity(Cons.GO_ACTIVITY.MAIN_TAB2, tx);
            return true;
        } else if (param.equals("main_tab|3")) {
            goActivity(Cons.GO_ACTIVITY.MAIN_TAB3, tx);
            return true;
        } else if (param.equals("main_tab|4")) {
            goActivity(Cons.GO_ACTIVITY.MAIN_TAB4, tx);
            return true;
        } else if (param.equals("main_tab|5")) {
            goActivity(Cons.GO_ACTIVITY.MAIN_TAB5, tx);
            return true;
        } else if (param.equals("main_tab|event")) {
            goActivity(Cons.GO_ACTIVITY.MAIN_TAB_ECLUB, tx);
            return true;
        } else if (param.equals("main_tab|galrivan")) {
            goActivity(Cons.GO_ACTIVITY.MAIN_TAB_GALRIVAN, tx);
            return true;
        } else if (param.equals("main_tab|plan")) {
            goActivity(Cons.GO_ACTIVITY.MAIN_TAB_PLAN, tx);
            return true;
        } else if (param.equals("main_tab|bestgmarket")) {
            goActivity(Cons.GO_ACTIVITY.MAIN_TAB_BEST_GMARKET, tx);
            return true;
        } else if (param.equals("main_tab|bestauction")) {
            goActivity(Cons.GO_ACTIVITY.MAIN_TAB_BEST_AUCTION, tx);
            return true;
        } else if (param.equals("main_tab|best11st")) {
            goActivity(Cons.GO_ACTIVITY.MAIN_TAB_BEST_11ST, tx);
            return true;
        } else if (param.equals("main_tab|news")) {
            goActivity(Cons.GO_ACTIVITY.MAIN_TAB_NEWS, tx);
            return true;
        } else if (param.equals("main_tab|guide")) {
            goActivity(Cons.GO_ACTIVITY.MAIN_TAB_GUIDE, tx);
            return true;
        } else if (param.equals("main_tab|mart")) {
            goActivity(Cons.GO_ACTIVITY.MAIN_TAB_MART, tx);
            return true;
        } else if (param.equals("main_tab|bestdeal")) {
            goActivity(Cons.GO_ACTIVITY.MAIN_TAB_BESTDEAL, tx);
            return true;
        } else if (param.equals("main_tab|shoppingnews")) {
            goActivity(Cons.GO_ACTIVITY.MAIN_TAB_SHOPPINGNEWS, tx);
            return true;
        } else if (param.equals("main_tab|pick")) {
            goActivity(Cons.GO_ACTIVITY.MAIN_TAB_PICK, tx);
            return true;
        } else if (param.equals("main_tab|myeclub")) {
            goActivity(Cons.GO_ACTIVITY.MAIN_TAB_MYECLUB, tx);
            return true;
        } else if (param.equals("tracking")) {
            // tracking and shoplist need a login. goActivity parks the URL and resumes through
            // LOGIN_TRACKING_RESULT.
            goActivity(Cons.GO_ACTIVITY.TRACKING_DETAILS, tx);
            return true;
        } else if (param.equals("shoplist")) {
            goActivity(Cons.GO_ACTIVITY.SHOPPIMGNALL_CONNECT, tx);
            return true;
        } else if ((param.contains("zzim"))) {
            goActivity(Cons.GO_ACTIVITY.ZZIMPAGE, tx);
            return true;
        } else if (param.equals("big_image") && !strPackageName.contains(BigImageActivity.class.getSimpleName())) {
            goActivity(Cons.GO_ACTIVITY.BIG_IMAGE, tx);
            return true;
        } else if (param.equals("login") && strPackageName.length() > 13 && !strPackageName.substring(strPackageName.length() - 13, strPackageName.length()).contains(LoginActivity.class.getSimpleName())) {
            goActivity(Cons.GO_ACTIVITY.LOGIN, tx);

            return true;
        } else if (param.equals("login_title") && !strPackageName.contains(LoginActivityTitle.class.getSimpleName())) {
            goActivity(Cons.GO_ACTIVITY.LOGIN_TITLE, tx);
            return true;
        } else if (param.equals("login_sub") && !strPackageName.contains(LoginActivitySub.class.getSimpleName())) {
            goActivity(Cons.GO_ACTIVITY.LOGIN_SUB, tx);
            return true;
        } else if (param.equals("social") && !strPackageName.contains(SocialMoaActivity.class.getSimpleName())) {
            goActivity(Cons.GO_ACTIVITY.SOCIAL, tx);
            return true;
        } else if (param.equals("socialdetail") && !strPackageName.contains(SocialMoaDetailActivity.class.getSimpleName())) {
            goActivity(Cons.GO_ACTIVITY.SOCIAL_DETAIL, tx);
            return true;
        } else if (param.equals("etc") && !strPackageName.contains(EtcActivity.class.getSimpleName())) {
            goActivity(Cons.GO_ACTIVITY.ETC, tx);
            return true;
        } else if (param.equals("reward") && !strPackageName.contains(RewardActivity.class.getSimpleName())) {
            goActivity(Cons.GO_ACTIVITY.REWARD_LINK, tx);
            return true;

        } else if (param.equals("emoney") && !strPackageName.contains(RewardActivity.class.getSimpleName())) {
            goActivity(Cons.GO_ACTIVITY.EMONEY, tx);
            return true;
        } else if (param.equals("emoney_sub")) {
            goActivity(Cons.GO_ACTIVITY.EMONEY_SUB, tx);
            return true;
        } else if (param.equals("category_app") && !strPackageName.contains(CppActivity.class.getSimpleName())) {
            goActivity(Cons.GO_ACTIVITY.CATEGORY_APP, tx);
            return true;
        } else if (param.equals("newslistpage") && !strPackageName.contains(ShoppingNewsListActivity.class.getSimpleName())) {
            goActivity(Cons.GO_ACTIVITY.NEWSLISTPAGE, tx);
            return true;
        } else if (param.equals("bypass")) {
            // Claims the URL without opening anything, so neither the WebView nor any later route
            // acts on it.
            return true;
        } else if (param.equals("faq")) {
            goActivity(Cons.GO_ACTIVITY.FAQ, tx);
            return true;
        } else if (param.equals("global") && !strPackageName.contains(OverseaActivity.class.getSimpleName())) {
            goActivity(Cons.GO_ACTIVITY.OVERSEAS, tx);
            return true;
        } else if (param.equals("mymenu") && !strPackageName.contains(MyPageActivity.class.getSimpleName())) {
            goActivity(Cons.GO_ACTIVITY.MYMENU, tx);
            return true;
        } else if (param.equals("reborncar") && !strPackageName.contains(ReborncarActivity.class.getSimpleName())) {
            goActivity(Cons.GO_ACTIVITY.REBORNCAR, tx);
            return true;
        } else if (param.equals("mart_home")) {
            goActivity(Cons.GO_ACTIVITY.ENURIMART_HOME, tx);
            return true;
        } else if (param.equals("mart_mycart")) {
            goActivity(Cons.GO_ACTIVITY.ENURIMART_CART, tx);
            return true;
        } else if (param.equals("mart_vip")) {
            goActivity(Cons.GO_ACTIVITY.ENURIMART_VIP, tx);
            return true;
        } else if (param.equals("mart_vipdetail")) {
            goActivity(Cons.GO_ACTIVITY.ENURIMART_VIP_DETAIL, tx);
            return true;
        } else if (param.equals("mart_lp")) {
            goActivity(Cons.GO_ACTIVITY.ENURIMART_LP, tx);
            return true;
        } else if (param.equals("mart_srp")) {
            goActivity(Cons.GO_ACTIVITY.ENURIMART_SRP, tx);
            return true;
        } else if (param.equals("shoplogin")) {
            goActivity(Cons.GO_ACTIVITY.SHOPPINGMALL_LOGIN, tx);
            return true;
        } else if (param.equals("alarm")) {
            goActivity(Cons.GO_ACTIVITY.MY_ALARM_ACTIVTY, tx);
            return true;
        } else if (param.equals("setting")) {
            goActivity(Cons.GO_ACTIVITY.SETTTING, tx);
            return true;
        } else if (param.contains("nbt")) {
            goActivity(Cons.GO_ACTIVITY.GO_NBTPAGE, tx);
            return true;
        } else if (param.contains("wvtitle")) {
            goActivity(Cons.GO_ACTIVITY.WEBVIEW_WITH_TITLE, tx);
            return true;
        } else if (param.contains("brandstore_list") && !strPackageName.contains(BrandStoreListActivity.class.getSimpleName())) {
            goActivity(Cons.GO_ACTIVITY.BRANDSTORE_LIST, tx);
            return true;
        } else if (param.contains("brandstore_recom") && !strPackageName.contains(BrandStoreRankActivity.class.getSimpleName())) {
            goActivity(Cons.GO_ACTIVITY.BRANDSTORE_RECOM, tx);
            return true;
        } else if (param.contains("search")) {
            goActivity(Cons.GO_ACTIVITY.SEARCH_PAGE, tx);
            return true;
        } else if (param.equals("category")) {
            goActivity(Cons.GO_ACTIVITY.RENEWAL_CATEMENU, tx);
            return true;
        } else if (param.contains("subscription_list") && !strPackageName.contains(SubscriptionMyActivity.class.getSimpleName())) {
            goActivity(Cons.GO_ACTIVITY.SUBSCRIPTION_LIST, tx);
            return true;
        } else if (param.equals("wine_list") && !strPackageName.contains(WineListActivity.class.getSimpleName())) {
            goActivity(Cons.GO_ACTIVITY.WINE_LIST, tx);
            return true;
        } else if (param.equals("wine_detail") && !strPackageName.contains(WineDetailActivity.class.getSimpleName())) {
            goActivity(Cons.GO_ACTIVITY.WINE_DETAIL, tx);
            return true;
        }
        return false;
    }

    /**
     * Handles only intent: URLs and returns false for anything else. The app named by the intent
     * is started when installed; otherwise the browser_fallback_url extra is used when present.
     */
    public boolean intentUrl(WebView view, String url) {
        if (url.startsWith("intent:")) {
            try {
                // parseUri reads the intent: form, including extras such as browser_fallback_url.
                // It throws URISyntaxException on malformed input, which is caught below.
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                if (intent != null) {
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);
                    String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                    //앱 설치여부 체크
                    Intent appIntent = intent;
                    // With component and selector cleared, resolution depends on action, data and
                    // the BROWSABLE category rather than a named target. When nothing resolves, a
                    // fallback is loaded into the given WebView or, when there is no view, opened
                    // externally.
                    if (getPackageManager().resolveActivity(appIntent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        startActivity(intent);


                        if (fallbackUrl != null && !Utils.isEmpty(fallbackUrl)) {
                            // After a successful launch, a fallback is still loaded into the
                            // WebView when there is one, unless it is a store details page.
                            if (view != null && !fallbackUrl.contains("https://play.google.com/store/apps/details")) {
                                view.loadUrl(fallbackUrl);
                            }
                        }
                        return true;
                    } else {
                        if (fallbackUrl != null && !Utils.isEmpty(fallbackUrl)) {
                            if (view != null) {
                                view.loadUrl(fallbackUrl);
                            } else {
                                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl)));
                            }
                            return true;
                        }
                    }
                }
            } catch (ActivityNotFoundException e) {
                AppLog.e("--- 미설치 앱!!");
                e.printStackTrace();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        // Non-intent URLs, a missing app with no fallback, and any exception during parse or start
        // all end here with false.
        return false;
    }

    /**
     * Path-based routing used after the gate and scheme checks. Tests run in order and the first
     * match opens a screen. Most skip when strPackageName shows the target screen is already
     * current, so a page inside that screen loads normally.
     */
    public boolean goLinkActivity(String tx) {
        if ((tx.contains(DefineVo.getInstance().getIF_LOGIN_URL() + "login.jsp")
                || tx.contains(DefineVo.getInstance().getIF_LOGIN_URL2() + "login.jsp")
                || tx.contains(DefineVo.getInstance().getIfLoginUrl() + "login.jsp"))
                && !strPackageName.contains(LoginActivity.class.getSimpleName())) {
            // 두번 처리되지 않도록 로그인 화면 자신은 제외
            goActivity(Cons.GO_ACTIVITY.LOGIN, tx);
            return true;
        }

        // A non-empty IF_EVENT_DETAIL3 list fully replaces the two older patterns. When nothing in
        // the list matches, control moves on to the login-prefix checks instead of trying those
        // patterns.
        if (DefineVo.getInstance().getIF_EVENT_DETAIL3().size() > 0) {
            for (String val : DefineVo.getInstance().getIF_EVENT_DETAIL3()) {
                if (tx.contains(val) && !strPackageName.contains(EventViewDetailActivity.class.getSimpleName())) {
                    goActivity(Cons.GO_ACTIVITY.EVENT_DETAIL, tx);
                    return true;
                }
            }
        } else if ((tx.contains(DefineVo.getInstance().getIF_EVENT_DETAIL()) || tx.contains(DefineVo.getInstance().getIF_EVENT_DETAIL2())) && !strPackageName.contains(EventViewDetailActivity.class.getSimpleName())) {
            goActivity(Cons.GO_ACTIVITY.EVENT_DETAIL, tx);
            return true;
        }

        // Broader than the first check: any address under the login prefixes, not only login.jsp,
        // opens LoginActivitySub. Inside LoginActivity both checks are skipped.
        if ((tx.contains(DefineVo.getInstance().getIF_LOGIN_URL()) || tx.contains(DefineVo.getInstance().getIF_LOGIN_URL2()))
                && !strPackageName.contains(LoginActivity.class.getSimpleName())) {
            goActivity(Cons.GO_ACTIVITY.LOGIN_SUB, tx);
            return true;
        } else if ((tx.contains(Cons.IF_PLANLIST_URL) || tx.contains(Cons.IF_PLANLIST_NEW_URL))
                && !strPackageName.contains(PlanListActivity.class.getSimpleName())) {
            goActivity(Cons.GO_ACTIVITY.PLAN, tx);
            return true;
        } else if (tx.contains(DefineVo.getInstance().getIfListUrl())) {
            // List and search prefixes have no screen guard, so they open a new LpActivity or
            // SrpActivity even from inside one. goActivity sends them to PLAN instead when cate=
            // or keyword= is missing.
            goActivity(Cons.GO_ACTIVITY.LIST, tx);
            return true;

        } else if (tx.contains(DefineVo.getInstance().getIfSearchUrl())) {
            goActivity(Cons.GO_ACTIVITY.SRP, tx);
            return true;
        } else if ((tx.contains(DefineVo.getInstance().getIfDetailUrl()) || tx.contains(DefineVo.getInstance().getIfVipUrl()))
                && !strPackageName.contains(VipActivity.class.getSimpleName())) {
            goActivity(Cons.GO_ACTIVITY.DETAIL, tx);
            return true;
        } else if ((tx.contains("shop.example/knowcom/") || tx.contains("mobilefirst/knowcom/") || tx.contains(DefineVo.getInstance().getIF_NEWS_DETAIL()))
                && !strPackageName.contains(GardaNixActivity.class.getSimpleName())) {
            // Knowledge and news pages open GardaNixActivity unless it is already showing.
            goActivity(Cons.GO_ACTIVITY.PUSH_SHOPPING_KNOW, tx);
            return true;
        } else if (tx.contains(DefineVo.getInstance().getIF_MAIN_URL2())
                && !strPackageName.contains(MainActivity.class.getSimpleName()) && !strPackageName.contains(SplashActivity.class.getSimpleName())) {
            // Main-page links are not intercepted inside MainActivity or SplashActivity.
            goActivity(Cons.GO_ACTIVITY.MAIN, tx);
            return true;

        } else if (tx.contains(DefineVo.getInstance().getIF_BIG_IMAGE_URL()) && !strPackageName.contains(BigImageActivity.class.getSimpleName())) {
            goActivity(Cons.GO_ACTIVITY.BIG_IMAGE, tx);
            return true;
        } else if ((tx.contains("shop.example/deal/newdeal"))
                && !strPackageName.contains(SocialMoaActivity.class.getSimpleName())
                && !strPackageName.contains(SocialMoaDetailActivity.class.getSimpleName())) {
            goActivity(Cons.GO_ACTIVITY.SOCIAL, tx);
            return true;
        } else if (tx.contains(Cons.IF_REWARD_LINK) && !strPackageName.contains(RewardActivity.class.getSimpleName())) {
            goActivity(Cons.GO_ACTIVITY.REWARD_LINK, tx);
            return true;
        } else if (tx.contains("shop.example/mobilefirst/cpp") &&
                !strPackageName.contains(CppActivity.class.getSimpleName())) {
            goActivity(Cons.GO_ACTIVITY.CPP, tx);
            return true;
        } else if (tx.contains("shop.example/mobilefirst/trend_news.jsp?type=guide")) {
            goActivity(Cons.GO_ACTIVITY.MAIN_TAB_GUIDE, tx);
            return true;
        } else if (tx.contains("shop.example/mobilefirst/trend_news.jsp")) {
            goActivity(Cons.GO_ACTIVITY.MAIN_TAB_NEWS, tx);
            return true;
        } else if (tx.contains("mymenu&top")) {
            Log.e("intescase", "mymenu&top");
            goActivity(Cons.GO_ACTIVITY.MYMENU, tx);
            return true;
        }
        // Configured extra page prefixes open EtcActivity; a null or empty array skips this step.
        if (DefineVo.getInstance().getIF_ETC_PAGE_URL() != null) {
            if (DefineVo.getInstance().getIF_ETC_PAGE_URL().length > 0) {
                for (int i = 0; i < DefineVo.getInstance().getIF_ETC_PAGE_URL().length; i++) {
                    if (tx.contains(DefineVo.getInstance().getIF_ETC_PAGE_URL()[i])) {
                        goActivity(Cons.GO_ACTIVITY.ETC, tx);
                        return true;
                    }
                }
            }
        }

        // Global links that reach this point, now carrying uct from CheckReturnUtcParam, open in
        // the in-app browser.
        if (tx.contains(Cons.IF_GLOBAL_LINK)) {
            Utils.goMinovoBrowser(tx, this);
            return true;
        }

        return false;
    }

    /**
     * Returns the cached footer ads without fetching; it stays null until a fetch has succeeded.
     */
    public JSONArray getFooterAD() {
        return adFooters;
    }

    /**
     * Calls mListener at once with the cached list, or fetches the configured footer URL and calls
     * back only for a non-empty array. A parse error or failed call leaves the cache null and
     * never calls back. With no footer URL configured, nothing happens at all.
     */
    public void getFooterAD(OnComplete<JSONArray> mListener) {
        if (adFooters != null) {
            mListener.OnComplete(adFooters);
        } else {
            if (!Utils.isEmpty(DefineVo.getInstance().getNewAdFooter())) {
                MinovoApiCallService service = ApiHelper.getInstance(this).getService(MinovoApiCallService.class, false);
                RxJava2ApiCallHelper.call(service.getStringResponse(DefineVo.getInstance().getNewAdFooter()), new RxJava2ApiCallBack<String>() {
                    @Override
                    public void onSuccess(String o) {
                        adFooters = null;
                        try {
                            adFooters = new JSONArray(o);
                            if (adFooters != null && adFooters.length() > 0) {
                                mListener.OnComplete(adFooters);
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailed(Throwable t) {
                        adFooters = null;
                    }
                });
            }
        }
    }

    /**
     * Variant that always answers. On failure, a parse error or missing configuration, the
     * listener gets the cached value, which is null in those cases. The one gap: a valid but empty
     * array is cached and not delivered, and the next call returns it from the cache.
     */
    public void getFooterADWithCompleteNull(OnComplete<JSONArray> mListener) {
        if (adFooters != null) {
            mListener.OnComplete(adFooters);
        } else {
            if (!Utils.isEmpty(DefineVo.getInstance().getNewAdFooter())) {
                MinovoApiCallService service = ApiHelper.getInstance(this).getService(MinovoApiCallService.class, false);
                RxJava2ApiCallHelper.call(service.getStringResponse(DefineVo.getInstance().getNewAdFooter()), new RxJava2ApiCallBack<String>() {
                    @Override
                    public void onSuccess(String o) {
                        adFooters = null;
                        try {
                            adFooters = new JSONArray(o);
                            if (adFooters != null && adFooters.length() > 0) {
                                mListener.OnComplete(adFooters);
                            }
                        } catch (Exception ex) {
                            mListener.OnComplete(adFooters);
                        }
                    }

                    @Override
                    public void onFailed(Throwable t) {
                        mListener.OnComplete(adFooters);
                    }
                });
            } else {
                mListener.OnComplete(adFooters);
            }
        }
    }

    /**
     * Always calls back, with data.mainbanner from the response or with null on any failure. A
     * parsed banner array is cached in eClub, so later calls skip the network. mContext is cast to
     * BaseActivity for the token and pd helpers.
     */
    public void getEclubBannerCompleteNull(OnComplete<JSONArray> mListener) {
        if (eClub != null) {
            mListener.OnComplete(eClub);
        } else {
            // 오류시 Null 뽑아야 됨.
            HashMap<String, String> keyv = new HashMap<String, String>();
            // Request parameters: the app flag, the current token as t1, the default pd, and a
            // fixed verand value.
            keyv.put("app", "Y");
            keyv.put("t1", Utils.getTokenValue(((BaseActivity) mContext)));
            keyv.put("pd", Utils.getDefaultPD(((BaseActivity) mContext)));
            keyv.put("verand", "4.1.7");

            MinovoApiService service = ApiHelper.getInstance(this).getService(MinovoApiService.class, false);
            RxJava2ApiCallHelper.call(service.getEclubMainBanner(keyv), new RxJava2ApiCallBack<String>() {
                @Override
                public void onSuccess(String o) {
                    eClub = null;
                    try {
                        JSONObject object = new JSONObject(o);
                        JSONObject object2 = object.getJSONObject("data");
                        JSONArray array = object2.getJSONArray("mainbanner");
                        eClub = array;
                        mListener.OnComplete(eClub);
                    } catch (Exception ex) {
                        mListener.OnComplete(eClub);
                    }
                }

                @Override
                public void onFailed(Throwable t) {
                    mListener.OnComplete(eClub);
                }
            });

        }
    }

    @Override
    public void onTokenManager_getTokenValue(String token, String pd, String ver) {
        Utils.Print("onTokenManager_getTokeValue");
    }

    @Override
    public void onTokenManager_getTokenValueError(String msg, String pd, int code) {
        Utils.Print("onTokenManager_getTokenValueError " + msg);
    }

    /**
     * Reuses the whole shouldOverrideUrlLoading pipeline with no WebView and no caller hook. On
     * the dev target, mobilefirst links on the main host are first rewritten to the dev host.
     */
    @Override
    public void onWebViewManager_getSendUrl(String url) {
        // 개발 서버인 경우 개발 도메인으로 바꿔서 처리
        shouldOverrideUrlLoading(null,
                Cons.SERVER_TARGET.equals("dev") && url.contains("http://m.shop.example/mobilefirst")
                        ? url.replaceAll("http://m.shop.example/mobilefirst", "http://dev.shop.example/mobilefirst") : url, null);
    }

    @Override
    public void onWebViewManager_callAppMinPricePopup(final String recent, final String code, final String cate) {
    }

    @Override
    public void onWebViewManager_getRecentGood() {
    }

    @Override
    public boolean onWebViewManager_checkRecentGood() {
        return false;
    }

    @Override
    public void onWebViewManager_getTitle(String title) {
    }

    @Override
    public void onWebViewManager_getGuidTitle(String title) {
    }

    @Override
    public void onWebViewManager_getPoint(String point, String url, String title) {
    }

    @Override
    public void onWebViewManager_getEmoneyTitle(String title) {
    }

    @Override
    public WebViewManager onWebViewManager_getWebView() {
        return null;
    }

    @Override
    public void onWebViewManager_callImage() {
    }

    @Override
    public void onWebViewManager_loginComplete() {
    }

    @Override
    public void onWebViewManager_logoutComplete() {
    }

    /**
     * Declines every URL. When this activity is passed as onServer, the pipeline therefore falls
     * through to the outlink and link checks.
     */
    @Override
    public boolean onWebViewManager_shouldOverrideUrlLoading(WebView webView, String url) {
        return false;
    }

    @Override
    public void onWebViewManager_onPageStart(String url) {
    }

    @Override
    public void onWebViewManager_onPageFinished(WebView webView, String url) {
    }

    @Override
    public void onWebViewManager_callAdultAuth() {
    }

    @Override
    public void onWebViewManager_onPrevTab() {
    }

    @Override
    public void onWebViewManager_onNextTab() {
    }

    @Override
    public void onWebViewManager_setRecentGood(boolean is) {
    }

    @Override
    public void onWebViewManager_onTouchState(boolean start) {
    }

    @Override
    public void onWebViewManager_reload() {
    }

    @Override
    public void onFirstDataDownload_getFinishData(ArrayList<FinishDialogVo> arr) {

    }

    public void reload() {
    }

    /**
     * The base answer is always "connected"; onCreate's offline dialog appears only with an
     * override.
     */
    public boolean checkNetWorkState(Context context) {
        return true;
    }

    public void loadUrl(String url) {
    }

    @Override
    public void onWebViewManager_callZzim(boolean isLogin, final String url) {
        boolean isMain = ((Activity) this) instanceof MainActivity;
    }

    public boolean actionSnsScheme(String url) {
        Utils.Print("actionSnsScheme in BaseActivity");
        Utils.Print("url [" + url + "]");

        boolean fActionView = false;
        if (DefineVo.getInstance().getBrowserOut() != null) {
            String lowerUrl = url.toLowerCase(Locale.getDefault()).trim();
            Utils.Print("url [" + lowerUrl + "]");
            boolean isBrowserOutUrl = false;
            for (int i = 0; i < DefineVo.getInstance().getBrowserOut().length; i++) {
                Utils.Print("MinovoBrowserActivity BROWSER_OUT [" + DefineVo.getInstance().getBrowserOut()[i] + "]");
                if (lowerUrl.startsWith(DefineVo.getInstance().getBrowserOut()[i])) {
                    isBrowserOutUrl = true;
                    break;
                }
            }

            // fActionView stays false when no list is configured, so that case goes straight to
            // the intent: check.
            fActionView = isBrowserOutUrl == false;
            Utils.Print("fActionView " + fActionView + " isBrowserOutUrl " + isBrowserOutUrl);
        }
        if (fActionView) {
            Utils.Print("actionSnsScheme ACTION_VIEW");
            try {
                // intent: URLs go through intentUrl. Anything else, or an intent: URL that
                // intentUrl declines, is started with ACTION_VIEW. A start failure shows a toast
                // only on the dev target, and true is still returned.
                if (intentUrl(null, url) == false) {
                    startActivityAddAnimation(new Intent(Intent.ACTION_VIEW, Uri.parse(url)), -1);
                }
            } catch (Exception e) {
                if (Cons.SERVER_TARGET.contains("dev")) {
                    Toast.makeText(this, "실행에 실패했습니다.[" + url + "]", Toast.LENGTH_LONG).show();
                }
            }
            return true;
        }
        else if (url.startsWith(DefineVo.getInstance().getIntentProtocolStart())) {
            Utils.Print("actionSnsScheme INTENT_PROTOCOL_START");
            try {
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                if (intent != null) {
                    // Same BROWSABLE category and cleared component and selector as intentUrl, but
                    // a missing app sends the user to the store instead of to a fallback URL.
                    intent.addCategory(Intent.CATEGORY_BROWSABLE);
                    intent.setComponent(null);
                    intent.setSelector(null);

                    if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        startActivity(intent);
                    } else {
                        // 앱이 없으면 package 값으로 스토어 이동
                        String[] urlDatas = url.split(";");
                        // The raw URL is split on semicolons, and each package= item opens the
                        // store prefix plus that id; …;package=pkg.id;end opens the prefix
                        // followed by pkg.id.
                        for (String item : urlDatas) {
                            if (!TextUtils.isEmpty(item)) {
                                if (item.startsWith("package=")) {
                                    String packageID = item.replace("package=", "");
                                    if (!TextUtils.isEmpty(packageID)) {
                                        String storeURL = DefineVo.getInstance().getGooglePlayStorePrefix();
                                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(storeURL + packageID)));
                                    }
                                }
                            }
                        }
                    }
                }

            } catch (Exception ex) {
                // A parse or start error returns false here, so shouldOverrideUrlLoading goes on
                // to the later routes.
                return false;
            }
            return true;
        }
        else if (url.contains("market://")) {
            Utils.Print("actionSnsScheme market");
            if (intentUrl(null, url) == false) {
                Intent goOpenPlayStore = new Intent(Intent.ACTION_VIEW);
                goOpenPlayStore.setData(Uri.parse(url));
                startActivity(goOpenPlayStore);
            }
            return true;
        } else if (url.contains(DefineVo.getInstance().getShareText())) {
            Utils.Print("actionSnsScheme SHARE_TEXT");
            // split treats the share marker as a regular expression, and the last piece becomes
            // the shared text, so page, marker, Hello yields Hello. Request code 1 makes the
            // chooser result reach onActivityResult's search-mode check, which finds no mode and
            // does nothing.
            String[] arr = url.split(DefineVo.getInstance().getShareText());
            Intent sendIntent = new Intent(Intent.ACTION_SEND);
            sendIntent.setType(DefineVo.getInstance().getShareType());
            String msg = arr[arr.length - 1];
            sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
            Intent shareIntent = Intent.createChooser(sendIntent, DefineVo.getInstance()
                    .getShareTextTitle());

            startActivityAddAnimation(shareIntent, 1);
            return true;
        }
        return false;
    }

    /**
     * tel: opens the dialer with the number filled in rather than calling; sms: and mailto: open a
     * composer through ACTION_SENDTO. Once an Intent was built, the URL counts as handled even if
     * no app could start it. Only other schemes return false.
     */
    public boolean actionEtcScheme(String url) {
        Utils.Print("actionEtcScheme ");

        Intent intent = null;
        if (url.startsWith("tel:")) {
            // 전화 걸기
            try {
                intent = new Intent(Intent.ACTION_DIAL, Uri.parse(url));
            } catch (Exception ex) {
                Toast.makeText(this, "사용 할 수 없는 기능입니다.", Toast.LENGTH_SHORT).show();
            }

        }
        else if (url.startsWith("sms:")) {
            try {
                intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
            } catch (Exception ex) {
                Toast.makeText(this, "사용 할 수 없는 기능입니다.", Toast.LENGTH_SHORT).show();
            }

        }
        else if (url.startsWith("mailto:")) {
            intent = new Intent(
                    Intent.ACTION_SENDTO, Uri.parse(url));
        }

        if (intent != null) {
            try {
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }

        return false;
    }

    /**
     * Like setPCUrltobeMobileUrl, but navigates directly. The query is the text between the first
     * and second '?', so …/detail.jsp?modelno=5 opens DEPART_URL/m/vip.jsp?modelno=5. The detail
     * case is skipped inside VipActivity, and the list case also needs cate=.
     */
    public boolean goPCUrlActivity(String url) {
        // PC 상세 주소는 모바일 상세로 이동
        if (url.contains("shop.example/detail.jsp?") && url.contains("modelno=")
                && !strPackageName.contains(VipActivity.class.getSimpleName())) {
            goActivity(Cons.GO_ACTIVITY.DETAIL, Cons.DEPART_URL + "/m/vip.jsp?" + url.split("[?]")[1]);
            return true;
        }
        if ((url.contains("shop.example/list.jsp?") || url.contains("shop.example/mobilefirst/list.jsp")
                || url.contains("shop.example/m/list.jsp")) && url.contains("cate=")) {
            goActivity(Cons.GO_ACTIVITY.LIST, Cons.DEPART_URL + "/m/list.jsp?" + url.split("[?]")[1]);
            return true;
        }
        if (url.contains("shop.example/search.jsp") || url.contains("shop.example/mobilefirst/search.jsp")
                || url.contains("shop.example/m/search.jsp")) {
            goActivity(Cons.GO_ACTIVITY.SRP, Cons.DEPART_URL + "/m/search.jsp?" + url.split("[?]")[1]);
            return true;
        }
        return false;
    }

    /**
     * Rewrites without navigating. The checks run one after another on the updated string, so a
     * URL rewritten by an earlier check is tested again by the later ones. If a step throws, the
     * URL comes back with the rewrites made before it.
     */
    public String setPCUrltobeMobileUrl(String url) {
        try {
            if (url.contains("shop.example/detail.jsp?") && url.contains("modelno=")) {
                url = Cons.DEPART_URL + "/m/vip.jsp?" + url.split("[?]")[1];
            }
            if ((url.contains("shop.example/list.jsp?") || url.contains("shop.example/mobilefirst/list.jsp"))
                    && url.contains("cate=")) {
                url = Cons.DEPART_URL + "/m/list.jsp?" + url.split("[?]")[1];
            }
            if (url.contains("shop.example/search.jsp") || url.contains("shop.example/mobilefirst/search.jsp")) {
                url = Cons.DEPART_URL + "/m/search.jsp?" + url.split("[?]")[1];
            }
            // 쇼핑지식 주소에 freetoken 추가
            if ((url.contains("shop.example/knowcom/") || url.contains("mobilefirst/knowcom/")
                    || url.contains(DefineVo.getInstance().getIF_NEWS_DETAIL())) && !url.contains("freetoken")) {
                // Joins with & when a query already exists, so …/knowcom/1?a=b becomes
                // …/knowcom/1?a=b&freetoken=gardanix; without one it becomes
                // …/knowcom/1?freetoken=gardanix. A URL that already mentions freetoken anywhere
                // is left alone.
                if (url.contains("?")) {
                    url = url + "&freetoken=gardanix";
                } else {
                    url = url + "?freetoken=gardanix";
                }
            }
            // 이벤트 주소에 freetoken 추가
            if (url.contains("shop.example/evt/") && !url.contains("freetoken")) {
                // Event pages get freetoken=event the same way. A URL given freetoken by the news
                // step above is skipped here by the freetoken check.
                if (url.contains("?")) {
                    url = url + "&freetoken=event";
                } else {
                    url = url + "?freetoken=event";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Reads a stored cookie string kept under a fixed key and writes it whole for the service
     * domain, and also for the dev host on the dev target; then refreshes the app cookies. Returns
     * true only when a non-empty value was written. A missing row, an empty value or any exception
     * returns false.
     */
    public boolean setDBCookie() {
        try {
            DataBaseUse db = DataBaseUse.getInstance(this);
            DownloadDataColums data = db.readDownloadData("DDEEWSC2434");
            if (data != null) {
                String value = data.getmToken();
                if (!Utils.isEmpty(value)) {
                    CookieManager cookieManager = CookieManager.getInstance();

                    Utils.Print("DATABASE_ENUR_LOGIN_COOKIE" + " getDBCookie");
                    // The stored value is passed as the whole cookie string, so it has to be in
                    // the name=value form setCookie expects.
                    cookieManager.setCookie(".shop.example", value);

                    if (Cons.SERVER_TARGET.equals("dev")) {
                        cookieManager.setCookie("dev.shop.example", value);
                    }

                    setAppCookie();
                    return true;
                }
            }
        } catch (Exception e) {
            Utils.Print("setAppCookie e " + e.toString());

        }
        return false;
    }

    /**
     * Writes the app cookies unconditionally, unlike setAppCookie, and marks the session as logged
     * in. The id is cleaned by changeID first. The login-id cookie is skipped when nothing is
     * left, as with an id made only of punctuation. A null id throws inside the try, and only the
     * log line runs.
     */
    public void setAllCookie(String strID) {
        try {
            strID = changeID(strID);

            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            cookieManager.setCookie(".shop.example", "verand=" + ((ApplicationMinovo) getApplication()).getVer());
            cookieManager.setCookie(".shop.example", "adid=" + SharedPrefManager.getInstance(mContext).getAdID(mContext));
            cookieManager.setCookie(".shop.example", "chk_id=" + Utils.getAndroidId(mShared, this));
            cookieManager.setCookie(".shop.example", "appYN=Y");
            if (Cons.SERVER_TARGET.equals("dev")) {
                cookieManager.setCookie("dev.shop.example", "verand=" + ((ApplicationMinovo) getApplication()).getVer());
                cookieManager.setCookie("dev.shop.example", "adid=" + SharedPrefManager.getInstance(mContext).getAdID(mContext));
                cookieManager.setCookie("dev.shop.example", "chk_id=" + Utils.getAndroidId(mShared, this));
                cookieManager.setCookie("dev.shop.example", "appYN=Y");
            }
            // Login-state cookies: the logout flag N, the cleaned id when non-empty, and LSTATUS
            // Y. They are mirrored to the dev host on the dev target.
            cookieManager.setCookie(".shop.example", "DOMAIN_LOGOUT_YN=" + "N");
            if (!Utils.isEmpty(strID)) {
                cookieManager.setCookie(".shop.example", "DOMAIN_LOGIN_ID=" + changeID(strID));
            }
            cookieManager.setCookie(".shop.example", "LSTATUS=" + "Y");
            if (Cons.SERVER_TARGET.equals("dev")) {
                cookieManager.setCookie("dev.shop.example", "DOMAIN_LOGOUT_YN=" + "N");
                if (!Utils.isEmpty(strID)) {
                    cookieManager.setCookie("dev.shop.example", "DOMAIN_LOGIN_ID=" + changeID(strID));
                }
                cookieManager.setCookie("dev.shop.example", "LSTATUS=" + "Y");
            }

        } catch (Exception e) {

            Utils.Print("setAppCookie e " + e.toString());

        }
    }

    /**
     * Removes every character outside the class in the pattern (among them ASCII letters, digits
     * and whitespace) and then trims. For example, " ab-c_1! " becomes "abc1".
     */
    public String changeID(String str) {
        str = str.replaceAll("[^\uac00-\ud7a3xfe0-9a-zA-Z\\s]", "").trim();
        return str;
    }

    /**
     * Posts the work with runOnUiThread, so callers on any thread can use it. Cookies are written
     * only when the domain's cookie string lacks appYN=Y. Once that flag exists, this method no
     * longer refreshes verand, adid or chk_id; setAllCookie rewrites them.
     */
    public void setAppCookie() {
        runOnUiThread(() -> {
            try {
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);

                // 앱 쿠키가 없을 때만 설정
                String strCookie = cookieManager.getCookie(".shop.example");

                // A null cookie string means nothing is stored for the domain yet.
                if (strCookie == null || strCookie.contains("appYN=Y") == false) {
                    cookieManager.setCookie(".shop.example", "verand=" + ((ApplicationMinovo) getApplication()).getVer());
                    cookieManager.setCookie(".shop.example", "adid=" + mShared.getAdID(mContext));

                    cookieManager.setCookie(".shop.example", "chk_id=" + Utils.getAndroidId(mShared, this));
                    cookieManager.setCookie(".shop.example", "appYN=Y");

                    if (Cons.SERVER_TARGET.equals("dev")) {
                        cookieManager.setCookie("dev.shop.example", "verand=" + ((ApplicationMinovo) getApplication()).getVer());
                        cookieManager.setCookie("dev.shop.example", "adid=" + mShared.getAdID(mContext));
                        cookieManager.setCookie("dev.shop.example", "chk_id=" + Utils.getAndroidId(mShared, this));
                        cookieManager.setCookie("dev.shop.example", "appYN=Y");
                    }
                }
            } catch (Exception e) {
                AppLog.e("[[setAppCookie]] e " + e.toString());
            }
        });

    }

    /**
     * Picks one of three looks from the class name of context. The listed browser, login, event
     * and mart screens get a white bar with dark icons on API 23 and later.
     * PermissionAgreeActivity gets a fixed-color bar with dark icons. Every other screen gets a
     * transparent bar over a window background taken from saved theme settings. Any exception,
     * such as a malformed color string, falls back to the default drawable as the window
     * background.
     */
    public void setAppStatusBar(Context context) {
        Window window = getWindow();
        Drawable drawable = getResources().getDrawable(R.drawable.gradation_30a7f7_2d82ed);

        try {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            if (!context.getClass().getSimpleName().contains("MinovoBrowserActivity")
                    && !context.getClass().getSimpleName().contains("MinovoBrowserLoginActivity")
                    && !context.getClass().getSimpleName().contains("GardaNixActivity")
                    && !context.getClass().getSimpleName().contains("LoginActivitySub")
                    && !context.getClass().getSimpleName().contains("CppActivity")
                    && !context.getClass().getSimpleName().contains("SocialMoaActivity")
                    && !context.getClass().getSimpleName().contains("GalriVanDetailActivity")
                    && !context.getClass().getSimpleName().contains("EventViewDetailActivity")
                    && !context.getClass().getSimpleName().contains("EtcActivity")
                    && !context.getClass().getSimpleName().contains("OverseaActivity")
                    && !context.getClass().getSimpleName().contains("ReborncarActivity")
                    && !context.getClass().getSimpleName().startsWith("MinovoMart")
            ) {
                if (!context.getClass().getSimpleName().contains("PermissionAgreeActivity")) {
                    window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
                    // AndMainGradation holds JSON such as
                    // {"isGradation":"Y","start_color":"#112233","end_color":"#445566"}. With Y,
                    // the window background becomes a left-to-right gradient of the two colors.
                    // When the key is absent, colorMainHeader tints the bar directly, and failing
                    // that the default drawable is used. A present key with a value other than Y
                    // leaves only the transparent bar.
                    if (mShared.getStringValue("AndMainGradation") != null && !mShared.getStringValue("AndMainGradation").isEmpty()) {
                        JSONObject jsonObject = new JSONObject(mShared.getStringValue("AndMainGradation"));
                        String isGradation = jsonObject.optString("isGradation");
                        boolean setGradation = (isGradation.equals("Y")) ? true : false;
                        if (setGradation) {
                            int start = Color.parseColor(jsonObject.optString("start_color"));
                            int end = Color.parseColor(jsonObject.optString("end_color"));
                            GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[]{start, end});
                            window.setBackgroundDrawable(gradient);
                        }
                    } else {
                        if (mShared.getStringValue("colorMainHeader") != null && !mShared.getStringValue("colorMainHeader").isEmpty()) {
                            window.setStatusBarColor(Color.parseColor(mShared.getStringValue("colorMainHeader")));
                        } else {
                            window.setBackgroundDrawable(drawable);
                        }
                    }
                } else {
                    window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
                    window.setStatusBarColor(Color.parseColor("#DDE1E6"));
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                    }

                }

            } else {
                // Below API 23 the excluded screens keep the default status bar, because the
                // light-status-bar flag does not exist there.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                    window.setStatusBarColor(getResources().getColor(android.R.color.transparent));
                    window.setStatusBarColor(Color.parseColor("#ffffff"));
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }

        } catch (Exception e) {
            // Also covers JSON parse errors from the stored gradation settings.
            window.setBackgroundDrawable(drawable);
        }


    }

    /**
     * Appends &uct= plus the value of readToken().getmUserIdMD5() to global links that lack &uct=,
     * so …?a=1 becomes …?a=1&uct=abc. An empty value, or any error such as a missing token row,
     * returns the URL unchanged. The separator is always &, whatever the URL already contains.
     */
    public String CheckReturnUtcParam(BaseActivity base, String subPage) {
        try {
            if (subPage.contains(Cons.IF_GLOBAL_LINK) && !subPage.contains("&uct=")) {
                DataBaseUse db = DataBaseUse.getInstance(base);
                DownloadDataColums data = db.readToken();
                String utcURL = data.getmUserIdMD5();

                if (utcURL == null || utcURL.equals("")) {
                    utcURL = "";
                } else {
                    utcURL = "&uct=" + utcURL;
                }
                subPage = subPage.concat(utcURL);
            }
        } catch (Exception e) {

        }

        return subPage;
    }

    /**
     * Creates the holder on first use, so callers get a usable one even if onCreate has not set it
     * yet.
     */
    public DisposableHolder getmCompositeDisposableHelper() {
        if (mCompositeDisposableHelper == null) {
            mCompositeDisposableHelper = new DisposableHolder();
        }
        return mCompositeDisposableHelper;
    }

    /**
     * Restarts the screen: finish is called first, and the new instance is created from the same
     * Intent and extras.
     */
    public void onActivityRefresh() {
        finish();
        startActivity(getIntent());
    }

    /**
     * screenLayout & 0xf is the size class (1 small, 2 normal, 3 large, 4 xlarge); large and above
     * count as a tablet.
     */
    public boolean isDeviceTablet() {
        return (getResources().getConfiguration().screenLayout & 0xf) >= 3;
    }

    /**
     * Maps the size class to a design width and caches it: xlarge gives 1080, large 720, normal
     * 360, and small or undefined 240, so a large tablet gets 720. Once non-zero, the cached value
     * is returned. An exception sets 360.
     */
    public int getDesigndeviceWidth() {
        try {
            int screenSize = getResources().getConfiguration().screenLayout & 0xf;
            float density = getResources().getDisplayMetrics().density;
            if (designdeviceWidth == 0) {
                // 화면 크기 분류에 따른 기준 너비
                if (screenSize >= 3) {
                    if (screenSize >= 4) {
                        designdeviceWidth = 1080;
                    } else {
                        designdeviceWidth = 720;
                    }
                } else if (screenSize >= 2) {
                    designdeviceWidth = 360;
                } else {
                    designdeviceWidth = 240;
                }
            }
        } catch (Exception e) {
            designdeviceWidth = 360;
        }
        return designdeviceWidth;
    }

    /**
     * Starts at 2.0 and takes the display density, then replaces it with screen height over width,
     * rounded to two decimals by Math.round(x * 100) / 100.0. Only an exception before that last
     * assignment leaves the earlier value in place.
     */
    public double getScreenDisplayRate(Context context) {
        double rate = 2.0;
        try {
            rate = context.getResources().getDisplayMetrics().density;
            rate = Math.round(Cons.MAIN_SCREEN_HEIGHT / Cons.MAIN_SCREEN_WIDTH * 100) / 100.0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return rate;
    }

    /**
     * Looks up the platform's navigation_bar_height dimension and returns 0 when the resource is
     * not found. This is the configured size, whether or not the bar is shown.
     */
    public int getDeviceNavigationbarHeight() {
        int resourceId = getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        int height = resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
        AppLog.e("---- DENSITY > " + getResources().getDisplayMetrics().density);
        return height;
    }

    /**
     * Counts failed automatic logins per shop and, on the third in a row inside
     * MinovoBrowserActivity, turns auto-login off for that shop. datas must be non-null; a null,
     * or any other error, ends silently in the outer catch.
     */
    public void showShoppingmallLoginFailAlert(Context context, MinovoBrowserDataVo datas, String errMsg, int errCode) {
        AppLog.e("showShoppingmallLoginFailAlert from  " + context + " data > " + datas + " errMsg > " + errMsg + " : " + errCode);
        try {
            int failCount = SharedPrefManager.getInstance(mContext)
                    .getJsonArrayValueFinder("SHOPPINMALL_LOGINFAIL", datas.SHOPCODE);
            AppLog.e("showShoppingmallLoginFailAlert from  " + failCount);
            // The counter and the alert apply only inside MinovoBrowserActivity. The purchase
            // report below is marked failed for any context.
            if (context instanceof MinovoBrowserActivity) {
                // 3회 이상 실패하면 자동로그인 해제
                if (failCount >= 2) {
                    // The stored count holds earlier failures. Counts 0 and 1 are bumped to 1 and
                    // 2. At 2 the current failure is the third: the flag is set, the counter
                    // removed so the next failure starts again from 0, a notification is sent, and
                    // the dialog offers to reset the account.
                    SharedPrefManager.getInstance(mContext).setValue("LOGINFAIL_ALERT_VISIBLE", true);
                    SharedPrefManager.getInstance(mContext)
                            .removeJsonArrayValueFinder("SHOPPINMALL_LOGINFAIL", datas.SHOPCODE);
                    AppLog.e("--- \ud478\uc2dc \ub178\ud2f0\ub97c \ub744\uc6c1\ub2c8\ub2e4! >> ");
                    Utils.sendLoginFailNoty(mContext, datas.HOMESHOPPINGNAME, datas.SHOPCODE, datas);
                    AlertDialog.Builder builder = new AlertDialog.Builder(context);
                    builder.setMessage("\ub85c\uadf8\uc778 \uc815\ubcf4\uac00 \uc77c\uce58\ud558\uc9c0\uc54a\uc544 \uc1fc\ud551\ubab0 \uc790\ub3d9\ub85c\uadf8\uc778\uc774 \ud574\uc81c\ub429\ub2c8\ub2e4.\n(3\ud68c\uc774\uc0c1 \ub85c\uadf8\uc778\uc774 \uc2e4\ud328\ud55c \uacbd\uc6b0, \ud68c\uc6d0\ub2d8\uc758 \uac1c\uc778\uc815\ubcf4 \ubcf4\ud638\ub97c \uc704\ud574 \uc1fc\ud551\ubab0 \uc790\ub3d9\ub85c\uadf8\uc778\uc774 \ud574\uc81c\ub429\ub2c8\ub2e4)\n\n\ud574\ub2f9 \uc1fc\ud551\ubab0 \ubaa8\ubc14\uc77c \uc6f9\ud398\uc774\uc9c0\uc5d0\uc11c \ub85c\uadf8\uc778\uc774 \ub418\ub294\uc9c0 \ub2e4\uc2dc \ud55c \ubc88 \ud655\uc778\ud574\uc8fc\uc138\uc694.");
                    builder.setPositiveButton("\uacc4\uc815 \ud655\uc778\ud558\uae30", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Deletes the saved account and its login log for this shop, then
                            // reopens the shop's login page in the in-app browser.
                            DataBaseUse.getInstance(mContext).delete(datas.getTitle());
                            SharedPrefManager.getInstance(mContext).removeKey("loginlog" + datas.getTitle());
                            Utils.goMinovoBrowser(datas.getLOGINURL(), (BaseActivity) context);
                        }
                    });
                    builder.setNegativeButton("확인", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
                    builder.show();
                    // Also reports the event through ShoppingManagerError, passing mContext only
                    // when it is a MinovoBaseActivity and null otherwise.
                    ShoppingManagerError.Companion.Send(mContext instanceof app.main.activity.MinovoBaseActivity ? (app.main.activity.MinovoBaseActivity) mContext : null, "SHOP_LOGIN_FAIL_PUSH", errCode,
                            "\ub85c\uadf8\uc778_\uc2e4\ud328_3\ud68c\uc2e4\ud328",
                            "push_shop_login >> \ub85c\uadf8\uc778 3\ud68c \uc2e4\ud328", datas.SHOPCODE);
                } else {
                    // Stored as shopcode=-=count (for example S01=-=2), alongside a timestamp
                    // entry for this failure that ends in ||F.
                    SharedPrefManager.getInstance(mContext)
                            .setJsonArrayPref("SHOPPINMALL_LOGINFAIL", datas.SHOPCODE + "=-=" + (failCount + 1));
                    SharedPrefManager.getInstance(mContext)
                            .setJsonArrayPref("SHOPPINGMALL_LOGIN_TIMESTAMP",
                                    datas.SHOPCODE + "=-=" + Utils.getCurrentTimeForAnytime() + "||F");
                }
            }
            try {
                // Marks this shop's purchase report for the current user as failed when one
                // exists. Errors here are logged so they cannot undo the counter work above.
                String userId = DataBaseUse.getInstance(mContext).readToken().getmUserIdMD5();
                ReportStatus reportStatus = PurchaseDatabase.getInstance(mContext).getReportStatus(datas.SHOPCODE, userId);
                if (reportStatus != null) {
                    reportStatus.setStatus("fail");
                    PurchaseDatabase.getInstance(mContext).setExsistReplaceReport(reportStatus);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Asks the server whether the current account is still a normal member. With isEmptyParam, the
     * token and pd are sent as empty strings.
     */
    public void MemberChecker(BaseActivity act, onMemberCheckerResultListener listener, boolean isEmptyParam) {
        String tokenValue = Utils.getTokenValue(act);
        String defaultPD = Utils.getDefaultPD(act);
        if (isEmptyParam) {
            tokenValue = "";
            defaultPD = "";
        }
        // Registered in the holder so onDestroy disposes it.
        getmCompositeDisposableHelper().add(RxJava2ApiCallHelper.call(
                ApiHelperNotUsedContext.getServiceHttpsDoNotContext(MinovoApiService.class, true).getSecedeCheker(tokenValue, defaultPD),
                new RxJava2ApiCallBack<String>() {
                    @Override
                    public void onSuccess(String result) {
                        try {
                            JSONObject object = new JSONObject(result);
                            if (!object.optString("code", "").isEmpty()) {
                                // The code arrives as a string. A non-numeric value throws, and
                                // the catch below reports it as status 0.
                                int code = Integer.parseInt(object.getString("code"));
                                String message = object.optString("message",
                                        "\ub85c\uadf8\uc778 \uc815\ubcf4\uac00 \ud655\uc778\ub418\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.\n\ub2e4\uc2dc \ub85c\uadf8\uc778\ud574\uc8fc\uc138\uc694.");
                                // 정상 회원(100)이 아니면 로그아웃 후 안내
                                if (code != 100) {
                                    // The token is cleared before the dialog appears. The dialog
                                    // cannot be cancelled, so the user must press the button,
                                    // which asks the listener to refresh. A response with no code
                                    // field calls neither listener method.
                                    TokenManager.getInstance(act).logout(true);
                                    new AlertDialog.Builder(mContext).setMessage(message).setCancelable(false)
                                            .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    if (listener != null) {
                                                        listener.onActivityRefresh();
                                                    }
                                                }
                                            }).create().show();
                                } else if (listener != null) {
                                    // Only code 100 reaches onMemberStatus, together with the
                                    // server's message or the default text.
                                    listener.onMemberStatus(code, message);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (listener != null) {
                                listener.onMemberStatus(0, e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onFailed(Throwable t) {
                        t.printStackTrace();
                        // Network failures report status 0 with the throwable's text, and no
                        // logout happens.
                        if (listener != null) {
                            listener.onMemberStatus(0, t.toString());
                        }
                    }
                }));
    }

    /**
     * Shows the alarm as a toast-style view attached to this window's root view.
     */
    public void showMyAlarm(AlarmData data) {
        MyAlarmToast.create(getWindow().getDecorView().getRootView(), data, null).show();
    }

    /**
     * Tells the server the message was read and, on success, saves its number under M_NO. Failures
     * are silent, so M_NO keeps the last acknowledged number. logoutMinovo removes M_NO.
     */
    public void readAlMyAlarm(String massageNumber, String type) {
        Observable myAlarmContentRead = ApiHelper.getInstance(this).getServiceHttps(MinovoApiService.class, true)
                .getMyAlarmContentRead(massageNumber, type, Utils.getTokenValue(this), Utils.getDefaultPD(this), "aos", getVer());
        mCompositeDisposableHelper.add(RxJava2ApiCallHelper.call(myAlarmContentRead, new RxJava2ApiCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                mShared.setValueFast("M_NO", massageNumber);
                mShared.completeFast();
            }

            @Override
            public void onFailed(Throwable t) {
            }
        }));
    }

    /**
     * Replaces any earlier eclubAlertDialog reference and remembers dialogType, so onClick can
     * tell which dialog's validate button was pressed. Both buttons route to onClick.
     */
    public void setDialogContent(String title, String message, String cancel, String validate, Integer dialogType) {
        DialogContent content = new DialogContent(title, message, cancel, validate);
        this.dialogType = dialogType;
        eclubAlertDialog = new EclubAlertDialog(content, this::onClick, this);
        eclubAlertDialog.show();
    }

    /**
     * Cancel only dismisses the dialog. Validate acts only when dialogType is 51: the dialog
     * closes and LoginActivityTitle opens the member-auth page under LOGIN_RESULT, so
     * onActivityResult calls getLoginAndId afterwards. Validate with any other type does nothing.
     */
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_alert_dialog_cancel) {
            if (eclubAlertDialog != null && eclubAlertDialog.isShowing()) {
                eclubAlertDialog.dismiss();
            }
        } else if (id == R.id.tv_alert_dialog_validate && dialogType.intValue() == 51) {
            if (eclubAlertDialog != null && eclubAlertDialog.isShowing()) {
                eclubAlertDialog.dismiss();
            }
            BaseActivity activity = (BaseActivity) mContext;
            DownloadDataColums data = TokenManager.getInstance(activity).readToken();
            // 소셜 로그인 회원은 별도 인증 파라미터 사용
            if (data != null && !Utils.isEmpty(data.getmSocialLoginType())) {
                // Members who signed in through a social login get extra cmdType and f parameters
                // in addition to pd.
                Intent intent = new Intent(activity, LoginActivityTitle.class);
                intent.putExtra("initUrl", Cons.MEMBER_AUTH_URL + "?cmdType=&f=m&pd="
                        + Utils.getPD(activity, activity.mShared, activity.mShared.getIDValue()));
                startActivityAddAnimation(intent, Cons.LOGIN_RESULT);
            } else {
                Intent intent = new Intent(this, LoginActivityTitle.class);
                intent.putExtra("initUrl", Cons.MEMBER_AUTH_URL + "?pd=" + Utils.getPD(this, mShared, mShared.getIDValue()));
                startActivityAddAnimation(intent, Cons.LOGIN_RESULT);
            }
        }
    }

    /**
     * Reads versionName once and caches it. If the lookup fails, the string stays empty and the
     * next call tries again.
     */
    public String getVer() {
        if (Utils.isEmpty(appendVer)) {
            try {
                appendVer = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return appendVer;
    }

    /**
     * Asks whether to keep purchase history before logging out. Keep saves that choice, logs out,
     * then records an analytics event under fa. Discard records its choice, deletes local
     * shopping, purchase and tracking data for the current user id, then logs out. Dismissing the
     * dialog leaves the session alone and does not call the listener.
     */
    public void minovoLogoutLogic(String fa, OnComplete listener) {
        new AlertDialog.Builder(mContext).setTitle("\ub85c\uadf8\uc544\uc6c3")
                .setMessage("\uad6c\ub9e4\ub0b4\uc5ed\uc744 \ubcf4\uad00\ud558\uc2dc\uaca0\uc2b5\ub2c8\uae4c?\n\uc800\uc7a5\ud558\uc9c0 \uc54a\uc744 \uacbd\uc6b0, \uc1fc\ud551\ub9ac\ud3ec\ud2b8 \uad6c\ub9e4\ub0b4\uc5ed\uc774 \uc0ad\uc81c\ub429\ub2c8\ub2e4. ")
                .setCancelable(true)
                .setPositiveButton("\uc800\uc7a5\ud558\uae30", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mShared.setSmartShoppingSave("saved");
                        logoutMinovo(listener);
                        ((ApplicationMinovo) getApplication()).doEventTrackerFA(fa, "report_save");
                    }
                }).setNegativeButton("\uc800\uc7a5\uc548\ud568", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mShared.setSmartShoppingSave("logout");
                        // 저장하지 않으면 구매내역 삭제
                        try {
                            // The user id is read before logoutMinovo runs TokenManager's logout.
                            // A failure in any delete is logged, and the logout still happens.
                            Utils.deleteShodaData(mContext);
                            String userId = DataBaseUse.getInstance(mContext).readToken().getmUserIdMD5();
                            PurchaseDatabase.getInstance(mContext).deletePurchaseMinovoLogout(userId);
                            TrackingDatabase.Companion.getInstance(mContext).trackingDetailDao()
                                    .deleteItemByUserId(userId);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        logoutMinovo(listener);
                    }
                }).setCancelable(true).create().show();
        Utils.Print("SettingActivity LoginOutGo");
    }

    /**
     * Logs out, clears the read-alarm marker and the per-screen alarm keys, then calls complete
     * with null when one was given.
     */
    private void logoutMinovo(OnComplete complete) {
        TokenManager.getInstance(this).logout(true);
        SharedPrefManager.getInstance(this).removeKey("M_NO");
        SharedPrefManager.getInstance(this).removeKey("minovo_alarm_activity_MainActivity");
        SharedPrefManager.getInstance(this).removeKey("minovo_alarm_activity_CppActivity");
        SharedPrefManager.getInstance(this).removeKey("minovo_alarm_activity_LpActivity");
        SharedPrefManager.getInstance(this).removeKey("minovo_alarm_activity_SrpActivity");
        if (complete != null) {
            complete.OnComplete(null);
        }
    }

    public void showOutbrowserTutorial() {
        new OutBrowserTutorialDialog(this, 0).show();
    }

    /**
     * Adds freetoken unless the URL already mentions it, keeping any #fragment at the end. For
     * example, a?b=1#top becomes a?b=1&freetoken=X#top, a#top becomes a?freetoken=X#top, and a
     * becomes a?freetoken=X.
     */
    public String getUrlAppendFreetokenAndAppInfo(String url, String freetoken) {
        StringBuffer buffer = new StringBuffer();
        if (!url.contains("freetoken")) {
            // # 앞쪽에 freetoken을 붙임
            if (url.contains("#")) {
                // split with limit -1 keeps a trailing empty part, so a# gives [a, ""] and the #
                // is kept. Text after a second # is not copied.
                String[] parts = url.split("#", -1);
                if (url.contains("?")) {
                    buffer.append(parts[0]);
                    buffer.append("&freetoken=");
                    buffer.append(freetoken);
                    buffer.append("#");
                    buffer.append(parts[1]);
                } else {
                    buffer.append(parts[0]);
                    buffer.append("?freetoken=");
                    buffer.append(freetoken);
                    buffer.append("#");
                    buffer.append(parts[1]);
                }
            } else if (url.contains("?")) {
                buffer.append(url);
                buffer.append("&freetoken=");
                buffer.append(freetoken);
            } else {
                buffer.append(url);
                buffer.append("?freetoken=");
                buffer.append(freetoken);
            }
        } else {
            buffer.append(url);
        }
        AppLog.e("-- getUrlAppendFreetokenAndAppInfo > " + buffer.toString());
        return buffer.toString();
    }

    /**
     * Each call subscribes anew to duration, counting on the io scheduler and delivering on the
     * main thread, so callbacks may touch views. It runs from onCreate, and clearTimer disposes
     * it.
     */
    public void setTimer() {
        disposable = duration.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(count -> {
            if (arrTimerObserve != null && arrTimerObserve.size() > 0) {
                for (Integer key : arrTimerObserve.keySet()) {
                    // After 10 seconds the count is 10, so periods 1, 2, 5 and 10 fire and period
                    // 3 does not.
                    int interval = key;
                    // 주기마다 등록된 콜백 호출
                    if (count % interval == 0L) {
                        // The index loop re-reads the list on every pass, so a callback that
                        // removes its own entry shifts later entries down one index. Adding a
                        // brand-new period from a callback changes the key set this loop is
                        // iterating, which HashMap iteration does not allow.
                        for (int i = 0; i < arrTimerObserve.get(interval).size(); i++) {
                            arrTimerObserve.get(interval).get(i).second.OnComplete(true);
                        }
                    }
                }
            }
        });
    }

    /**
     * Does nothing when setTimer never ran. Registered observers stay in the map after disposal.
     */
    public void clearTimer() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Registers complete under a period in seconds, keyed by name. A second registration with the
     * same name and period is ignored, and the first callback stays. The same name may exist under
     * different periods. The period must be above 0, because the ticker computes count % period; a
     * period of 5 fires at seconds 5, 10 and 15.
     */
    public void addRunnableObserve(Integer interval, String name, OnComplete<Boolean> complete) {
        if (arrTimerObserve.get(interval) != null && !arrTimerObserve.get(interval).isEmpty()) {
            ArrayList<Pair<String, OnComplete<Boolean>>> list = arrTimerObserve.get(interval);
            boolean exists = false;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).first.equals(name)) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                list.add(new Pair<>(name, complete));
                // Putting back the same list object does not change the map; the add above already
                // changed the stored list.
                arrTimerObserve.put(interval, list);
            }
            return;
        }
        ArrayList<Pair<String, OnComplete<Boolean>>> list = new ArrayList<>();
        list.add(new Pair<>(name, complete));
        arrTimerObserve.put(interval, list);
    }

    /**
     * Removes the first entry with that name under the period and reports whether one was found.
     * An emptied list stays in the map, and addRunnableObserve replaces it with a new list next
     * time.
     */
    public boolean removeRunnableObserve(Integer interval, String name) {
        if (arrTimerObserve.get(interval) != null && !arrTimerObserve.get(interval).isEmpty()) {
            ArrayList<Pair<String, OnComplete<Boolean>>> list = arrTimerObserve.get(interval);
            int index = -1;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).first.equals(name)) {
                    index = i;
                    break;
                }
            }
            if (index > -1) {
                list.remove(index);
                arrTimerObserve.put(interval, list);
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Builds the error text for code. E4 gets its own message and every other code the generic
     * one; both end with (CODE:code).
     */
    public String getErrorStringforTNK(String code) {
        String message = "\uc77c\uc2dc\uc801\uc778 \uc624\ub958\ub85c \uad11\uace0\ucc38\uc5ec\uac00 \ubd88\uac00\ub2a5\ud569\ub2c8\ub2e4. \uc7a0\uc2dc \ud6c4 \ucc38\uc5ec \ud574\uc8fc\uc138\uc694.(CODE:"
                + code + ")";
        return code.equals("E4")
                ? "\uc774\ubbf8 \ucc38\uc5ec\ud558\uc2e0 \uad11\uace0\uc785\ub2c8\ub2e4. \ub2e4\ub978 \uad11\uace0\ubbf8\uc158\uc744 \ud655\uc778\ud574\uc8fc\uc138\uc694.(CODE:"
                + code + ")" : message;
    }

    /**
     * Makes two independent additions. First, on service-domain URLs without freetoken, the first
     * configured FreetokenVo whose containsUrl occurs in the URL has its params appended as they
     * are, after a '?' added only when the URL has none. Second, URLs matched by matchesAddParam
     * that lack t1= get t1, pd, device=aos and ver, joined with & or ?. Errors are logged and the
     * URL built so far is returned.
     */
    public String checkUrlFromDefineFreetoken(String url) {
        try {
            // 정의된 주소에 해당하면 freetoken 파라미터를 붙임
            if (url.contains(".shop.example/") && !url.contains("freetoken")) {
                ArrayList arrFreetokens = DefineVo.getInstance().arrFreetokens;
                if (arrFreetokens.size() > 0) {
                    for (int i = 0; i < arrFreetokens.size(); i++) {
                        if (url.contains(((DefineVo.FreetokenVo) arrFreetokens.get(i)).getContainsUrl())) {
                            if (!url.contains("?")) {
                                url = url + "?";
                            }
                            // Only the first matching FreetokenVo is applied.
                            url = url + ((DefineVo.FreetokenVo) arrFreetokens.get(i)).getArrparams();
                            break;
                        }
                    }
                }
            }
            // For example, …/page?x=1 becomes …/page?x=1&t1=token&pd=pd&device=aos&ver=version.
            if (DefineVo.getInstance().matchesAddParam(url) && !url.contains("t1=")) {
                if (url.contains("?")) {
                    url = url + "&t1=" + Utils.getTokenValue(this) + "&pd=" + Utils.getDefaultPD(this) + "&device=aos&ver=" + getVer();
                } else {
                    url = url + "?t1=" + Utils.getTokenValue(this) + "&pd=" + Utils.getDefaultPD(this) + "&device=aos&ver=" + getVer();
                }
            }
            AppLog.e("[checkUrlFromDefineFreetoken] " + url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * Short form with no googletrack value that never finishes this screen.
     */
    public void goActivity(int action, final String data) {
        goActivity(action, data, null, false);
    }

    /**
     * Opens the screen for action, passing data as its url extra after CheckReturnUtcParam. str is
     * used only by DETAIL, as the googletrack extra. isFinish is used only by NEWSLISTPAGE, PLAN,
     * LIST, SRP and DETAIL. Several login-gated branches park tx in strZzimSchemeUrl before
     * starting LoginActivity for a result, so onActivityResult can continue to the target.
     */
    public void goActivity(int action, final String data, final String str, final boolean isFinish) {
        String tx = CheckReturnUtcParam(this, data);
        // The first if-chain stops after NEWSLISTPAGE. PLAN and LIST are tested by separate ifs,
        // and SRP starts the long else-if chain that follows.
        if (action == Cons.GO_ACTIVITY.PUSH_SHOPPING_KNOW) {
            Intent intent = new Intent(this, GardaNixActivity.class);
            intent.putExtra("url", tx);
            startActivityAddAnimation(intent, -1);
        } else if (action == Cons.GO_ACTIVITY.PUSH_SHOPPING_KNOW_SUB) {
            Intent intent = new Intent(this, GardaNixSubActivity.class);
            intent.putExtra("url", tx);
            startActivityAddAnimation(intent, Cons.GARDANIX_SUB_RESULT);
        } else if (action == Cons.GO_ACTIVITY.PUSH_PUBLIC_LIST) {
            // 공용 푸시 목록
            Intent intent = new Intent(this, PushListActivity.class);
            // The public list uses a fixed app id and type and carries no token, so it needs no
            // login.
            intent.putExtra("url", Cons.PUSH_COMMON_URL + "?appId=1001&appType=A");
            intent.putExtra("title", "샘플몰 알림");
            intent.addFlags(Cons.FLAGSET_VIP);

            startActivityAddAnimation(intent, -1);
        } else if (action == Cons.GO_ACTIVITY.PUSH_PRIVATE_LIST) {
            // 개인 푸시
            if (TokenManager.getInstance(this).isLogin()) {
                // The private list needs the token in its URL. Without a login, LoginActivity
                // returns under LOGIN_PUSH_PERSONALLIST and onActivityResult builds this URL
                // again.
                Intent intent = new Intent(this, PushListActivity.class);
                intent.putExtra("url", Cons.PUSH_PERSONAL_URL + "?t1=" + TokenManager.getInstance(this).readToken().getmToken() + "&pd=" + Utils.getPD(this, mShared, mShared.getIDValue()));
                intent.putExtra("title", "최저가 알림");
                intent.addFlags(Cons.FLAGSET_VIP);

                startActivityAddAnimation(intent, -1);
            } else {
                startActivityAddAnimation(new Intent(this, LoginActivity.class), Cons.LOGIN_PUSH_PERSONALLIST);
            }
        } else if (action == Cons.GO_ACTIVITY.NEWSLISTPAGE) {
            Utils.Print("BaseActivity shouldOverrideUrlLoading ShoppingNewsListActivity " + tx);
            Intent intent = new Intent(this, ShoppingNewsListActivity.class);
            intent.putExtra("url", tx);
            try {
                // 뉴스 화면 탭 이동처리
                Uri uri = Uri.parse(tx);
                // The tab parameter loses its first character and becomes zero-based: tab=t3 gives
                // 2. A missing tab throws inside the try, and the screen opens without the extra.
                int setNum = Integer.parseInt(uri.getQueryParameter("tab").substring(1)) - 1;
                intent.putExtra("tab", setNum);
            } catch (Exception ex) {
            }

            intent.addFlags(Cons.FLAGSET);
            if (isFinish) {
                finish();
            }

            startActivityAddAnimation(intent, -1);
        }

        if (action == Cons.GO_ACTIVITY.PLAN) {
            Utils.Print("BaseActivity shouldOverrideUrlLoading PlanListActivity " + tx);
            Intent intent = new Intent(this, PlanListActivity.class);
            intent.putExtra("url", tx);
            if (isFinish) {
                finish();
            }
            startActivityAddAnimation(intent, -1);
        }

        if (action == Cons.GO_ACTIVITY.LIST) {
            // 카테고리나 검색어가 없으면 기획전으로 처리
            if (!tx.contains("cate=") && !tx.contains("keyword=")) {
                // The delegated call uses the two-argument form, so isFinish is not passed on. It
                // runs CheckReturnUtcParam again, which leaves a URL that already has &uct=
                // unchanged.
                goActivity(Cons.GO_ACTIVITY.PLAN, tx);
            } else {
                Utils.Print("BaseActivity shouldOverrideUrlLoading LpActivity " + tx);
                Intent intent = new Intent(this, LpActivity.class);
                intent.putExtra("url", tx);
                if (isFinish) {
                    finish();
                }
                startActivityAddAnimation(intent, -1);
            }

        }

        if (action == Cons.GO_ACTIVITY.SRP) {
            // A search needs keyword=; without it the URL is treated as a plan page.
            if (tx.contains("keyword=")) {
                Intent intent = new Intent(this, SrpActivity.class);
                intent.putExtra("url", tx);
                if (isFinish) {
                    finish();
                }
                startActivityAddAnimation(intent, -1);
            } else {
                goActivity(Cons.GO_ACTIVITY.PLAN, tx);
            }

        } else if (action == Cons.GO_ACTIVITY.ETC) {
            Utils.Print("BaseActivity shouldOverrideUrlLoading EtcActivity ");

            Intent intent = new Intent(this, EtcActivity.class);
            intent.putExtra("url", tx);

            startActivityAddAnimation(intent, -1);
        } else if (action == Cons.GO_ACTIVITY.DETAIL) {
            Utils.Print("BaseActivity shouldOverrideUrlLoading VipActivity ");
            Intent intent = new Intent(this, VipActivity.class);
            intent.putExtra("url", tx);

            // Unlike the other finishing branches, this one finishes after starting the new
            // screen.
            intent.addFlags(Cons.FLAGSET_VIP);
            if (!Utils.isEmpty(str)) {
                intent.putExtra("googletrack", str);
            }

            startActivityAddAnimation(intent, -1);
            if (isFinish) {
                finish();
            }

        } else if (action == Cons.GO_ACTIVITY.CPP) {
            Utils.Print("BaseActivity shouldOverrideUrlLoading CppRenewalActivity ");

            Intent intent = new Intent(this, CppActivity.class);
            intent.putExtra("url", tx);

            startActivityAddAnimation(intent, -1);

        } else if (action == Cons.GO_ACTIVITY.MAIN) {
            Utils.Print("BaseActivity shouldOverrideUrlLoading MainActivity ");
            Intent intent = new Intent(this, MainActivity.class);
            // CLEAR_TOP | SINGLE_TOP brings back a running MainActivity, which gets this Intent
            // through onNewIntent instead of a new instance being created.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("url", tx);

            // MAIN and most tab targets use request code 5055. The season, shopping-news, my-club,
            // nbt and club-tab targets use -1.
            startActivityAddAnimation(intent, 5055);
        } else if (action == Cons.GO_ACTIVITY.MAIN_TAB_SEASON) {
            TabAllCell info = TabAllCell.getInstance(this);
            int row = info.getRowIndex_fromFragmentId(TabAllCell.CODE_P_SEASON);

            // Nothing opens when TabAllCell has no season tab (row -1).
            if (row != -1) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("url", tx);
                intent.putExtra("tabrow", row);
                startActivityAddAnimation(intent, -1);
            }
        } else if ((action >= 14) && (action <= 18)) {
            Utils.Print("BaseActivity shouldOverrideUrlLoading MainActivity MAIN_TAB" + (action - 14));
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("url", tx);

            if (action == Cons.GO_ACTIVITY.MAIN_TAB3) {
                // type=guide picks the row after the shopping-tip tab, and MAIN_TAB5 likewise
                // picks the row after the plan tab. These +1 offsets depend on the related tab
                // being the next row in TabAllCell's order.
                if (tx.contains("type=guide")) {
                    TabAllCell info = TabAllCell.getInstance(this);
                    intent.putExtra("tabrow", info.getRowIndex_fromFragmentId(TabAllCell.CODE_P_SHOPPINGTIP) + 1);

                } else {
                    TabAllCell info = TabAllCell.getInstance(this);
                    intent.putExtra("tabrow", info.getRowIndex_fromFragmentId(TabAllCell.CODE_P_SHOPPINGTIP));
                }
            } else if (action == Cons.GO_ACTIVITY.MAIN_TAB4) {
                TabAllCell info = TabAllCell.getInstance(this);
                intent.putExtra("tabrow", info.getRowIndex_fromFragmentId(TabAllCell.CODE_P_SHOP));
            } else if (action == Cons.GO_ACTIVITY.MAIN_TAB5) {
                TabAllCell info = TabAllCell.getInstance(this);
                intent.putExtra("tabrow", info.getRowIndex_fromFragmentId(TabAllCell.CODE_P_PLAN) + 1);
            } else if (action == Cons.GO_ACTIVITY.MAIN_TAB1) {
                TabAllCell info = TabAllCell.getInstance(this);
                intent.putExtra("tabrow", info.getRowIndex_fromFragmentId(TabAllCell.CODE_P_HOME));

            } else if (action == Cons.GO_ACTIVITY.MAIN_TAB2) {
                TabAllCell info = TabAllCell.getInstance(this);
                intent.putExtra("tabrow", info.getRowIndex_fromFragmentId(TabAllCell.CODE_P_TRANDPICKUP));
            }

            startActivityAddAnimation(intent, 5055);

        } else if (action == Cons.GO_ACTIVITY.MAIN_TAB_PLAN) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("url", tx);
            TabAllCell info = TabAllCell.getInstance(this);
            intent.putExtra("tabrow", info.getRowIndex_fromFragmentId(TabAllCell.CODE_P_PLAN));
            startActivityAddAnimation(intent, 5055);
        } else if (action == Cons.GO_ACTIVITY.MAIN_TAB_EVENT) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("url", tx);
            TabAllCell info = TabAllCell.getInstance(this);
            intent.putExtra("tabrow", info.getRowIndex_fromFragmentId(TabAllCell.CODE_P_PLAN) + 1);
            startActivityAddAnimation(intent, 5055);
        } else if (action == Cons.GO_ACTIVITY.MAIN_TAB_GALRIVAN) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("url", tx);
            TabAllCell info = TabAllCell.getInstance(this);
            intent.putExtra("tabrow", info.getRowIndex_fromFragmentId(TabAllCell.CODE_P_TRANDPICKUP));
            startActivityAddAnimation(intent, 5055);
        } else if (action == Cons.GO_ACTIVITY.MAIN_TAB_NEWS) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("url", tx);
            TabAllCell info = TabAllCell.getInstance(this);
            intent.putExtra("tabrow", info.getRowIndex_fromFragmentId(TabAllCell.CODE_P_SHOPPINGTIP));
            startActivityAddAnimation(intent, 5055);
        } else if (action == Cons.GO_ACTIVITY.MAIN_TAB_GUIDE) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("url", tx);
            TabAllCell info = TabAllCell.getInstance(this);
            intent.putExtra("tabrow", info.getRowIndex_fromFragmentId(TabAllCell.CODE_P_SHOPPINGTIP) + 1);
            startActivityAddAnimation(intent, 5055);
        } else if (action == Cons.GO_ACTIVITY.MAIN_TAB_BEST_GMARKET) {
            // The three BEST targets use the shop tab row plus 0, 1 and 2 in turn.
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("url", tx);
            TabAllCell info = TabAllCell.getInstance(this);
            intent.putExtra("tabrow", info.getRowIndex_fromFragmentId(TabAllCell.CODE_P_SHOP));
            startActivityAddAnimation(intent, 5055);
        } else if (action == Cons.GO_ACTIVITY.MAIN_TAB_BEST_AUCTION) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("url", tx);
            TabAllCell info = TabAllCell.getInstance(this);
            intent.putExtra("tabrow", info.getRowIndex_fromFragmentId(TabAllCell.CODE_P_SHOP) + 1);
            startActivityAddAnimation(intent, 5055);
        } else if (action == Cons.GO_ACTIVITY.MAIN_TAB_BEST_11ST) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("url", tx);
            TabAllCell info = TabAllCell.getInstance(this);
            intent.putExtra("tabrow", info.getRowIndex_fromFragmentId(TabAllCell.CODE_P_SHOP) + 2);
            startActivityAddAnimation(intent, 5055);
        } else if (action == Cons.GO_ACTIVITY.MAIN_TAB_BESTDEAL) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("url", tx);
            TabAllCell info = TabAllCell.getInstance(this);
            intent.putExtra("tabrow", info.getRowIndex_fromFragmentId(TabAllCell.CODE_P_DEAL));

            startActivityAddAnimation(intent, 5055);
        } else if (action == Cons.GO_ACTIVITY.MAIN_TAB_SHOPPINGNEWS) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("url", tx);
            TabAllCell info = TabAllCell.getInstance(this);
            intent.putExtra("tabrow", info.getRowIndex_fromFragmentId(TabAllCell.CODE_P_SHOPPINGNEWS));

            startActivityAddAnimation(intent, -1);
        } else if (action == Cons.GO_ACTIVITY.MAIN_TAB_PICK) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("url", tx);
            TabAllCell info = TabAllCell.getInstance(this);
            intent.putExtra("tabrow", info.getRowIndex_fromFragmentId(TabAllCell.CODE_P_PCIK));

            startActivityAddAnimation(intent, 5055);

        } else if (action == Cons.GO_ACTIVITY.VIP_NOTITLE) {
            Utils.Print("BaseActivity shouldOverrideUrlLoading VipNoTitleActivity ");
            Intent intent = new Intent(this, VipNoTitleActivity.class);
            intent.putExtra("url", tx);
            // VIP_NOTITLE waits for a result under VIP_REFRESH.
            startActivityAddAnimation(intent, Cons.VIP_REFRESH);
        } else if (action == Cons.GO_ACTIVITY.BIG_IMAGE) {
            Utils.Print("BaseActivity shouldOverrideUrlLoading BigImageActivity ");
            Intent intent = new Intent(this, BigImageActivity.class);
            intent.putExtra("url", tx);

            startActivityAddAnimation(intent, -1);
        } else if (action == Cons.GO_ACTIVITY.LOGIN) {
            Utils.Print("BaseActivity shouldOverrideUrlLoading LoginActivity ");
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("url", tx);

            // Login from a link returns under LOGIN_RESULT, which calls getLoginAndId in
            // onActivityResult.
            startActivityAddAnimation(intent, Cons.LOGIN_RESULT);

        } else if (action == Cons.GO_ACTIVITY.LOGIN_TITLE) {
            Utils.Print("BaseActivity shouldOverrideUrlLoading LoginActivity ");
            Intent intent = new Intent(this, LoginActivityTitle.class);
            // LoginActivityTitle takes its address as initUrl, not url.
            intent.putExtra("initUrl", tx);

            startActivityAddAnimation(intent, -1);

        } else if (action == Cons.GO_ACTIVITY.LOGIN_SUB) {

            Utils.Print("BaseActivity shouldOverrideUrlLoading LoginActivitySub ");
            Intent intent = new Intent(this, LoginActivitySub.class);
            intent.putExtra("url", tx);

            startActivityAddAnimation(intent, -1);
        } else if (action == Cons.GO_ACTIVITY.SOCIAL) {

            Utils.Print("BaseActivity shouldOverrideUrlLoading SocialMoaActivity ");
            Intent intent = new Intent(this, SocialMoaActivity.class);
            intent.putExtra("url", tx);

            startActivityAddAnimation(intent, -1);
        } else if (action == Cons.GO_ACTIVITY.SOCIAL_DETAIL) {
            Intent intent = new Intent(this, SocialMoaDetailActivity.class);
            intent.putExtra("url", tx);

            startActivityAddAnimation(intent, -1);
        } else if (action == Cons.GO_ACTIVITY.EVENT_DETAIL) {
            Intent intent = new Intent(this, EventViewDetailActivity.class);
            intent.putExtra("url", tx);

            startActivityAddAnimation(intent, -1);
        } else if ((action == Cons.GO_ACTIVITY.REWARD_LINK) || action == Cons.GO_ACTIVITY.EMONEY || action == Cons.GO_ACTIVITY.EMONEY_SUB) {
            // 로그인이 필요 없는 리워드 페이지
            if (tx.contains("enurineedlogin=N")) {

                Intent intent = new Intent(this, RewardActivity.class);
                intent.putExtra("url", tx);

                startActivityAddAnimation(intent, -1);

            } else {
                // Any URL without enurineedlogin=N needs a login. When logged out, tx is parked in
                // strZzimSchemeUrl, and LOGIN_REWARD_RESULT brings it back to RewardActivity in
                // onActivityResult.
                if (TokenManager.getInstance(this).isLogin()) {
                    Intent intent = new Intent(this, RewardActivity.class);
                    intent.putExtra("url", tx);

                    startActivityAddAnimation(intent, -1);

                } else {
                    strZzimSchemeUrl = tx;
                    startActivityAddAnimation(new Intent(this, LoginActivity.class), Cons.LOGIN_REWARD_RESULT);
                }
            }

        } else if (action == Cons.GO_ACTIVITY.CATEGORY_APP) {
            // Ignores tx and opens the category menu with the left-slide transition;
            // RENEWAL_CATEMENU does the same but passes the URL.
            Intent intent = new Intent(this, CppActivity.class);
            startActivityAddAnimationHamMenu(intent, -1);
        } else if (action == Cons.GO_ACTIVITY.GNB_ACTIVTY) {
            Intent intent = new Intent(this, PlanListActivity.class);
            intent.putExtra("url", tx);
            startActivityAddAnimation(intent, -1);
        } else if (action == Cons.GO_ACTIVITY.FAQ) {
            Intent intent = new Intent(this, MyMenuFaqActivity.class);
            intent.putExtra("url", tx);
            startActivityAddAnimation(intent, -1);
        } else if (action == Cons.GO_ACTIVITY.OVERSEAS) {
            Utils.Print("BaseActivity shouldOverrideUrlLoading OverseaActivity ");
            Intent intent = new Intent(this, OverseaActivity.class);
            intent.putExtra("url", tx);
            startActivityAddAnimation(intent, -1);
        } else if (action == Cons.GO_ACTIVITY.REBORNCAR) {
            Utils.Print("BaseActivity shouldOverrideUrlLoading ReborncarActivity ");
            Intent intent = new Intent(this, ReborncarActivity.class);
            intent.putExtra("url", tx);
            startActivityAddAnimation(intent, -1);
        } else if (action == Cons.GO_ACTIVITY.MYMENU) {
            // A URL whose query mentions top asks MyPageActivity to open at the top. A URL with no
            // query throws inside the try, and the extra is left out. Logged-out users go to login
            // under LOGIN_ZZIM_RESULT.
            if (TokenManager.getInstance((BaseActivity) mContext).isLogin()) {
                Intent intent = new Intent(this, MyPageActivity.class);

                try {
                    URL url = new URL(tx);
                    if (url.getQuery().contains("top")) {
                        intent.putExtra("top", true);
                    }
                } catch (Exception e) {
                    String localizedMessage = e.getLocalizedMessage();
                }

                intent.addFlags(Cons.FLAGSET_VIP);
                startActivityAddAnimation(intent, -1);
            } else {
                startActivityAddAnimation(new Intent(mContext, LoginActivity.class), Cons.LOGIN_ZZIM_RESULT);
            }

        } else if (action == Cons.GO_ACTIVITY.ENURIMART_HOME) {
            Intent intent = new Intent(this, MinovoMartHomeActivity.class);
            intent.putExtra("url", tx);
            startActivityAddAnimation(intent, -1);
        } else if (action == Cons.GO_ACTIVITY.ENURIMART_CART) {
            Intent intent = new Intent(this, MinovoMartCartActivity.class);
            intent.putExtra("url", tx);
            startActivityAddAnimation(intent, -1);
        } else if (action == Cons.GO_ACTIVITY.ENURIMART_VIP) {
            Intent intent = new Intent(this, MinovoMartVipActivity.class);
            intent.putExtra("url", tx);
            startActivityAddAnimation(intent, -1);
        } else if (action == Cons.GO_ACTIVITY.ENURIMART_VIP_DETAIL) {
            Intent intent = new Intent(this, MinovoMartVipDetailActivity.class);
            intent.putExtra("url", tx);
            startActivityAddAnimation(intent, -1);
        } else if (action == Cons.GO_ACTIVITY.ENURIMART_LP) {
            Intent intent = new Intent(this, MinovoMartLpActivity.class);
            intent.putExtra("url", tx);


            intent.addFlags(Cons.FLAGSET_VIP);
            startActivityAddAnimation(intent, -1);
        } else if (action == Cons.GO_ACTIVITY.ENURIMART_SRP) {
            Intent intent = new Intent(this, MinovoMartSrpActivity.class);
            intent.putExtra("url", tx);
            intent.addFlags(Cons.FLAGSET_VIP);
            startActivityAddAnimation(intent, -1);
        } else if (action == Cons.GO_ACTIVITY.SHOPPINGMALL_LOGIN) {
            Intent intent = new Intent(this, MinovoBrowserLoginActivity.class);
            // shop_code from the query becomes the shopcode extra; no URL is passed to
            // MinovoBrowserLoginActivity.
            if (tx.contains("shop_code")) {
                Uri uri = Uri.parse(tx);
                String shopCodeStr = uri.getQueryParameter("shop_code");
                intent.putExtra("shopcode", shopCodeStr);
            }
            intent.addFlags(Cons.FLAGSET_VIP);
            startActivityAddAnimation(intent, -1);
        } else if (action == Cons.GO_ACTIVITY.MY_ALARM_ACTIVTY) {
            // Logged-out users get LoginActivity without a request code, so nothing reopens the
            // alarm screen after they log in.
            if (TokenManager.getInstance(this).isLogin()) {
                Intent intent = new Intent(this, AlarmActivity.class);
                intent.addFlags(Cons.FLAGSET_VIP);
                startActivityAddAnimation(intent, -1);
            } else {
                Intent intent = new Intent(this, LoginActivity.class);
                intent.addFlags(Cons.FLAGSET_VIP);
                startActivityAddAnimation(intent, -1);
            }
        } else if (action == Cons.GO_ACTIVITY.MAIN_TAB_MYECLUB) {
            // My-club links with enurineedlogin=Y need a login. After login, LOGIN_MAINTAB_RESULT
            // reopens MainActivity on this tab with the saved URL.
            if (tx.contains("enurineedlogin=Y")) {
                // 로그인 후에 원래 화면으로
                if (TokenManager.getInstance(this).isLogin()) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("url", tx);
                    TabAllCell info = TabAllCell.getInstance(this);
                    intent.putExtra("tabrow", info.getRowIndex_fromFragmentId(TabAllCell.CODE_P_MYECLUB));
                    startActivityAddAnimation(intent, -1);
                } else {
                    strZzimSchemeUrl = tx;
                    startActivityAddAnimation(new Intent(this, LoginActivity.class), Cons.LOGIN_MAINTAB_RESULT);
                }
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("url", tx);
                TabAllCell info = TabAllCell.getInstance(this);
                intent.putExtra("tabrow", info.getRowIndex_fromFragmentId(TabAllCell.CODE_P_MYECLUB));
                startActivityAddAnimation(intent, -1);
            }


        } else if (action == Cons.GO_ACTIVITY.SETTTING) {
            Intent intent = new Intent(this, SettingActivity.class);
            intent.addFlags(Cons.FLAGSET_VIP);
            intent.putExtra("ACTIVITY_KEY", "SettingActivity");
            startActivityAddAnimation(intent, Cons.MYMENU_REFRESH);
        } else if (action == Cons.GO_ACTIVITY.TRACKING_DETAILS) {
            // Tracking and shop-list links share LOGIN_TRACKING_RESULT. onActivityResult tells
            // them apart by whether the saved URL contains tracking.
            if (TokenManager.getInstance(this).isLogin()) {
                Intent intent = new Intent(this, SmartParcelActivity.class);
                intent.putExtra("url", tx);
                intent.addFlags(Cons.FLAGSET);
                startActivityAddAnimation(intent, -1);
            } else {
                strZzimSchemeUrl = tx;
                startActivityAddAnimation(new Intent(this, LoginActivity.class), Cons.LOGIN_TRACKING_RESULT);
            }


        } else if (action == Cons.GO_ACTIVITY.SHOPPIMGNALL_CONNECT) {
            if (TokenManager.getInstance(this).isLogin()) {
                Intent intent = Utils.getMainEClubIntent(this);
                intent.putExtra("url", tx);
                intent.addFlags(Cons.FLAGSET);
                startActivityAddAnimation(intent, -1);
            } else {
                strZzimSchemeUrl = tx;
                startActivityAddAnimation(new Intent(this, LoginActivity.class), Cons.LOGIN_TRACKING_RESULT);
            }

        } else if (action == Cons.GO_ACTIVITY.GO_NBTPAGE) {
            // nbt values open MainActivity's club tab with the URL, the same way MAIN_TAB_ECLUB
            // does.
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("url", tx);
            TabAllCell info = TabAllCell.getInstance(this);
            intent.putExtra("tabrow", info.getRowIndex_fromFragmentId(TabAllCell.CODE_P_MYECLUB));
            startActivityAddAnimation(intent, -1);

        } else if (action == Cons.GO_ACTIVITY.MAIN_TAB_ECLUB) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("url", tx);
            TabAllCell info = TabAllCell.getInstance(this);
            intent.putExtra("tabrow", info.getRowIndex_fromFragmentId(TabAllCell.CODE_P_MYECLUB));
            startActivityAddAnimation(intent, -1);

        } else if (action == Cons.GO_ACTIVITY.WEBVIEW_WITH_TITLE) {
            Intent intent = new Intent(this, SimpleHeaderActivity.class);
            intent.putExtra("url", tx);
            startActivityAddAnimation(intent, -1);
        }else if (action == Cons.GO_ACTIVITY.BRANDSTORE_LIST) {
            Intent intent = new Intent(this, BrandStoreListActivity.class);
            intent.putExtra("url", tx);
            startActivityAddAnimation(intent, -1);
        } else if (action == Cons.GO_ACTIVITY.BRANDSTORE_RECOM) {
            Intent intent = new Intent(this, BrandStoreRankActivity.class);
            intent.putExtra("url", tx);
            startActivityAddAnimation(intent, -1);
        } else if (action == Cons.GO_ACTIVITY.RENEWAL_CATEMENU) {
            Intent intent = new Intent(this, CppActivity.class);
            intent.putExtra("url", tx);
            startActivityAddAnimationHamMenu(intent, -1);
        } else if (action == Cons.GO_ACTIVITY.ZZIMPAGE) {
            if (TokenManager.getInstance((BaseActivity) mContext).isLogin()) {
                Intent intent = new Intent(this, ZzimMyActivity.class);
                intent.addFlags(Cons.FLAGSET);

                try {
                    // freetoken=zzim|2 with no folder_id is stripped of zzim and | to leave 2,
                    // giving tab_index 2 and the recent-items fragment. A bare freetoken=zzim
                    // leaves nothing and opens the default zzim tab 0. Any folder_id takes
                    // precedence and opens that folder on tab 0.
                    Uri uri = Uri.parse(tx);
                    String free = uri.getQueryParameter("freetoken");
                    if (free.contains("zzim")) {


                        String folderNo = uri.getQueryParameter("folder_id");
                        if (folderNo != null) {
                            intent.putExtra("tab_index", 0);
                            intent.putExtra("frag_id", ZzimMyActivity.Companion.getZZIM_FRAG());
                            intent.putExtra("folder_id", folderNo);
                        } else {
                            String newFree = free.replace("zzim", "").replace("|", "");

                            if (Utils.isEmpty(newFree)) {
                                intent.putExtra("tab_index", 0);
                                intent.putExtra("frag_id", ZzimMyActivity.Companion.getZZIM_FRAG());
                            } else {
                                // A non-numeric remainder throws and the catch drops the
                                // navigation silently. Values 1 to 4 pick a specific fragment; any
                                // other number opens the default zzim fragment with that
                                // tab_index.
                                int actions = Integer.parseInt(newFree);
                                intent.putExtra("tab_index", actions);
                                switch (actions) {
                                    case 1:
                                        intent.putExtra("frag_id", ZzimMyActivity.Companion.getMODE_MY_ZZIM_BRANDSTORE_FRAGMENT());
                                        break;
                                    case 2:
                                        intent.putExtra("frag_id", ZzimMyActivity.Companion.getMODE_MY_RECENTITEM_FRAGMENT());
                                        break;
                                    case 3:
                                        intent.putExtra("frag_id", ZzimMyActivity.Companion.getMODE_MY_RECENTCATE_FRAGMENT());
                                        break;
                                    case 4:
                                        intent.putExtra("frag_id", ZzimMyActivity.Companion.getMODE_MY_RECENTSEARCH_FRAGMENT());
                                        break;
                                    default:
                                        intent.putExtra("frag_id", ZzimMyActivity.Companion.getZZIM_FRAG());
                                        break;
                                }

                            }
                        }

                        // The screen starts only when freetoken contains zzim; a missing freetoken
                        // throws and nothing opens.
                        startActivityAddAnimation(intent, -1);
                    }
                } catch (Exception ex) {

                }

            } else {
                startActivityAddAnimation(new Intent(mContext, LoginActivity.class), Cons.LOGIN_ZZIM_RESULT);
            }

        } else if (action == Cons.GO_ACTIVITY.SEARCH_PAGE) {
            // Passes ani=false and no URL to the search screen.
            Intent intent = new Intent(this, SearchActivity.class);
            intent.putExtra("ani", false);
            startActivityAddAnimation(intent, -1);
        } else if (action == Cons.GO_ACTIVITY.WINE_LIST) {
            Intent intent = new Intent(this, WineListActivity.class);
            intent.putExtra("url", tx);
            startActivityAddAnimation(intent, -1);
        } else if (action == Cons.GO_ACTIVITY.WINE_DETAIL) {
            Intent intent = new Intent(this, WineDetailActivity.class);
            intent.putExtra("url", tx);
            startActivityAddAnimation(intent, -1);
        } else if (action == Cons.GO_ACTIVITY.SUBSCRIPTION_LIST) {
            Intent intent = new Intent(this, SubscriptionMyActivity.class);
            intent.putExtra("url", tx);
            startActivityAddAnimation(intent, -1);
        }
    }

    /**
     * A requestCode of -1 or lower means no result is expected; 0 and above use
     * startActivityForResult. The right-slide transition is set right after the start call, which
     * is when overridePendingTransition applies to it.
     */
    public void startActivityAddAnimation(Intent intent, int requestCode) {
        if (requestCode > -1) {
            startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
        }
        overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);
    }

    /**
     * Same as startActivityAddAnimation, but with the left-slide entry used for the side menu.
     */
    public void startActivityAddAnimationHamMenu(Intent intent, int requestCode) {
        if (requestCode > -1) {
            startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
        }
        overridePendingTransition(R.anim.activity_left_move_anim_in, R.anim.activity_anim_null);
    }

    /**
     * Only sets the exit transition and does not finish the activity; call it right after
     * finish().
     */
    public void finishWithAnimation() {
        overridePendingTransition(R.anim.activity_anim_null, R.anim.activity_left_move_anim_out);
    }

    /**
     * Sets the same right-slide entry that startActivityAddAnimation uses, for starts made without
     * that helper.
     */
    public void startWithAnimation() {
        overridePendingTransition(R.anim.activity_right_move_anim_in, R.anim.activity_anim_null);
    }

    /**
     * Stores url in the application object's setReferere field.
     */
    public void setBrowserReferer(String url) {
        ((ApplicationMinovo) getApplication()).setReferere = url;
    }

    /**
     * Clickable text span that forwards taps to a no-argument listener; with a null listener, taps
     * do nothing.
     */
    public static class ClickSpan extends ClickableSpan {
        private OnClickListener mListener;

        public ClickSpan(OnClickListener listener) {
            mListener = listener;
        }

        @Override
        public void onClick(View widget) {
            if (mListener != null) {
                mListener.onClick();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Forces the underline on and leaves the other paint settings as given.
            ds.setUnderlineText(true);
        }

        public interface OnClickListener {
            void onClick();
        }
    }

    /**
     * Answers from MemberChecker: onActivityRefresh after the forced-logout dialog is confirmed,
     * and onMemberStatus with 100 for a normal member or 0 with an error text.
     */
    public interface onMemberCheckerResultListener {
        void onActivityRefresh();

        void onMemberStatus(int code, String message);
    }

    /**
     * Callback for a footer tap, receiving the tapped view.
     */
    public interface onFooterClickListener {
        void onFooterClick(View view);
    }

}
