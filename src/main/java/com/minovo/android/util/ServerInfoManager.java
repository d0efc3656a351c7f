/*
 * Drives startup sync with the server. requestServerInfo fetches a JSON config, then refreshes
 * define data, the image cache, categories and splash images, stores version and push-server
 * settings, runs push registration and may show an update dialog. Push registration checks Play
 * Services and uses the stored token or a freshly fetched FCM token. FcmTokenListener and
 * PushRegisterRunnable share regId and fcmRegistered with this object. registerDeviceToPushServer
 * calls the push server and then launches push data. State is kept in MinovoPrefs under string
 * keys that other methods read back, such as registration_id_YN, REGIST_ALERT_POPUP and
 * minovo_pushserver.
 */
package com.minovo.android.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import minovo.api.LegacyApi;
import app.main.activity.MinovoBaseActivity;
import category.CategoryController;
import com.minovo.android.ApplicationMinovo;
import com.minovo.android.AppLog;
import com.minovo.android.manager.TokenManager;
import com.minovo.android.vo.DefineVo;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlinx.coroutines.CoroutineScope;

import app.network.ApiCallback;
import app.network.RetrofitProvider;
import app.network.RxHelper;

import org.json.JSONObject;


/**
 * 서버 정보/버전/푸시 관련 로직을 처리하는 매니저.
 */
public class ServerInfoManager {

    /**
     * Request code passed to the Play Services error dialog that checkPlayServices shows.
     */
    public static final int playServicesRequestCode = 9000;

    public MinovoPrefs prefs;

    public MinovoBaseActivity activity;

    /**
     * FCM token, filled from preferences by requestServerInfo or from the Firebase task by
     * FcmTokenListener.
     */
    public String regId;

    /**
     * Set by FcmTokenListener and registerPushInBackground; PushRegisterRunnable reads it to pick
     * between server registration and a plain push update.
     */
    public boolean fcmRegistered;

    /**
     * Holds the Rx subscription created in registerPushInBackground; it is disposed when its
     * single result arrives.
     */
    public Disposable subscription;

    public int retryDelayMs;

    public DisposableHolder helper;

    /**
     * Binds the manager to one activity, whose preferences and lifecycle all later calls use.
     */
    public ServerInfoManager(MinovoBaseActivity activity) {
        this.activity = activity;
        prefs = MinovoPrefs.getInstance(activity);
        helper = new DisposableHolder();
        retryDelayMs = 2000;
    }

    // 푸시 서버에 기기 토큰 등록
    public static void registerDeviceToPushServer(Context context, String PK, TokenManager tokenManager, CoroutineScope scope) {
        // With a null context nothing happens, including no platform fetch and no push launch.
        if (context != null) {
            MinovoPrefs prefs = MinovoPrefs.getInstance(context);
            String userData = AppUtils.buildUserData(prefs, context);

            // Query parameters are appended by plain concatenation, so the stored base must
            // already end in '?' or '&'. With the default base and token abc, the result is
            // "...register?os=Android&token=abc&div=minovo_app&userData=...".
            String url = prefs.getStringOr("minovo_pushserver", Constants2.HTTPS_PREFIX + "push.example/register?");
            String minovoPushServer = url + "os=Android&token=" + PK + "&div=minovo_app" + "&userData=" + userData;
            RxHelper.enqueueCall(RetrofitProvider.getInstance(context).createService(LegacyApi.class, true).fetchUrl(minovoPushServer), new ApiCallback<String>() {
                @Override
                public void onSuccess(String body) {
                    try {
                        // Only a body starting with "arn:aws" counts as success. The token is then
                        // saved as PK and the body as AK, and registration_id_YN becomes true, so
                        // requestServerInfo skips re-registration next run.
                        if (TextUtils.isEmpty(body) == false && body.startsWith("arn:aws")) {
                            prefs.putBooleanDeferred("registration_id_YN", true);
                            prefs.putStringCommit("PK", PK);
                            prefs.putStringCommit("AK", body);
                            prefs.commitEdits();
                        } else {
                            ErrorLogger.getInstance(context).logError("DATA_PUSH", "노드 register 결과 오류 " + body);
                        }
                    } catch (Exception ex) {
                        ErrorLogger.getInstance(context).logError("DATA_PUSH", "노드 register 접속 오류 1 " + ex.getMessage());
                        ex.printStackTrace();
                    }
                    // Runs on every success path, so push data is launched whether or not the
                    // server accepted the token.
                    tokenManager.fetchPlatformInfo(scope, (is_new_platform) -> {
                        PushDataUpdator.Companion.getInstance().launchPush(scope, context, null, is_new_platform);
                        return null;
                    });
                }

                @Override
                public void onFailure(Throwable t) {
                    ErrorLogger.getInstance(context).logError("DATA_PUSH", "노드 register 결과 오류 Exception ");
                    // Failure takes the same follow-up as success, so a network error still leads
                    // to launchPush.
                    tokenManager.fetchPlatformInfo(scope, (is_new_platform) -> {
                        PushDataUpdator.Companion.getInstance().launchPush(scope, context, null, is_new_platform);
                        return null;
                    });
                }
            });
        }
    }

    // 검색 예외 키워드 요청: the one-letter keywords a search takes, stored as the file gives them where the searches read them
    public void requestSearchException() {
        RxHelper.enqueueCall(RetrofitProvider.getInstance(activity).createGsonService(LegacyApi.class, true).fetchUrl(Cons.SERVER_SEARCH_EXCEPTION), new ApiCallback<String>() {
            @Override
            public void onSuccess(String body) {
                prefs.putStringSafe(SharedPrefManager.EXCEPTION_KEYWORD, body);
            }
        });
    }

    // 서버 정보 요청 및 후속 처리 (Stage 로그/토스트 포함)
    public void requestServerInfo() {
        RxHelper.enqueueCall(RetrofitProvider.getInstance(activity).createGsonService(LegacyApi.class, true).fetchUrl(Constants2.SERVER_INFO_URL), new ApiCallback<String>() {
            @Override
            public void onSuccess(String body) {
                try {
                    JSONObject json = new JSONObject(body);
                    // defineVersion must arrive as a JSON string; a number here fails the cast and
                    // jumps to the catch, which falls back to the local define file.
                    long serverDefineVersion = Long.parseLong((String) json.get("defineVersion"));

                    long saveDefineVer = prefs.getLongOr("DEFINE_VER", 0);
                    File gzippedDefine = new File(((ApplicationMinovo) activity.getApplication()).saveDir, "d279900128");

                    AppUtils.log("requestVersionJson DEFINE serverDefineVersion " + serverDefineVersion + " saveDefineVer " + saveDefineVer);
                    String app_version = MinovoPrefs.getInstance(activity).getStringOr("app_version", "0");
                    // Downloads define data whenever no app version is recorded or the local
                    // define file is missing, and records the running app version.
                    if (AppUtils.isEmpty(app_version) || (!gzippedDefine.exists())) {
                        DefineVo.getInstance().downloadDefine(((ApplicationMinovo) activity.getApplication()), serverDefineVersion, prefs);
                        MinovoPrefs.getInstance(activity).putStringSafe("app_version", ((ApplicationMinovo) activity.getApplication()).loadAppVersion());
                    } else {
                        // Define data is reused only when all of these hold: the stored app
                        // version equals the running one, the subdomain is neither stage nor
                        // testdev, the saved define version equals the server's, and the file
                        // exists. For example, saved 5 and server 5 with the file present loads
                        // from the file and downloads only if loading fails. Saved 5 and server 6
                        // downloads version 6.
                        if (!AppUtils.isEmpty(app_version) && app_version.equals(((ApplicationMinovo) activity.getApplication()).loadAppVersion())
                                && (!Constants2.MOBILE_SUBDOMAIN.contains("stage") && !Constants2.MOBILE_SUBDOMAIN.contains("testdev"))) {
                            if (saveDefineVer == serverDefineVersion && gzippedDefine.exists()) {
                                AppUtils.log("versioncheck requestVersionJson DEFINE initDefinerequestDefineJson");
                                if (!DefineVo.getInstance().loadDefineFromFile(((ApplicationMinovo) activity.getApplication()))) {
                                    DefineVo.getInstance().downloadDefine(((ApplicationMinovo) activity.getApplication()), serverDefineVersion, prefs);
                                }
                            } else {
                                AppUtils.log("versioncheck requestVersionJson DEFINE requestDefineJson");
                                DefineVo.getInstance().downloadDefine(((ApplicationMinovo) activity.getApplication()), serverDefineVersion, prefs);
                            }
                        } else {
                            // App version changed, or this is a stage/testdev build, so the define
                            // data is fetched again and the new app version is stored.
                            AppUtils.log("versioncheck requestVersionJson DEFINE !fSaveVersionCheckSame ");
                            DefineVo.getInstance().downloadDefine(((ApplicationMinovo) activity.getApplication()), serverDefineVersion, prefs);
                            MinovoPrefs.getInstance(activity).putStringSafe("app_version", ((ApplicationMinovo) activity.getApplication()).loadAppVersion());
                        }
                    }

                    // 이미지 버전
                    String imagecacheVersion = json.optString("imagecacheVersion");
                    // An empty or absent imagecacheVersion leaves the cache alone. A value
                    // different from the stored one, or no stored value, clears the image cache
                    // once and stores the new version.
                    if (!imagecacheVersion.equals("")) {
                        if (prefs.getString("imagecacheVersion") == null || (imagecacheVersion.equals(prefs.getString("imagecacheVersion")) == false)) {
                            AppUtils.clearImageCache(activity);
                            prefs.putStringSafe("imagecacheVersion", imagecacheVersion);
                        }
                    }

                    // 카테고리 버전
                    String categoryVer = json.getString("categoryVersion");
                    String fCateVer = prefs.getString("CATE_VER_STR");
                    boolean existNCDownload = prefs.getBoolean("existNCDownload");
                    AppUtils.log("requestVersionJson CATEGORY serverVersion " + categoryVer + " saveCateVer " + fCateVer);

                    File gzippedCaf = new File(((ApplicationMinovo) activity.getApplication()).saveDir, "c20220627");

                    // Categories are re-downloaded on stage builds, when no earlier download is
                    // flagged, when either version string is empty, when the versions differ, or
                    // when the local category file is missing. The "sc" key is removed first.
                    if (Constants2.MOBILE_SUBDOMAIN.contains("stage") || existNCDownload == false || AppUtils.isEmpty(fCateVer) || AppUtils.isEmpty(categoryVer) || fCateVer.equals(categoryVer) == false || !gzippedCaf.exists()) {
                        prefs.removeKey("sc");
                        CategoryController.Companion.getInstance(activity).downloadCategories(categoryVer, null);
                    }

                    // 스플래시
                    String splash = AppUtils.getJsonString(json, "andSplash_background");  // 백그라운드
                    AppUtils.log("requestVersionJson SPLASH splash " + splash);
                    String oldSplash = prefs.getStringOr("andSplash", "");
                    // The cache file name keeps only ASCII letters and digits, so
                    // "img/splash-01.png" becomes "imgsplash01png".
                    String tempName = (AppUtils.isEmpty(splash)==false) ? splash.replaceAll("[^a-zA-Z0-9]*", "") : "";
                    // Downloads only when the server gives a splash URL different from the one
                    // stored.
                    if (AppUtils.isEmpty(splash) == false && oldSplash.equals(splash) == false) {
                        try {

                            // Integer.MIN_VALUE for both sizes is Glide's original-size value, so
                            // the bitmap is not scaled. DiskCacheStrategy.NONE keeps it out of
                            // Glide's disk cache because the app saves it itself.
                            com.bumptech.glide.Glide.with(activity).asBitmap().load(Utilk.Companion.getImageUrl(splash)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                    // The URL is stored only after the bitmap has arrived, so a
                                    // failed load is retried on the next server-info response.
                                    prefs.putStringSafe("andSplash", splash);
                                    AppUtils.saveCachedBitmap(activity, resource, tempName);
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    AppLog.log("splash onLoadFailed >> " + errorDrawable);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    String splashsub = AppUtils.getJsonString(json, "andSplash_textpng");
                    String oldsplashsub = prefs.getStringOr("andSplashSub", "");
                    // Same flow as the background splash, keyed by andSplashSub, with the file
                    // name built the same way.
                    if (AppUtils.isEmpty(splashsub) == false && oldsplashsub.equals(splashsub) == false) {
                        try {
                            com.bumptech.glide.Glide.with(activity).asBitmap().load(Utilk.Companion.getImageUrl(splashsub)).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.NONE).into(new com.bumptech.glide.request.target.CustomTarget<Bitmap>(Integer.MIN_VALUE, Integer.MIN_VALUE) {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                    prefs.putStringSafe("andSplashSub", splashsub);
                                    AppUtils.saveCachedBitmap(activity, resource, splashsub.replaceAll("[^a-zA-Z0-9]*", ""));
                                }

                                @Override
                                public void onLoadCleared(@Nullable Drawable placeholder) {
                                }

                                @Override
                                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                    AppLog.log("splash onLoadFailed >> " + errorDrawable);
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }


                    // Stored as release version and update flag joined by a semicolon, for example
                    // "3.4.0;Y". Either key missing throws into the catch block.
                    String versionInfo = json.getString("andReleaseVersion") + ";" + json.getString("andVersionUpdateNeed");
                    prefs.putStringSafe("minovo_version", versionInfo);
                    AppUtils.log("requestVersionJson versionInfo " + versionInfo);

                    // Falls back to the default register URL when pushUrl is null or absent, so
                    // registerDeviceToPushServer always finds a base ending in '?'.
                    if(json.isNull("pushUrl")==false) {
                        prefs.putStringSafe("minovo_pushserver", json.getString("pushUrl"));
                    } else {
                        prefs.putStringSafe("minovo_pushserver", Constants2.HTTPS_PREFIX + "push.example/register?");
                    }
                    // Without Play Services the code skips token handling and only runs the
                    // push-data update.
                    if (checkPlayServices()) {
                        regId = getRegistrationId(activity);
                        AppUtils.log("GCM ID : " + regId);
                        // No stored token, so a new FCM token is requested in the background.
                        if (regId.isEmpty()) {
                            AppUtils.log("requestVersionJson googlePushIdRegister ");
                            registerPushInBackground();
                        } else {
                            boolean bPushRegister = prefs.getBooleanOr("registration_id_YN", false);
                            AppUtils.log("requestVersionJson googlePushIdRegister PROPERTY_REG_ID_LOG_YN " + bPushRegister);
                            // A token exists but the push server has not confirmed it;
                            // storeRegistrationId resets this flag for every new token.
                            if (bPushRegister == false) {
                                registerDeviceToPushServer(activity, regId, activity.loginGate, androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity));
                            } else {
                                // SPD defaults to 100, so a missing value skips the extra push
                                // update; only stored values below 100 trigger it.
                                int iSPD = prefs.getIntOr("SPD", 100);
                                if (iSPD < 100) {
                                    PushDataUpdator.Companion.getInstance().pushForActivity(activity, null);
                                }
                            }
                        }
                    } else {
                        AppUtils.log("SENDPUSHDATA ============checkPlayServices start============");
                        PushDataUpdator.Companion.getInstance().pushForActivity(activity, null);

                    }

                    // Runs after the push steps and before category info and maintenance data are
                    // stored, so an exception in the earlier steps skips the dialog.
                    showUpdateDialogIfNeeded(json);
                    CategoryInfoLoader.getInstance(activity).loadCategoryInfo();

                    // 서비스 및 점검 관련 정보
                    String healthck_msg = json.optString("healthchk_msg");
                    String start_date_str = json.optString("start_date");
                    String end_date_str = json.optString("end_date");
                    prefs.putStringSafe("healthchk_msg", healthck_msg);
                    prefs.putStringSafe("healthck_start_date", start_date_str);
                    prefs.putStringSafe("healthck_end_date", end_date_str);
                    String appAlarmBannerImageUrl = json.optString("app_alarm_banner_image_url");
                    String appAlarmBannerYesText = json.optString("app_alarm_banner_yes_text");
                    String appAlarmBannerNoText = json.optString("app_alarm_banner_no_text");
                    // optDouble yields NaN when a size is missing, and that NaN is passed on to
                    // setAlarmBanner.
                    Double appAlarmImageWidthA = json.optDouble("app_alarm_image_width_a");
                    Double appAlarmImageHeightA = json.optDouble("app_alarm_image_height_a");
                    DefineVo.getInstance().setAlarmBanner(appAlarmBannerImageUrl, appAlarmBannerYesText, appAlarmBannerNoText, appAlarmImageWidthA, appAlarmImageHeightA);

                } catch (Exception e) {
                    e.printStackTrace();
                    AppUtils.log("requestVersionJson error " + e.toString());
                    if (Constants2.MOBILE_SUBDOMAIN.contains("stage")) {
                        Toast.makeText(activity, "getServerInfo Parsing Error ", Toast.LENGTH_SHORT).show();
                    }
                    // On any parse failure, the last saved define file is tried, and version 0 is
                    // downloaded only if that file cannot be loaded.
                    if (!DefineVo.getInstance().loadDefineFromFile(((ApplicationMinovo) activity.getApplication()))) {
                        DefineVo.getInstance().downloadDefine(((ApplicationMinovo) activity.getApplication()), 0, prefs);
                    }
                    ErrorLogger.getInstance(activity).logError("DATA_SERVERINFO", "데이터 파싱 오류 " + e.getMessage());
                }
            }

            @Override
            public void onFailure(Throwable t) {
                // The toast shows only on stage builds; every build logs the failure and falls
                // back to local define data.
                if (Constants2.MOBILE_SUBDOMAIN.contains("stage")) {
                    Toast.makeText(activity, "getServerInfo Download Error  " + t.toString(), Toast.LENGTH_SHORT).show();
                }
                if (!DefineVo.getInstance().loadDefineFromFile(((ApplicationMinovo) activity.getApplication()))) {
                    DefineVo.getInstance().downloadDefine(((ApplicationMinovo) activity.getApplication()), 0, prefs);
                }
                ErrorLogger.getInstance(activity).logException("DATA_SERVERINFO", "데이터 접속 오류", t);
            }
        });
    }

    // GCM 관련 유틸
    public final boolean checkPlayServices() {
        GoogleApiAvailability availability = GoogleApiAvailability.getInstance();
        int resultCode = availability.isGooglePlayServicesAvailable(activity);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (availability.isUserResolvableError(resultCode)) {
                availability.getErrorDialog(activity, resultCode, playServicesRequestCode).show();
            }
            return false;
        }
        return true;
    }
    /**
     * Returns the stored token, or an empty string when none is saved; in that case it also sets
     * "upstate" to true.
     */
    public final String getRegistrationId(Context context) {
        MinovoPrefs prefs = MinovoPrefs.getInstance(context);
        String registrationId = prefs.getStringOr("registration_id", "");

        if (registrationId.isEmpty()) {
            AppUtils.log( "Registration not found.");
            prefs.putBoolean("upstate", true);
            return "";
        }
        return registrationId;
    }
    /**
     * Throws a RuntimeException if this app's own package cannot be found, which would abort
     * storeRegistrationId.
     */
    public final int getAppVersionCode(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException("Could not get package name: " + e);
        }
    }
    /**
     * Returns 0 if the version name cannot be read or parsed, so any positive target version then
     * counts as newer in showUpdateDialogIfNeeded.
     */
    public final int getCurrentAppVersion() {
        int current = 0;
        try {
            String version = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
            current = AppUtils.parseVersionNumber(version);
        } catch (Exception ignored) {
        }
        return current;
    }

    /**
     * Saves the token with the current version code and clears registration_id_YN, which forces
     * the next server-info pass to register the new token with the push server.
     */
    public final void storeRegistrationId(Context context, String regId) {
        int appVersion = getAppVersionCode(context);
        prefs.putStringCommit("registration_id", regId);
        prefs.putIntDeferred("appVersion", appVersion);
        prefs.putBooleanDeferred("registration_id_YN", false);
        prefs.commitEdits();
    }

    public final void registerPushInBackground() {
        // The callable only starts the asynchronous Firebase request; FcmTokenListener handles its
        // result later.
        subscription = Observable.fromCallable(() -> {
            try {
                FirebaseMessaging.getInstance().getToken()
                        .addOnCompleteListener(new FcmTokenListener(this));
            } catch (Exception e) {
                e.printStackTrace();
                fcmRegistered = false;
                ErrorLogger.getInstance(activity).logError("DATA_PUSH", "FCM 획득 오류 " + e.getMessage());
            }
            // The UI step is posted only while the activity is still alive. PushRegisterRunnable
            // uses whatever fcmRegistered and regId hold when it runs.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                activity.runOnUiThread(new PushRegisterRunnable(this));
            }
            return 1;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ahMainBckRslt -> {
                    subscription.dispose();
                });
    }

    /**
     * Does nothing unless go490 holds a non-empty "onestore" URL and some activity can open it, so
     * a missing store app never causes a crash.
     */
    public final void openOneStoreMarket(JSONObject go490) {
        if (go490 != null && go490.has("onestore")) {
            String onestoreurl = go490.optString("onestore");
            if (TextUtils.isEmpty(onestoreurl) == false) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(onestoreurl));
                if (intent.resolveActivity(activity.getPackageManager()) != null) {
                    activity.startActivityWithAnimation(intent, -1);
                }
            }
        }
    }

    // 등록일 저장 유틸
    public final void saveRegistrationAlertDate(int afterShowDays) {
        // Zero or negative days store nothing. For example, 3 stores the moment three days from
        // now in yyyyMMddHHmmss form, which showUpdateDialogIfNeeded later compares against.
        if (afterShowDays > 0) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DATE, afterShowDays);

            String key = "REGIST_ALERT_POPUP";
            DateFormat df = AppUtils.createDateFormat("yyyyMMddHHmmss", Locale.KOREA);
            Date date1 = new Date(calendar.getTimeInMillis());

            prefs.putStringSafe(key, df.format(date1));
        }
    }

    /**
     * Writes to the app log always, and to ErrorLogger only when an activity is attached.
     */
    public final void logServerInfo(String msg) {
        AppLog.log("updateCheck Log: ", msg);
        if (activity != null) {
            ErrorLogger.getInstance(activity).logError("DATA_SERVERINFO", msg);
        }
    }

    // 업데이트 팝업 빌더
    public final void buildUpdateDialog(JSONObject json, int afterShowDays) {
        try {
            // Missing keys fall back to an empty message, no positive button, a close button
            // labeled "닫기", and no forced exit.
            final String message = json.optString("andVersionUpdateNeedMessage", "");
            final String positiveText = json.optString("andVersionUpdatePositiveBtn", "");
            final String negativeText = json.optString("andVersionUpdateNegativeBtn", "닫기");
            final String closeFlag = json.optString("andVersionUpdateClose", "N");
            final JSONObject go490 = json.optJSONObject("andVersionUpdateGo490");

            // Not cancelable, so the user must pick a button for the dialog to close.
            AlertDialog.Builder b = new AlertDialog.Builder(activity)
                    .setMessage(androidx.core.text.HtmlCompat.fromHtml(message, 0))
                    .setCancelable(false);
            // The store button appears only when the server sends its label.
            if (!TextUtils.isEmpty(positiveText)) {
                b.setPositiveButton(positiveText, (dialog, which) -> {
                    openOneStoreMarket(go490);
                    // With andVersionUpdateClose "Y", either button closes every activity in the
                    // task, which forces the update.
                    if (closeFlag.equals("Y")) {
                        activity.finishAffinity();
                    }
                });
            }
            // Choosing the negative button records the next allowed show time before closing.
            b.setNegativeButton(negativeText, (dialog, which) -> {
                saveRegistrationAlertDate(afterShowDays);
                dialog.dismiss();
                if (closeFlag.equals("Y")) {
                    activity.finishAffinity();
                }
            });

            // Kept on the activity so isUpdateDialogShowing can prevent a second dialog.
            activity.setUpdateDialog(b.create());
            if (!activity.isFinishing()) {
                activity.getUpdateDialog().show();
            }
        } catch (Exception e) {
            logServerInfo("다이얼로그 생성 오류: " + e.getMessage());
        }
    }

    // 업데이트 체크 및 팝업 표시
    public final void showUpdateDialogIfNeeded(JSONObject json) {
        try {
            // A missing flag is logged and nothing else changes, so updateDialogShow keeps its
            // previous value.
            if (json == null || !json.has("andVersionUpdateNeed")) {
                logServerInfo("업데이트 필수 데이터(andVersionUpdateNeed) 누락");
                return;
            }

            String updateNeed = json.optString("andVersionUpdateNeed", "N");
            boolean isUpdateNeeded = updateNeed.equals("Y");
            // Any value other than "Y" clears updateDialogShow and stops here.
            if (!isUpdateNeeded) {
                prefs.putBoolean("updateDialogShow", false);
                return;
            }

            String targetVersion = json.optString("andVersion", "");
            if (TextUtils.isEmpty(targetVersion)) {
                logServerInfo("업데이트 타겟 버전(andVersion) 누락");
                return;
            }

            int currentVersion = getCurrentAppVersion();
            int targetVersionCode = AppUtils.parseVersionNumber(targetVersion);

            // For example, a target of 120 with a current version of 120 is treated as already
            // updated. This comparison relies on parseVersionNumber producing comparable integers
            // for both values.
            if (targetVersionCode <= currentVersion) {
                // 이미 최신 버전이므로 업데이트 완료로 간주
                prefs.putBoolean("updateDialogShow", false);
                return;
            }

            // 팝업 표시 기간 체크
            int afterShowDays = json.optInt("andVersionUpdateAfterShowDays", 0);
            // With a nonzero delay, the dialog shows only when compareDates returns zero or more
            // against the saved time. With nothing saved, the early default date is compared
            // instead.
            if (afterShowDays != 0) {
                String lastAlertDate = prefs.getStringOr("REGIST_ALERT_POPUP", "19000101000000");
                SimpleDateFormat df = AppUtils.createDateFormat("yyyyMMddHHmmss", Locale.KOREA);
                int timeDiff = AppUtils.compareDates(lastAlertDate, new Date(), df);
                boolean showUpdateDialog = timeDiff >= 0;
                if (!showUpdateDialog) return;
            }

            // The flag is set and the dialog built only when the activity is active and no update
            // dialog is already showing.
            if (activity != null && !activity.isFinishing() && !activity.isUpdateDialogShowing()) {
                prefs.putBoolean("updateDialogShow", true);
                buildUpdateDialog(json, afterShowDays);
            }
        } catch (Exception e) {
            e.printStackTrace();
            logServerInfo("업데이트 팝업 데이터 파싱 중 예외 발생: " + e.getMessage());
        }
    }
}
