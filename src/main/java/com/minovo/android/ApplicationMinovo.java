package com.minovo.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;

import com.minovo.android.manager.TokenManager;
import com.minovo.android.service.StepCountService;
import com.minovo.android.usecase.stepper.StepDataSource;
import com.minovo.android.util.PrefsManager;
import com.minovo.android.util.Utilk;
import com.minovo.android.util.Utils;
import com.minovo.android.vo.NavigationSaveDataVo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.selmedor.uxlog.domain.model.UxlogCookieModel;
import com.selmedor.uxlog.domain.model.UxlogInfoModel;
import com.selmedor.uxlog.domain.model.UxlogPageModel;
import com.selmedor.uxlog.initializer.UxLogController;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The application: Hilt injects the step-count use case and the token manager into it
 * (ApplicationMinovo_MembersInjector), it owns the UX-log set-up, the storage directories, the app
 * version and URL decoration, the in-app navigation history and the analytics trackers the screens
 * call. The analytics services are stand-ins here, so every tracker writes its event to the log.
 */
public class ApplicationMinovo extends HiltBaseApplication implements UxLogController {

    private static final String TAG = "ApplicationMinovo";
    private static final String TRACK_TAG = "Tracker";

    /** In-app navigation history of list/search screens (ListCommonPresenter, CppActivity...). */
    public static ArrayList<NavigationSaveDataVo> arrNavigation = new ArrayList<>();

    /** Position in arrNavigation; screens reset it to 0 when a new navigation starts. */
    public static int indexNavigation = 0;

    public static boolean isDebug = BuildConfig.DEBUG;

    private static ApplicationMinovo instance;

    @Inject
    StepDataSource stepCountUseCase;

    @Inject
    TokenManager tokenManager;

    public Context appContext;

    /** Directories: files ("file"), saved server data ("filesave"), caches and web-benefit storage. */
    public File fileDir;
    public File saveDir;
    public File cacheDir;
    public File cacheSaveDir;
    public File storageDir;

    /** Density bucket name used in image URLs (e.g. "xxhdpi"). */
    public String strDrawable;

    public String appVersion;
    public String appVersionName;
    public String lastUrl;
    public String setReferere;
    public String entryPath;
    /** Order number the reward manager accepted last. */
    public String cachedName;
    public boolean isToastShow = BuildConfig.DEBUG;
    /** Set by MainActivity once the tabs are built. */
    public boolean ready;

    public static ApplicationMinovo getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        initDirectories();
        strDrawable = densityName(getResources().getDisplayMetrics());
        loadAppVersion();
        // The image loader the screens' getImageLoaderOption options are for.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
        try {
            initUxlog(this, BuildConfig.DEBUG, BuildConfig.DEBUG);
        } catch (RuntimeException e) {
            // The UX log is optional for the app; a failure to set it up must not stop the start.
            Log.w(TAG, "UX log set-up failed", e);
        }
    }

    private void initDirectories() {
        fileDir = ensureDir(new File(getFilesDir(), "file"));
        saveDir = ensureDir(Utils.getCacheDirectory(this, "filesave"));
        cacheSaveDir = saveDir;
        cacheDir = ensureDir(new File(getCacheDir(), "minovo"));
        storageDir = ensureDir(new File(getFilesDir(), "storage"));
    }

    private static File ensureDir(File dir) {
        if (!dir.exists() && !dir.mkdirs()) {
            Log.w(TAG, "cannot create " + dir);
        }
        return dir;
    }

    private static String densityName(DisplayMetrics metrics) {
        int dpi = metrics.densityDpi;
        if (dpi <= DisplayMetrics.DENSITY_MEDIUM) return "mdpi";
        if (dpi <= DisplayMetrics.DENSITY_HIGH) return "hdpi";
        if (dpi <= DisplayMetrics.DENSITY_XHIGH) return "xhdpi";
        if (dpi <= DisplayMetrics.DENSITY_XXHIGH) return "xxhdpi";
        return "xxxhdpi";
    }

    public boolean isReady() {
        return ready;
    }

    // ---- UX log -----------------------------------------------------------------------------

    @Override
    public UxlogInfoModel initUxLogInfo() {
        String userAgent;
        try {
            userAgent = WebSettings.getDefaultUserAgent(this) + " ENURIAPP/" + getVer();
        } catch (RuntimeException e) {
            userAgent = System.getProperty("http.agent", "") + " ENURIAPP/" + getVer();
        }
        UxlogCookieModel cookie = new UxlogCookieModel("DNW_BID", "DNW_SID", ".shop.example",
                CookieManager.getInstance());
        return new UxlogInfoModel(userAgent, cookie, null);
    }

    /**
     * The library's manual mode: the screens log their pages themselves under their page codes, each with its
     * parameters (UxLogHelper: the category screen "EAS", search results "EAB"), and the default model sends each
     * as given. A page model would register the activity callbacks, which log the screens by their classes.
     */
    @Override
    public UxlogPageModel initUxLogPageModel() {
        return new UxlogPageModel();
    }

    // ---- App version and URL decoration -----------------------------------------------------

    /** Reads the installed version name (falls back to BuildConfig) and keeps it in appVersion. */
    public String loadAppVersion() {
        String version = null;
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            version = info.versionName;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            Log.w(TAG, "package info unavailable", e);
        }
        if (version == null || version.isEmpty()) {
            version = BuildConfig.VERSION_NAME;
        }
        appVersion = version;
        if (appVersionName == null || appVersionName.isEmpty()) {
            appVersionName = version;
        }
        return version;
    }

    public String getVer() {
        return appVersion != null ? appVersion : loadAppVersion();
    }

    public String appVersion() {
        return getVer();
    }

    /**
     * Adds the app parameters (token, default PD, device, version) unless the URL has them, to a page of the app's own
     * sites only: Constants2's, the old layer's (Cons) and the one DefineVo.matchesAddParam gives the token to.
     */
    public String appendAppParam(String url) {
        String host = url == null ? "" : String.valueOf(android.net.Uri.parse(url).getHost());
        if (url == null || url.isEmpty() || url.contains("t1=") || !host.endsWith(com.minovo.android.util.Constants2.SITE_DOMAIN)
                && !host.endsWith(com.minovo.android.util.Cons.COOKIEDOMAIN) && !host.endsWith(".shop.example")) {
            return url;
        }
        return MustappendAppParam(url);
    }

    /** Always adds the app parameters. */
    public String MustappendAppParam(String url) {
        if (url == null) {
            return null;
        }
        return url + (url.contains("?") ? "&" : "?") + "t1=" + Utils.getTokenValue(this)
                + "&pd=" + Utils.getDefaultPD(this) + "&device=aos&ver=" + getVer();
    }

    /** The older form: only device and version. */
    public String appendAppParamLegacy(String url) {
        if (url == null || url.isEmpty() || url.contains("device=aos")) {
            return url;
        }
        return url + (url.contains("?") ? "&" : "?") + "device=aos&ver=" + getVer();
    }

    /** Decorates a URL the web views load. */
    public String appendMobileAppParams(String url) {
        return appendAppParam(url);
    }

    // ---- JavaScript on web views ------------------------------------------------------------

    /** Runs the script on the web view. */
    public void evaluateScript(WebView webView, String script) {
        if (webView == null || script == null) {
            return;
        }
        String js = script.startsWith("javascript:") ? script.substring("javascript:".length()) : script;
        webView.evaluateJavascript(js, null);
    }

    /** Returns the script in the javascript: URL form a web view loads. */
    public String evaluateScript(String script) {
        if (script == null) {
            return null;
        }
        return script.startsWith("javascript:") ? script : "javascript:" + script;
    }

    public void setJavaScript(WebView webView, String script) {
        evaluateScript(webView, script);
    }

    public void loadJavascript(WebView webView, String script) {
        evaluateScript(webView, script);
    }

    // ---- Images -----------------------------------------------------------------------------

    public DisplayImageOptions getImageLoaderOption() {
        return getImageLoaderOption(0, 0, new SimpleBitmapDisplayer());
    }

    public DisplayImageOptions getImageLoaderOption(int defResId, int delayMillis) {
        return getImageLoaderOption(defResId, delayMillis, new SimpleBitmapDisplayer());
    }

    public DisplayImageOptions getImageLoaderOption(int defResId, int delayMillis, BitmapDisplayer displayer) {
        DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
        if (defResId != 0) {
            builder.showImageOnLoading(defResId).showImageForEmptyUri(defResId).showImageOnFail(defResId);
        }
        return builder.resetViewBeforeLoading(false).cacheInMemory(true).cacheOnDisk(true)
                .considerExifParams(true).delayBeforeLoading(delayMillis).displayer(displayer)
                .bitmapConfig(Bitmap.Config.ARGB_8888).imageScaleType(ImageScaleType.EXACTLY).build();
    }

    // ---- Step counter -----------------------------------------------------------------------

    /**
     * Brings the step count up to date before the step screen opens: when step counting is on and
     * the device has a step sensor, the counting service is (re)started so it records the current
     * count; the recorded counts are sent (Utilk.postStepCountCoroutine) and the callback gets, on
     * the activity's main thread, the reply's "result" (-1 when no reply was read).
     */
    public void trySendStepCount(Activity activity, Boolean showProgress, Function1<? super Integer, Unit> callback) {
        Context ctx = activity != null ? activity : this;
        boolean enabled = PrefsManager.INSTANCE.getBoolean(ctx, PrefsManager.stepCountEnableKey, false);
        SensorManager sensors = (SensorManager) ctx.getSystemService(Context.SENSOR_SERVICE);
        boolean hasSensor = sensors != null && sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) != null;
        if (enabled && hasSensor) {
            try {
                Intent service = new Intent(ctx, StepCountService.class);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ctx.startForegroundService(service);
                } else {
                    ctx.startService(service);
                }
            } catch (RuntimeException e) {
                Log.w(TAG, "step count service not started", e);
            }
        }
        BuildersKt.launch(activity != null ? LifecycleOwnerKt.getLifecycleScope((LifecycleOwner) activity) : CoroutineScopeKt.MainScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> Utilk.Companion.postStepCountCoroutine(tokenManager, stepCountUseCase, ctx, result -> {
                    if (callback != null) {
                        callback.invoke(result != null ? result : -1);
                    }
                    return Unit.INSTANCE;
                }, continuation));
    }

    // ---- Analytics (stand-ins: logged) ------------------------------------------------------

    private void track(String kind, Object... parts) {
        StringBuilder sb = new StringBuilder(kind);
        for (Object part : parts) {
            sb.append(" | ").append(part instanceof Activity ? ((Activity) part).getLocalClassName() : part);
        }
        Log.d(TRACK_TAG, sb.toString());
    }

    public void trackSelectContent(String category, String label) {
        track("select_content", category, label);
    }

    public void trackSelectContentWithName(String category, String label, String name) {
        track("select_content", category, label, name);
    }

    public void trackSelectContentWithSkNo(String category, String label, Object skNo) {
        track("select_content", category, label, skNo);
    }

    public void trackSelectContentWithShop(String category, String itemId, String shopCode) {
        track("select_content", category, itemId, shopCode);
    }

    public void trackShopSelectContent(String category, String label, String shopCode) {
        track("shop_select_content", category, label, shopCode);
    }

    public void trackShopId(String category, String shopCode) {
        track("shop_id", category, shopCode);
    }

    public void trackPushId(String category, String pushId) {
        track("push_id", category, pushId);
    }

    public void doEventTrackerFA(String category, String action) {
        track("event", category, action);
    }

    public void doEventTrackerFA(String category, String action, String label) {
        track("event", category, action, label);
    }

    /** The GNB's name for doEventTrackerFA. */
    public void q(String category, String action) {
        doEventTrackerFA(category, action);
    }

    public void doEventTrackerShopId(String category, String action, String shopCode) {
        track("event_shop", category, action, shopCode);
    }

    public void doEventTrackerGroupId(String category, String action, Object groupId) {
        track("event_group", category, action, groupId);
    }

    public void trackScreen(Context screen, String name) {
        track("screen", screen, name);
    }

    public void doTracker(Context screen, String name) {
        track("screen", screen, name);
    }

    public void doTrackerCategory(Context screen, String title, String category) {
        track("screen_category", screen, title, category);
    }

    public void doTrackerShopID(String name, String shopCode) {
        track("screen_shop", name, shopCode);
    }

    public void sendScreenView(Context screen, String name) {
        track("screen", screen, name);
    }

    public void sendScreenLog(Context screen, String name) {
        track("screen", screen, name);
    }

    public void logPage(Context screen, String pageId) {
        track("page", screen, pageId);
    }

    public void sendCrmLog(String path, String params) {
        track("crm", path, params);
    }

    public void doFacebookEventLogger(String name) {
        track("facebook", name);
    }

    public void trackAirBridgeEvent(String category, String action, String label) {
        track("airbridge", category, action, label);
    }

    public void doAirBridgeEvent(String category, String action, String label) {
        track("airbridge", category, action, label);
    }

    public void doAirBridgeEvent(String category, String action, String label, String value) {
        track("airbridge", category, action, label, value);
    }

    public void sendAirbridgeEvent(String category, String action, String label, String value) {
        track("airbridge", category, action, label, value);
    }
}
