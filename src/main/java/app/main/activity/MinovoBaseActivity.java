/*
 * A shared base for the app's screens. It takes links from web pages, in-app gate parameters and
 * callbacks, rewrites them, and sends each one to a screen, an external app, a share sheet or a
 * WebView, often picked by a numeric type code in goActivityByType. Some routes first run a login
 * check through the injected loginGate. These stash the target in pendingUrl and finish in
 * onActivityResult or an ActivityResult launcher. The class also holds the permission flows for
 * step counting, notifications and image picking, a one-second timer that fires registered
 * callbacks, security-check dialogs, WebView cookies and an offscreen ad-landing WebView, all set
 * up in onCreate and released in onDestroy.
 */
package app.main.activity;

import callback.ResultCallback;

import kotlin.jvm.functions.Function1;

import app.dialog.ConfirmAlertDialog;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityOptions;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selmedor.uxlog.UxlogRequestManager;
import com.minovo.android.AppLog;
import com.minovo.android.R;
import com.minovo.android.ApplicationMinovo;
import com.minovo.android.DebugLog2;

import com.minovo.android.act.OverseaActivity;
import com.minovo.android.act.ReborncarActivity;
import com.minovo.android.act.cpp.CppActivity;
import com.minovo.android.act.event.EventViewDetailActivity;
import com.minovo.android.act.main.BigImageActivity;
import com.minovo.android.act.main.BrandStoreListActivity;
import com.minovo.android.act.main.LoginActivitySub;
import com.minovo.android.act.main.LoginActivityTitle;
import com.minovo.android.act.main.LpActivity;
import com.minovo.android.act.main.MainActivity;
import com.minovo.android.act.main.MyMenuFaqActivity;
import com.minovo.android.act.main.PlanListActivity;
import com.minovo.android.act.main.RewardActivity;
import com.minovo.android.act.main.GardaNixActivity;
import com.minovo.android.act.main.GardaNixSubActivity;
import com.minovo.android.act.main.SimpleHeaderActivity;
import com.minovo.android.act.main.SrpActivity;
import com.minovo.android.act.main.VipActivity;
import com.minovo.android.act.main.VipNoTitleActivity;
import com.minovo.android.act.main.alarm.AlarmActivity;
import com.minovo.android.act.main.linkprice.LinkPriceBottomSheet;
import com.minovo.android.act.main.mainFragment.mypage.MyPageActivity;
import com.minovo.android.act.main.search.SearchReActivity;
import com.minovo.android.act.setting.SettingActivity;
import com.minovo.android.act.social.SocialMoaActivity;
import com.minovo.android.act.social.SocialMoaDetailActivity;
import com.minovo.android.act.stepCount.StepCountActivity;
import com.minovo.android.act.stepCount.stepSetting.StepAgreementActivity;
import com.minovo.android.act.stepCount.stepSetting.StepChgDeviceActivity;
import com.minovo.android.act.webview.WebviewActivity;
import com.minovo.android.browser.MinovoBrowserActivity;
import com.minovo.android.browser.MinovoShoppingmallListCtrlActivity;
import com.minovo.android.manager.ShopLoginManager;
import com.minovo.android.manager.TokenManager;
import com.minovo.android.model.response.AlarmData;
import com.minovo.android.model.response.ResponseRetrieveLifeInfo;
import com.minovo.android.service.StepCountService;
import com.minovo.android.subscription.tab.ZzimTabActivity;
import com.minovo.android.subscription.vo.SubscriptListData;
import com.minovo.android.util.AppRefresher;
import com.minovo.android.util.AppUtils;
import com.minovo.android.util.Utils;
import com.minovo.android.util.Constants2;
import com.minovo.android.util.DisposableHolder;
import com.minovo.android.util.MinovoPrefs;
import com.minovo.android.util.ErrorLogger;
import com.minovo.android.util.ImageUploader;
import com.minovo.android.util.MainTabDataUtil;
import com.minovo.android.util.PrefsManager;
import com.minovo.android.util.SecurityUtils;
import com.minovo.android.util.ToolBarHistory;
import com.minovo.android.util.Utilk;
import com.minovo.android.util.ZzimManager;
import com.minovo.android.util.extension.StringExtensionKt;
import com.minovo.android.util.network.WebViewManager;
import com.minovo.android.views.MyAlarmToast;
import com.minovo.android.views.bottomsheet.login.LoginBottomSheet;
import com.minovo.android.views.bottomsheet.main.MainAdBottomSheet;
import com.minovo.android.vo.AdRelayVo;
import com.minovo.android.vo.DefineVo;
import com.minovo.android.vo.HistoryDataVo;
import com.minovo.android.vo.pelvator.GroupModelListNewVo;
import com.minovo.android.vo.pelvator.PelvaTorListVo;
import com.minovo.android.vo.pelvator.ProdData;
import com.minovo.android.vo.main.MainAdVo;

import dagger.hilt.android.AndroidEntryPoint;

import app.network.ApiCallback;
import app.network.RetrofitProvider;
import app.network.RxHelper;
import app.network.ServiceFactory;

import app.entity.AdBridge;
import app.entity.RecentProduct;
import com.minovo.android.extend.BaseFragment;
import app.provider.DownloadData;
import minovo.api.LegacyApi;
import minovo.api.MainApi;
import sitelogin.SiteDefine;
import sitelogin.SiteDefineRegistry;
import subscription.list.SubscriptList;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.inject.Inject;

import kotlinx.coroutines.Job;

import org.json.JSONArray;

import kotlin.Unit;

/**
 * Hilt injects loginGate and userManager, so subclasses must stay Hilt entry points. Most
 * interface callbacks below are empty and exist as hooks for subclasses to override.
 */
@AndroidEntryPoint
public class MinovoBaseActivity extends HiltActivityBase implements WebViewManager.WebViewCallback, LoginBottomSheet.LoginSheetListener, androidx.lifecycle.DefaultLifecycleObserver {
    /**
     * One request code shared by the notification and step-permission requests.
     * onRequestPermissionsResult tells them apart by the permission names it gets back, not by the
     * code.
     */
    public static final int PERMISSION_REQUEST_CODE = 10000;
    /**
     * A URL stashed before a login screen opens. onActivityResult (request codes 8534, 9287, 9288)
     * and handleRewardResult read it after a successful login and set it back to null.
     */
    public String pendingUrl;
    /**
     * Receives the picked Uri array for request code 850 in onActivityResult.
     */
    public ValueCallback<Uri[]> filePathCallback;
    /**
     * Receives the single picked Uri for request code 851 in onActivityResult, and is cleared
     * after each delivery.
     */
    public ValueCallback<Uri> fileCallback;
    /**
     * Set to this in onCreate. It is used wherever a Context is needed, and onClick casts it back
     * to MinovoBaseActivity.
     */
    public Context baseContext;
    public ImageView imageView;
    /**
     * Assigned in onCreate before setAppCookies runs, which reads the ad id from it.
     */
    public MinovoPrefs prefs;
    /**
     * Result of getLocalClassName(), set in onCreate. The routing code tests it with contains() so
     * it does not reopen the screen it is already on.
     */
    public String localClassName;
    /**
     * Created in onCreate and cleared and nulled in onDestroy. getDisposableHolder recreates it
     * when it is null.
     */
    public DisposableHolder disposables;
    /**
     * A loading dialog that onClick and onDestroy dismiss only while it is showing.
     */
    public ConfirmAlertDialog loadingDialog;
    /**
     * The back-press callback added in onCreate and removed in onDestroy.
     */
    public OnBackPressedCallback backPressCallback;
    /**
     * Set by requestActivityRecognition and called with TRUE or FALSE once the step permission is
     * known. Most paths null it after calling it so it does not report twice; onPermissionResult
     * leaves it in place.
     */
    @Nullable
    public Function1<Boolean, Unit> permissionDoneListener;
    /**
     * Login gate used for checkLogin, checkAdult, getUserInfo, logout and retrieveLifeInfo.
     * setContentView attaches it to this activity before the layout is inflated.
     */
    @Inject
    public TokenManager loginGate;
    @Inject
    public ShopLoginManager userManager;
    /**
     * The running security check. checkSecurityState cancels it before starting a new one, so a
     * second call replaces the first check.
     */
    public Job securityJob;
    /**
     * Blocking dialog for rooted or integrity-error results. It is created only while null and
     * shown once per activity until dismissSecurityDialog clears it.
     */
    public androidx.appcompat.app.AlertDialog securityDialog;
    /**
     * Dialog for a compromised result. A trusted result, a rooted result or an integrity error
     * dismisses it.
     */
    public androidx.appcompat.app.AlertDialog secondaryDialog;
    /**
     * Null until registerImagePicker runs. requestStoragePermissionAndPick falls back to the
     * gallery intent when it is null.
     */
    public androidx.activity.result.ActivityResultLauncher<androidx.activity.result.PickVisualMediaRequest> mediaPicker;
    /**
     * Read by onClick: the confirm button starts the verify-URL login only when this is 51.
     */
    public Integer pendingType = 0;
    /**
     * Created on the first showAlarmPopup call and reused until dismissHealthPopup resets it to
     * null.
     */
    public MyAlarmToast healthPopup = null;
    /**
     * The update dialog set by setUpdateDialog; it is checked by isUpdateDialogShowing and closed
     * in onDestroy.
     */
    public AlertDialog updateDialog = null;
    /**
     * Opens the app-details settings page. On return, onPermissionResult checks the step
     * permission again whatever result code the settings page gave. Registering in a field
     * initializer meets the AndroidX rule that launchers be registered before the activity starts.
     */
    public final androidx.activity.result.ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onPermissionResult);
    /**
     * Used by launchMyPage. A RESULT_OK return reopens MyPageActivity, reordered to the front with
     * no animation.
     */
    public final androidx.activity.result.ActivityResultLauncher<Intent> myPageLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onMyPageResult);
    /**
     * Used by launchLogin. A RESULT_OK return from the login screen opens AlarmActivity, which is
     * how the alarm routes continue after logging in.
     */
    public final androidx.activity.result.ActivityResultLauncher<Intent> loginLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), this::onAlarmActivityResult);
    /**
     * True when the last onNewIntent carried FLAG_ACTIVITY_REORDER_TO_FRONT.
     */
    public boolean singleTopFlag = false;
    /**
     * Notified by onActivityResult after request 9433 and after a RESULT_OK for 5055. With 9433
     * and no listener, the activity recreates itself instead.
     */
    public LoginCallback loginListener = null;
    public RefreshCallback refreshListener = null;
    /**
     * Returned by getAdRelayVo; this class never assigns it.
     */
    public AdRelayVo adRelayVo = null;
    /**
     * Zero means not computed yet; getCachedScreenWidth fills it once.
     */
    public int cachedScreenWidth = 0;
    /**
     * Empty until getAppVersion reads the package version name; it stays empty if that lookup
     * fails.
     */
    public String appVersion = "";
    /**
     * interval emits 0, 1, 2 and so on, one value per second, and the map adds one, so tickTimer
     * sees 1 after the first second, 2 after the second, and so on. Subscribing happens in
     * startTimer, not here.
     */
    public Observable<Long> timerObservable = Observable.interval(1L, TimeUnit.SECONDS)
            .map(MinovoBaseActivity::incrementSafely);
    /**
     * Subscription from startTimer, disposed in onDestroy through disposeTimer.
     */
    public Disposable timerDisposable = null;
    /**
     * Maps an interval in seconds to (id, callback) pairs. registerTimerCallback keeps ids unique
     * within one interval, and tickTimer fires each list when the tick count is a multiple of its
     * key.
     */
    public HashMap<Integer, ArrayList<androidx.core.util.Pair<String, ResultCallback<Boolean>>>> pendingCallbacks = new HashMap<>();
    /**
     * Offscreen WebView made by setupAdWebView. It is destroyed and nulled when the landing leaves
     * the configured domains, when setup fails, or in onDestroy.
     */
    public WebView adWebView = null;

    /**
     * Static entry point used from the anonymous Consumer in checkSecurityState to dismiss the
     * compromised-state dialog of the given activity.
     */
    public static void dismissSecondaryDialogFor(MinovoBaseActivity activity) {
        activity.dismissSecondaryDialog();
    }

    public static void scanMediaFile(Context mContext, String path) {
        Uri contentUri = Uri.parse("file://" + path);
        Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri);
        mContext.sendBroadcast(mediaScanIntent);
    }

    /**
     * Predicate wrapper around isNotClosed for use as a method reference.
     */
    public static boolean isNotClosedToast(MainAdVo.MoToast toast) {
        return isNotClosed(toast);
    }

    /**
     * True for toasts the user has not closed; a null toast throws.
     */
    public static boolean isNotClosed(MainAdVo.MoToast toast) {
        return !toast.isClosed();
    }

    /**
     * Closes the soft keyboard for the activity's window.
     */
    public static void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                INPUT_METHOD_SERVICE);
        View view = activity.getCurrentFocus();
        // When nothing has focus, a new detached View stands in so getWindowToken has a receiver
        // instead of throwing on null.
        if (view == null) {
            view = new View(activity);
        }
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Calls the callback exactly once. When the user info carries a non-empty user-id MD5, it is
     * added as query parameter "uct"; a null info or an empty value passes the URL through
     * unchanged. The null return is Kotlin's Unit for the lambda in resolveUctUrl.
     */
    public static Unit appendUctAndCallback(UrlTransformCallback callback, String url,
                                            DownloadData downloadData) {
        if (downloadData != null) {
            String uct = downloadData.getUserIdMd5();
            if (!AppUtils.isEmpty(uct)) {
                callback.onUrlTransformed(StringExtensionKt.appendQueryParam(url, "uct", uct));
            } else {
                callback.onUrlTransformed(url);
            }
        } else callback.onUrlTransformed(url);
        return null;
    }

    /**
     * RxJava's map function cannot declare checked exceptions, so this adapts increment and
     * rethrows whatever it throws without wrapping it.
     */
    public static Long incrementSafely(Long tick) {
        try {
            return increment(tick);
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    /**
     * Adds one to the tick; a null tick would throw on unboxing.
     */
    public static Long increment(Long tick) throws Exception { return tick + 1L; }

    @Override
    public void onLoginStatus(boolean isLogin) {
    }

    /**
     * Edge-to-edge handling runs only on API 35 and above; on older systems the window keeps its
     * default fitting. setContentView calls this after inflating, because the content view it
     * listens on must exist.
     */
    public void applyEdgeToEdgeInsets() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.VANILLA_ICE_CREAM) return;

        // Lets content draw behind the system bars, requests dark status-bar icons, and leaves the
        // padding to applyWindowInsets.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        Window window = getWindow();
        View decorView = getWindow().getDecorView();
        new WindowInsetsControllerCompat(window, decorView).setAppearanceLightStatusBars(true);

        ViewCompat.setOnApplyWindowInsetsListener(
                getWindow().getDecorView().findViewById(android.R.id.content),
                this::applyWindowInsets
        );
    }

    /**
     * Pads the content view by the bar insets for type mask 7 on all four sides, and paints a
     * StatusBarDrawable sized to the top inset so the area behind the status bar is filled. The
     * result of onInsetsApplied is what the listener returns.
     */
    public final WindowInsetsCompat applyWindowInsets(View view, WindowInsetsCompat insets) {
        androidx.core.graphics.Insets bar = insets.getInsets(7);

        view.setPadding(bar.left, bar.top, bar.right, bar.bottom);

        view.setBackground(new StatusBarDrawable(this, bar.top, view));

        return onInsetsApplied(insets);
    }

    /**
     * Hook that decides which insets pass on to child views; by default it passes all of them
     * through unchanged.
     */
    public WindowInsetsCompat onInsetsApplied(WindowInsetsCompat insets) {
        return insets;
    }

    /**
     * Fetches the alarm list for the session values t1 and pd, with the app version and platform
     * "aos". The subscription goes into the disposable holder so onDestroy cancels it, and
     * AlarmListCallback handles the response.
     */
    public final Unit sendAlarmListRequest(String t1, String pd) {
        Observable<List<AlarmData>> observable = RetrofitProvider.getInstance(this).createGsonService(MainApi.class, true).getAlarmList(
                t1,
                pd,
                "alarm",
                "list",
                null,
                AppUtils.getVersionName(this),
                "aos"
        );
        getDisposableHolder().add(RxHelper.subscribeWithCallback(
                observable, new AlarmListCallback(this)
        ));
        return null;
    }

    /**
     * Runs only when the user is logged in and the activity is alive. It then fetches t1 and pd
     * and calls sendAlarmListRequest with them.
     */
    public final Unit onAlarmResult(Boolean granted) {
        if (!isFinishing() && !isDestroyed() && granted) {
            Utilk.Companion.getT1Pd(this, (t1, pd) -> sendAlarmListRequest(t1, pd));
        }
        return null;
    }

    /**
     * Registers the photo picker. The picked Uri goes to handleFilePicked with the given
     * WebViewManager. Under the AndroidX rules this must be called before the activity is started.
     */
    public void registerImagePicker(WebViewManager mWebViewManager) {
        mediaPicker = registerForActivityResult(
                new ActivityResultContracts.PickVisualMedia(),
                uri -> handleFilePicked(mWebViewManager, uri)
        );
    }

    /**
     * Logged in: opens AlarmActivity with push=1. Otherwise it opens the login screen through
     * loginLauncher, so a successful login leads on to AlarmActivity.
     */
    public final Unit handleAlarmLoginResult(Boolean granted) {
        if (!isFinishing() && !isDestroyed()) {
            if (granted) {
                Intent intent = new Intent(this, AlarmActivity.class);
                intent.addFlags(Constants2.INTENT_FLAGS);
                intent.putExtra("push", 1);
                startActivityWithAnimation(intent, -1);
            } else {
                Intent intent = new Intent(this, LoginActivityTitle.class);
                intent.putExtra("initUrl", Constants2.LOGIN_URL);
                intent.addFlags(Constants2.INTENT_FLAGS);
                launchLogin(intent);
            }
        }
        return null;
    }

    /**
     * URLs that the configuration marks for extra parameters and that lack "t1=" get t1, pd,
     * device and version added once t1 and pd arrive, so the callback may run later. Every other
     * URL is passed back at once. On an exception the callback still gets the original URL, so
     * callers always hear back.
     */
    public void resolveUrlWithToken(String curUrl, UrlResultCallback callback) {
        try {
            if (DefineVo.getInstance().matchesAddParam(curUrl) && !curUrl.contains("t1=")) {
                Utilk.Companion.getT1Pd(this, (t1, pd) -> appendDeviceInfoAndCallback(curUrl, callback, t1, pd));
            } else {
                callback.onUrlResult(curUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onUrlResult(curUrl);
        }
    }

    /**
     * Fetches t1 and pd for the given activity, then requests user info through
     * requestUserInfoData.
     */
    public void requestUserInfo(MinovoBaseActivity activity, ActionCallback actListener, boolean isDebugMode) {
        Utilk.Companion.getT1Pd(activity, (t1, pd) -> requestUserInfoData(isDebugMode, actListener, t1, pd));
    }

    /**
     * Same as handleAlarmLoginResult but marks the AlarmActivity launch with push=2.
     */
    public final Unit handleAlarmPushResult(Boolean granted) {
        if (!isFinishing() && !isDestroyed()) {
            if (granted) {
                Intent intent = new Intent(this, AlarmActivity.class);
                intent.addFlags(Constants2.INTENT_FLAGS);
                intent.putExtra("push", 2);
                startActivityWithAnimation(intent, -1);
            } else {
                Intent intent = new Intent(this, LoginActivityTitle.class);
                intent.putExtra("initUrl", Constants2.LOGIN_URL);
                intent.addFlags(Constants2.INTENT_FLAGS);
                launchLogin(intent);
            }
        }
        return null;
    }

    /**
     * Ticks are produced on the io scheduler and delivered on the main thread, so the callbacks in
     * tickTimer run on the UI thread. onCreate starts the timer.
     */
    public void startTimer() {
        timerDisposable = timerObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::tickTimer);
    }

    /**
     * Back-press hook: returning true makes the back callback from onCreate swallow the press.
     */
    public boolean shouldInterceptBack2() {
        return false;
    }

    /**
     * URLs with enurineedlogin=Y need a login. When logged in, or for any other URL, MainActivity
     * opens on the tab whose key is 15000, with the URL. When not logged in, the URL is stashed
     * and the login screen opens with request 9288; onActivityResult then opens MainActivity with
     * the stashed URL.
     */
    public final Unit handleNeedLoginResult(String url, Boolean granted) {
        if (!isFinishing() && !isDestroyed()) {
            if (url.contains("enurineedlogin=Y")) {
                if (granted) {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("url", url);
                    intent.putExtra("tabrow", MainTabDataUtil.getInstance(this).getTabRow(15000));
                    startActivityWithAnimation(intent, -1);
                } else {
                    pendingUrl = url;
                    Intent intent = new Intent(baseContext, LoginActivityTitle.class);
                    intent.putExtra("initUrl", Constants2.LOGIN_URL);
                    startActivityWithAnimation(intent, 9288);
                }
            } else {
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("url", url);
                intent.putExtra("tabrow", MainTabDataUtil.getInstance(this).getTabRow(15000));
                startActivityWithAnimation(intent, -1);
            }
        }
        return null;
    }

    /**
     * Keeps the dialog so isUpdateDialogShowing, dismissUpdateDialog and onDestroy can reach it.
     */
    public void setUpdateDialog(AlertDialog dlg) {
        this.updateDialog = dlg;
    }

    /**
     * Moves the routing onto the UI thread whatever thread calls it, and skips it when the
     * activity is finishing or destroyed.
     */
    @Override
    public void onLinkOpened(String url) {
        if (!isFinishing() && !isDestroyed()) {
            runOnUiThread(() -> {
                showPopup(url);
            });
        }
    }

    /**
     * Handles tel: (dial screen), sms: and mailto: (send-to). It returns true once the scheme is
     * recognised, even if the launch then fails and is only logged, so the caller stops routing.
     * Other URLs return false.
     */
    public boolean handleEtcScheme(final String linkUrl) {
        AppUtils.log("actionEtcScheme url : " + linkUrl);
        Intent i = null;
        if (linkUrl.startsWith("tel:")) {
            try {
                i = new Intent(Intent.ACTION_DIAL, Uri.parse(linkUrl));
            } catch (Exception e) {
                // Parse failures show a short toast, and i stays null, so the method returns
                // false.
                Toast.makeText(this, "사용 할 수 없는 기능입니다.", Toast.LENGTH_SHORT).show();
            }
        } else if (linkUrl.startsWith("sms:")) {
            try {
                i = new Intent(Intent.ACTION_SENDTO, Uri.parse(linkUrl));

            } catch (Exception e) {
                Toast.makeText(this, "사용 할 수 없는 기능입니다.", Toast.LENGTH_SHORT).show();
            }
        } else if (linkUrl.startsWith("mailto:")) {
            i = new Intent(Intent.ACTION_SENDTO, Uri.parse(linkUrl));
        }
        if (i != null) {
            try {
                startActivity(i);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        } else {
            return false;
        }
    }

    /**
     * Opens the login screen preset to the chosen SNS type with request 5055. A RESULT_OK then
     * notifies loginListener in onActivityResult.
     */
    public final Unit openSnsLogin(LoginBottomSheet.SnsType snsType) {
        Intent intent = new Intent(this, LoginActivityTitle.class);
        intent.putExtra("initUrl", Constants2.LOGIN_URL);
        intent.putExtra("snsType", snsType);
        startActivityWithAnimation(intent, 5055);
        return null;
    }

    /**
     * Does nothing if a sheet with this tag is already attached. Closed toasts are removed from
     * the response's own list, so the caller's object changes. The sheet is shown only if any
     * toasts remain.
     */
    public void showMainAdSheet(MainAdVo response, @Nullable kotlin.jvm.functions.Function0<Unit> onDismiss) {
        if (getSupportFragmentManager().findFragmentByTag("MainAdBottomSheet") == null) {
            if (response.getToasts() != null) {
                response.getToasts().removeIf(MainAdVo.MoToast::isClosed);
            }
            if (response.getToasts() != null && !response.getToasts().isEmpty()) {
                MainAdBottomSheet sheet = new MainAdBottomSheet(response, this, onDismiss);
                sheet.show(getSupportFragmentManager(), "MainAdBottomSheet");
            }
        }
    }

    /**
     * Sorts a non-web link into one of four handlings. The first that applies wins: a view intent
     * for links matching none of the browser-out prefixes, an intent-protocol launch, a market
     * link, or a share-text share. It returns true when one of them took the link, and false so
     * the caller goes on.
     */
    public boolean handleSnsScheme(final String linkUrl) {
        AppUtils.log("actionSnsScheme in BaseActivity");
        AppUtils.log("url [" + linkUrl + "]");
        Intent i = null;
        boolean fActionView = false;
        if (DefineVo.getInstance().getBrowserOut() != null) {
            // Lower-casing and trimming apply only to the prefix match; the link that is opened
            // keeps its original form.
            String lowerUrl = linkUrl.toLowerCase(Locale.getDefault()).trim();
            AppUtils.log("url [" + lowerUrl + "]");
            boolean fMatch = false;
            for (int nUrl = 0; nUrl < DefineVo.getInstance().getBrowserOut().length; nUrl++) {
                AppUtils.log("MinovoBrowserActivity BROWSER_OUT [" + DefineVo.getInstance().getBrowserOut()[nUrl] + "]");
                if (lowerUrl.startsWith(DefineVo.getInstance().getBrowserOut()[nUrl])) {
                    fMatch = true;
                    break;
                }
            }
            fActionView = !fMatch;
            AppUtils.log("fActionView " + fActionView + " isBrowserOutUrl " + fMatch);
        }
        if (fActionView) {
            AppUtils.log("actionSnsScheme ACTION_VIEW");
            try {
                // intent: links go through handleIntentUrl first; any other link gets a plain
                // ACTION_VIEW.
                if (!handleIntentUrl(null, linkUrl)) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl));
                    startActivityWithAnimation(intent, -1);
                }
            } catch (Exception e) {
                // The failure toast shows only when the build's subdomain contains "stage";
                // elsewhere the failure is silent, and the method still returns true.
                if (Constants2.MOBILE_SUBDOMAIN.contains("stage")) {
                    Toast.makeText(this, "실행에 실패했습니다.[" + linkUrl + "]", Toast.LENGTH_LONG).show();
                }
            }
            return true;
        } else if (linkUrl.startsWith(DefineVo.getInstance().getIntentProtocolStart())) {
            AppUtils.log("actionSnsScheme INTENT_PROTOCOL_START");
            try {
                i = parseBrowsableIntent(linkUrl);
                if (i != null) {
                    // When no activity resolves, the package name is taken from the ";package="
                    // part and the store page opens with the configured store prefix. Example:
                    // "...;scheme=foo;package=com.a.b;end" opens prefix + "com.a.b".
                    if (getPackageManager().resolveActivity(i, PackageManager.MATCH_DEFAULT_ONLY) == null) {
                        String args[] = linkUrl.split(";");
                        String packageName = "";
                        for (String str : args) {
                            if (!TextUtils.isEmpty(str) && str.startsWith("package=")) {
                                packageName = str.replace("package=", "");
                                if (!TextUtils.isEmpty(packageName)) {
                                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(DefineVo.getInstance().getGooglePlayStorePrefix() + packageName)));
                                }
                            }
                        }
                    } else {
                        // parseBrowsableIntent clears the component, so an intent with no action
                        // cannot be started; false lets the caller handle the link another way.
                        if (!((i.getComponent() == null && i.getAction() == null))) {
                            startActivity(i);
                        } else {
                            AppLog.log("--- intent 액션 없음");
                            return false;
                        }
                    }
                }
                return true;
            } catch (Exception e) {
                return false;
            }
        } else if (linkUrl.contains("market://")) {
            AppUtils.log("actionSnsScheme market");
            if (!handleIntentUrl(null, linkUrl)) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(linkUrl));
                startActivity(intent);
            }
            return true;
        } else if (linkUrl.contains(DefineVo.getInstance().getShareText())) {
            AppUtils.log("actionSnsScheme SHARE_TEXT");
            String[] values = linkUrl.split(DefineVo.getInstance().getShareText());
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType(DefineVo.getInstance().getShareType());
            intent.putExtra(Intent.EXTRA_TEXT, values[values.length - 1]);
            startActivityWithAnimation(Intent.createChooser(intent, DefineVo.getInstance().getShareTextTitle()), 1);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Opens the step-count screen with request 5058. When freetoken holds "_", the part after the
     * first underscore goes in "move": "stepcount_week" gives "week".
     */
    public final Unit handleStepCount(String url, Integer stepTab) {
        String freetoken = Uri.parse(url).getQueryParameter("freetoken");
        Intent intent = new Intent(this, StepCountActivity.class);
        if (freetoken.contains("_")) {
            String[] arrayFreetoken = freetoken.split("_");
            intent.putExtra("move", arrayFreetoken.length > 1 ? arrayFreetoken[1] : "");
        }
        startActivityWithAnimation(intent, 5058);
        return null;
    }

    /**
     * At most one link-price sheet at a time, matched by its fragment tag.
     */
    public void showLinkPriceSheet(Integer shopSeq, String shopCode, @Nullable kotlin.jvm.functions.Function0<Unit> onDismiss) {
        if (getSupportFragmentManager().findFragmentByTag("LinkPriceBottomSheet") == null) {
            LinkPriceBottomSheet linkPriceBottomSheet = new LinkPriceBottomSheet(shopSeq, shopCode, this, onDismiss);
            linkPriceBottomSheet.show(getSupportFragmentManager(), "LinkPriceBottomSheet");
        }
    }

    @Override
    public void onCloseRequested() {
    }

    @Override
    public void onRefreshRequested() {
    }

    /**
     * Adds a callback under an interval. An id already registered for the same interval is
     * ignored, so the first callback wins: register(5, "a", cb1) then register(5, "a", cb2) keeps
     * cb1. The same id under another interval is a separate entry.
     */
    public void registerTimerCallback(Integer intervalSeconds, String callbackId, ResultCallback<Boolean> callback) {
        if (pendingCallbacks.get(intervalSeconds) != null && !pendingCallbacks.get(intervalSeconds).isEmpty()) {
            ArrayList<androidx.core.util.Pair<String, ResultCallback<Boolean>>> workList = pendingCallbacks.get(intervalSeconds);
            for (int i = 0; i < workList.size(); i++) {
                if (workList.get(i).first.equals(callbackId)) {
                    return;
                }
            }
            workList.add(new androidx.core.util.Pair<>(callbackId, callback));
            pendingCallbacks.put(intervalSeconds, workList);
            return;
        }
        ArrayList<androidx.core.util.Pair<String, ResultCallback<Boolean>>> workList = new ArrayList<>();
        workList.add(new androidx.core.util.Pair<>(callbackId, callback));
        pendingCallbacks.put(intervalSeconds, workList);
    }

    /**
     * Not logged in: shows the login sheet whose SNS choice opens the login screen. Logged in: the
     * application tries to send the step count, and its result opens the step screen through
     * handleStepCount.
     */
    public final Unit handleStepAgreement(String url, Boolean result) {
        if (!isFinishing() && !isDestroyed()) {
            if (!result) {
                showLoginSheet(this::openSnsLogin);
            } else {
                ((ApplicationMinovo) getApplication()).trySendStepCount(this, Boolean.FALSE, stepTab -> handleStepCount(url, stepTab));
            }
        }
        return null;
    }

    /**
     * The sheet is shown with a null tag, so calling this twice can stack two sheets. The SNS
     * choice comes back through onSnsSelected.
     */
    public void showLoginSheet(@Nullable Function1<LoginBottomSheet.SnsType, Unit> onSnsSelected) {
        new LoginBottomSheet(this, onSnsSelected).show(getSupportFragmentManager(), null);
    }

    /**
     * Opens the system picker for external images with request code 852.
     */
    public void pickImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);

        startActivityWithAnimation(intent, 852);
    }

    @Override
    public void onCertifyResult(Boolean certify) {
    }

    /**
     * Same login launch as openSnsLogin; the step-agreement flow passes it as the SNS handler.
     */
    public final Unit openSnsLoginForStep(LoginBottomSheet.SnsType snsType) {
        Intent intent = new Intent(this, LoginActivityTitle.class);
        intent.putExtra("initUrl", Constants2.LOGIN_URL);
        intent.putExtra("snsType", snsType);
        startActivityWithAnimation(intent, 5055);
        return null;
    }

    /**
     * The first call builds the popup from this data. Later calls show the same popup again
     * without the new data, until dismissHealthPopup clears it.
     */
    public void showAlarmPopup(AlarmData data) {
        if (this.healthPopup == null) {
            this.healthPopup = MyAlarmToast.create(getWindow().getDecorView().getRootView(), data, this);
        }
        this.healthPopup.show();
    }

    /**
     * On API 33 and above no storage permission is asked. The photo picker is used when it was
     * registered and is available; otherwise the gallery intent. On older systems
     * READ_EXTERNAL_STORAGE is requested with code 2984, and onRequestPermissionsResult opens the
     * gallery once it is granted.
     */
    public void requestStoragePermissionAndPick() {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2) {
            if (mediaPicker != null && ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(baseContext)) {
                mediaPicker.launch(
                        new androidx.activity.result.PickVisualMediaRequest.Builder()
                                .setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE)
                                .build()
                );
            } else {
                pickImageFromGallery();
            }
        } else {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 2984);
            } else {
                pickImageFromGallery();
            }
        }
    }

    /**
     * Logged in: opens the step agreement screen with request 5056. Otherwise: the login sheet.
     */
    public final Unit handleStepAgreementLogin(Boolean result) {
        if (!isFinishing() && !isDestroyed()) {
            if (!result) {
                showLoginSheet(this::openSnsLoginForStep);
            } else {
                Intent intent = new Intent(this, StepAgreementActivity.class);
                startActivityWithAnimation(intent, 5056);
            }
        }
        return null;
    }

    /**
     * Only when called from MinovoBrowserActivity: records a failure entry "<shopCode>=-=1" and
     * shows a dialog whose confirm button calls back with TRUE; the other button just closes it.
     * For any caller it then saves a timestamp entry "<shopCode>=-=<time>||F". Any exception, such
     * as null data, is swallowed. errMsg and checkType are only logged.
     */
    public void showShoppingmallLoginFailAlert(final Context from, final SiteDefine data, String errMsg, final int checkType, final ResultCallback<Boolean> callback) {
        AppLog.log("showShoppingmallLoginFailAlert from  " + from + " data > " + data + " errMsg > " + errMsg + " : " + checkType);

        try {
            AppLog.log("showShoppingmallLoginFailAlert from  " + MinovoPrefs.getInstance(baseContext).getCountForKey("SHOPPINMALL_LOGINFAIL", data.shopCode));
            if (from instanceof MinovoBrowserActivity) {
                MinovoPrefs.getInstance(baseContext).savePairCount("SHOPPINMALL_LOGINFAIL", data.shopCode + "=-=1");
                AlertDialog.Builder builder = new AlertDialog.Builder(from);

                builder.setMessage("입력하신 아이디 또는 비밀번호가 맞는지 다시 확인해주세요.\n\n(계속 연결되지 않는다면, 해당 쇼핑몰에서 로그인이 되는지 확인해주세요.)");
                builder.setPositiveButton("계정 확인하기", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (callback != null) {
                            callback.onResult(Boolean.TRUE);
                        }
                    }
                });
                builder.setNegativeButton("닫기", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.show();
            }
            MinovoPrefs.getInstance(baseContext).savePairCount("SHOPPINGMALL_LOGIN_TIMESTAMP", data.shopCode + "=-=" + AppUtils.getCurrentTime() + "||F");
        } catch (Exception ex) {}
    }

    /**
     * Keeps Hangul syllables, ASCII letters, digits and whitespace from the class and drops the
     * rest, then trims. Example: " 갤럭시 S24! " becomes "갤럭시 S24".
     */
    public String stripSpecialChars(String word) {
        word = word.replaceAll("[^\uAC00-\uD7A3xfe0-9a-zA-Z\\s]", "");

        return word.trim();
    }

    public final Unit openLoginForChangeDevice(LoginBottomSheet.SnsType snsType) {
        Intent intent = new Intent(this, LoginActivityTitle.class);
        intent.putExtra("initUrl", Constants2.LOGIN_URL);
        intent.putExtra("snsType", snsType);
        startActivityWithAnimation(intent, 5055);
        return null;
    }

    /**
     * Deletes every file in the application's saveDir whose name contains one of the two splash
     * prefixes followed by folderName. saveDir must be non-null, since listFiles is called on it
     * directly.
     */
    public final void deleteSplashFile(String folderName) {
        for (File file : ((ApplicationMinovo) getApplication()).saveDir.listFiles()) {
            if (file.getName().contains("httpimgenuriinfoimagesmobilefirstsplashAniSplash" + folderName)
                    || file.getName().contains("httpimgenurienurigscdncomimagesmobilefirstsplashAniSplash" + folderName)) {
                if (file.exists()) {
                    file.delete();
                    AppUtils.log("nativeFileDelete name real delete  " + file.getName());
                }
            }
        }
    }

    /**
     * Maps desktop detail, list and search pages to the host's /m/ pages, keeping the query.
     * Example: "…/detail.jsp?modelno=5" becomes HTTPS_HOST_URL + "/m/vip.jsp?modelno=5". Event
     * paths get freetoken=event when they lack one.
     */
    public String rewriteMobileUrl(String url) {
        try {
            if (url.contains("shop.example/detail.jsp?") && url.contains("modelno=")) {
                // split("[?]")[1] needs a '?'. Without one, the exception is caught and the URL is
                // returned as it stood after the earlier steps.
                url = Constants2.HTTPS_HOST_URL + "/m/vip.jsp?" + url.split("[?]")[1];
            }
            if ((url.contains("shop.example/list.jsp?") || url.contains("shop.example/mobilefirst/list.jsp")) && url.contains("cate=")) {
                url = Constants2.HTTPS_HOST_URL + "/m/list.jsp?" + url.split("[?]")[1];
            }

            if (url.contains("shop.example/search.jsp") || url.contains("shop.example/mobilefirst/search.jsp")) {
                url = Constants2.HTTPS_HOST_URL + "/m/search.jsp?" + url.split("[?]")[1];
            }

            // "?" or "&" is chosen by whether the URL already has a query: ".../evt/a" becomes
            // ".../evt/a?freetoken=event".
            if (url.contains("shop.example/evt/")) {
                if (!url.contains("freetoken")) {
                    if (url.contains("?")) {
                        url += "&freetoken=event";
                    } else {
                        url += "?freetoken=event";
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return url;
    }

    /**
     * For subdomain URLs, the first configured rule whose match string the URL contains applies.
     * An existing freetoken is replaced by the rule's params; otherwise the params are appended,
     * after a '?' only when the URL has none. Only one rule applies because of the break.
     */
    public String appendMustFreetoken(String curUrl) {
        try {
            if (curUrl.contains(".shop.example/")) {
                ArrayList<DefineVo.FreetokenVo> arrMustFreetokens = DefineVo.getInstance().arrMustFreetokens;
                if (arrMustFreetokens.size() > 0) {
                    for (int i = 0; i < arrMustFreetokens.size(); i++) {
                        if (curUrl.contains(arrMustFreetokens.get(i).getContainsUrl())) {
                            if (curUrl.contains("freetoken")) {
                                curUrl = AppUtils.replaceQueryParameter(curUrl, "freetoken", arrMustFreetokens.get(i).getArrparams());
                                AppLog.log("curUrl : " + curUrl);
                            } else {
                                if (!curUrl.contains("?")) curUrl += "?";
                                curUrl += arrMustFreetokens.get(i).getArrparams();
                            }
                            break;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return curUrl;
    }

    /**
     * Logged in: opens the device-change screen with request 5057. Otherwise: the login sheet.
     */
    public final Unit handleChangeDevice(Boolean result) {
        if (!isFinishing() && !isDestroyed()) {
            if (!result) {
                showLoginSheet(this::openLoginForChangeDevice);
            } else {
                Intent intent = new Intent(this, StepChgDeviceActivity.class);
                startActivityWithAnimation(intent, 5057);
            }
        }
        return null;
    }

    /**
     * Main launch helper. An intent with neither component nor action gets ACTION_VIEW. A
     * requestCode of 0 or more launches for result, -1 launches plainly. The push-enter animation
     * is applied, and a missing app or any other failure is logged and swallowed, so callers get
     * no signal.
     */
    public void startActivityWithAnimation(Intent intent, int requestCode) {
        try {
            if ((intent.getComponent() == null && intent.getAction() == null)) {
                AppLog.log("--- intent 액션 없음");
                intent.setAction(Intent.ACTION_VIEW);
            }
            if (requestCode > -1) {
                startActivityForResult(intent, requestCode);
            } else {
                startActivity(intent);
            }
            overridePendingTransition(R.anim.push_enter, R.anim.hold);
        } catch (ActivityNotFoundException e) {
            AppLog.log("--- 미설치 앱!! " + intent);
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the URL in an external app through the standard launch helper.
     */
    @Override
    public void onExternalUrlOpened(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivityWithAnimation(intent, -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On API 33 and above, when the permission is missing: if the system says to show a rationale,
     * the permission is requested again; otherwise showSetting opens the app's notification
     * settings, and false requests it. A granted permission does nothing. Below API 33 only
     * showSetting does anything. The stored count is only logged.
     */
    public void requestNotificationPermission(boolean showSetting) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {

                    ActivityCompat.requestPermissions(
                            this,
                            new String[]{Manifest.permission.POST_NOTIFICATIONS},
                            PERMISSION_REQUEST_CODE);
                } else {
                    int cnt = MinovoPrefs.getInstance(baseContext).getIntOr("PER_POST_NOTIFICATION", 0);
                    AppLog.log("cnt : " + cnt);
                    if (showSetting) {
                        Intent intent = new Intent();
                        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        ActivityCompat.requestPermissions(
                                this,
                                new String[]{Manifest.permission.POST_NOTIFICATIONS},
                                PERMISSION_REQUEST_CODE);
                    }

                }
            }
        } else {
            if (showSetting) {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }
    }

    /**
     * Logged in: brings MyPageActivity to the front. Otherwise: login with request 9286.
     * onActivityResult acts on 9286 only when pendingUrl is set, which this path does not set.
     */
    public final Unit handleMyPageLogin(Boolean result) {
        if (!isFinishing() && !isDestroyed()) {
            if (result) {
                Intent intent = new Intent(this, MyPageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivityWithAnimation(intent, -1);
            } else {
                Intent intent = new Intent(this, LoginActivityTitle.class);
                intent.putExtra("initUrl", Constants2.LOGIN_URL);
                startActivityWithAnimation(intent, 9286);
            }
        }
        return null;
    }

    /**
     * Like startActivityWithAnimation but uses the modal animation and catches nothing, so a
     * missing activity throws to the caller.
     */
    public void startActivityWithSlide(Intent intent, int requestCode) {
        if (requestCode > -1) {
            startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
        }
        overridePendingTransition(R.anim.modal_enter, R.anim.hold);
    }

    /**
     * True when the URL starts with any configured stop-fallback prefix. An empty list, a null
     * list or an exception gives false.
     */
    public boolean isExcludedUrl(String url) {
        try {
            List<String> stopFallBackUrlList = DefineVo.getInstance().getStopFallBackUrls();
            if (stopFallBackUrlList != null && !stopFallBackUrlList.isEmpty()) {
                for (int i = 0; i < stopFallBackUrlList.size(); i++) {
                    if (url.startsWith(stopFallBackUrlList.get(i))) return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Logged in: opens the reward screen. Otherwise the URL is stashed and login starts with
     * request 9286; onActivityResult then rechecks login and handleRewardResult opens the stashed
     * URL.
     */
    public final Unit handleRewardLogin(String url, Boolean result) {
        if (!isFinishing() && !isDestroyed()) {
            if (result) {
                Intent intent = new Intent(this, RewardActivity.class);
                intent.putExtra("url", url);
                startActivityWithAnimation(intent, -1);
            } else {
                pendingUrl = url;
                Intent intent = new Intent(this, LoginActivityTitle.class);
                intent.putExtra("initUrl", Constants2.LOGIN_URL);
                startActivityWithAnimation(intent, 9286);
            }
        }
        return null;
    }

    /**
     * Launching through loginLauncher makes a successful login lead on to AlarmActivity.
     */
    public void launchLogin(Intent intent){
        loginLauncher.launch(intent);
    }

    /**
     * True when the URL starts with a configured pass-intent prefix. handleIntentUrl uses this to
     * load the web fallback instead of starting the app.
     */
    public boolean isWhitelistedIntentUrl(String curUrl) {
        try {
            List<String> whitlelistIntentUrls = DefineVo.getInstance().getPassIntentUrls();
            if (whitlelistIntentUrls != null && !whitlelistIntentUrls.isEmpty()) {
                for (int i = 0; i < whitlelistIntentUrls.size(); i++) {
                    if (curUrl.startsWith(whitlelistIntentUrls.get(i))) return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return false;
    }

    /**
     * Logged in: opens AlarmActivity with no push extra. Otherwise: login through loginLauncher,
     * which opens AlarmActivity on success.
     */
    public final Unit handleAlarmMove(Boolean result) {
        if (!isFinishing() && !isDestroyed()) {
            if (result) {
                Intent intent = new Intent(this, AlarmActivity.class);
                intent.addFlags(Constants2.INTENT_FLAGS);
                startActivityWithAnimation(intent, -1);
            } else {
                Intent intent = new Intent(this, LoginActivityTitle.class);
                intent.putExtra("initUrl", Constants2.LOGIN_URL);
                intent.addFlags(Constants2.INTENT_FLAGS);
                launchLogin(intent);
            }
        }
        return null;
    }

    /**
     * URLs on the global path with no "&uct=" get uct from the activity's login gate, so the
     * callback may run later. Other URLs, and any exception, call back at once with the URL
     * unchanged.
     */
    public void resolveUctUrl(MinovoBaseActivity activity, String url, UrlTransformCallback callback) {
        try {
            if (url.contains(Constants2.GLOBAL_PATH) && !url.contains("&uct=")) {
                activity.loginGate.getUserInfo(activity, d -> appendUctAndCallback(callback, url, d));
            } else {
                callback.onUrlTransformed(url);
            }
        } catch (Exception e) {
            e.printStackTrace();
            callback.onUrlTransformed(url);
        }
    }

    /**
     * Logged in: freetoken is removed and the URL opens in an external app. Otherwise: login with
     * request 5055, which does not reopen the URL afterwards.
     */
    public final Unit handleOutbrowserLogin(String url, Boolean result) {
        if (!isFinishing() && !isDestroyed()) {
            if (result) {
                String freetokenUrl = Utilk.removeQueryParameter(url, "freetoken");
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(freetokenUrl));
                startActivity(intent);
            } else {
                Intent intent = new Intent(baseContext, LoginActivityTitle.class);
                intent.putExtra("initUrl", Constants2.LOGIN_URL);
                startActivityWithAnimation(intent, 5055);
            }
        }
        return null;
    }

    public final void handleIntentScheme(WebView webView, String linkUrl) {
        Intent i = null;
        String strIntent = "";
        String strScheme = "";
        String strPackage = "";
        String strAction = "";
        String args[] = linkUrl.split(";");

        for (int n = 0; n < args.length; n++) {
            if (args[n].startsWith("intent:")) {
                strIntent = args[n].substring(7, args[n].length());
            } else if (args[n].startsWith("scheme=")) {
                strScheme = args[n].substring(7, args[n].length()) + ":";
            } else if (args[n].startsWith("package=")) {
                strPackage = args[n].substring(8, args[n].length());
            } else if (args[n].startsWith("action=")) {
                strAction = args[n].substring(7, args[n].length());
            }
        }
        if (!Constants2.IS_RELEASE) {
            AppLog.log("--- INTENT >> strIntent: " + strIntent + " strScheme: " + strScheme + " strPackage: "
                    + strPackage + " strAction: " + strAction);
        }
        // No "intent:" part, only an action: handleIntentUrl first, otherwise the parsed intent is
        // started.
        if (TextUtils.isEmpty(strIntent)) {
            if (!AppUtils.isEmpty(strAction)) {
                if (!handleIntentUrl(webView, linkUrl)) {
                    try {
                        i = parseBrowsableIntent(linkUrl);
                        startActivityWithAnimation(i, -1);
                    } catch (URISyntaxException e) {
                        e.printStackTrace();
                    }
                }
            }
        } else if (!strScheme.contains("ispmobile")) {
            try {
                if (!handleIntentUrl(webView, linkUrl)) {
                    i = parseBrowsableIntent(linkUrl);
                    // The parsed intent has no component, so one with no action would be
                    // unresolvable; ACTION_VIEW fills it in.
                    if (i.getComponent() == null && i.getAction() == null) {
                        AppLog.log("--- intent 액션 없음");
                        i.setAction(Intent.ACTION_VIEW);
                    }
                    startActivity(i);
                }
            } catch (Exception e) {
                // If starting fails and the link names a package, its market page opens. Otherwise
                // the card scheme map is tried.
                if (!TextUtils.isEmpty(strPackage)) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + strPackage)));
                    } catch (Exception ex) {}
                } else {
                    boolean fFind = false;
                    // Each entry whose key appears in the link launches its mapped URI. Every
                    // match fires, not just the first.
                    Map<String, String> schemes = SiteDefineRegistry.getInstance().cardMap;
                    for (Map.Entry<String, String> entry : schemes.entrySet()) {
                        if (linkUrl.contains(entry.getKey())) {
                            try {
                                Intent schIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(entry.getValue()));
                                startActivityWithAnimation(schIntent, -1);
                                fFind = true;
                            } catch (Exception ex) {
                            }
                        }
                    }
                    if (!fFind) {
                        try {
                            Intent tmp = parseBrowsableIntent(linkUrl);
                            // Last resort: the parsed intent starts only if its package has a
                            // launcher entry. A missing package throws in requireNonNull, and that
                            // is logged as an error.
                            if (getPackageManager().getLaunchIntentForPackage(Objects.requireNonNull(tmp.getPackage())) != null) {
                                startActivityWithAnimation(tmp, -1);
                            }
                        } catch (Exception ex) {
                            ErrorLogger.getInstance(this).logError("TEST_EXCEPTION", "intentParseErr > " + linkUrl);
                        }
                    }
                }
            }
        }
    }

    /**
     * Only site URLs that carry no freetoken at all are changed. The first rule whose match string
     * appears adds its params. Example: a rule ("/m/list.jsp", "freetoken=list") turns
     * ".../m/list.jsp" into ".../m/list.jsp?freetoken=list". Params are appended as they are when
     * a query already exists.
     */
    public String appendFreetoken(String curUrl) {
        try {
            if (curUrl.contains(Constants2.SITE_DOMAIN + "/")) {
                if (!curUrl.contains("freetoken")) {
                    ArrayList<DefineVo.FreetokenVo> arrFreetokens = DefineVo.getInstance().arrFreetokens;
                    if (!arrFreetokens.isEmpty()) {
                        for (int i = 0; i < arrFreetokens.size(); i++) {
                            if (curUrl.contains(arrFreetokens.get(i).getContainsUrl())) {
                                if (!curUrl.contains("?")) curUrl += "?";
                                curUrl += arrFreetokens.get(i).getArrparams();
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return curUrl;
    }

    /**
     * Logged in: opens the in-app browser at the URL. Otherwise: login with request 5055.
     */
    public final Unit handleMinovoNeedLogin(String url, Boolean result) {
        if (!isFinishing() && !isDestroyed()) {
            if (result) {
                Utils.goMinovoBrowser(url, this);
            } else {
                Intent intent = new Intent(baseContext, LoginActivityTitle.class);
                intent.putExtra("initUrl", Constants2.LOGIN_URL);
                startActivityWithAnimation(intent, 5055);
            }
        }
        return null;
    }

    /**
     * Opens the login screen at the adult-login URL with request 9431.
     */
    public void openLoginTitle() {
        Intent intent = new Intent(this, LoginActivityTitle.class);
        intent.putExtra("initUrl", Constants2.ADULT_LOGIN_URL);
        startActivityWithAnimation(intent, 9431);
    }

    /**
     * Stops the tick stream. The pendingCallbacks map is left as it is.
     */
    public void disposeTimer() {
        if (timerDisposable != null) {
            timerDisposable.dispose();
        }
    }

    /**
     * Runs on return from app settings whatever the result code. It reports the current
     * step-permission state to the listener and leaves the listener in place.
     */
    public final void onPermissionResult(ActivityResult result) {
        if (hasActivityPermission()) {
            if (permissionDoneListener != null)
                permissionDoneListener.invoke(Boolean.TRUE);
        } else {
            if (permissionDoneListener != null)
                permissionDoneListener.invoke(Boolean.FALSE);
        }
    }

    /**
     * Opens the login screen at the adult page URL with request 9432.
     */
    public void openStepLogin() {
        Intent intent = new Intent(this, LoginActivityTitle.class);
        intent.putExtra("initUrl", Constants2.ADULT_PAGE_URL);
        startActivityWithAnimation(intent, 9432);
    }

    @Override
    public void onModelNoSelected(String modelno) {
    }

    /**
     * Dismisses and forgets the popup so the next showAlarmPopup builds a new one from fresh data.
     */
    public void dismissHealthPopup() {
        if (this.healthPopup != null) {
            this.healthPopup.dismiss();
        }
        this.healthPopup = null;
    }

    /**
     * A RESULT_OK from myPageLauncher reopens MyPageActivity in front with no animation; other
     * results do nothing.
     */
    public final void onMyPageResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent intent = new Intent(this, MyPageActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        }
    }

    /**
     * The result is handled by onMyPageResult.
     */
    public void launchMyPage(Intent intent){
        myPageLauncher.launch(intent);
    }

    @Override
    public void onTouchUseChanged(boolean fTouchUse) {
    }

    /**
     * Slide-out exit; meant to follow finish().
     */
    public void applyExitAnimation() {
        overridePendingTransition(R.anim.hold, R.anim.push_exit);
    }

    /**
     * A RESULT_OK from loginLauncher opens AlarmActivity; other results do nothing.
     */
    public final void onAlarmActivityResult(ActivityResult result) {
        if (result.getResultCode() == RESULT_OK) {
            Intent intent = new Intent(this, AlarmActivity.class);
            intent.addFlags(Constants2.INTENT_FLAGS);
            startActivity(intent);
        }
    }

    /**
     * Checks step permissions by API level: from API 34, ACTIVITY_RECOGNITION and
     * FOREGROUND_SERVICE_HEALTH; from API 29, ACTIVITY_RECOGNITION; below that, BODY_SENSORS. When
     * granted, it starts the step service and reports TRUE. When missing, it raises a stored
     * counter: below 3 it asks the system, and at 3 or more it opens app settings and reports
     * FALSE. The grant path in onRequestPermissionsResult calls back here with null to start the
     * service.
     */
    public void requestActivityRecognition(@Nullable Function1<Boolean, Unit> onDone) {
        try {
            permissionDoneListener = onDone;
            int rejectPermCount = 0;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                boolean result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED;
                boolean result2 = ContextCompat.checkSelfPermission(this, Manifest.permission.FOREGROUND_SERVICE_HEALTH) == PackageManager.PERMISSION_GRANTED;
                if (result1 && result2) {
                    if (hasActivityPermission()) {
                        try {
                            // If the foreground service cannot start, step counting falls back to
                            // the scheduled work from Utilk.
                            startForegroundService(new Intent(this, StepCountService.class));

                        } catch (Exception e) {
                            e.printStackTrace();
                            Utilk.Companion.scheduleStepCountWork(this);
                        }
                    }

                    if (permissionDoneListener != null)
                        permissionDoneListener.invoke(Boolean.TRUE);
                    // Cleared after reporting so a later permission result does not call the same
                    // listener again.
                    permissionDoneListener = null;

                } else {
                    try {
                        // The counter rises on every call made while the permission is missing,
                        // before asking. Three calls reach the settings path even if the user
                        // never saw a denial dialog: counts 1 and 2 ask, count 3 opens settings.
                        rejectPermCount = MinovoPrefs.getInstance(baseContext).getIntOr("reject_permission_cnt", 0);
                        rejectPermCount++;
                        MinovoPrefs.getInstance(baseContext).putInt("reject_permission_cnt", rejectPermCount);
                        if (rejectPermCount >= 3) {
                            Intent intent = new Intent();
                            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            // settingsLauncher brings the user back through onPermissionResult.
                            // The stored step_count_refresh flag is set true alongside.
                            settingsLauncher.launch(intent);
                            PrefsManager.INSTANCE.putBoolean(this, "step_count_refresh", true);
                            Toast.makeText(this, "신체활동 권한이 필요합니다.", Toast.LENGTH_LONG).show();
                            if (permissionDoneListener != null)
                                permissionDoneListener.invoke(Boolean.FALSE);
                            permissionDoneListener = null;
                        } else {
                            ActivityCompat.requestPermissions(this,
                                    new String[]{Manifest.permission.ACTIVITY_RECOGNITION, Manifest.permission.FOREGROUND_SERVICE_HEALTH},
                                    PERMISSION_REQUEST_CODE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // API 29 to 33: only ACTIVITY_RECOGNITION is needed, with the same counter and
                // settings fallback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    boolean result = ContextCompat.checkSelfPermission(this, Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED;
                    if (result) {
                        if (hasActivityPermission()) {
                            try {
                                startForegroundService(new Intent(this, StepCountService.class));
                            } catch (Exception e) {
                                e.printStackTrace();
                                Utilk.Companion.scheduleStepCountWork(this);
                            }
                        }
                        if (permissionDoneListener != null)
                            permissionDoneListener.invoke(Boolean.TRUE);
                        permissionDoneListener = null;
                    } else {
                        try {
                            rejectPermCount = MinovoPrefs.getInstance(baseContext).getIntOr("reject_permission_cnt", 0);
                            rejectPermCount++;
                            MinovoPrefs.getInstance(baseContext).putInt("reject_permission_cnt", rejectPermCount);
                            if (rejectPermCount >= 3) {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                settingsLauncher.launch(intent);
                                PrefsManager.INSTANCE.putBoolean(this, "step_count_refresh", true);
                                Toast.makeText(this, "신체활동 권한이 필요합니다.", Toast.LENGTH_LONG).show();
                                if (permissionDoneListener != null)
                                    permissionDoneListener.invoke(Boolean.FALSE);
                                permissionDoneListener = null;
                            } else {
                                ActivityCompat.requestPermissions(this,
                                        new String[]{Manifest.permission.ACTIVITY_RECOGNITION},
                                        PERMISSION_REQUEST_CODE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Below API 29, BODY_SENSORS stands in for activity recognition.
                    boolean result = ContextCompat.checkSelfPermission(this, Manifest.permission.BODY_SENSORS) == PackageManager.PERMISSION_GRANTED;
                    if (result) {
                        if (hasActivityPermission()) {
                            try {
                                startForegroundService(new Intent(this, StepCountService.class));
                            } catch (Exception e) {
                                e.printStackTrace();
                                Utilk.Companion.scheduleStepCountWork(this);
                            }
                        }
                        if (permissionDoneListener != null)
                            permissionDoneListener.invoke(Boolean.TRUE);
                        permissionDoneListener = null;
                    } else {
                        try {
                            rejectPermCount = MinovoPrefs.getInstance(baseContext).getIntOr("reject_permission_cnt", 0);
                            rejectPermCount++;
                            MinovoPrefs.getInstance(baseContext).putInt("reject_permission_cnt", rejectPermCount);
                            if (rejectPermCount >= 3) {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                settingsLauncher.launch(intent);
                                PrefsManager.INSTANCE.putBoolean(this, "step_count_refresh", true);
                                Toast.makeText(this, "신체활동 권한이 필요합니다.", Toast.LENGTH_LONG).show();
                                if (permissionDoneListener != null)
                                    permissionDoneListener.invoke(Boolean.FALSE);
                                permissionDoneListener = null;
                            } else {
                                ActivityCompat.requestPermissions(this,
                                        new String[]{Manifest.permission.BODY_SENSORS},
                                        PERMISSION_REQUEST_CODE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * "no" holds both screens still; any other value slides this screen out. A null value throws.
     */
    public void applyTransitionByFlag(String anim) {
        if (anim.equals("no")) {
            overridePendingTransition(R.anim.hold, R.anim.hold);
        } else {
            overridePendingTransition(R.anim.hold, R.anim.push_exit);
        }
    }

    /**
     * The slide-in used by startActivityWithAnimation, for callers that start activities
     * themselves.
     */
    public void applyEnterAnimation() {
        overridePendingTransition(R.anim.push_enter, R.anim.hold);
    }

    /**
     * Null or empty URLs are ignored. Others go through handleUrlLoading with clickLink true, so
     * the URL format check runs.
     */
    public void loadUrlIfValid(WebView webView, String url, WebViewManager.WebViewCallback listener) {
        if (url == null || url.isEmpty()) return;
        handleUrlLoading(webView, url, listener, true);
    }

    public final Unit openLoginForSns(LoginBottomSheet.SnsType snsType) {
        Intent intent = new Intent(this, LoginActivityTitle.class);
        intent.putExtra("initUrl", Constants2.LOGIN_URL);
        intent.putExtra("snsType", snsType);
        startActivityWithAnimation(intent, 5055);
        return null;
    }

    /**
     * Saves step_count_enable false before stopping the service, so the stored state reads
     * disabled even if stopping fails.
     */
    public void stopStepService(Context context) {
        try {
            PrefsManager.INSTANCE.putBoolean(this, "step_count_enable", false);
            Intent i = new Intent(context, StepCountService.class);
            context.stopService(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Central URL router. It aligns the host to the build's subdomain, checks the format for
     * clicked links, hands intent: links off, rewrites legacy paths and freetokens, honours the
     * close markers, lets the listener intercept, then continues through resolveUrlWithToken and
     * handleUrlOverride. Each path through it returns true, so the caller's WebView never loads
     * the URL itself.
     */
    public boolean handleUrlLoading(WebView webView, String url, WebViewManager.WebViewCallback listener, boolean clickLink) {
        AppLog.log("BaseActivity shouldOverrideUrlLoading start " + url + " packageName : " + localClassName + " mListener : " + listener);

        // Only the first matching foreign host is replaced. Example: in an "m" build, a stage1
        // link has its stage1 host swapped for the m host, and www and testdev1 are not checked
        // after that.
        if (Constants2.MOBILE_SUBDOMAIN.equals("m")) {
            if (url.contains("stage1.shop.example")) {
                AppLog.logValue("url 타겟 변경 m인데 stage1 들어옴!", url);
                url = url.replaceAll("stage1.shop.example", "m.shop.example");
            } else if (url.contains("www.shop.example")) {
                AppLog.logValue("url 타겟 변경 m인데 www 들어옴!", url);
                url = url.replaceAll("www.shop.example", "m.shop.example");
            } else if (url.contains("testdev1.shop.example")) {
                AppLog.logValue("url 타겟 변경 m인데 testdev1 들어옴!", url);
                url = url.replaceAll("testdev1.shop.example", "m.shop.example");
            }
        } else if (Constants2.MOBILE_SUBDOMAIN.equals("stage1")) {
            if (url.contains("m.shop.example")) {
                AppLog.logValue("url 타겟 변경 stage1인데 m 들어옴!", url);
                url = url.replaceAll("m.shop.example", "stage1.shop.example");
            } else if (url.contains("www.shop.example")) {
                AppLog.logValue("url 타겟 변경 stage1인데 www 들어옴!", url);
                url = url.replaceAll("www.shop.example", "stage1.shop.example");
            } else if (url.contains("testdev1.shop.example")) {
                AppLog.logValue("url 타겟 변경 stage1인데 testdev1 들어옴!", url);
                url = url.replaceAll("testdev1.shop.example", "stage1.shop.example");
            }
        } else if (Constants2.MOBILE_SUBDOMAIN.equals("testdev1")) {
            if (url.contains("m.shop.example")) {
                AppLog.logValue("url 타겟 변경 testdev1인데 m 들어옴!", url);
                url = url.replaceAll("m.shop.example", "testdev1.shop.example");
            } else if (url.contains("www.shop.example")) {
                AppLog.logValue("url 타겟 변경 testdev1인데 www 들어옴!", url);
                url = url.replaceAll("www.shop.example", "testdev1.shop.example");
            } else if (url.contains("stage1.shop.example")) {
                AppLog.logValue("url 타겟 변경 testdev1인데 stage1 들어옴!", url);
                url = url.replaceAll("stage1.shop.example", "testdev1.shop.example");
            }
        }
        if (clickLink) {
            // A URL that fails the pattern is only reported: logged to the error service, plus a
            // dialog in non-release builds. Routing continues.
            String urlRegex = "(ftp|http|https)://(\\w+:{0,1}\\w*@)?(\\S+)(:[0-9]+)?(/|/([\\w#!:.?+=&%@!\\-/]))?";
            Pattern urlPattern = Pattern.compile(urlRegex);
            Matcher urlMatcher = urlPattern.matcher(url);
            if (!urlMatcher.matches()) {
                ErrorLogger.getInstance(this).sendErrorLog("LINK_INVALID", "잘못된 URL > " + url, "0");
                if (!Constants2.IS_RELEASE) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setMessage("URL 정합성 이상 \n" + url).setNegativeButton("확인", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).show();
                }
            }
        }

        // Non-http links that start with "intent" go to handleIntentScheme and stop here.
        if (!url.startsWith("https") && !url.startsWith("http") && url.startsWith("intent")) {
            handleIntentScheme(webView, url);
            return true;
        }

        if (url.startsWith("shopapp://")) {
            url = AppUtils.convertMinovoScheme(url);
        }
        if (url.contains("/view/List")) {
            url = url.replace("shop.example/view/Listmp3.jsp", "shop.example/mobilefirst/list.jsp").replace("shop.example/view/List.jsp", "shop.example/mobilefirst/list.jsp");
        }
        // Order matters. Legacy pages become mobile pages first, then a configured freetoken is
        // added, then must-freetoken rules run, and those may replace the freetoken just added.
        url = appendMustFreetoken(appendFreetoken(rewriteMobileUrl(url)));

        Uri uri = Uri.parse(url);
        try {
            // enuriclose=Y finishes this activity unless the URL also needs login, but the routing
            // below still runs for the same URL.
            String close = uri.getQueryParameter("enuriclose");
            if (close != null && close.equals("Y") && !url.contains("enurineedlogin=Y")) {
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The close marker goes back in the WebView when it can, otherwise it returns RESULT_OK
        // and finishes.
        if (url.contains(DefineVo.getInstance().getGoClose())) {
            if (webView != null && webView.canGoBack()) {
                webView.goBack();
            } else {
                setResult(RESULT_OK);
                finish();
            }
            return true;
        }
        // A listener returning true has fully handled the URL.
        if (listener != null && listener.onWebViewManager_shouldOverrideUrlLoading(webView, url)) {
            AppLog.log("BaseActivity shouldOverrideUrlLoading onWebViewManager_shouldOverrideUrlLoading ");
            return true;
        }
        if (url.contains(DefineVo.getInstance().getMinovoGetmobile())) {
            Utils.goMinovoBrowser(url, this);
            return true;
        }
        // The rest happens in handleUrlOverride, possibly after t1 and pd arrive.
        resolveUrlWithToken(url, s -> handleUrlOverride(webView, s));
        return true;
    }

    /**
     * Tries handlers in a fixed order: gate parameter, phone or mail schemes, app schemes, share
     * marker, external-link list, then a plain load. Site home URLs instead bring MainActivity to
     * the top. Each handler that succeeds ends routing, so earlier handlers take priority for URLs
     * that match more than one.
     */
    public final void handleUrlOverride(WebView view, String url) {
        if (handleMinovoGate(url)) {
            return;
        }
        if (handleEtcScheme(url)) {
            AppUtils.log("BaseActivity shouldOverrideUrlLoading actionEtcScheme ");
            return;
        }
        if (handleSnsScheme(url)) {
            AppUtils.log("BaseActivity shouldOverrideUrlLoading actionSnsScheme ");
            return;
        }
        if (url.contains(DefineVo.getInstance().getGoShare())) {
            openDefinedLink(url);
            return;
        }
        if (!localClassName.contains("LoginActivityTitle") && DefineVo.getInstance().getOutlinkUrls() != null) {
            boolean isInternal = false;
            for (int i = 0; i < DefineVo.getInstance().getOutlinkUrls().length; i++) {
                if (url.contains(DefineVo.getInstance().getOutlinkUrls()[i])) {
                    isInternal = true;
                    break;
                }
            }
            if (!isInternal) {
                if (url.contains("https://play.google.com/store/apps/details")) {
                    String marketUrl = url.replace("https://play.google.com/store/apps/", "market://");
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)));
                    return;
                }
                Utils.goMinovoBrowser(url, this);
                return;
            }
        }
        // Anything other than the listed home URLs loads in the given WebView. With a null view,
        // as from showPopup, nothing loads.
        if (!url.equals("https://stage1.shop.example/") && !url.equals("https://m.shop.example/")
                && !url.equals("https://www.shop.example/") && !url.contains(Constants2.HTTPS_HOST_URL + "/m/index.jsp")
                && !url.contains("https://m.shop.example/m/index.jsp")) {
            AppUtils.log("shouldOverrideUrlLoading end " + url);
            if (view != null) {
                view.loadUrl(url);
            }
            return;
        }
        // Home URLs bring MainActivity to the top and close this screen, unless this screen is
        // MainActivity.
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivityWithAnimation(intent, -1);
        if (!(this instanceof MainActivity)) {
            finish();
        }
    }

    /**
     * Not logged in: login sheet. Logged in: opens the reward screen at pendingUrl and clears it
     * before the launch, so the URL is used once.
     */
    public final Unit handleRewardResult(Boolean result) {
        if (!isFinishing() && !isDestroyed()) {
            if (!result) {
                showLoginSheet(this::openLoginForSns);
            } else {
                Intent intent = new Intent(baseContext, RewardActivity.class);
                intent.addFlags(Constants2.NEW_SCREEN_INTENT_FLAGS);
                intent.putExtra("url", pendingUrl);
                pendingUrl = null;
                startActivityWithAnimation(intent, -1);
            }
        }
        return null;
    }

    /**
     * Called when a list comes back to the front: the list's own banner slot (container) shows
     * only when it holds a banner, and the main floating banner shows its text again, as after an
     * upward scroll.
     */
    public void attachBanner(android.widget.LinearLayout container, androidx.constraintlayout.widget.ConstraintLayout bannerLayout, android.widget.TextView bannerTextView) {
        if (container != null) container.setVisibility(container.getChildCount() > 0 ? View.VISIBLE : View.GONE);
        if (bannerLayout != null && bannerTextView != null && bannerLayout.getVisibility() == View.VISIBLE
                && !android.text.TextUtils.isEmpty(bannerTextView.getText())) {
            bannerTextView.setVisibility(View.VISIBLE);
        }
    }

    /** Shows the subscription count on this screen's bottom tab bar (R.id.toobarview), when it has one. */
    public void setSubscriptCount(int count) {
        View bar = findViewById(R.id.toobarview);
        if (bar instanceof com.minovo.android.views.BottomTabView) {
            ((com.minovo.android.views.BottomTabView) bar).updateSubsCount(count);
        }
    }

    /**
     * Reads the wish state and ids from whichever item type is given; unknown types keep false and
     * empty strings. Only a PelvaTorListVo of prodType "M" supplies a shop id, and that picks the
     * maker variant. Example: a RelProdData with model "123" that is selected calls
     * toggleZzim(true, "123", "", listener).
     */
    public void toggleSubscription(Object item, ZzimManager.ZzimListener listener) {
        boolean isZzim = false;
        String modelno = "";
        String plno = "";
        String shopid = "";
        if (item instanceof PelvaTorListVo) {
            PelvaTorListVo obj = ((PelvaTorListVo) item);
            if (obj.prodType.equals("M")) {
                isZzim = obj.isZzim();
                modelno = obj.strModelNo;
                shopid = obj.strMakeshopID;
                plno = obj.strPlNo;
            } else {
                isZzim = obj.isZzim();
                modelno = obj.strModelNo;
                plno = obj.strPlNo;
            }
        } else if (item instanceof ProdData.RelProdData) {
            ProdData.RelProdData obj = (ProdData.RelProdData) item;
            isZzim = obj.isZzimSelected();
            modelno = obj.getModelno();
        } else if (item instanceof GroupModelListNewVo) {
            GroupModelListNewVo obj = (GroupModelListNewVo) item;
            isZzim = obj.isZzim();
            modelno = obj.getModelNo();
        } else if (item instanceof SubscriptListData.OptionItem) {
            SubscriptListData.OptionItem obj = (SubscriptListData.OptionItem) item;
            isZzim = obj.getSubscribeYn().equals("Y");
            modelno = String.valueOf(obj.getModelNo());
        } else if (item instanceof SubscriptList.ProductItem) {
            SubscriptList.ProductItem obj = (SubscriptList.ProductItem) item;
            isZzim = obj.getWishYn().equals("Y");
            plno = obj.getPlNo();
        }

        AppLog.log("[subsToggleWithListener] " + isZzim + " : " + modelno + " : " + plno);
        if (shopid.isEmpty()) {
            ZzimManager.getInstanceAttached(this).toggleZzim(isZzim, modelno, plno, listener);
        } else {
            ZzimManager.getInstanceAttached(this).toggleZzimWithMaker(isZzim, modelno, plno, shopid, listener);
        }
    }

    /**
     * In stage builds, the production mobile-first prefix is swapped for the build's own. The URL
     * is then routed without a WebView, so only gate, scheme, outlink and home handling can act on
     * it.
     */
    @Override
    public void onShareUrlRequested(String shareUrl) {
        String url = shareUrl;
        if (Constants2.MOBILE_SUBDOMAIN.contains("stage") && shareUrl.contains("https://m.shop.example/mobilefirst")) {
            url = shareUrl.replaceAll("https://m.shop.example/mobilefirst", Constants2.HTTPS_MOBILE_FIRST_URL);
        }
        loadUrlIfValid(null, url, null);
    }

    public AdRelayVo getAdRelayVo() {
        return adRelayVo;
    }

    /**
     * Logged in: opens MyPageActivity. Otherwise: the login sheet with LoginSnsCallback.
     */
    public final Unit handleMyPageAlarm(Boolean result) {
        if (!isFinishing() && !isDestroyed()) {
            if (!result) {
                showLoginSheet(new LoginSnsCallback(this));
            } else {
                startActivityWithAnimation(new Intent(baseContext, MyPageActivity.class), -1);
            }
        }
        return null;
    }

    /**
     * Cancels any previous check and starts a new one tied to the lifecycle scope. A trusted
     * result clears the compromised dialog and calls onIntegrityResult, the only path that calls
     * it. A pending result does nothing. The other results each show their dialog at most once,
     * while its field is still null.
     */
    public void checkSecurityState(@Nullable kotlin.jvm.functions.Function0<Unit> onIntegrityResult) {
        Utilk.Companion securityUtil = Utilk.Companion;
        securityUtil.cancelJob(this.securityJob);

        (this.securityJob = securityUtil.runSecurityCheck(
                androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this),
                this,
                new Consumer<SecurityUtils.SecurityResult>() {
                    @Override
                    public void accept(SecurityUtils.SecurityResult result) {
                        if (result instanceof SecurityUtils.SecurityResult.TrustedResult) {
                            dismissSecondaryDialogFor(MinovoBaseActivity.this);
                            if (onIntegrityResult != null) onIntegrityResult.invoke();

                        } else if (!(result instanceof SecurityUtils.SecurityResult.PendingResult)) {
                            if (result instanceof SecurityUtils.SecurityResult.CompromisedResult) {
                                // The compromised dialog is skipped when the stored skip setting
                                // is on.
                                if (secondaryDialog == null && !Utilk.Companion.isSecurityCheckSkipped(baseContext)) {
                                    secondaryDialog = Utilk.Companion.createCompromisedDialog(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(MinovoBaseActivity.this), MinovoBaseActivity.this);
                                    secondaryDialog.show();
                                }

                            } else if (result instanceof SecurityUtils.SecurityResult.RootedResult) {
                                if (securityDialog == null) {
                                    securityDialog = Utilk.Companion.createRootedDialog(MinovoBaseActivity.this);
                                    securityDialog.show();
                                    // A rooted or integrity-error dialog replaces the compromised
                                    // one, so only the blocking dialog stays visible.
                                    dismissSecondaryDialog();
                                }

                            } else if (result instanceof SecurityUtils.SecurityResult.IntegrityError) {
                                if (securityDialog == null) {
                                    String message = ((SecurityUtils.SecurityResult.IntegrityError) result).getErrorMessage();
                                    securityDialog = Utilk.Companion.createIntegrityErrorDialog(MinovoBaseActivity.this,
                                            AppUtils.isEmpty(message) ? MinovoBaseActivity.this.getString(R.string.security_error_default) : message);
                                    securityDialog.show();
                                    dismissSecondaryDialog();
                                }
                            }
                        }
                    }
                }
        )).start();
    }

    /**
     * The first non-empty of modelNo, plno and code decides the type. A code starting with G or P
     * keeps its letter as the type and drops the "G:" or "P:" prefix: "P:777" gives ("P:", "777").
     * A code starting with anything else is ignored.
     */
    @Override
    public void onCartAdded(String modelNo, String plno, String code) {
        if (!AppUtils.isEmpty(modelNo)) {
            requestSecurityCheck("G:", modelNo);
        } else if (!AppUtils.isEmpty(plno)) {
            requestSecurityCheck("P:", plno);
        } else if (!AppUtils.isEmpty(code)) {
            if (code.startsWith("G")) {
                requestSecurityCheck("G:", code.replace("G:", ""));
            } else if (code.startsWith("P")) {
                requestSecurityCheck("P:", code.replace("P:", ""));
            }
        }
    }

    /**
     * Checks login, then onAlarmResult fetches the list.
     */
    public void requestAlarmList() {
        loginGate.checkLogin(this, granted -> onAlarmResult(granted));
    }

    /**
     * Opens the login screen at the verify URL with request 5055 when the URL is non-empty and the
     * activity is alive.
     */
    public final Unit openLoginWithUrl(MinovoBaseActivity activity, String verifyUrl) {
        if (!activity.isFinishing() && !activity.isDestroyed() && !AppUtils.isEmpty(verifyUrl)) {
            Intent intent = new Intent(activity, LoginActivityTitle.class);
            intent.putExtra("initUrl", verifyUrl);
            startActivityWithAnimation(intent, 5055);
        }
        return null;
    }

    /** Shares a share link (DefineVo go-share marker) through the chooser: the decoded url without the marker. */
    public void openDefinedLink(String url) {
        try {
            DefineVo define = DefineVo.getInstance();
            // Lone '%' signs become %25 and '+' becomes %2B before decoding, so URLDecoder neither
            // throws nor turns plus signs into spaces. Example: "a+b%zz" decodes back to "a+b%zz".
            String text = URLDecoder.decode(url.replaceAll("%(?![0-9a-fA-F]{2})", "%25").replaceAll("\\+", "%2B"), "UTF-8")
                    .replace(define.getGoShare(), "");
            Intent intent = new Intent(Intent.ACTION_SEND).setType(define.getShareType()).putExtra(Intent.EXTRA_TEXT, text);
            startActivityWithAnimation(Intent.createChooser(intent, define.getShareTextTitle()), -1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Used in onCreate to skip the health-check notice on the browser screen.
     */
    public String getSimpleActivityName() {
        return getClass().getSimpleName();
    }

    /**
     * Called once life info has been retrieved after a save; it finishes the activity while alive,
     * and its arguments are not read.
     */
    public final Unit handleLifeInfo(ResponseRetrieveLifeInfo lifeInfo, DownloadData userInfo) {
        if (!isFinishing() && !isDestroyed()) {
            finish();
        }
        return null;
    }

    @Override
    public void onLoadingChanged(boolean f) {
    }

    @Override
    public void onTitleChanged(String title) {
    }

    /**
     * Picks a nominal width from the screen-size class: xlarge gives 1080, large 720, normal 360,
     * small or undefined 240. It is computed once while the cache is 0; an exception sets 360.
     */
    public int getCachedScreenWidth() {
        try {
            int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
            if (cachedScreenWidth == 0) {
                if (screenSize >= 3) {
                    if (screenSize >= 4) {
                        cachedScreenWidth = 1080;
                    } else {
                        cachedScreenWidth = 720;
                    }
                } else if (screenSize >= 2) {
                    cachedScreenWidth = 360;
                } else {
                    cachedScreenWidth = 240;
                }
            }
        } catch (Exception e) {
            cachedScreenWidth = 360;
        }
        return cachedScreenWidth;
    }

    /**
     * Routes with clickLink false, so no format check; does nothing once the activity is
     * finishing.
     */
    public final void showPopup(String url) {
        if (!isFinishing() && !isDestroyed()) {
            handleUrlLoading(null, url, null, false);
        }
    }

    @Override
    public void onZzimChanged(boolean isZZim, String modelNo) {
    }

    /**
     * Code "E4" gets its own message; every other code gets the generic one. Both end with
     * "(CODE:" + code + ")".
     */
    public String getAdErrorMessage(String errorCode) {
        String message = "\uc77c\uc2dc\uc801\uc778 \uc624\ub958\ub85c \uad11\uace0\ucc38\uc5ec\uac00 \ubd88\uac00\ub2a5\ud569\ub2c8\ub2e4. \uc7a0\uc2dc \ud6c4 \ucc38\uc5ec \ud574\uc8fc\uc138\uc694.(CODE:"
                + errorCode + ")";
        return errorCode.equals("E4")
                ? "\uc774\ubbf8 \ucc38\uc5ec\ud558\uc2e0 \uad11\uace0\uc785\ub2c8\ub2e4. \ub2e4\ub978 \uad11\uace0\ubbf8\uc158\uc744 \ud655\uc778\ud574\uc8fc\uc138\uc694.(CODE:"
                + errorCode + ")" : message;
    }

    /**
     * Requests page 1 with 100 entries of the recent-wish goods for one item. goodsNumList joins
     * type and number: "G:" and "123" give "G:123". mobileAppAdult is "Y" or "N" from the adult
     * check, and RecentGoodsCallback handles the reply.
     */
    public final Unit sendGoodsList(Boolean adult, String goodsType, String goodsNo, String t1, String pd) {
        if (!isFinishing() && !isDestroyed()) {
            HashMap<String, String> param = new HashMap<>();
            param.put("t1", t1);
            param.put("pd", pd);
            param.put("listType", "1");
            param.put("folder_id", "1");
            param.put("deviceType", "m");
            param.put("pageNum", "1");
            param.put("pageGap", "100");
            param.put("mobileAppAdult", adult.booleanValue() ? "Y" : "N");
            param.put("goodsNumList", goodsType + goodsNo);
            param.put("device", "aos");
            param.put("ver", AppUtils.getVersionName(baseContext));
            RxHelper.subscribeWithCallback(
                    RetrofitProvider.getInstance(this).createGsonService(MainApi.class, true).getResentZzimGoods(param),
                    new RecentGoodsCallback(this, goodsType, goodsNo)
            );
        }
        return null;
    }

    /**
     * Density rounded to two decimals: 2.625 becomes round(262.5) / 100.0 = 2.63. 2.0 is returned
     * if reading it fails.
     */
    public double getDensity(Context context) {
        double val = 2.0;
        try {
            val = context.getResources().getDisplayMetrics().density;
            val = Math.round(val * 100) / 100.0;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return val;
    }

    /**
     * Fetches t1 and pd, then sends the goods request with the adult flag.
     */
    public final Unit runWithSecurity(String goodsType, String goodsNo, Boolean adult) {
        if (!isFinishing() && !isDestroyed()) {
            Utilk.Companion.getT1Pd(this, (t1, pd) -> sendGoodsList(adult, goodsType, goodsNo, t1, pd));
        }
        return null;
    }

    /**
     * Fetches the main logo JSON array and passes it to AppRefresher. Network and parse failures
     * are ignored. Each onCreate calls this.
     */
    public final void loadAppConfig() {
        try {
            RxHelper.subscribeWithCallback(
                    RetrofitProvider.getInstance(this).createGsonService(MainApi.class, true).fetchUrl(Constants2.SHOP_MAIN_LOGO_JSON_URL),
                    new ApiCallback<String>() {
                        @Override
                        public void onFailure(Throwable t) {
                        }

                        @Override
                        public void onSuccess(String resultData) {
                            try {
                                AppRefresher.updateFromJson(new JSONArray(resultData));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Skipped when t1 is null or the activity is gone, so the listener then gets no answer.
     * Otherwise JsonResponseCallback delivers the result.
     */
    public final Unit requestLoginInfo(ResultCallback<Boolean> listener, String t1, String pd) {
        if (!isFinishing() && !isDestroyed() && t1 != null) {
            RxHelper.subscribeWithCallback(
                    RetrofitProvider.getInstance(baseContext).createGsonService(MainApi.class, true).getLoginInfo(t1, pd),
                    new JsonResponseCallback(this, listener));
        }
        return null;
    }

    /**
     * The same API-level tiers as requestActivityRecognition. True only when every permission
     * required on this API level is granted.
     */
    public boolean hasActivityPermission() {
        boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            boolean result1 = ContextCompat.checkSelfPermission(this, Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED;
            boolean result2 = ContextCompat.checkSelfPermission(this, Manifest.permission.FOREGROUND_SERVICE_HEALTH) == PackageManager.PERMISSION_GRANTED;
            if (result1 && result2) {
                result = true;
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED) {
                result = true;
            }
        } else {
            if (ContextCompat.checkSelfPermission(this,
                    Manifest.permission.BODY_SENSORS) == PackageManager.PERMISSION_GRANTED) {
                result = true;
            }
        }
        return result;
    }

    public AlertDialog getUpdateDialog() { return updateDialog; }

    /**
     * A null Uri, as when the picker is cancelled, uploads nothing.
     */
    public final void handleFilePicked(WebViewManager webViewManager, Uri uri) {
        if (uri != null) {
            new ImageUploader(0).uploadImageFile(uri, this, webViewManager);
        }
    }

    /**
     * Adds freetoken before any fragment, using "&" or "?" by whether a query exists. Example:
     * "/a?x=1#top" with "t" gives "/a?x=1&freetoken=t#top"; "/a" gives "/a?freetoken=t". A URL
     * that contains "freetoken" anywhere is returned unchanged.
     */
    public String appendFreetokenAndAppInfo(String curUrl, String freetoken) {
        StringBuffer buffer = new StringBuffer();
        if (!curUrl.contains("freetoken")) {
            if (curUrl.contains("#")) {
                String tempArrey[] = curUrl.split("#", -1);
                if (curUrl.contains("?")) {
                    buffer.append(tempArrey[0]).append("&freetoken=").append(freetoken).append("#").append(tempArrey[1]);
                } else {
                    buffer.append(tempArrey[0]).append("?freetoken=").append(freetoken).append("#").append(tempArrey[1]);
                }
            } else {
                if (curUrl.contains("?")) {
                    buffer.append(curUrl).append("&freetoken=").append(freetoken);
                } else {
                    buffer.append(curUrl).append("?freetoken=").append(freetoken);
                }
            }
        } else {
            buffer.append(curUrl);
        }
        AppLog.log("-- getUrlAppendFreetokenAndAppInfo > " + buffer.toString());
        return buffer.toString();
    }

    /**
     * Appends t1, pd, device=aos and the app version, then calls back at once. Example: "/p?a=1"
     * with T, P and version V gives "/p?a=1&t1=T&pd=P&device=aos&ver=V". The values are not
     * URL-encoded.
     */
    public final Unit appendDeviceInfoAndCallback(String url, UrlResultCallback callback, String t1, String pd) {
        if (url.contains("?")) {
            url = url + "&t1=" + t1 + "&pd=" + pd + "&device=aos&ver=" + getAppVersion();
        } else {
            url = url + "?t1=" + t1 + "&pd=" + pd + "&device=aos&ver=" + getAppVersion();
        }
        callback.onUrlResult(url);
        return null;
    }

    /**
     * Cached after the first successful lookup. A failed lookup leaves it empty, so the next call
     * tries again.
     */
    public String getAppVersion() {
        if (AppUtils.isEmpty(appVersion)) {
            try {
                appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
        return appVersion;
    }

    // Fires every registered callback whose interval (in seconds) divides the elapsed tick count.
    public final void tickTimer(Long tick) throws Exception {
        HashMap<Integer, ArrayList<androidx.core.util.Pair<String, ResultCallback<Boolean>>>> callbacks = pendingCallbacks;
        if (callbacks != null && callbacks.size() > 0) {
            for (Integer intervalSeconds : pendingCallbacks.keySet()) {
                // Example: at tick 6, callbacks under intervals 1, 2, 3 and 6 fire; at tick 7,
                // only 1 and 7. Each fires with TRUE on the main thread.
                if (tick % intervalSeconds == 0L) {
                    for (int i = 0; i < pendingCallbacks.get(intervalSeconds).size(); i++) {
                        pendingCallbacks.get(intervalSeconds).get(i).second.onResult(Boolean.TRUE);
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the holder when onDestroy has nulled it, so late subscriptions still have a place
     * to go.
     */
    public DisposableHolder getDisposableHolder() {
        if (disposables == null) disposables = new DisposableHolder();
        return disposables;
    }

    /**
     * Shortcut that never finishes the current screen.
     */
    public void goActivity(int type, String url) {
        goActivityByType(type, url, false);
    }

    /**
     * Logs out, removes the per-screen alarm keys and recent-preview prefs, clears user data and
     * resets the UX log member id. The callback, if any, gets null.
     */
    public void clearAppData(final ResultCallback callback){
        loginGate.logout(this, true);
        MinovoPrefs.getInstance(this).removeKey("minovo_alarm_activity_MainActivity");
        MinovoPrefs.getInstance(this).removeKey("minovo_alarm_activity_CppActivity");
        MinovoPrefs.getInstance(this).removeKey("minovo_alarm_activity_LpActivity");
        MinovoPrefs.getInstance(this).removeKey("minovo_alarm_activity_SrpActivity");
        AppLog.log("[ZZIM]" + ZzimManager.getInstanceAttached(this).items.size());
        AppUtils.deletePreference(this, "recent_preview");
        Utilk.Companion.clearUserData(this);
        UxlogRequestManager.INSTANCE.updateMid(null);
        if(callback != null){
            callback.onResult(null);
        }
    }

    @Override
    public void onSnsSelected(@NonNull com.google.android.material.bottomsheet.BottomSheetDialogFragment bottomSheet,
                              @NonNull LoginBottomSheet.SnsType snsType,
                              @Nullable Function1<? super LoginBottomSheet.SnsType, Unit> onSnsSelected) {
        // The sheet is dismissed before the handler runs, so a handler that opens a screen is not
        // covered by the sheet. With no handler it calls goActivity(0) with the login URL.
        bottomSheet.dismiss();
        if (onSnsSelected != null) {
            onSnsSelected.invoke(snsType);
        } else {
            goActivity(0, Constants2.LOGIN_URL);
        }
    }

    /**
     * Opens a screen for a type code. 7000 and 7001, 3049, 1, and the chain from 1000 are separate
     * if-blocks, but each compares the same type, so one branch acts per code. Types 1 and 1000
     * without their query keys re-enter as 3049. Only 3049, 1, 1000 and 2 honour fFinish.
     */
    public void goActivityByType(int type, String url, boolean fFinish) {
        AppLog.log("goActivity url : " + url + " type : " + type);
        if (type == 7000) {
            Intent intent = new Intent(this, GardaNixActivity.class);
            intent.putExtra("url", url);
            startActivityWithAnimation(intent, -1);
        } else if (type == 7001) {
            Intent intent = new Intent(this, GardaNixSubActivity.class);
            intent.putExtra("url", url);
            startActivityWithAnimation(intent, 6000);
        }
        if (type == 3049) {
            Intent linkIntent = new Intent(this, PlanListActivity.class);
            linkIntent.putExtra("url", url);

            // For 3049, 1 and 1000 the current screen finishes before the new one starts; for type
            // 2 it finishes after.
            if (fFinish) {
                finish();
            }
            startActivityWithAnimation(linkIntent, -1);

        }
        if (type == 1) {
            if (url.contains("cate=") || url.contains("keyword=")) {
                Intent lpIntent = new Intent(this, LpActivity.class);
                lpIntent.putExtra("url", url);
                if (fFinish) {
                    finish();
                }
                startActivityWithAnimation(lpIntent, -1);

            } else {
                goActivity(3049, url);
            }
        }
        if (type == 1000) {
            if (url.contains("keyword=")) {
                Intent srpIntent = new Intent(this, SrpActivity.class);
                srpIntent.putExtra("url", url);
                if (fFinish) {
                    finish();
                }
                startActivityWithAnimation(srpIntent, -1);
            } else {
                goActivity(3049, url);
            }
        } else if (type == 2) {
            Intent linkIntent = new Intent(this, VipActivity.class);
            linkIntent.putExtra("url", url);
            linkIntent.addFlags(Constants2.INTENT_FLAGS);
            startActivityWithAnimation(linkIntent, -1);
            if (fFinish) {
                finish();
            }
        } else if (type == 3103) {
            // These modal routes use ActivityOptions instead of overridePendingTransition, and get
            // none of startActivityWithAnimation's error handling.
            ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.modal_enter, R.anim.hold);
            Intent linkIntent = new Intent(this, CppActivity.class);
            linkIntent.putExtra("url", url);
            startActivity(linkIntent, options.toBundle());
        } else if (type == 4) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("url", url);
            startActivityWithAnimation(intent, 5055);
        } else if (type == 5003) {
            MainTabDataUtil tabData = MainTabDataUtil.getInstance(this);
            // A row of -1 means the tab with this key is not configured, and then nothing opens.
            int row = tabData.getTabRow(9000);

            if (row != -1) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("url", url);
                intent.putExtra("tabrow", row);
                startActivityWithAnimation(intent, -1);
            }
        } else if (type == 5017) {
            MainTabDataUtil tabData = MainTabDataUtil.getInstance(this);
            int row = tabData.getTabRow(19000);

            if (row != -1) {
                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("url", url);
                intent.putExtra("tabrow", row);
                startActivityWithAnimation(intent, -1);
            }
        } else if (type >= 14 && type <= 18) {
            AppUtils.log("BaseActivity MainActivity MAIN_TAB" + (type - 14));
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("url", url);
            if (type == 16) {
                intent.putExtra("tabrow", MainTabDataUtil.getInstance(this).getTabRow(15000));
            } else if (type == 17) {
                intent.putExtra("tabrow", MainTabDataUtil.getInstance(this).getTabRow(14000));
            } else if (type == 18) {
                intent.putExtra("tabrow", MainTabDataUtil.getInstance(this).getTabRow(400));
            } else if (type == 14) {
                intent.putExtra("tabrow", MainTabDataUtil.getInstance(this).getTabRow(100));
            } else if (type == 15) {
                intent.putExtra("tabrow", MainTabDataUtil.getInstance(this).getTabRow(600));
            }
            startActivityWithAnimation(intent, 5055);

        } else if (type == 20) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("url", url);
            intent.putExtra("tabrow", MainTabDataUtil.getInstance(this).getTabRow(400));
            startActivityWithAnimation(intent, 5055);
        } else if (type == 19) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("url", url);
            // Type 19 opens the tab one row after the one keyed 400.
            intent.putExtra("tabrow", MainTabDataUtil.getInstance(this).getTabRow(400) + 1);
            startActivityWithAnimation(intent, 5055);
        } else if (type == 4000) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("url", url);
            intent.putExtra("tabrow", MainTabDataUtil.getInstance(this).getTabRow(600));
            startActivityWithAnimation(intent, 5055);
        } else if (type == 5005) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("url", url);
            intent.putExtra("tabrow", MainTabDataUtil.getInstance(this).getTabRow(14000));
            startActivityWithAnimation(intent, 5055);
        } else if (type == 190426) {
            Intent linkIntent = new Intent(this, VipNoTitleActivity.class);
            linkIntent.putExtra("url", url);
            startActivityWithAnimation(linkIntent, 1983);
        } else if (type == 5) {
            Intent linkIntent = new Intent(this, BigImageActivity.class);
            linkIntent.putExtra("url", url);
            startActivityWithAnimation(linkIntent, -1);
        } else if (type == 6) {
            Intent linkIntent = new Intent(this, LoginActivityTitle.class);
            linkIntent.putExtra("initUrl", url);
            startActivityWithAnimation(linkIntent, 5055);
        } else if (type == 61) {
            Intent linkIntent = new Intent(this, LoginActivityTitle.class);
            linkIntent.putExtra("initUrl", url);
            startActivityWithAnimation(linkIntent, -1);
        } else if (type == 62) {
            Intent linkIntent = new Intent(this, LoginActivityTitle.class);
            linkIntent.putExtra("initUrl", url);
            linkIntent.putExtra("snsType", LoginBottomSheet.SnsType.SIGNUP);
            startActivityWithAnimation(linkIntent, 5055);
        } else if (type == 3096) {
            Intent linkIntent = new Intent(this, LoginActivitySub.class);
            linkIntent.putExtra("url", url);
            startActivityWithAnimation(linkIntent, -1);
        } else if (type == 7) {
            Intent intent = new Intent(this, SocialMoaActivity.class);
            intent.putExtra("url", url);
            startActivityWithAnimation(intent, -1);
        } else if (type == 8) {
            Intent intent = new Intent(this, SocialMoaDetailActivity.class);
            intent.putExtra("url", url);
            startActivityWithAnimation(intent, -1);
        } else if (type == 12) {
            Intent intent = new Intent(this, WebviewActivity.class);

            intent.putExtra("url", url);
            startActivityWithAnimation(intent, -1);
        } else if (type == 11) {
            Intent intent = new Intent(this, EventViewDetailActivity.class);
            intent.putExtra("url", url);
            startActivityWithAnimation(intent, -1);
        } else if (type == 27) {
            loginGate.checkLogin(this, this::handleMyPageLogin);
        } else if (type == 13 || type == 25 || type == 24) {
            // enurineedlogin=N skips the login check; any other URL must pass checkLogin first.
            if (url.contains("enurineedlogin=N")) {
                Intent intent = new Intent(this, RewardActivity.class);
                intent.putExtra("url", url);
                startActivityWithAnimation(intent, -1);
            } else {
                loginGate.checkLogin(this, isLoggedIn -> handleRewardLogin(url, isLoggedIn));
            }
        } else if (type == 100) {
            ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.modal_enter, R.anim.hold);
            startActivity(new Intent(this, CppActivity.class), options.toBundle());
        } else if (type == 160823) {
            Intent linkIntent = new Intent(this, PlanListActivity.class);
            linkIntent.putExtra("url", url);
            startActivityWithAnimation(linkIntent, -1);
        } else if (type == 9286) {
            Intent intent = new Intent(this, MyMenuFaqActivity.class);

            intent.putExtra("url", url);
            startActivityWithAnimation(intent, -1);
        } else if (type == 29) {
            Intent intent = new Intent(this, OverseaActivity.class);
            intent.putExtra("url", url);
            startActivityWithAnimation(intent, -1);
        } else if (type == 31) {
            Intent intent = new Intent(this, ReborncarActivity.class);
            intent.putExtra("url", url);
            startActivityWithAnimation(intent, -1);
        } else if (type == 38) {
            // Opens a shop login only when the URL carries shop_code; otherwise nothing happens.
            if (url.contains("shop_code")) {
                String shopCode = Uri.parse(url).getQueryParameter("shop_code");
                Intent shopLoginIntent = Utilk.Companion.createShopLoginIntent(null, this, shopCode);
                shopLoginIntent.addFlags(Constants2.INTENT_FLAGS);
                startActivityWithAnimation(shopLoginIntent, -1);
            }
        } else if (type == 39) {
            loginGate.checkLogin(this, this::handleAlarmMove);
        } else if (type == 44) {
            loginGate.checkLogin(this, this::handleAlarmLoginResult);
        } else if (type == 47) {
            loginGate.checkLogin(this, this::handleAlarmPushResult);
        } else if (type == 5007) {
            loginGate.checkLogin(this, isLoggedIn -> handleNeedLoginResult(url, isLoggedIn));
        } else if (type == 40) {
            Intent intent = new Intent(this, SettingActivity.class);
            intent.addFlags(Constants2.INTENT_FLAGS);
            intent.putExtra("ACTIVITY_KEY", "SettingActivity");
            startActivityWithAnimation(intent, 602);
        } else if (type == 5009) {
            Intent intent = new Intent(this, MinovoShoppingmallListCtrlActivity.class);
            intent.putExtra("url", url);
            intent.addFlags(Constants2.NEW_SCREEN_INTENT_FLAGS);
            startActivityWithAnimation(intent, -1);
        } else if (type == 42) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("url", url);
            intent.putExtra("tabrow", MainTabDataUtil.getInstance(this).getTabRow(15000));
            startActivityWithAnimation(intent, -1);
        } else if (type == 5011) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("url", url);
            intent.putExtra("tabrow", MainTabDataUtil.getInstance(this).getTabRow(15000));
            startActivityWithAnimation(intent, -1);
        } else if (type == 45) {
            Intent intent = new Intent(this, SimpleHeaderActivity.class);
            intent.putExtra("url", url);
            startActivityWithAnimation(intent, -1);
        } else if (type == 46) {
            Intent intent = new Intent(this, BrandStoreListActivity.class);
            intent.putExtra("url", url);
            startActivityWithAnimation(intent, -1);
        } else if (type == 49) {
            ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.modal_enter, R.anim.hold);
            startActivity(new Intent(this, CppActivity.class), options.toBundle());
        } else if (type == 5010) {
            Intent intent = new Intent(this, ZzimTabActivity.class);
            intent.addFlags(Constants2.NEW_SCREEN_INTENT_FLAGS);
            // Needs a freetoken containing "zzim". folder_id opens the wish tab on that folder.
            // Otherwise the number after removing "zzim" and "|" picks the tab: "zzim|1" opens tab
            // 1 on the recent fragment, "zzim|4" tab 4 on the wish fragment, bare "zzim" tab 0. A
            // non-number or a missing freetoken throws inside the try and opens nothing.
            try {
                Uri u = Uri.parse(url);

                String freetoken = u.getQueryParameter("freetoken");
                if (freetoken.contains("zzim")) {
                    String folderId = u.getQueryParameter("folder_id");
                    if (folderId != null) {
                        intent.putExtra("tab_index", 0);
                        intent.putExtra("frag_id", ZzimTabActivity.getZzimFragmentTag());
                        intent.putExtra("folder_id", folderId);
                        startActivityWithAnimation(intent, -1);
                    } else {
                        String zzimIdx = freetoken.replace("zzim", "").replace("|", "");
                        if (AppUtils.isEmpty(zzimIdx)) {
                            intent.putExtra("tab_index", 0);
                            intent.putExtra("frag_id", ZzimTabActivity.getZzimFragmentTag());
                            startActivityWithAnimation(intent, -1);
                        } else {
                            int inx = Integer.parseInt(zzimIdx);
                            AppLog.log("zzimIdx : " + inx);
                            if (inx == 1 || inx == 4) {
                                intent.putExtra("tab_index", inx);
                                if (inx == 1) {
                                    intent.putExtra("frag_id", ZzimTabActivity.getRecentFragmentTag());
                                } else {
                                    intent.putExtra("frag_id", ZzimTabActivity.getZzimFragmentTag());
                                }
                                startActivityWithAnimation(intent, -1);
                            } else {
                                intent.putExtra("tab_index", inx);
                                if (inx != 1) {
                                    intent.putExtra("frag_id", ZzimTabActivity.getZzimFragmentTag());
                                } else {
                                    intent.putExtra("frag_id", ZzimTabActivity.getRecentFragmentTag());
                                }
                                startActivityWithAnimation(intent, -1);
                            }
                        }
                    }
                }
            } catch (Exception e) {}
        } else if (type == 48) {
            Intent intent = new Intent(this, SearchReActivity.class);
            intent.putExtra("ani", false);
            startActivityWithAnimation(intent, -1);
        } else if (type == 52) {
            Intent intent = new Intent(this, ZzimTabActivity.class);
            intent.putExtra("url", url);
            intent.putExtra("tab_index", 0);
            startActivityWithAnimation(intent, -1);
        } else if (type == 5013) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("url", url);
            intent.putExtra("tabrow", MainTabDataUtil.getInstance(this).getTabRow(18000));
            intent.putExtra("shopCode", url);
            startActivityWithAnimation(intent, -1);
        } else if (type == 21) {
            // Step-count routes act only when the step_count_supported resource is 1 and the
            // device has a step-counter sensor; otherwise they do nothing.
            if (getResources().getInteger(R.integer.step_count_supported) == 1
                    && ((SensorManager) getSystemService(Context.SENSOR_SERVICE)).getDefaultSensor(Sensor.TYPE_STEP_COUNTER) != null) {
                loginGate.checkLogin(this, isLoggedIn -> handleStepAgreement(url, isLoggedIn));
            }
        } else if (type == 22) {
            if (getResources().getInteger(R.integer.step_count_supported) == 1
                    && ((SensorManager) getSystemService(Context.SENSOR_SERVICE)).getDefaultSensor(Sensor.TYPE_STEP_COUNTER) != null) {
                loginGate.checkLogin(this, this::handleStepAgreementLogin);
            }
        } else if (type == 23) {
            if (getResources().getInteger(R.integer.step_count_supported) == 1
                    && ((SensorManager) getSystemService(Context.SENSOR_SERVICE)).getDefaultSensor(Sensor.TYPE_STEP_COUNTER) != null) {
                loginGate.checkLogin(this, this::handleChangeDevice);
            }
        } else if (type == 21) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            String shortUrl = "https://m.shop.example?target=stepcount";
            intent.putExtra("url", shortUrl);
            startActivityWithAnimation(intent, -1);
        }
    }

    /**
     * Makes sure both app directories exist. It moves appMainMake from fileDir to saveDir when it
     * is over 300 bytes, replacing the older copy, prunes splash files in saveDir down to the two
     * newest sets, then empties fileDir. Every failure is swallowed.
     */
    public void cleanupCacheFiles() {
        try {
            ApplicationMinovo application = (ApplicationMinovo) getApplication();
            if (application.fileDir == null)
                application.fileDir = AppUtils.getDirectory(this, "file");
            if (application.saveDir == null)
                application.saveDir = AppUtils.getDirectory(this, "filesave");

            if (application.fileDir != null) {

                File fl = new File(application.fileDir, "appMainMake");
                if (fl.exists()) {
                    if (fl.length() > 300) {
                        File flSave = new File(application.saveDir, "appMainMake");
                        if (flSave.exists()) {
                            flSave.delete();
                        }
                        fl.renameTo(flSave);
                    }
                }

                HashMap<Long, Boolean> saveList = new HashMap<>();
                for (File file : ((ApplicationMinovo) getApplication()).saveDir.listFiles()) {
                    if (file.getName().contains("httpimgenuriinfoimagesmobilefirstsplashAniSplash")
                            || file.getName().contains("httpimgenurienurigscdncomimagesmobilefirstsplashAniSplash")) {
                        // The set key is every digit in the file name joined together:
                        // "…AniSplash17a2" gives 172. A name with no digits makes parseLong throw,
                        // which stops the cleanup.
                        String folderName = file.getName().replaceAll("[^0-9]*", "");
                        AppUtils.log("nativeFileDelete name  " + folderName);
                        saveList.put(Long.parseLong(folderName), false);
                    }
                }

                // Keep only the two newest splash sets.
                if (saveList.size() > 2) {
                    // Example: keys {5, 9, 12} iterate as 12, 9, 5; 12 and 9 are kept and
                    // deleteSplashFile("5") runs.
                    TreeMap<Long, Boolean> sorted_map = new TreeMap<Long, Boolean>(saveList);
                    Iterator iterator = sorted_map.descendingKeySet().iterator();
                    int saveCount = 0;
                    while (iterator.hasNext()) {
                        long key = (Long) iterator.next();
                        AppUtils.log("nativeFileDelete name map " + saveCount + ">>" + key);
                        if (saveCount >= 2) deleteSplashFile(Long.toString(key));
                        saveCount++;
                    }
                }

                // Every remaining file in fileDir is deleted, including an appMainMake of 300
                // bytes or less that was not moved.
                for (File file : ((ApplicationMinovo) getApplication()).fileDir.listFiles()) {
                    AppUtils.log("nativeFileDelete " + file.getName() + " " + file.length());
                    if (file.exists()) file.delete();
                }

            }
        } catch (Exception e) {}
    }

    @Override
    public void onShowStateChanged(Boolean isShow) {
    }

    /**
     * On a successful save, life info is reloaded and handleLifeInfo finishes this screen.
     */
    @Override
    public void onSaveResult(boolean isSuccess) {
        if (isSuccess) {
            loginGate.retrieveLifeInfo(this, null, (lifeInfo, userInfo) -> handleLifeInfo(lifeInfo, userInfo));
        }
    }

    /**
     * Routes the best-tab link and finishes this activity straight away; the route opens
     * MainActivity through the gate parameter.
     */
    public void openMainWithBest() {
        loadUrlIfValid(null, "https://m.shop.example?freetoken=main_tab|best", null);
        finish();
    }

    /**
     * Hook returning the insets unchanged.
     */
    public WindowInsetsCompat applyInsetsPassThrough(WindowInsetsCompat insets) {
        return insets;
    }

    @Override
    public void onSnsLoginRequested(String snsid, String enuriid, String snstype) {
    }

    @Override
    public void onJsonReceived(String jsonData) {
    }

    /**
     * The configured gate marker is read as a query parameter name, and its first value decides
     * the route. Opaque URIs return false because query parameters cannot be read from them.
     */
    public boolean handleMinovoGate(String linkUrl) {
        AppLog.log("goMinovoGate : " + linkUrl);
        if (linkUrl.contains(DefineVo.getInstance().getMinovoGate())) {
            Uri uri = Uri.parse(linkUrl);
            if (uri.isOpaque()) {
                return false;
            }
            List<String> urlList = uri.getQueryParameters(DefineVo.getInstance().getMinovoGate());
            if (urlList.size() > 0) {
                return handleMinovoGateParam(linkUrl, urlList.get(0));
            }
            // Fallback when the parameter is missing: it reads from 10 characters past the
            // marker's position up to the next '&'. start > 10 holds only when the marker was
            // found after index 0; indexOf returning -1 gives 9.
            int start = linkUrl.indexOf(DefineVo.getInstance().getMinovoGate()) + 10;
            if (start > 10) {
                String param1 = linkUrl.substring(start, linkUrl.length()).split("&")[0];
                return handleMinovoGateParam(linkUrl, param1);
            }
        }
        return false;
    }

    /**
     * Checks adult status, then sends the goods request for the item.
     */
    public void requestSecurityCheck(String goodsType, String goodsNo) {
        loginGate.checkAdult(this, adult -> runWithSecurity(goodsType, goodsNo, adult));
    }

    @Override
    public void onCallRequested() {
    }

    /**
     * Zero-width spaces are stripped before matching. Many routes are skipped when the current
     * screen is already that activity, so the parameter falls through to later checks and may end
     * as false. Substring checks such as "zzim", "nbt", "wvtitle" and "search" catch any parameter
     * containing them, so order decides overlaps.
     */
    public boolean handleMinovoGateParam(String linkUrl, String param) {
        AppLog.log("goMinovoGateParam url : " + linkUrl + " param : " + param);
        String param1 = param.replace("\u200b", "");
        if ((param1.equals("gardanix") || param1.equals("news")) && !localClassName.contains("GardaNixActivity")) {
            goActivity(7000, linkUrl);
            return true;
        }
        if (param1.equals("gardanix_sub") && !localClassName.contains("GardaNixSubActivity")) {
            goActivity(7001, linkUrl);
            return true;
        }
        if (param1.equals("main_tab|season")) {
            goActivity(5003, linkUrl);
            return true;
        }
        if (param1.equals("main_tab|event")) {
            goActivity(5011, linkUrl);
            return true;
        }
        if (param1.equals("main_tab|health")) {
            goActivity(5017, linkUrl);
            return true;
        }
        // intent: links go to handleIntentUrl. Links needing login pass checkLogin; others open
        // externally without freetoken. It returns true even if launching fails.
        if (param1.equals("outbrowser")) {
            AppUtils.log("outbrowser : " + linkUrl);
            if (!handleIntentUrl(null, linkUrl)) {
                try {
                    if (linkUrl.contains("enurineedlogin=Y")) {
                        loginGate.checkLogin(this, isLoggedIn -> handleOutbrowserLogin(linkUrl, isLoggedIn));
                    } else {
                        String url = Utilk.removeQueryParameter(linkUrl, "freetoken");
                        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(i);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            return true;
        }
        // The in-app browser route checks login first when the URL asks for it.
        if (param1.equals("enuribrowser") || param1.equals("outlink")) {
            if (linkUrl.contains("enurineedlogin=Y")) {
                loginGate.checkLogin(this, isLoggedIn -> handleMinovoNeedLogin(linkUrl, isLoggedIn));
            } else {
                Utils.goMinovoBrowser(linkUrl, this);
            }
            return true;
        }
        if (param1.equals("eventclone")) {
            goActivity(11, linkUrl);
            return true;
        }
        if (param1.equals("gnbpage")) {
            goActivity(160823, linkUrl);
            return true;
        }
        if (param1.equals("event") && !localClassName.contains("EventViewDetailActivity")) {
            goActivity(11, linkUrl);
            return true;
        }
        if (param1.equals("planlist") && !localClassName.contains("PlanListActivity")) {
            goActivity(3049, linkUrl);
            return true;
        }
        if (param1.equals("list")) {
            goActivity(1, linkUrl);
            return true;
        }
        if (param1.equals("lp")) {
            goActivity(1, linkUrl);
            return true;
        }
        if (param1.equals("srp")) {
            goActivity(1000, linkUrl);
            return true;
        }
        if (param1.equals("vip") && !localClassName.contains("VipActivity")) {
            goActivity(2, linkUrl);
            return true;
        }
        if (param1.equals("vip_notitle") && !localClassName.contains("VipNoTitleActivity")) {
            goActivity(190426, linkUrl);
            return true;
        }
        if (param1.equals("cpp")) {
            goActivity(3103, linkUrl);
            return true;
        }
        if (param1.equals("main") && !localClassName.contains("MainActivity") && !localClassName.contains("SplashActivity")) {
            goActivity(4, linkUrl);
            return true;
        }
        if (param1.equals("main_tab|1")) {
            goActivity(14, linkUrl);
            return true;
        }
        if (param1.equals("main_tab|2")) {
            goActivity(15, linkUrl);
            return true;
        }
        if (param1.equals("main_tab|3")) {
            goActivity(16, linkUrl);
            return true;
        }
        if (param1.equals("main_tab|4")) {
            goActivity(17, linkUrl);
            return true;
        }
        if (param1.equals("main_tab|5")) {
            goActivity(18, linkUrl);
            return true;
        }
        if (param1.equals("main_tab|event")) {
            goActivity(5011, linkUrl);
            return true;
        }
        if (param1.equals("main_tab|galrivan")) {
            goActivity(4000, linkUrl);
            return true;
        }
        if (param1.equals("main_tab|plan")) {
            goActivity(20, linkUrl);
            return true;
        }
        if (param1.equals("main_tab|pick")) {
            goActivity(5005, linkUrl);
            return true;
        }
        if (param1.equals("main_tab|myeclub")) {
            goActivity(5007, linkUrl);
            return true;
        }
        if (param1.equals("shoplist")) {
            goActivity(5009, linkUrl);
            return true;
        }
        if (param1.contains("zzim")) {
            goActivity(5010, linkUrl);
            return true;
        }
        if (param1.equals("big_image") && !localClassName.contains("BigImageActivity")) {
            goActivity(5, linkUrl);
            return true;
        }
        if (param1.equals("join") && !localClassName.contains("LoginActivityTitle")) {
            goActivity(62, linkUrl);
            return true;
        }
        if (param1.equals("login") && !localClassName.contains("LoginActivityTitle")) {
            // autoSnsLogin "K" and "N" map to those SNS types; any other non-empty value gives E.
            String snsType = Uri.parse(linkUrl).getQueryParameter("autoSnsLogin");
            if (snsType != null && !snsType.isEmpty()) {
                Intent linkIntent = new Intent(this, LoginActivityTitle.class);
                linkIntent.putExtra("initUrl", linkUrl);
                LoginBottomSheet.SnsType type = LoginBottomSheet.SnsType.E;
                if (snsType.trim().toString().equals("K")) {
                    type = LoginBottomSheet.SnsType.K;
                } else if (snsType.trim().toString().equals("N")) {
                    type = LoginBottomSheet.SnsType.N;
                }
                linkIntent.putExtra("snsType", type);
                startActivityWithAnimation(linkIntent, 5055);
            } else {
                // Without autoSnsLogin, a join.jsp link opens signup (type 62), and any other link
                // the plain login (type 6).
                if (linkUrl.contains("join.jsp")) {
                    goActivity(62, linkUrl);
                } else {
                    goActivity(6, linkUrl);
                }
            }
            return true;
        }
        if (param1.equals("login_title") && !localClassName.contains("LoginActivityTitle")) {
            goActivity(61, linkUrl);
            return true;
        }
        if (param1.equals("login_sub") && !localClassName.contains("LoginActivitySub")) {
            goActivity(3096, linkUrl);
            return true;
        }
        if (param1.equals("social") && !localClassName.contains("SocialMoaActivity")) {
            goActivity(7, linkUrl);
            return true;
        }
        if (param1.equals("socialdetail") && !localClassName.contains("SocialMoaDetailActivity")) {
            goActivity(8, linkUrl);
            return true;
        }
        if (param1.equals("reward") && !localClassName.contains("RewardActivity")) {
            goActivity(13, linkUrl);
            return true;
        }
        if (param1.equals("mypage") && !localClassName.contains("MyPageActivity")) {
            goActivity(27, linkUrl);
            return true;
        }
        if (param1.equals("emoney") && !localClassName.contains("RewardActivity")) {
            goActivity(24, linkUrl);
            return true;
        }
        if (param1.equals("emoney_sub")) {
            goActivity(25, linkUrl);
            return true;
        }
        if (param1.equals("category_app") && !localClassName.contains("CppActivity")) {
            goActivity(100, linkUrl);
            return true;
        }
        // Handled by doing nothing: the link is consumed.
        if (param1.equals("bypass")) {
            return true;
        }
        if (param1.equals("faq")) {
            goActivity(9286, linkUrl);
            return true;
        }
        if (param1.equals("global") && !localClassName.contains("OverseaActivity")) {
            goActivity(29, linkUrl);
            return true;
        }
        if (param1.equals("reborncar") && !localClassName.contains("ReborncarActivity")) {
            goActivity(31, linkUrl);
            return true;
        }
        if (param1.equals("shoplogin")) {
            goActivity(38, linkUrl);
            return true;
        }
        if (param1.equals("alarm")) {
            goActivity(39, linkUrl);
            return true;
        }
        if (param1.equals("setting")) {
            goActivity(40, linkUrl);
            return true;
        }
        if (param1.contains("nbt")) {
            goActivity(42, linkUrl);
            return true;
        }
        if (param1.contains("wvtitle")) {
            goActivity(45, linkUrl);
            return true;
        }
        if (param1.contains("brandstore_list") && !localClassName.contains("BrandStoreListActivity")) {
            goActivity(46, linkUrl);
            return true;
        }
        if (param1.contains("search")) {
            goActivity(48, linkUrl);
            return true;
        }
        if (param1.equals("category")) {
            goActivity(49, linkUrl);
            return true;
        }
        if (param1.contains("subscription_list") && !localClassName.contains("ZzimTabActivity")) {
            goActivity(52, linkUrl);
            return true;
        }
        if (param1.equals("main_tab|best")) {
            goActivity(5013, linkUrl);
            return true;
        }
        if (param1.equals("webservice") && !localClassName.contains("WebviewActivity")) {
            goActivity(12, linkUrl);
            return true;
        }
        if (param1.equals("stepcount") && !localClassName.contains("StepCountActivity")) {
            goActivity(21, linkUrl);
            return true;
        }
        if (param1.equals("stepcount_day") && !localClassName.contains("StepCountActivity")) {
            goActivity(21, linkUrl);
            return true;
        }
        if (param1.equals("stepcount_week") && !localClassName.contains("StepCountActivity")) {
            goActivity(21, linkUrl);
            return true;
        }
        if (param1.equals("stepcount_month") && !localClassName.contains("StepCountActivity")) {
            goActivity(21, linkUrl);
            return true;
        }
        if (param1.equals("stepcount_agreement") && !localClassName.contains("StepAgreementActivity")) {
            goActivity(22, linkUrl);
            return true;
        }
        if (param1.equals("stepcount_changedevice") && !localClassName.contains("StepChgDeviceActivity")) {
            goActivity(23, linkUrl);
            return true;
        }
        if (param1.equals("stepcount_home")) {
            goActivity(21, linkUrl);
            return true;
        }
        return false;
    }

    @Override
    public void onDialogDismissed() {
    }

    /**
     * Only for URLs with the gate marker. The decoded freetoken value, cut at '&' or '/', is the
     * route: "…?freetoken=main_tab%7Cbest&x=1" gives "main_tab|best". Decoding errors give false.
     */
    public boolean handleFreetokenGate(String url) {
        if (url.contains(DefineVo.getInstance().getMinovoGate())) {
            try {
                String decoded = URLDecoder.decode(url, "UTF-8");
                Matcher matcher = Pattern.compile("freetoken=[^&/]*").matcher(decoded);
                if (matcher.find()) {
                    String group = matcher.group(0);
                    AppUtils.log("params ===> param " + group.substring(group.indexOf('=') + 1));
                    return handleMinovoGateParam(url, group.substring(group.indexOf('=') + 1));
                }
            } catch (Exception e) {}
        }
        return false;
    }

    /**
     * Adds the configured freetoken first so the gate can match URLs that arrived without one.
     */
    public boolean handleFreetokenUrl(String url) {
        if (handleMinovoGate(appendFreetoken(url))) {
            return true;
        }
        return false;
    }

    /**
     * Opens detail, list and search pages in their native screens, keeping the query after the
     * first '?'. A detail page is not rerouted while already on VipActivity. Other URLs return
     * false.
     */
    public boolean redirectLegacyUrl(String url) {
        if (url.contains("shop.example/detail.jsp?") && url.contains("modelno=") && !localClassName.contains("VipActivity")) {
            goActivity(2, Constants2.HTTPS_HOST_URL + "/m/vip.jsp?" + url.split("[?]")[1]);
            return true;
        }
        if ((url.contains("shop.example/list.jsp?") || url.contains("shop.example/mobilefirst/list.jsp")
                || url.contains("shop.example/m/list.jsp")) && url.contains("cate=")) {
            goActivity(1, Constants2.HTTPS_HOST_URL + "/m/list.jsp?" + url.split("[?]")[1]);
            return true;
        }
        if (!url.contains("shop.example/search.jsp") && !url.contains("shop.example/mobilefirst/search.jsp")
                && !url.contains("shop.example/m/search.jsp")) {
            return false;
        }
        goActivity(1000, Constants2.HTTPS_HOST_URL + "/m/search.jsp?" + url.split("[?]")[1]);
        return true;
    }

    /**
     * Fetches t1 and pd, then login info; onActivityResult calls this with a null listener after
     * login.
     */
    public void requestPermissionCheck(ResultCallback<Boolean> listener) {
        Utilk.Companion.getT1Pd(this, (t1, pd) -> requestLoginInfo(listener, t1, pd));
    }

    /**
     * Removes only BaseFragment instances, one commit each, then runs the pending transactions at
     * once so the fragment manager is empty of them on return.
     */
    public void clearFragments(FragmentManager fm) {
        try {
            List<Fragment> fragmentList = fm.getFragments();
            if (!fragmentList.isEmpty()) {
                for (Fragment f : fragmentList) {
                    if (f instanceof BaseFragment) {
                        fm.beginTransaction().remove(f).commit();
                    }
                }
                fm.executePendingTransactions();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCountUpdated(String countYN, String dataYN) {
    }

    /**
     * Acts only on intent: links. A resolvable app on a whitelisted prefix loads the web fallback
     * instead, when there is one. Otherwise the app starts, and the fallback also loads in the
     * WebView unless it is a store link or the URL is excluded. With no app, the fallback opens in
     * the WebView or the browser, and no fallback returns false. Exceptions return false.
     */
    public boolean handleIntentUrl(WebView webview, String url) {
        if (url.startsWith("intent:")) {
            try {
                Intent intent = parseBrowsableIntent(url);
                if (intent != null) {
                    String fallbackUrl = intent.getStringExtra("browser_fallback_url");
                    if (getPackageManager().resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
                        if (intent.getComponent() == null && intent.getAction() == null) {
                            AppLog.log("--- intent 액션 없음");
                            intent.setAction(Intent.ACTION_VIEW);
                        }
                        if (isWhitelistedIntentUrl(url)) {
                            if (fallbackUrl != null && !AppUtils.isEmpty(fallbackUrl)) {
                                if (webview != null) {
                                    webview.loadUrl(fallbackUrl);
                                }
                            } else {
                                startActivity(intent);
                            }
                        } else {
                            startActivity(intent);
                            if (fallbackUrl != null && !AppUtils.isEmpty(fallbackUrl)
                                    && !fallbackUrl.contains("https://play.google.com/store/apps/details") && !isExcludedUrl(url)
                                    && webview != null) {
                                webview.loadUrl(fallbackUrl);
                            }
                        }
                    } else {
                        if (fallbackUrl == null || AppUtils.isEmpty(fallbackUrl)) {
                            return false;
                        }
                        if (webview != null) {
                            webview.loadUrl(fallbackUrl);
                        } else {
                            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(fallbackUrl)));
                        }
                    }
                    return true;
                }
            } catch (ActivityNotFoundException e) {
                AppLog.log("--- 미설치 앱!!");
                e.printStackTrace();
            } catch (URISyntaxException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Removes the first entry with this tag under this interval. Returns true only when something
     * was removed.
     */
    public boolean unregisterTimerCallback(Integer key, String tag) {
        if (pendingCallbacks.get(key) != null && !pendingCallbacks.get(key).isEmpty()) {
            ArrayList<androidx.core.util.Pair<String, ResultCallback<Boolean>>> workList = pendingCallbacks.get(key);
            int index = -1;
            for (int i = 0; i < workList.size(); i++) {
                if (workList.get(i).first.equals(tag)) {
                    index = i;
                    break;
                }
            }
            if (index > -1) {
                workList.remove(index);
                pendingCallbacks.put(key, workList);
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * True for large and xlarge screen-size classes.
     */
    public boolean isTablet() {
        return (getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public void addRecentProduct(RecentProduct recentProduct) {
        Utilk.addRecentProduct(this.getLifecycle(), recentProduct, this);
    }

    public boolean isNotificationEnabled() {
        return androidx.core.app.NotificationManagerCompat.from(this).areNotificationsEnabled();
    }

    public void registerLifecycle() { Utilk.observeLifecycle(this.getLifecycle(), this); }

    @Override
    public void onHomeRequested() {
    }

    /**
     * True when notifications are off. With the close check, it is also required that the stored
     * close date has expired.
     */
    public boolean shouldShowAlarm(boolean withCloseCheck) {
        if (withCloseCheck) {
            long closeDateMillis = MinovoPrefs.getInstance(this).getLong("alarm_close_date");
            if (Utilk.Companion.isCloseDateExpired(closeDateMillis)) {
                return !isNotificationEnabled();
            }
            return false;
        }
        return !isNotificationEnabled();
    }

    /**
     * Reports ad-landing data with the advertising id, source tag "MAA" and app version. A null
     * input sends nothing. The subscription goes into a new holder, not the activity's, so
     * onDestroy does not cancel it.
     */
    public void sendAdLog(AdBridge adOutData) {
        if (adOutData == null) return;
        try {
            Observable observable = RetrofitProvider.getInstance(this)
                    .createGsonService(MainApi.class, true)
                    .requestAdLandingData(
                            adOutData.getUtmMedium(),
                            adOutData.getUtmSource(),
                            adOutData.getUtmCampaign(),
                            adOutData.getGKind(),
                            adOutData.getGNo(),
                            adOutData.getTGate(),
                            adOutData.getCModelNo(),
                            adOutData.getModelNo(),
                            adOutData.getCCate(),
                            adOutData.getCTmpId(),
                            AppUtils.getAdvertisingId(),
                            "MAA",
                            AppUtils.getVersionName(this));
            new DisposableHolder().add(RxHelper.subscribeWithCallback(
                    observable, new ApiCallback<String>() {
                        @Override
                        public void onFailure(Throwable t) {
                            AppLog.log("sendAdLogData onFailed ");
                        }

                        @Override
                        public void onSuccess(String resultString) {
                            AppLog.print("sendAdLogData success ", resultString);
                        }
                    }
            ));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isUpdateDialogShowing() {
        Dialog dialog = this.updateDialog;
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    /**
     * Loads the landing URL in an offscreen WebView with JavaScript, DOM storage and third-party
     * cookies on. context must be a MinovoBaseActivity, since the client casts it.
     */
    public void setupAdWebView(Context context, String landingUrl) {
        try {
            AppLog.log("[setAdRandingNewWebview]" + landingUrl);
            WebSettings settings = (adWebView = new WebView(context)).getSettings();
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setLoadsImagesAutomatically(true);
            settings.setJavaScriptEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            settings.setPluginState(WebSettings.PluginState.ON);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
            settings.setSupportZoom(true);
            settings.setBuiltInZoomControls(true);
            settings.setDisplayZoomControls(false);
            settings.setTextZoom(100);
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
            cookieManager.setAcceptThirdPartyCookies(adWebView, true);
            adWebView.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    AppLog.log("[setAdRandingNewWebview shouldOverrideUrlLoading]" + landingUrl);
                    return super.shouldOverrideUrlLoading(view, request);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    AppLog.print("[setAdRandingNewWebview onPageFinished]", url);
                    // Checked on both page start and page finish. A URL that lacks any one
                    // non-empty configured domain is routed through loadUrlIfValid and the WebView
                    // is torn down. Example: with domains [a, b], a URL containing only a is
                    // handed off because b is missing.
                    if (MinovoBaseActivity.this.adWebView != null && DefineVo.getInstance().getAdOasRandingChkUrls() != null
                            && DefineVo.getInstance().getAdOasRandingChkUrls().length > 0) {
                        for (int i = 0; i < DefineVo.getInstance().getAdOasRandingChkUrls().length; i++) {
                            String domain = DefineVo.getInstance().getAdOasRandingChkUrls()[i];
                            if (domain != null && !domain.isEmpty() && !url.contains(domain)) {
                                ((MinovoBaseActivity) context).loadUrlIfValid(null, url, null);
                                try {
                                    MinovoBaseActivity.this.adWebView.setWebViewClient(null);
                                    MinovoBaseActivity.this.adWebView.stopLoading();
                                    MinovoBaseActivity.this.adWebView.clearHistory();
                                    MinovoBaseActivity.this.adWebView.destroy();
                                    MinovoBaseActivity.this.adWebView = null;
                                    break;
                                } catch (Exception ignored) {}
                            }
                        }
                    }
                    super.onPageFinished(view, url);
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    AppLog.log("[setAdRandingNewWebview onPageStarted]" + url + " : ");
                    if (MinovoBaseActivity.this.adWebView != null && DefineVo.getInstance().getAdOasRandingChkUrls() != null
                            && DefineVo.getInstance().getAdOasRandingChkUrls().length > 0) {
                        for (int i = 0; i < DefineVo.getInstance().getAdOasRandingChkUrls().length; i++) {
                            String domain = DefineVo.getInstance().getAdOasRandingChkUrls()[i];
                            if (domain != null && !domain.isEmpty() && !url.contains(domain)) {
                                ((MinovoBaseActivity) context).loadUrlIfValid(null, url, null);
                                try {
                                    MinovoBaseActivity.this.adWebView.setWebViewClient(null);
                                    MinovoBaseActivity.this.adWebView.stopLoading();
                                    MinovoBaseActivity.this.adWebView.clearHistory();
                                    MinovoBaseActivity.this.adWebView.destroy();
                                    MinovoBaseActivity.this.adWebView = null;
                                    break;
                                } catch (Exception ignored) {}
                            }
                        }
                    }
                    super.onPageStarted(view, url, favicon);
                }
            });
            // If setup or loading throws, the catch below tears down whatever WebView was created.
            adWebView.loadUrl(landingUrl);
        } catch (Exception e) {
            try {
                adWebView.setWebViewClient(null);
                adWebView.stopLoading();
                adWebView.clearHistory();
                adWebView.destroy();
                adWebView = null;
            } catch (Exception ignored) {}
        }
    }

    /**
     * Debug mode sends empty t1 and pd. The request goes through the scalar service, and
     * LoginResponseCallback passes the result to the listener.
     */
    public final Unit requestUserInfoData(boolean isDebugMode, ActionCallback listener, String t1, String pd) {
        if (isDebugMode) {
            t1 = "";
            pd = "";
        }
        getDisposableHolder().add(RxHelper.subscribeWithCallback(
                ServiceFactory.createScalarService(MainApi.class, true).getUserInfo(t1, pd),
                new LoginResponseCallback(this, listener)));
        return null;
    }

    /**
     * Sets the version, ad id, check id and appYN=Y cookies only when the cookie jar for the site
     * domain lacks appYN=Y, so appYN works as a set-once marker. Stage builds also write them to
     * the stage domain.
     */
    public void setAppCookies() {
        try {
            CookieManager cookieManager = CookieManager.getInstance();
            cookieManager.setAcceptCookie(true);
            UxlogRequestManager.INSTANCE.configureCookie();
            if (cookieManager.getCookie(".shop.example") == null || !cookieManager.getCookie(".shop.example").contains("appYN=Y")) {
                cookieManager.setCookie(".shop.example", "verand=" + ((ApplicationMinovo) getApplication()).loadAppVersion());
                cookieManager.setCookie(".shop.example", "adid=" + prefs.getAdId());
                cookieManager.setCookie(".shop.example", "chk_id=" + AppUtils.getCheckId(prefs, this));
                cookieManager.setCookie(".shop.example", "appYN=Y");
                if (Constants2.MOBILE_SUBDOMAIN.contains("stage")) {
                    String stageDomain = Constants2.STAGE_COOKIE_DOMAIN;
                    cookieManager.setCookie(stageDomain, "verand=" + ((ApplicationMinovo) getApplication()).loadAppVersion());
                    cookieManager.setCookie(stageDomain, "adid=" + prefs.getAdId());
                    cookieManager.setCookie(stageDomain, "chk_id=" + AppUtils.getCheckId(prefs, this));
                    cookieManager.setCookie(stageDomain, "appYN=Y");
                }

            }
        } catch (Exception e) {
            AppLog.log("[[setAppCookie]] e " + e.toString());
        }
    }

    @Override
    public boolean shouldInterceptBack() { return false; }

    /**
     * Stores the URL on the application as its last URL.
     */
    public void setReferer(String str){
        ((ApplicationMinovo) getApplication()).lastUrl = str;
    }

    /**
     * Flushes cookies and attaches the login gate before inflating; the inset setup runs after,
     * because it needs the inflated content view.
     */
    @Override
    public void setContentView(int layoutResID) {
        AppUtils.flushWebCookies();
        loginGate.attach(this);
        super.setContentView(layoutResID);
        applyEdgeToEdgeInsets();
    }

    /**
     * Setup order matters. Fields such as prefs and baseContext are set before setAppCookies and
     * the timer use them. Screen size is written to globals, with banner height = width × 260 /
     * 640, so 1080 gives 438 by integer division.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DefineVo.getInstance().checkDefineData((ApplicationMinovo) getApplication(), MinovoPrefs.getInstance(this));
        loadAppConfig();
        disposables = new DisposableHolder();

        localClassName = getLocalClassName();
        baseContext = this;
        prefs = MinovoPrefs.getInstance(this);
        Point size = AppUtils.getScreenSize(this);
        Constants2.SCREEN_WIDTH = size.x;
        Constants2.SCREEN_HEIGHT = size.y;
        Constants2.BANNER_HEIGHT = Constants2.SCREEN_WIDTH * 260 / 640;
        ToolBarHistory.getInstance().add(new HistoryDataVo(localClassName));
        setAppCookies();
        startTimer();

        // When a health-check message is stored, this is not the browser screen, and the
        // server-info fetch fails or its reply lacks "imagecacheVersion", the stored notice is
        // shown.
        if (!getSimpleActivityName().equals("MinovoBrowserActivity")
                && prefs.getString("healthchk_msg") != null) {

            String message_ = prefs.getString("healthchk_msg");
            String startDate = prefs.getString("healthck_start_date");
            String endDate = prefs.getString("healthck_end_date");

            RxHelper.enqueueCall(
                    RetrofitProvider.getInstance(this).createGsonService(LegacyApi.class, true).fetchUrl(Constants2.SERVER_INFO_URL),
                    new ApiCallback<String>() {
                        @Override
                        public void onFailure(Throwable t) {
                            AppUtils.showHealthCheckNotice(MinovoBaseActivity.this, message_, startDate, endDate);
                        }

                        @Override
                        public void onSuccess(String resultString) {
                            if (resultString == null || !resultString.contains("imagecacheVersion")) {
                                AppUtils.showHealthCheckNotice(MinovoBaseActivity.this, message_, startDate, endDate);
                            }
                        }
                    }
            );
        }

        // When the hook declines, the callback disables itself and dispatches the press again so
        // the next handler or the default finish runs, then re-enables itself. Without the
        // disable, the dispatch would call this same callback again.
        backPressCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!MinovoBaseActivity.this.shouldInterceptBack2()) {
                    setEnabled(false);
                    MinovoBaseActivity.this.getOnBackPressedDispatcher().onBackPressed();
                    setEnabled(true);
                }
            }
        };
        getOnBackPressedDispatcher().addCallback(this, backPressCallback);
    }

    /**
     * Releases everything onCreate and later calls set up: back callback, timer, subscriptions,
     * loading dialog, ad WebView and the three dialogs, before super.onDestroy.
     */
    @Override
    public void onDestroy() {
        DebugLog2.appendAndLog(new StringBuilder("BaseActivity onDestroy "), this.localClassName);

        try {
            if (backPressCallback != null) {
                backPressCallback.remove();
                backPressCallback = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        disposeTimer();
        if (this.disposables != null) {
            this.disposables.clear();
        }
        this.disposables = null;
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }

        try {
            if (adWebView != null) {
                adWebView.setWebViewClient(null);
                adWebView.stopLoading();
                adWebView.clearHistory();
                adWebView.destroy();
                adWebView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.dismissSecurityDialog();
        this.dismissSecondaryDialog();
        this.dismissUpdateDialog();
        super.onDestroy();
    }

    /**
     * Records whether the intent reordered this screen to the front, and refreshes the
     * configuration data as onCreate does.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        singleTopFlag = (intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) != 0;
        DefineVo.getInstance().checkDefineData((ApplicationMinovo) getApplication(), MinovoPrefs.getInstance(this));
    }

    @Override
    public void onPause() {
        DebugLog2.appendAndLog(new StringBuilder("BaseActivity onPause "), this.localClassName);

        super.onPause();
    }

    /**
     * Code 2984 opens the gallery on a grant and shows a toast on denial. For the shared code,
     * each permission name is handled in turn. A notification grant resets its counter to 0, and a
     * denial adds one.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 2984) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickImageFromGallery();
            } else {
                Toast.makeText(this, "권한이 거부되어 파일 첨부를 할 수 없습니다", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == PERMISSION_REQUEST_CODE) {
            for (String p : permissions) {
                if (p.equals(Manifest.permission.POST_NOTIFICATIONS)) {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        MinovoPrefs.getInstance(baseContext).putIntDeferred("PER_POST_NOTIFICATION", 0);
                    } else {
                        int rejectPermCount = MinovoPrefs.getInstance(baseContext).getIntOr("PER_POST_NOTIFICATION", 0) + 1;
                        MinovoPrefs.getInstance(baseContext).putIntDeferred("PER_POST_NOTIFICATION", rejectPermCount);
                    }
                } else if (p.equals(Manifest.permission.ACTIVITY_RECOGNITION) || p.equals(Manifest.permission.BODY_SENSORS)) {
                    if (grantResults.length > 0) {
                        boolean result1 = false;
                        boolean result2 = false;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                            result1 = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                            result2 = grantResults[1] == PackageManager.PERMISSION_GRANTED;
                            if (result1 && result2) {
                                // On a grant, step counting is enabled and the listener told TRUE.
                                // requestActivityRecognition(null) then starts the service and
                                // replaces the listener with null.
                                PrefsManager.INSTANCE.putBoolean(baseContext, "step_count_enable", true);
                                if (permissionDoneListener != null)
                                    permissionDoneListener.invoke(Boolean.TRUE);
                                requestActivityRecognition(null);
                            } else {
                                // On a denial the same stored counter as
                                // requestActivityRecognition rises, and at 3 or more app settings
                                // opens. The listener hears FALSE either way.
                                int rejectPermCount = 0;
                                try {
                                    rejectPermCount = MinovoPrefs.getInstance(baseContext).getIntOr("reject_permission_cnt", 0);
                                    rejectPermCount++;
                                    MinovoPrefs.getInstance(baseContext).putInt("reject_permission_cnt", rejectPermCount);
                                    if (rejectPermCount >= 3) {
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        settingsLauncher.launch(intent);
                                        Toast.makeText(this, "신체활동 권한이 필요합니다.", Toast.LENGTH_LONG).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (permissionDoneListener != null) {
                                    permissionDoneListener.invoke(Boolean.FALSE);
                                    permissionDoneListener = null;
                                }
                            }

                        } else {
                            result1 = grantResults[0] == PackageManager.PERMISSION_GRANTED;
                            if (result1) {
                                PrefsManager.INSTANCE.putBoolean(baseContext, "step_count_enable", true);
                                if (permissionDoneListener != null)
                                    permissionDoneListener.invoke(Boolean.TRUE);
                                requestActivityRecognition(null);
                            } else {
                                int rejectPermCount = 0;
                                try {
                                    rejectPermCount = MinovoPrefs.getInstance(baseContext).getIntOr("reject_permission_cnt", 0);
                                    rejectPermCount++;
                                    MinovoPrefs.getInstance(baseContext).putInt("reject_permission_cnt", rejectPermCount);
                                    if (rejectPermCount >= 3) {
                                        Intent intent = new Intent();
                                        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                                        intent.setData(uri);
                                        settingsLauncher.launch(intent);
                                        Toast.makeText(this, "신체활동 권한이 필요합니다.", Toast.LENGTH_LONG).show();
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                                if (permissionDoneListener != null) {
                                    permissionDoneListener.invoke(Boolean.FALSE);
                                    permissionDoneListener = null;
                                }
                            }
                        }

                    } else {
                        int rejectPermCount = 0;
                        try {
                            rejectPermCount = MinovoPrefs.getInstance(baseContext).getIntOr("reject_permission_cnt", 0);
                            rejectPermCount++;
                            MinovoPrefs.getInstance(baseContext).putInt("reject_permission_cnt", rejectPermCount);
                            if (rejectPermCount >= 3) {
                                Intent intent = new Intent();
                                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                settingsLauncher.launch(intent);
                                Toast.makeText(this, "신체활동 권한이 필요합니다.", Toast.LENGTH_LONG).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (permissionDoneListener != null) {
                            permissionDoneListener.invoke(Boolean.FALSE);
                            permissionDoneListener = null;
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        AppUtils.log("BaseActivity onStart " + this.localClassName);
        // The screen-size globals are refreshed on every start, for example after a rotation
        // changed the width.
        Point size = AppUtils.getScreenSize(this);
        Constants2.SCREEN_WIDTH = size.x;
        Constants2.SCREEN_HEIGHT = size.y;
        Constants2.BANNER_HEIGHT = Constants2.SCREEN_WIDTH * 260 / 640;
        super.onStart();
    }

    @Override
    public void onStop() {
        DebugLog2.appendAndLog(new StringBuilder("BaseActivity onStop "), this.localClassName);

        super.onStop();
    }

    /**
     * Forwards a web-page analytics event to the application.
     */
    @Override
    public void onWebViewManager_airbridgeEventForApp(String strCate, String strAction, String strLabel,
                                                      String strValue) {
        ((ApplicationMinovo) getApplication()).sendAirbridgeEvent(strCate, strAction, strLabel, strValue);
    }

    @Override
    public void onWebViewManager_brandStoreRecentGoods(String productNumber) {
        // Records a recent product that has only its product number.
        addRecentProduct(new RecentProduct(null, "", productNumber, "", "", ""));
    }

    @Override
    public void onWebViewManager_getPoint(String point_remain, String point_pre_fix, String Revolution) {
    }

    @Override
    public void onWebViewManager_loginComplete() {
    }

    @Override
    public void onWebViewManager_onCate(String str) {
        AppLog.print("onWebViewManager_onCate ", str);
    }

    /**
     * The web menu opens the category screen with the modal animation.
     */
    @Override
    public void onWebViewManager_onMenu() {
        ActivityOptions options = ActivityOptions.makeCustomAnimation(this, R.anim.modal_enter, R.anim.hold);
        startActivity(new Intent(this, CppActivity.class), options.toBundle());
    }

    @Override
    public void onWebViewManager_onPageFinished(WebView view, String url) {
    }

    @Override
    public void onWebViewManager_read(String str) {
    }

    /**
     * Returning false lets handleUrlLoading keep routing; subclasses return true to take over a
     * URL.
     */
    @Override
    public boolean onWebViewManager_shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        super.overridePendingTransition(enterAnim, exitAnim);
    }

    @Override
    public void onRecentSearchCleared() {
    }

    /**
     * Dismisses only if showing, but clears the field either way so a later setUpdateDialog starts
     * clean. The two methods below follow the same pattern for their dialogs.
     */
    public void dismissUpdateDialog() {
        Dialog dialog = this.updateDialog;
        if (dialog != null) {
            if (dialog.isShowing()) {
                this.updateDialog.dismiss();
            }
            this.updateDialog = null;
        }
    }

    public final void dismissSecondaryDialog() {
        Dialog dialog = this.secondaryDialog;
        if (dialog != null) {
            if (dialog.isShowing()) {
                this.secondaryDialog.dismiss();
            }
            this.secondaryDialog = null;
        }
    }

    public final void dismissSecurityDialog() {
        Dialog dialog = this.securityDialog;
        if (dialog != null) {
            if (dialog.isShowing()) {
                this.securityDialog.dismiss();
            }
            this.securityDialog = null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        AppLog.log("[onActivityResult] " + requestCode + " : " + resultCode);
        super.onActivityResult(requestCode, resultCode, intent);

        // Code 850 delivers an array holding the returned Uri, or null when no data came back.
        if (requestCode == 850) {
            if (intent != null) {
                Uri[] uris = {intent.getData()};
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(uris);
                }
            } else {
                if (filePathCallback != null) {
                    filePathCallback.onReceiveValue(null);
                    filePathCallback = null;
                }
            }
        }
        if (requestCode == 851) {
            if (intent != null) {
                final Uri uri = intent.getData();
                if (fileCallback != null) {
                    fileCallback.onReceiveValue(uri);
                    fileCallback = null;
                }
            } else {
                if (fileCallback != null) {
                    fileCallback.onReceiveValue(null);
                    fileCallback = null;
                }
            }

        }
        // After a login for 9433, login info is fetched again when the wish list is empty.
        // loginListener is told of the success; without one, the activity recreates itself.
        if (requestCode == 9433) {
            AppLog.log(" [LOGIN]>> 푸터 데이터 체인지 해야됨, 찜데이터 다시 받기 " + loginListener);
            if (ZzimManager.getInstanceAttached(this).items == null || ZzimManager.getInstanceAttached(this).items.isEmpty()) {
                this.requestPermissionCheck(null);
            }
            if (loginListener != null) {
                loginListener.onLoginSuccess();
            }
            else{
                recreate();
            }
        }
        if (requestCode == 5055 && resultCode == RESULT_OK) {
            if (loginListener != null) {
                loginListener.onLoginSuccess();
            }
        }

        // The codes below act only on RESULT_OK with a non-null result Intent; a RESULT_OK that
        // carries no data skips them.
        if (resultCode == RESULT_OK && intent != null) {
            // 8534, 9287 and 9288 use pendingUrl once and return, so later codes are not checked.
            if (requestCode == 8534 && !TextUtils.isEmpty(pendingUrl)) {
                if (!localClassName.contains("ZzimTabActivity")) {
                    Intent zzimIntent = new Intent(baseContext, ZzimTabActivity.class);
                    zzimIntent.addFlags(Constants2.NEW_SCREEN_INTENT_FLAGS);
                    zzimIntent.putExtra("url", pendingUrl);
                    startActivityWithAnimation(zzimIntent, -1);
                }
                pendingUrl = null;
                return;
            }

            if (requestCode == 9286 && !TextUtils.isEmpty(pendingUrl)) {
                loginGate.checkLogin(this, this::handleRewardResult);
            }
            if (requestCode == 9289) {
                loginGate.checkLogin(this, this::handleMyPageAlarm);
            }
            if (requestCode == 9287 && !TextUtils.isEmpty(pendingUrl)) {
                Intent browserIntent = AppUtils.createBrowserIntent(this);
                browserIntent.addFlags(Constants2.NEW_SCREEN_INTENT_FLAGS);
                browserIntent.putExtra("url", pendingUrl);
                startActivityWithAnimation(browserIntent, -1);
                pendingUrl = null;
                return;
            }
            if (requestCode == 9288 && !TextUtils.isEmpty(pendingUrl)) {
                Intent mainIntent = new Intent(this, MainActivity.class);
                mainIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                mainIntent.putExtra("url", pendingUrl);
                mainIntent.putExtra("tabrow", MainTabDataUtil.getInstance(this).getTabRow(15000));
                pendingUrl = null;
                startActivityWithAnimation(mainIntent, -1);
                return;
            }

            // Code 1 runs a script in the application by mode: 0 searches the returned keyword, 1
            // opens the recent-wish list, 2 opens a recent product.
            if (requestCode == 1) {
                int mode = intent.getIntExtra("mode", -1);
                switch (mode) {
                    case 0:
                        String searchKeyword = intent.getStringExtra("keyword");
                        AppUtils.log("Activity Result 검색어 SEARCH_MODE " + searchKeyword + "==>" + ((ApplicationMinovo) getApplication()).evaluateScript(Constants2.SEARCH_URL + searchKeyword));
                        break;
                    case 1:
                        AppUtils.log("Activity Result 최근 더보기를 선택한 경우 RECENT_MODE ==>" + ((ApplicationMinovo) getApplication()).evaluateScript(Constants2.RECENT_ZZIM_LIST_URL));
                        break;
                    case 2:
                        String modelno = intent.getStringExtra("modelno");
                        String pPlno = intent.getStringExtra("pPlNo");
                        // Example: model "123" and plno "P9" give
                        // javascript:search_resent_go('123', 'P9'). The values are not escaped.
                        String js = String.format("javascript:search_resent_go('%s', '%s')", modelno, pPlno);
                        AppUtils.log("Activity Result 최근 본 상품 선택 DETAIL_MODE " + modelno + " " + pPlno + "==>" + ((ApplicationMinovo) getApplication()).evaluateScript(js));
                        break;
                    default:
                        break;
                }
            }
        }
    }

    /**
     * Confirm with pendingType 51 closes the loading dialog, requests a verify URL and opens login
     * at it. Cancel only closes the dialog.
     */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btn_confirm) {
            if (pendingType.intValue() == 51) {
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                MinovoBaseActivity currentActivity = (MinovoBaseActivity) baseContext;
                Utilk.requestVerifyUrl(currentActivity, verifyURL -> openLoginWithUrl(currentActivity, verifyURL));
            }
        } else if (id == R.id.btn_cancel) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        }
    }

    // Parses an intent: URI from web content as a browsable intent without an explicit component or selector.
    private static Intent parseBrowsableIntent(String uri) throws URISyntaxException {
        Intent intent = Intent.parseUri(uri, Intent.URI_INTENT_SCHEME);
        // With the component and selector cleared, only intent filters pick the target, and
        // CATEGORY_BROWSABLE limits it to activities that accept links.
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.setComponent(null);
        intent.setSelector(null);
        return intent;
    }

    // Rethrows a checked throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the throwable leaves unchanged. The
        // RuntimeException return type lets callers write "throw rethrow(t)" to satisfy the
        // compiler.
        throw (T) thrown;
    }

    /**
     * Only onLoginSuccess is called in this class, from onActivityResult.
     */
    public interface LoginCallback {
        void onLoginSuccess();

        void onLoginFailure();
    }

    public interface RefreshCallback {
        void onRefreshRequested();
    }

    /**
     * Receives the final URL from resolveUrlWithToken, possibly after an asynchronous fetch.
     */
    public interface UrlResultCallback {
        void onUrlResult(String url);
    }

    /**
     * Receives the URL from resolveUctUrl, with or without uct added.
     */
    public interface UrlTransformCallback {
        void onUrlTransformed(String url);
    }

    /**
     * Passed to LoginResponseCallback by requestUserInfoData.
     */
    public interface ActionCallback {
        void onActionResult(int result, String url);

        void onActionCancelled();
    }

    /**
     * Link span that forwards clicks to an optional listener; a null listener ignores the click.
     */
    public static class ClickableLinkSpan extends ClickableSpan {
        public SpanClickListener listener;

        public ClickableLinkSpan(SpanClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View view) {
            SpanClickListener clickListener = listener;
            if (clickListener != null) {
                clickListener.onSpanClicked();
            }
        }

        /**
         * Overrides the draw state without calling super, so the text keeps its own colour and
         * only gains an underline, where a plain ClickableSpan would also apply the link colour.
         */
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setUnderlineText(true);
        }

        public interface SpanClickListener {
            void onSpanClicked();
        }
    }
}
