/*
 * Shared helpers used from many screens, almost all kept as static members of one companion
 * object. Step records are built, stored and uploaded through StepDataSource and preferences. A
 * viewed product becomes a saved "recent_preview" image through a goods request, JSON parsing and
 * a Glide load. WebView cookies are edited by removing all of them and writing back a rebuilt
 * list. Page titles are found with a server-sent tag and Jsoup, and text gets image and color
 * spans. Most work runs in coroutines, in a screen's lifecycle scope or in fresh IO scopes that
 * switch to Main before calling back, so results arrive through callbacks.
 */
package com.minovo.android.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import app.entity.AdBridge
import app.entity.StepCount
import app.main.activity.MinovoBaseActivity
import app.network.ApiCallback
import app.network.RetrofitProvider
import app.network.RxHelper
import app.ui.text.MarginImageSpan
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.minovo.android.AppLog
import com.minovo.android.db.room.database.MinovoDataBase
import com.minovo.android.manager.TokenManager
import com.minovo.android.usecase.stepper.StepDataSource
import com.minovo.android.vo.DefineVo
import minovo.api.MainApi
import callback.ResultCallback
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.text.TextUtils
import android.widget.ImageView
import app.entity.RecentProduct
import app.entity.ShoppingMallLoginInfo
import app.provider.DownloadData
import com.minovo.android.model.base.BaseResult
import com.minovo.android.model.request.RequestStepData
import com.minovo.android.model.request.RequestStepDataBody
import com.minovo.android.R
import com.minovo.android.ApplicationMinovo
import com.minovo.android.db.room.dao.ShoppingMallLoginInfoDao
import com.minovo.android.vo.RecentDBVo
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.webkit.CookieManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.coroutineScope
import org.jsoup.Jsoup
import app.network.api.ApiService
import com.minovo.android.vo.ResponseTitleTag
import com.minovo.android.vo.pelvator.SpecCollectVo
import app.network.interceptor.UrlRewriteInterceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class Utilk {
    companion object {
        /**
         * Once the view is laid out, gives it the width:height ratio (e.g. 360:68) and reports true;
         * a finishing screen or a view without width reports false.
         */
        fun loadWithSizeCallback(activity: MinovoBaseActivity, view: android.view.View, width: Int, height: Int, callback: (Boolean?) -> Unit) {
            // post runs the block after the pending layout pass, when view.width holds the
            // measured width; read at call time it could still be 0.
            view.post {
                val w = view.width
                // A closing screen or an unmeasured view is left untouched and the caller gets
                // false, so it can keep its own sizing.
                if (activity.isFinishing || w <= 0) {
                    callback(false)
                } else {
                    // The height keeps the width:height ratio with integer math: a measured width
                    // of 1080 with ratio 360:68 gives 1080 * 68 / 360 = 204, and any fraction is
                    // dropped. Setting layoutParams again makes the view request a new layout.
                    view.layoutParams = view.layoutParams.apply { this.height = w * height / width }
                    callback(true)
                }
            }
        }

        /** Free space of the app's internal storage in whole GB, for the step-count failure log. */
        fun getStorageSizeGb(context: Context): Long =
            android.os.StatFs(context.filesDir.path).availableBytes / (1024L * 1024L * 1024L)

        /** Retrofit base url of a page url: its scheme and host, ending in "/". */
        fun normalizeBaseUrl(url: String): String {
            val uri = Uri.parse(url)
            // authority keeps any user info and port, so a page on port 8080 gives a base url that
            // still carries ":8080"; path, query and fragment are dropped.
            return "${uri.scheme}://${uri.authority}/"
        }

        /** The shop login screen for shopCode (it reads "shopcode"); url, when given, goes along as "url". */
        fun createShopLoginIntent(url: String?, context: Context, shopCode: String?): android.content.Intent {
            // The target activity is named by a string, so it is resolved only when the intent is
            // started; the class must be declared in the manifest or the start fails.
            val intent = android.content.Intent().setClassName(context, "com.minovo.android.browser.MinovoBrowserLoginActivity")
            intent.putExtra("shopcode", shopCode)
            // Without a url the extra is not put at all, so the login screen reads null for "url"
            // rather than an empty text.
            if (url != null) intent.putExtra("url", url)
            return intent
        }

        /** Reloads the logged-in user's wish list through the activity, e.g. after a login on a list screen. */
        fun updateLoginInfo(activity: MinovoBaseActivity) {
            activity.requestPermissionCheck(null)
        }

        /** Sends the latest stored ad bridge record in the activity's scope (asked for by the web page's callAdOutData). */
        fun sendAdBridgeLog(activity: MinovoBaseActivity) {
            // The launch is tied to the activity's lifecycle scope, which is cancelled when the
            // activity is destroyed, so a screen that closes at once can cancel the database read
            // before anything is sent.
            activity.lifecycle.coroutineScope.launch { sendAdBridgeLogCoroutine(activity) }
        }

        /** After a wish (zzim) change the subscription count is fetched again for the bottom tab badge. */
        fun notifyZzimChanged(activity: MinovoBaseActivity) {
            // Runs in the same lifecycle scope as sendAdBridgeLog, so the count refresh is dropped
            // if the screen is destroyed first.
            activity.lifecycle.coroutineScope.launch { updateHomeBottomCountCoroutine(activity) }
        }

        /**
         * When the step service could not be started in the foreground (e.g. from the background on
         * newer Android), WorkManager starts it as soon as the system allows.
         */
        fun scheduleStepCountWork(context: Context) {
            // No constraints are set, so WorkManager may run the worker as soon as it is allowed
            // to.
            val request = androidx.work.OneTimeWorkRequest.Builder(StepServiceStartWorker::class.java).build()
            // The application context keeps the screen out of WorkManager. REPLACE under one
            // unique name cancels a still pending earlier request, so repeated calls leave a
            // single queued start.
            androidx.work.WorkManager.getInstance(context.applicationContext)
                .enqueueUniqueWork("step_count_service_start", androidx.work.ExistingWorkPolicy.REPLACE, request)
        }

        /** The "server check unreachable" notice is not shown while the integrity check is switched off. */
        fun isSecurityCheckSkipped(context: Context): Boolean = !Constants2.INTEGRITY_CHECK_ENABLED

        /** Closes the app: rooted devices and failed integrity checks may not use it. */
        private fun closingDialog(activity: android.app.Activity, message: String): androidx.appcompat.app.AlertDialog =
            androidx.appcompat.app.AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("확인") { _, _ ->
                    activity.moveTaskToBack(true)
                    // The dialog cannot be cancelled, so this button is the only way out: the task
                    // goes to the back and is removed from recents, then the process itself is
                    // killed so nothing of the app keeps running.
                    activity.finishAndRemoveTask()
                    android.os.Process.killProcess(android.os.Process.myPid())
                }
                .create()

        /**
         * The rooted and integrity dialogs both go through closingDialog and differ only in the
         * message: a fixed text here, the caller's text in createIntegrityErrorDialog.
         */
        fun createRootedDialog(activity: android.app.Activity): androidx.appcompat.app.AlertDialog =
            closingDialog(activity, "루팅된 기기에서는 앱을 사용할 수 없습니다.")

        fun createIntegrityErrorDialog(activity: android.app.Activity, message: String): androidx.appcompat.app.AlertDialog =
            closingDialog(activity, message)

        /** The security check could not reach the server: it runs again on "다시 시도"; "종료" closes the app. */
        fun createCompromisedDialog(scope: CoroutineScope, activity: android.app.Activity): androidx.appcompat.app.AlertDialog =
            androidx.appcompat.app.AlertDialog.Builder(activity)
                .setMessage("보안 검사를 완료하지 못했습니다. 네트워크 상태를 확인해 주세요.")
                .setCancelable(false)
                .setPositiveButton("다시 시도") { dialog, _ ->
                    dialog.dismiss()
                    // Retry dismisses first, then restarts the checks in the scope the caller
                    // passed, with the application context rather than the activity. The negative
                    // button only finishes the task and, unlike closingDialog, does not kill the
                    // process.
                    SecurityUtils.startSecurityChecks(scope, activity.applicationContext)
                }
                .setNegativeButton("종료") { _, _ ->
                    activity.finishAndRemoveTask()
                }
                .create()

        /** Absolute url of an image path sent by the server: "//host/.." gets https:, a bare path the image domain. */
        fun getImageUrl(path: String): String = when {
            // "http" also matches "https", so any absolute url comes back unchanged.
            path.startsWith("http") -> path
            // A protocol-relative path (starting "//") only gets the scheme in front. A bare path
            // is joined to imageDomain with a slash added only when it is missing, so "img/a.jpg"
            // and "/img/a.jpg" both give imageDomain + "/img/a.jpg".
            path.startsWith("//") -> "https:$path"
            else -> DefineVo.getInstance().imageDomain + (if (path.startsWith("/")) path else "/$path")
        }

        /** The integrity check's pd: the default pd with the app's signing-certificate digests appended. */
        fun buildIntegrityKey(context: Context, signature: String): String =
            Utils.getDefaultPDaddParam(context, "&signature=$signature")

        /** The user's (t1, pd) pair sent with tracking requests: the stored token ("" when logged out) and the default pd. */
        suspend fun getTrackingParams(activity: MinovoBaseActivity): Pair<String, String> =
            loadLoginPair(activity.loginGate, activity.applicationContext)

        /** The logged-in user's (t1, pd) pair: the stored token ("" when logged out) and the default pd. */
        suspend fun loadLoginPair(tokenManager: TokenManager, context: Context): Pair<String, String> =
            Pair(tokenManager.tokenRepository.getUserData(false)?.token ?: "", Utils.getDefaultPD(context))

        /** (t1, pd) read from the stored token row, for the member-info check page. */
        fun loadLoginInfo(context: Context): Pair<String, String> =
            Pair(Utils.getTokenValue(context) ?: "", Utils.getDefaultPD(context))

        suspend fun postStepCountCoroutine(
            tokenManager: TokenManager,
            stepCountUseCase: StepDataSource,
            context: Context,
            doneListener: (Int?) -> Unit
        ) {
            // A null user is not an error here: the upload still goes out, under an empty user id.
            val downloadData = tokenManager.tokenRepository.getUserData(false)
            postStepCountWithToken(downloadData, stepCountUseCase, context, doneListener)
        }

        /**
         * Sends the stored hourly step records of the user, one entry per day (yyyyMMdd) with its
         * 24 hour counts (index = hour, 0 where nothing was stored), and hands doneListener the
         * reply's "result" (null when no reply was read).
         */
        suspend fun postStepCountWithToken(
            downloadData: DownloadData?,
            stepCountUseCase: StepDataSource,
            context: Context,
            doneListener: (Int?) -> Unit
        ) {
            // A guest or missing user gives "" as id, and a missing uuid gives "", so the request
            // is still built and sent.
            val userId = downloadData?.getUserIdOrEmpty() ?: ""
            val uuid = AppUtils.getUuid(context) ?: ""
            // dateTime is treated as yyyyMMddHH: rows of another length are dropped, the first
            // eight characters pick the day and the last two the hour. Sorting first makes
            // groupBy, which keeps first-seen order, list the days in ascending order; when an
            // hour appears twice the first such row wins. A day with rows ending "07" (350 steps)
            // and "13" (1200) becomes 24 entries with 350 at index 7, 1200 at index 13 and 0
            // elsewhere.
            val days = stepCountUseCase.getStepList(userId, uuid).orEmpty()
                .filter { it.dateTime?.length == 10 }
                .sortedBy { it.dateTime }
                .groupBy { it.dateTime!!.substring(0, 8) }
                .map { (date, rows) -> RequestStepData(date, List(24) { h -> rows.firstOrNull { it.dateTime!!.substring(8).toInt() == h }?.stepCount ?: 0 }) }
            // The body carries every stored day at once, and today's date from
            // DateUtils.getToday() goes along as a separate argument.
            val result = stepCountUseCase.postStepData(RequestStepDataBody(days), userId, uuid, DateUtils.getToday())
            // Only a BaseResult.Success with a body is parsed: a reply such as {"result":1} gives
            // 1, while a failure, a body that is not a JSON object, or one without an integer
            // "result" gives null. doneListener runs on whatever dispatcher this coroutine is on.
            doneListener((result as? BaseResult.Success)?.data?.string()?.let { runCatching { JsonParser.parseString(it).asJsonObject.get("result").asInt }.getOrNull() })
        }

        /**
         * The success flag from pushForActivity is not passed on. When doneListener is given, it
         * runs on the UI thread once the update reports back, whatever the outcome.
         */
        fun pushDataUpdateCoroutine(activity: MinovoBaseActivity, doneListener: (() -> Unit)?) {
            PushDataUpdator.getInstance().pushForActivity(activity) { success ->
                activity.runOnUiThread { doneListener?.invoke() }
            }
        }

        suspend fun saveStepCountCoroutine(
            context: Context,
            hourStepCount: Int,
            currentHHDateString: String,
            userId: String,
            initialStepCount: Int,
            allSensorStepCount: Int,
            stepCountUseCase: StepDataSource,
            initialHourStepCount: Int
        ) {
            // Any exception in building, saving or logging is printed and swallowed, so the caller
            // is never told that a record was not stored.
            try {
                val mDeviceName = AppUtils.getUuid(context)
                // offset keeps the sensor count at the start, and goal holds the steps counted
                // since then. With a sensor total of 15000 and an initial count of 12000, goal is
                // 3000, while stepCount carries this hour's steps.
                val stepCountVo = StepCount(
                    stepCount = hourStepCount,
                    dateTime = currentHHDateString,
                    deviceId = userId,
                    deviceName = mDeviceName,
                    offset = initialStepCount,
                    goal = allSensorStepCount - initialStepCount
                )
                // A negative return is treated as a failed store, and it is the only result
                // handled below.
                val value = stepCountUseCase.saveStepRecord(
                    stepCountVo,
                    userId,
                    mDeviceName!!,
                    currentHHDateString
                )
                if (value < 0L) {
                    val prefs = PrefsManager
                    // The preference holds the day the last failure report was sent; "" means none
                    // has been sent yet.
                    val checkErrorSendingStepCountToday = prefs.getString(
                        context,
                        "check_error_sending_dd_data",
                        ""
                    )
                    // The insert failure is reported at most once a day
                    if (DefineVo.getInstance().isEnableStepCountSaveErrorLog &&
                        (checkErrorSendingStepCountToday.isEmpty() || !DateUtils.isToday(
                            checkErrorSendingStepCountToday
                        ))
                    ) {
                        // Today is written before the log goes out, so even if logging fails, no
                        // second report is tried until the next day.
                        prefs.putString(
                            context,
                            "check_error_sending_dd_data",
                            DateUtils.getToday()
                        )
                        // One text packs the sensor total, the save result, the hour and initial
                        // counts, the free storage in GB and the last stored record for this
                        // device, e.g. "SSC:15000 R:-1 HSC:120 ISC:12000 IHSC:80 S:3GB RD:...".
                        val str = "SSC:" + allSensorStepCount +
                                " R:" + value +
                                " HSC:" + hourStepCount +
                                " ISC:" + initialStepCount +
                                " IHSC:" + initialHourStepCount +
                                " S:" + getStorageSizeGb(context) + "GB" +
                                " RD:" + stepCountUseCase.getStepList(userId, mDeviceName!!)
                            .lastOrNull()
                        ErrorLogger.getInstance(context)
                            .logError("STEP_COUNT_INSERT_FAILED", str)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        suspend fun resetStepCountCoroutine(
            tokenManager: TokenManager,
            context: Context,
            stepCountUseCase: StepDataSource?,
            deleteDataBase: Boolean,
            doneListener: (() -> Unit)?
        ) {
            // The reset reads the stored user the same way the upload does, so a guest is reset
            // under an empty id.
            val downloadData = tokenManager.tokenRepository.getUserData(false)
            val userId = downloadData?.getUserIdOrEmpty() ?: ""
            val prefs = PrefsManager
            // -1 is stored as the initial sensor count and 0 as the saved count, and counting is
            // switched on again; these preference writes happen even when stepCountUseCase is
            // null.
            prefs.putInt(context, "step_initial", -1)
            val mDeviceName = AppUtils.getUuid(context)
            stepCountUseCase?.getStepAverage(
                userId,
                mDeviceName!!
            )
            prefs.putInt(context, "step_saved_data", 0)
            prefs.putBoolean(context, "step_count_enable", true)

            // doneListener runs in both branches, after the preferences are written; with
            // deleteDataBase the data source's getStepCount call comes first.
            if (deleteDataBase) {
                stepCountUseCase?.getStepCount(userId, mDeviceName!!)
                doneListener?.invoke()
            } else {
                doneListener?.invoke()
            }
        }

        suspend fun saveAdBridgeDataCoroutine(activity: MinovoBaseActivity, adOutData: AdBridge) {
            val prefs = MinovoPrefs.getInstance(activity)
            // The wall-clock time in milliseconds is kept in preferences and is set before the row
            // is inserted.
            val currentTime = System.currentTimeMillis()
            prefs.adBridgeTimestamp = currentTime

            val database =
                MinovoDataBase.getDatabase(activity)

            // searchDao keeps the records; sendAdBridgeLogCoroutine later reads only the newest of
            // them.
            database.searchDao.insertAdBridgeData(adOutData)
        }

        suspend fun sendAdBridgeLogCoroutine(context: Context) {
            val database =
                MinovoDataBase.getDatabase(context)
            // With no stored record nothing is requested. Otherwise the newest row's utm and
            // product fields go out together with the advertising id and the device uuid.
            val lastAdBridge = database.searchDao.getLatestAdBridgeData()
            lastAdBridge?.let {
                // The Rx call is only subscribed here, so this suspend function returns before the
                // reply arrives.
                RxHelper
                    .subscribeWithCallback(
                        RetrofitProvider.getInstance(context)
                            .createGsonService(MainApi::class.java, true)
                            .requestAdBridgeData(
                                it.utmMedium,
                                it.utmSource,
                                it.utmCampaign,
                                it.gKind,
                                it.gNo,
                                it.tGate,
                                it.cModelNo,
                                it.modelNo,
                                it.cCate,
                                it.cTmpId,
                                AppUtils.getAdvertisingId(),
                                "MAA",
                                AppUtils.getDeviceUuid(context)
                            ),
                        SendAdBridgeLogCallback())
            }

        }

        /**
         * Both outcomes are only written to the app log; nothing is retried or stored.
         */
        class SendAdBridgeLogCallback : ApiCallback<String> {
            override fun onFailure(throwable: Throwable) {

                AppLog.log("sendAdBridgeLogData onFailed")
            }

            override fun onSuccess(responseString: String?) {
                AppLog.log("sendAdBridgeLogData success ", responseString)
            }
        }

        /**
         * Glide target that turns a loaded bitmap into an image span over text inside builder. The
         * text must already be in builder when the load finishes.
         */
        class SpanImageTarget(
            val builder: SpannableStringBuilder,
            val text: String,
            val context: Context,
            val leftMargin: Int,
            val rightMargin: Int
        ) : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // indexOf finds only the first occurrence, so a text that appears twice gets a
                // single image.
                val startIndex = builder.indexOf(text)
                val endIndex = startIndex + text.length
                val span = MarginImageSpan(context, resource, leftMargin, rightMargin)
                builder.setSpan(span, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            override fun onLoadCleared(placeholder: Drawable?) {
            }

        }

        /**
         * Handles the goods reply requested by fetchRecentItem. It takes the first goods entry,
         * stores its category, and makes the "recent_preview" image either from the product
         * picture or, for adult goods and a user not counted as adult, from a fixed drawable. The
         * image-loading paths leave the report to the Glide listener.
         */
        class RecentItemJsonCallback : ApiCallback<String> {
            private var isAdult: Boolean = false
            private var activity: MinovoBaseActivity
            private var listener: ResultCallback<Boolean>? = null

            constructor(isAdult: Boolean, activity: MinovoBaseActivity, listener: ResultCallback<Boolean>?) {
                this.isAdult = isAdult
                this.activity = activity
                this.listener = listener
            }

            override fun onFailure(throwable: Throwable) {
                listener?.onResult(false)
            }

            /**
             * A null body, a reply without "goodsList", an empty list, a missing image url or any
             * parse error each end in listener false.
             */
            override fun onSuccess(s1: String?) {
                s1?.let {
                    try {
                        // Whitespace around the body is trimmed before parsing; a body that is not
                        // a JSON object throws and is caught below.
                        val json = JsonParser().parse(s1.trim()).asJsonObject
                        if (json.has("goodsList")) {
                            val goodsList = json.getAsJsonArray("goodsList")
                            if (goodsList.size() > 0) {
                                var goodsJson: JsonObject? = null
                                // Both branches give the same object: a direct cast when the
                                // element is an object, otherwise asJsonObject, which throws for
                                // other elements and lands in the catch.
                                if (goodsList[0].isJsonObject) {
                                    goodsJson = goodsList[0] as JsonObject
                                } else {
                                    goodsJson = goodsList[0].asJsonObject
                                }

                                var vo = RecentDBVo(goodsJson)
                                // The product's category code is saved as RECENT_CATE only when it
                                // is non-empty.
                                vo.jsonData.ca_code?.let {
                                    if(vo.jsonData.ca_code!!.length > 0) {
                                        MinovoPrefs.getInstance(activity).putStringSafe("RECENT_CATE", vo.jsonData.ca_code.toString())
                                    }
                                }

                                // When the item is flagged by isAdultGoods() and the user is not adult, a
                                // fixed drawable is saved as the preview instead of loading the
                                // product image.
                                if (!vo.isAdultGoods() || isAdult) {
                                    var img = ""
                                    if (!TextUtils.isEmpty(vo.jsonData.middleImageUrl)) {
                                        // A middle image url containing "working" is passed over
                                        // for the small image; with no middle url, the small one
                                        // is used.
                                        img = if (vo.jsonData.middleImageUrl.contains("working")) {
                                            vo.jsonData.smallImageUrl
                                        } else {
                                            vo.jsonData.middleImageUrl
                                        }
                                    } else {
                                        img = vo.jsonData.smallImageUrl
                                    }

                                    if(img.length > 0) {
                                        var fileFormat: CharSequence? = null
                                        try {
                                            // The last path segment is the file name without the
                                            // query: a path ending "/img/b.gif?w=1" gives "b.gif",
                                            // which picks the loader below.
                                            var uri = Uri.parse(img);
                                            fileFormat = uri.getLastPathSegment()

                                        } catch ( e: Exception) {
                                            e.printStackTrace()
                                            fileFormat = ""
                                        }

                                        // The ImageView is never attached to a screen; it only
                                        // serves as Glide's target so that the listener receives
                                        // the loaded image.
                                        val view = ImageView(activity)
                                        // .gif files go through the GIF loader
                                        if (fileFormat == null || fileFormat.length == 0 || !fileFormat.contains(".gif")) {
                                            // RecentPreviewRequestListener saves the bitmap and
                                            // reports; the GIF path hands the report to
                                            // PreviewImageListener instead.
                                            GlideImageLoader.loadBitmapListener(activity, img, view, RecentPreviewRequestListener(isAdult, activity, listener))
                                        } else {
                                            GlideImageLoader.loadDrawableListener(activity, img, view, PreviewImageListener(listener, activity))
                                        }
                                    } else {
                                        listener?.onResult(false)
                                    }
                                } else {
                                    // The fixed drawable must be a BitmapDrawable for the cast.
                                    // Its bitmap is saved under the same "recent_preview" name the
                                    // product image would use.
                                    val drawable: Drawable? = androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.d7)
                                    val bitmap = (drawable as BitmapDrawable).bitmap
                                    AppUtils.saveBitmap(activity, bitmap, "recent_preview")
                                    // With no listener, the screen's refresh listener is asked to
                                    // reload instead, so callers that pass null get a refresh
                                    // request rather than a result.
                                    listener?.onResult(true) ?: run {
                                        activity.refreshListener?.onRefreshRequested()
                                    }
                                }
                            } else {
                                listener?.onResult(false)
                            }
                        } else {
                            listener?.onResult(false)
                        }
                    } catch(e: Exception) {
                        e.printStackTrace()
                        listener?.onResult(false)
                    }
                } ?: run {
                    listener?.onResult(false)
                }
            }
        }

        suspend fun loadSearchParams(activity: MinovoBaseActivity?): Pair<String, String> {
            // The token is "" when there is no stored user or no activity.
            val sendData = activity?.loginGate?.tokenRepository?.getUserData(false)?.token ?: ""
            var effData = ""
            val prefs = MinovoPrefs.getInstance(activity)

            // effData is built as segments joined by "^groupLine^": the card-effect filter, then
            // the cloud filter when logged in, then the brand and mall filters. Card "A", logged
            // in with cloud filter "B", brand "C" and no mall filter gives
            // "A^groupLine^B^groupLine^C^groupLine^".
            val camFilter = activity!!.loginGate.getCardEffectFilter(activity)

            if(camFilter.isEmpty() == false) {
                effData = camFilter
            }

            if(activity.loginGate.isLogin())
            {
                // KEY_LOGIN_PREV defaults to "Y", so a login with no stored choice asks
                // getCloudSearchFilter for "Y".
                effData = if(prefs.getStringOr(MinovoPrefs.KEY_LOGIN_PREV, "Y") == "Y")
                    effData + "^groupLine^${activity.loginGate.getCloudSearchFilter("Y")!!}"
                else
                    effData + "^groupLine^${activity.loginGate.getCloudSearchFilter("N")!!}"
            }
            else
            {
                //비로그인시 보여주기 탭 디폴트 필터값 저장
                prefs.putStringSafe(MinovoPrefs.KEY_LOGIN_PREV, "Y")
            }
            // The brand and mall segments are appended in every case, so a logged-out user with
            // all filters empty gets "^groupLine^^groupLine^".
            effData = effData + "^groupLine" + "^" + MinovoPrefs.getInstance(activity).getStringOr(MinovoPrefs.FILTER_BRAND, "")
            effData = effData + "^groupLine" + "^" + MinovoPrefs.getInstance(activity).getStringOr(MinovoPrefs.FILTER_MALL_ACODE, "")
            return Pair(sendData, effData)

        }

        suspend fun shopLogin(activity: androidx.fragment.app.FragmentActivity, data: ShoppingMallLoginInfo, loginType : Int, shopEnName : String?, doneListener: (() -> Unit)?) {
            // The login row is stored first. Then the success is logged with the shop code ("0"
            // when it is null or empty), and an analytics event carrying shopEnName ("" when null)
            // is sent.
            val recentDao: ShoppingMallLoginInfoDao = MinovoDataBase.getDatabase(activity).recentDao
            recentDao.addShoppingMallLoginInfo(data)
                    // A caller that is not a MinovoBaseActivity passes null as the screen to the
                    // error sender.
                    ShoppingManagerError.Send(
                        activity as? MinovoBaseActivity, "SHOP_LOGIN_SUCCESS", loginType, "로그인_성공", "", if(!data.shopCode.isNullOrEmpty()) data.shopCode else "0")
                    (activity.application as? ApplicationMinovo)?.trackAirBridgeEvent(
                        "airbridge.ecommerce.product.addedToCart", "event", shopEnName ?: ""
                    )

            // doneListener is moved onto the main thread, because this function can be called from
            // any dispatcher.
            withContext(Dispatchers.Main){
                doneListener?.let {
                    doneListener()
                }
            }
        }

        /**
         * Glide listener for the bitmap path of RecentItemJsonCallback; isAdult is only written to
         * the log here.
         */
        class RecentPreviewRequestListener : RequestListener<Bitmap> {
            private var isAdult = false
            private var activity: MinovoBaseActivity
            private var listener: ResultCallback<Boolean>? = null

            constructor(isAdult: Boolean, activity: MinovoBaseActivity, listener: ResultCallback<Boolean>?) {
                this.isAdult = isAdult
                this.activity = activity
                this.listener = listener
            }

            /**
             * Reports false and returns false, so Glide still calls the target's own onLoadFailed
             * as usual.
             */
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Bitmap>, isFirstResource: Boolean): Boolean {
                AppLog.log("onLoadFailed >> $e")
                listener?.onResult(false)
                return false
            }

            override fun onResourceReady(resource: Bitmap, model: Any, target: Target<Bitmap>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                AppLog.log("[bitmap] $resource, $isAdult, $activity, $listener")
                // The bitmap is saved before the result is reported; returning false lets Glide go
                // on to hand the image to the target.
                AppUtils.saveBitmap(activity, resource, "recent_preview")

                listener?.onResult(true) ?: run {
                    activity.refreshListener?.onRefreshRequested()
                }

                return false
            }
        }

        suspend fun fetchRecentItem(context : MinovoBaseActivity, vo : RecentProduct, listener: ResultCallback<Boolean>?) {
            // The adult flag that is sent and used for the preview is simply whether the user is
            // logged in.
            val isAdult: Boolean = context.loginGate.isLogin()
            val fieldmap = HashMap<String, String>()
            // t1 and pd come from loadSearchParams, so pd here is the joined filter text rather
            // than the default pd.
            val s: Pair<String, String> = Utilk.loadSearchParams(context)

            fieldmap["t1"] = s.first
            fieldmap["pd"] = s.second
            // The other fields are fixed values. pageNum 1 with pageGap 1 asks for a single item,
            // and goodsNumList carries the product code ("" when it is missing).
            fieldmap["listType"] = "1"
            fieldmap["folder_id"] = "1"
            fieldmap["deviceType"] = "m"
            fieldmap["pageNum"] = "1"
            fieldmap["pageGap"] = "1"
            fieldmap["mobileAppAdult"] = if (isAdult) "Y" else "N"
            fieldmap.put("goodsNumList",vo.code ?: "")
            fieldmap["device"] = "aos"
            fieldmap["ver"] = AppUtils.appVersion(context)

            // Only the subscription is made here; the suspend function returns before the reply,
            // which arrives in RecentItemJsonCallback.
            var obs = RetrofitProvider.getInstance(context).createGsonService(MainApi::class.java, true).getResentZzimGoods(fieldmap)
            val subscriber: ApiCallback<String> = RecentItemJsonCallback(isAdult, context, listener)
            RxHelper.subscribeWithCallback(obs, subscriber)
        }

        suspend fun certificationFail(listener: ResultCallback<Boolean>) {
            listener.onResult(false)
        }

        suspend fun certificationCheck(userData: DownloadData, listener: ResultCallback<Boolean>) {
            // Only a socialLoginCertify of exactly 1 counts as certified.
            if(userData.socialLoginCertify == 1) {
                listener.onResult(true)
            } else {
                listener.onResult(false)
            }
        }

        /**
         * 헬스케어 인증 검사
         */
        fun checkCertificationLogic(
            tokenManager: TokenManager,
            activity : MinovoBaseActivity,
            listener: ResultCallback<Boolean>
        )
        {
            // The scope is not tied to the activity, so the check finishes and calls back even
            // after the screen is gone.
            CoroutineScope(Dispatchers.IO).launch {
                // No stored user means not certified. A user with a social login type is judged by
                // its stored flag, and any other user is checked through retrieveLifeInfo.
                val downloadData = tokenManager.tokenRepository.getUserData(true)

                if (downloadData == null) {

                    // Both early answers switch to Main before the listener runs.
                    withContext(Dispatchers.Main){
                        certificationFail(listener)
                    }
                    return@launch
                }
                else if (!AppUtils.isEmpty(downloadData.getSocialLoginType())) {
                    withContext(Dispatchers.Main){
                        certificationCheck(downloadData,  listener)
                    }
                    return@launch
                }

                // This branch calls the listener from inside retrieveLifeInfo's callback without
                // switching threads. Only the text "true" in certify2 counts as certified, and a
                // null result counts as not certified.
                tokenManager.retrieveLifeInfo(activity
                ) { retrieveLifeInfo, user ->
                    if (retrieveLifeInfo?.certify2 == "true") {
                        listener.onResult(true)
                    } else {

                        listener.onResult(false)
                    }
                }
            }
        }

        fun delay(timeMillis: Long, doneListener: (() -> Unit)?) {
            // The Main scope is not tied to any screen, so doneListener runs after the delay even
            // if the caller has closed; passing null only waits.
            CoroutineScope(Dispatchers.Main).launch {
                kotlinx.coroutines.delay(timeMillis)
                doneListener?.invoke()
            }
        }

        /**
         * 지정한 key 쿠기 삭제
         */
        fun deleteCookie(key: String) {
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    // Cookies are read from, and written back to, one host: HTTPS_HOST_URL when
                    // the mobile subdomain contains "stage1", otherwise the site's own cookie
                    // domain. setCookies and getPrefValue pick the host the same way.
                    val cookieManager = CookieManager.getInstance()

                    val cookie =  if (Constants2.MOBILE_SUBDOMAIN.contains("stage1")) {
                        cookieManager.getCookie(Constants2.HTTPS_HOST_URL)
                    } else {
                        cookieManager.getCookie(".minovo.com")
                    }

                    // getCookie gives null or "" when nothing is stored, and then nothing changes.
                    if (!cookie.isNullOrEmpty()) {
                        // Items without "=" are dropped, names are trimmed, and only the first "="
                        // splits, so "x=p=q" keeps the value "p=q". With key "k", "a=1; k=2; b=3"
                        // becomes "a=1; b=3;". For duplicate names, toMap keeps the last value.
                        val modifiedResultString = cookie.split(";")
                            .filter { item -> item.contains("=") }
                            .map {
                                val data = it.trim().split("=", limit = 2)
                                data[0] to data[1]
                            }
                            .toMap().toMutableMap()
                            .apply { remove(key) }
                            .map { "${it.key}=${it.value}" }
                            .joinToString("; ") + ";"

                        // removeAllCookies with a callback needs a thread with a Looper, hence the
                        // switch to Main. Every cookie of every host is removed, and only the
                        // rebuilt list is written back, once the removal has succeeded.
                        withContext(Dispatchers.Main){
                            cookieManager.removeAllCookies { success ->
                                if (success) {
                                    setCookies(modifiedResultString)
                                }
                            }
                        }

                    }
                } catch(e1: Exception) {
                    e1.printStackTrace()
                }
            }
        }

        /**
         * Writes each "name=value" pair of cookieString back for the host deleteCookie reads the
         * cookies from, then flushes them to storage.
         */
        fun setCookies(cookieString: String) {
            val cookieManager = CookieManager.getInstance()
            val host = if (Constants2.MOBILE_SUBDOMAIN.contains("stage1")) Constants2.HTTPS_HOST_URL else ".minovo.com"
            // setCookie takes one cookie per call, so the joined text is split again. flush then
            // writes the cookie store to disk so the change outlives the process.
            cookieString.split(";").map { it.trim() }.filter { it.contains("=") }
                .forEach { cookieManager.setCookie(host, it) }
            cookieManager.flush()
        }

        //헬스 쿠키 제거
        fun deleteHealthCookie(cookieManager : CookieManager ,modifiedResultString: String){

            // Same remove-then-rewrite as deleteCookie, with a cookie list the caller has already
            // built; the IO launch moves straight on to Main.
            CoroutineScope(Dispatchers.IO).launch {
                withContext(Dispatchers.Main) {
                    cookieManager.removeAllCookies { success ->
                        AppLog.log("removeAllCookies succeess : $success")
                        if (success) {
                            setCookies(modifiedResultString)
                        }
                    }
                }
            }
        }

        public fun getT1(activity: MinovoBaseActivity, callBack: (t1: String) -> Unit){
            // Reads the user on IO with the true flag and hands the token, or "" when there is
            // none, to callBack on the main thread.
            CoroutineScope(Dispatchers.IO).launch {
                val userData = activity.loginGate.tokenRepository.getUserData(true)
                withContext(Dispatchers.Main) {
                    callBack(userData?.token ?: "")
                }
            }
        }

        public fun getT1Pd(activity: MinovoBaseActivity, callBack: (t1: String, pd: String) -> Unit) {
            CoroutineScope(Dispatchers.IO).launch {
                val userData = activity.loginGate.tokenRepository.getUserData(true)
                // pd is the default pd; the overload below builds it with addParams appended
                // instead.
                val pd = Utils.getDefaultPD(activity.applicationContext)
                withContext(Dispatchers.Main) {
                    callBack(userData?.token ?: "", pd)
                }
            }
        }

        public fun getT1Pd(
            activity: MinovoBaseActivity,
            addParams: String,
            callBack: (t1: String, pd: String) -> Unit
        ) {
            CoroutineScope(Dispatchers.IO).launch {
                val userData = activity.loginGate.tokenRepository.getUserData(true)
                // addParams is passed as given, in the "&name=value" form that buildIntegrityKey
                // uses.
                val pd = Utils.getDefaultPDaddParam(
                    activity.applicationContext,
                    addParams
                )
                withContext(Dispatchers.Main) {
                    callBack(userData?.token ?: "", pd)
                }
            }
        }


        // Title, Description
        suspend fun getTitleFromHtml(
            context: Context?,
            baseUrl: String,
            ver: String
        ): String? = withContext(Dispatchers.IO) {
            // The server first says how to find the title. Type "web" means the page is reached
            // through redirectUrlCoroutine and the server is asked again; "keyword" means result
            // already is the title; anything else means result is the page to fetch. A null
            // context, no server answer or any exception gives null.
            try {
                context ?: return@withContext null

                getTitleTagFromHtml(baseUrl, ver)?.let {
                    // 웹 또는 JS
                    if (it.type?.contains("web") == true) {
                        // A failed redirect ends with null and no error log.
                        val jsLink = redirectUrlCoroutine(baseUrl, context) ?: return@withContext null
                        val titleTagResult = getTitleTagFromHtml(jsLink, ver)
                        val html = htmlFetchCoroutine(titleTagResult?.result, titleTagResult?.header)
                        if(html != null && html.isNotEmpty()) {
                            // Jsoup parses the fetched html with an empty base uri, and tag is
                            // used as a CSS selector where only the first match counts. For a meta
                            // tag the content attribute is the title, otherwise the element's
                            // text; no match gives null.
                            val title = Jsoup.parse(html, "").select(titleTagResult?.tag?.trim().toString()).first()
                            return@withContext if (titleTagResult?.tag?.contains("meta") == true) {
                                title?.attr("content")
                            } else {
                                title?.text()
                            }
                        } else {
                            ErrorLogger.getInstance(context).logError(
                                "SHARED_EXTENSION_ERROR_JS",
                                "getTitleFromHtml Js Not Work [" + it.tag + "] [" + it.result + "]"
                            )
                            return@withContext null
                        }
                        // Keyword
                    } else if (it.type?.contains("keyword") == true) {
                        // A keyword answer needs no page fetch.
                        return@withContext it.result
                        // Html
                    } else {
                        val html = htmlFetchCoroutine(it.result, it.header)
                        if(html != null && html.isNotEmpty()) {
                            // Same selection as the web path; here an empty result is also logged,
                            // but it is still returned.
                            val title = Jsoup.parse(html, "").select(it.tag.toString()).first()
                            return@withContext if(it.tag?.contains("meta") == true) {
                                val content = title?.attr("content")
                                if(content.isNullOrEmpty()) {
                                    ErrorLogger.getInstance(context).logError(
                                        "SHARED_EXTENSION_ERROR_JS",
                                        "getTitleFromHtml Js Not Work [" + it.tag + "] [" + it.result + "]"
                                    )
                                }
                                content
                            } else {
                                val content = title?.text()
                                if(content.isNullOrEmpty()) {
                                    ErrorLogger.getInstance(context).logError(
                                        "SHARED_EXTENSION_ERROR_JS",
                                        "getTitleFromHtml Js Not Work [" + it.tag + "] [" + it.result + "]"
                                    )
                                }
                                content
                            }
                        } else {
                            // An empty or failed fetch is logged with the tag and target and gives
                            // null.
                            ErrorLogger.getInstance(context).logError(
                                "SHARED_EXTENSION_ERROR_JS",
                                "getTitleFromHtml Js Not Work [" + it.tag + "] [" + it.result + "]"
                            )
                            return@withContext null
                        }
                    }
                } ?: run {
                    return@withContext null
                }
            }catch (e: Exception) {
                e.printStackTrace()
                return@withContext null
            }
        }

        /** Shop WebView user agent: the Chrome token is fixed when the shop asks ("Y") or on tablets; the app version is appended. */
        @JvmStatic
        fun buildUserAgent(site: sitelogin.SiteDefine?, ua: String, app: com.minovo.android.ApplicationMinovo, activity: MinovoBaseActivity): String {
            // When neither condition holds, ua is kept as it is and only gets the app version
            // appended.
            var ret = ua
            if ((site != null && site.bgSizeUserAgentChange == "Y") || activity.isTablet()) {
                // Everything from "Chrome/" on is replaced by the fixed token; a ua without
                // "Chrome/" keeps its full text, with the token appended after it.
                ret = ua.split("Chrome/")[0] + "Chrome/88.0.4324.181 Mobile Safari/537.36"
            }
            return ret + " MinovoApp/" + app.getVer()
        }

        /** The "Issued to" name of the certificate in an SslError text, e.g. "CN=shop.example" from "...Issued to: CN=shop.example;..."; "" when absent. */
        @JvmStatic
        fun getCertName(sslErrorText: String): String =
            sslErrorText.substringAfter("Issued to: ", "").substringBefore(";").trim()

        /** Login setting of a connected shop: logged in while no login failure is recorded for it, with its stored id. */
        @JvmStatic
        fun getShopSetting(context: Context, item: sitelogin.SiteDefine): app.emoney.model.LoginStatus.LoginState =
            app.emoney.model.LoginStatus.LoginState().apply {
                // Any stored login-failure count for the shop code other than 0 marks the shop as
                // logged out; userId falls back to "" when the shop has no stored login data.
                loggedIn = MinovoPrefs.getInstance(context).getCountForKey("SHOPPINMALL_LOGINFAIL", item.shopCode) == 0
                userId = item.loginData?.idStr ?: ""
            }

        /** The url without the query parameter key (every occurrence); the url unchanged when it has none. */
        @JvmStatic
        fun removeQueryParameter(url: String, key: String): String {
            val uri = Uri.parse(url)
            // A key present with an empty value gives "" rather than null, so it is still removed;
            // only an absent key returns the url untouched.
            if (uri.getQueryParameter(key) == null) return url
            // clearQuery keeps scheme, authority, path and fragment. The other parameters are
            // added back in their original order, each value once per occurrence.
            val builder = uri.buildUpon().clearQuery()
            for (name in uri.queryParameterNames) {
                // Values are decoded when read and encoded again when appended, so the rebuilt
                // query can differ in escaping from the input even for parameters that were kept.
                if (name != key) uri.getQueryParameters(name).forEach { builder.appendQueryParameter(name, it) }
            }
            return builder.build().toString()
        }

        @JvmStatic
        fun observeLifecycle(lifecycle: Lifecycle, observer: LifecycleObserver) = lifecycle.addObserver(observer)

        /** Stores a viewed product in the recent list, in the screen's lifecycle scope. */
        @JvmStatic
        fun addRecentProduct(lifecycle: Lifecycle, data: RecentProduct, activity: MinovoBaseActivity) {
            // The row is inserted before the preview request, so the product stays in the recent
            // list even when the preview fails; with a null listener, the screen is asked to
            // refresh once the preview is saved.
            lifecycle.coroutineScope.launch(Dispatchers.IO) {
                MinovoDataBase.getDatabase(activity).downloadDao.addRecentProduct(data)
                fetchRecentItem(activity, data, null)
            }
        }

        /** The member verification page (MY_AUTH_URL with the user's pd), on the main thread. */
        @JvmStatic
        fun requestVerifyUrl(activity: MinovoBaseActivity, callBack: (url: String) -> Unit) =
            getT1Pd(activity) { _, pd -> CertifyMemberUrlCallbackTask(callBack, pd)() }

        /** A not yet started job that runs the device security checks and hands each result to the consumer. */
        fun runSecurityCheck(
            scope: CoroutineScope, activity: MinovoBaseActivity, consumer: java.util.function.Consumer<SecurityUtils.SecurityResult>
        ): kotlinx.coroutines.Job = scope.launch(start = kotlinx.coroutines.CoroutineStart.LAZY) {
            // The job is created lazily, so nothing runs until the caller starts or joins it. The
            // checks get the job's own scope, and the flow is collected inside the job, so
            // consumer receives results only while the job is active.
            SecurityUtils.startSecurityChecks(this, activity.applicationContext)
            SecurityUtils.securityResultDataFlow.collect { consumer.accept(it) }
        }

        fun cancelJob(job: kotlinx.coroutines.Job?) {
            // Accepts null, so a job that was never created can be passed.
            job?.cancel()
        }

        /** Deletes the stored login and its session cookies. */
        fun clearUserData(activity: MinovoBaseActivity) {
            // The scope is not tied to the activity, so the clear completes even if the screen
            // closes first.
            CoroutineScope(Dispatchers.IO).launch { activity.loginGate.tokenRepository.clearUserData() }
        }

        /** Whether the alarm guide closed at closeDateMillis may show again: it was closed before today (or never). */
        fun isCloseDateExpired(closeDateMillis: Long): Boolean {
            // Midnight of today in the device time zone: a guide closed yesterday at 23:00 gives
            // true, one closed today at 00:01 gives false, and 0 gives true.
            val today = java.util.Calendar.getInstance().apply {
                set(java.util.Calendar.HOUR_OF_DAY, 0); set(java.util.Calendar.MINUTE, 0)
                set(java.util.Calendar.SECOND, 0); set(java.util.Calendar.MILLISECOND, 0)
            }
            return closeDateMillis < today.timeInMillis
        }

        fun insertRecentProductWithCoroutine(context: Context, data: RecentProduct) {
            // Fresh IO scope not bound to a screen. The preview is fetched only when context is a
            // MinovoBaseActivity; otherwise only the insert happens.
            CoroutineScope(Dispatchers.IO).launch {

                MinovoDataBase.getDatabase(context).downloadDao.addRecentProduct(data)
                val activity = context as? MinovoBaseActivity
                activity?.let { fetchRecentItem(it, data, null) }
            }
        }

        suspend fun getTitleTagFromHtml(content: String, ver: String): ResponseTitleTag? = withContext(Dispatchers.IO) {
            try {
                // A new OkHttpClient and Retrofit instance are built on each call; requests pass
                // through UrlRewriteInterceptor and a BASIC logger that logs request and response
                // lines.
                val okkClient = OkHttpClient().newBuilder().addInterceptor(UrlRewriteInterceptor())
                    .addInterceptor(HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BASIC))//api logging
                    .build()

                val retrofit: Retrofit = Retrofit.Builder()
                    .baseUrl(Constants2.HTTPS_HOST_URL)
                    .client(okkClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                val service = retrofit.create(ApiService::class.java)
                // Any failure of the request or its conversion is printed and turned into null, so
                // callers see null both for no answer and for an error.
                service.getTitleTagFromHtml(content, ver)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

        }

        // Sorts specs by graph value, largest first; null values sort last
        class SpecDescendingComparator : Comparator<SpecCollectVo.Data.Spec> {
            override fun compare(p0: SpecCollectVo.Data.Spec?, p1: SpecCollectVo.Data.Spec?): Int {
               // Swapping the arguments turns compareValues' ascending order into descending.
               return compareValues(p1!!.graphValue, p0!!.graphValue)
            }

        }

        // Span helpers of the badge banner text: an icon over [start, end), tags replaced from fromIndex on.
        fun appendIcon(context: Context, builder: SpannableStringBuilder, resId: Int, start: Int, end: Int, leftMargin: Int, rightMargin: Int) {
            // The drawable is drawn into a bitmap of its intrinsic size, at least 1x1 because
            // drawables without a size report -1; a null drawable leaves builder without a span.
            val bitmap = androidx.core.content.ContextCompat.getDrawable(context, resId)?.let { androidx.core.graphics.drawable.DrawableCompat.wrap(it) }
                ?.let { d -> Bitmap.createBitmap(maxOf(d.intrinsicWidth, 1), maxOf(d.intrinsicHeight, 1), Bitmap.Config.ARGB_8888).also { b -> d.setBounds(0, 0, b.width, b.height); d.draw(android.graphics.Canvas(b)) } } ?: return
            // The image replaces the display of the characters in [start, end), which must already
            // be in builder.
            builder.setSpan(MarginImageSpan(context, bitmap, leftMargin, rightMargin), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /**
         * Same as appendIcon, with no right margin.
         */
        fun appendDrawable(context: Context, builder: SpannableStringBuilder, resId: Int, start: Int, end: Int, leftMargin: Int) =
            appendIcon(context, builder, resId, start, end, leftMargin, 0)

        fun replaceTag(builder: SpannableStringBuilder, tag: String, value: String, fromIndex: Int): Int {
            // Searching from fromIndex lets a caller replace repeated tags one after another by
            // passing the returned index back in; -1 is returned, and nothing changes, when the
            // tag is absent. "Hi {n}!" with tag "{n}" and value "42" becomes "Hi 42!" and returns
            // 3.
            val start = builder.indexOf(tag, fromIndex)
            if (start >= 0) builder.replace(start, start + tag.length, value)
            return start
        }

        fun replaceTagWithColor(builder: SpannableStringBuilder, tag: String, value: String, colorHex: String) {
            val start = replaceTag(builder, tag, value, 0)
            // Only the first occurrence is replaced and colored, over the new value's length;
            // parseColor throws IllegalArgumentException for a colorHex it cannot parse.
            if (start >= 0) builder.setSpan(android.text.style.ForegroundColorSpan(android.graphics.Color.parseColor(colorHex)), start, start + value.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        fun appendText(builder: SpannableStringBuilder, text: String) {
            // Plain append, with no span.
            builder.append(text)
        }

        /** (user id, device uuid) for the step-count requests; a guest gets "" as id. */
        fun getUserInfo(userData: DownloadData?, context: Context): Pair<String, String> =
            Pair(userData?.getUserIdOrEmpty() ?: "", AppUtils.getUuid(context) ?: "")

        /** Plain-http addresses are the rewrite targets of UrlRewriteInterceptor. */
        fun isRewriteTarget(url: String): Boolean = url.startsWith("http://", ignoreCase = true)

        /** The same address over the app's https prefix. */
        fun rewriteUrl(url: String): String = Constants2.HTTPS_PREFIX + url.substring("http://".length)

        /**
         * The step sensor restarted (reboot) or went back: today's stored steps become the saved
         * count, so counting goes on from them, then onReset runs.
         */
        fun checkStepOnChange(memberId: String, scope: CoroutineScope?, useCase: StepDataSource, context: Context, onReset: () -> Unit) {
            // With a null scope nothing runs, and onReset is never called.
            scope?.launch {
                val today = useCase.getStepCountByPeriod(memberId, AppUtils.getUuid(context) ?: "", DateUtils.getToday())
                // A negative count from the data source is stored as 0; onReset runs after the
                // write, on the scope's dispatcher.
                PrefsManager.putInt(context, "step_saved_data", maxOf(today, 0))
                onReset()
            }
        }

        /** Row of the filter header that shows vo (same spectype) in the smart finder list; -1 if none. */
        fun findIndex(items: List<Any>, vo: com.minovo.android.vo.pelvator.ListBravaTecFilterVo): Int =
            items.indexOfFirst { it is com.minovo.android.views.bravatec.defaulttype.BravaTecDefaultViewAdapter.FilterHeader && it.vo?.spectype == vo.spectype }

        /** Shows startText followed by endText, the latter in colorHex. */
        fun applyColoredText(textView: android.widget.TextView, startText: String?, endText: String?, colorHex: String) {
            val builder = SpannableStringBuilder(startText ?: "")
            // The color span starts where startText ends: "Total " plus "3" colors index 6 to 7.
            // An empty endText gives a zero-length span, so nothing is colored.
            val start = builder.length
            builder.append(endText ?: "")
            builder.setSpan(android.text.style.ForegroundColorSpan(android.graphics.Color.parseColor(colorHex)), start, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            textView.text = builder
        }

        /** The number in a unit text such as "1,500mAh"; null when it has none. */
        fun parseNumber(text: String): Float? =
            Regex("-?[0-9][0-9,]*(\\.[0-9]+)?").find(text)?.value?.replace(",", "")?.toFloatOrNull()

        /** Builds the "recent_preview" image of product, then tells callback whether it is ready. */
        suspend fun makeRecentPreview(product: RecentProduct, activity: MinovoBaseActivity, callback: (Boolean) -> Unit) =
            fetchRecentItem(activity, product) { callback(it) }

        /** Opens a product link on its product page, any other link through the gate of the screen. */
        fun openUrl(activity: MinovoBaseActivity, url: String?, isProduct: Boolean = false,
                    prodNo: String? = null, modelNo: String? = null, cateNo: Any? = null, isFinish: Boolean = false) {
            // A null or empty url is ignored. handleMinovoGate returning true means the gate took
            // the url, so only an unhandled link opens the generic screen.
            if (url.isNullOrEmpty()) return
            if (isProduct) activity.goActivityByType(Cons.GO_ACTIVITY.DETAIL, url, isFinish)
            else if (!activity.handleMinovoGate(url)) activity.goActivityByType(Cons.GO_ACTIVITY.ETC, url, isFinish)
        }

        /** Reloads the login state of the screen, if there is one. */
        fun refreshLogin(activity: MinovoBaseActivity?) {
            // Null-safe form of updateLoginInfo.
            activity?.let { updateLoginInfo(it) }
        }

        /** url with the user's t1 and pd added, handed to callback. */
        fun addParams(url: String, context: Context, callback: (String) -> Unit) {
            // loadLoginInfo reads on the calling thread. The parameters are appended even when the
            // url already has them, and a logged-out user gets an empty t1.
            val (t1, pd) = loadLoginInfo(context)
            callback(Uri.parse(url).buildUpon().appendQueryParameter("t1", t1).appendQueryParameter("pd", pd).build().toString())
        }

        /** Recently viewed categories (newest first) as search rows; the row's url is the category code. */
        fun loadRecentProducts(activity: MinovoBaseActivity?): ArrayList<com.minovo.android.act.main.search.SearchConstants.ItemList.Item> {
            // A null activity gives an empty list. Each row keeps the category object as its image
            // and the code as its url, in the order getRecentCategories returns them.
            activity ?: return ArrayList()
            val cates = com.minovo.android.db.room.database.RecentCategoryDatabase.getDatabase(activity).getCategoryDao().getRecentCategories()
            return cates.mapTo(ArrayList()) { cate ->
                com.minovo.android.act.main.search.SearchConstants.ItemList.Item().apply { image = cate; url = cate.catecode }
            }
        }

        /** The server's cleaned form of a search keyword; null when it has none. */
        suspend fun resolveKeyword(keyword: String, context: Context?): String? = cleanedKeywordCoroutine(context, keyword)

        /** Once laid out, tells callback whether textView's text is cut off (ellipsized). */
        fun observeEllipsis(textView: android.widget.TextView, callback: (Boolean?) -> Unit) {
            // Before layout the TextView has no layout, and callback gets false; only the last
            // line's ellipsis count is checked.
            textView.post {
                val layout = textView.layout
                callback(layout != null && layout.lineCount > 0 && layout.getEllipsisCount(layout.lineCount - 1) > 0)
            }
        }

        /**
         * it == true turns the nullable result into a plain true or false.
         */
        fun checkEllipsized(textView: android.widget.TextView, callback: ResultCallback<Boolean>) =
            observeEllipsis(textView) { callback.onResult(it == true) }

        /** Whether two date-times fall on the same day (their first eight digits, yyyyMMdd). */
        fun isSameDate(first: String?, second: String?): Boolean {
            // Non-digits are dropped before comparing, so "yyyy-MM-dd HH:mm" and "yyyyMMddHH"
            // texts of the same day match; fewer than eight digits on either side, or null, gives
            // false.
            val a = first?.filter { it.isDigit() }?.take(8) ?: ""
            val b = second?.filter { it.isDigit() }?.take(8) ?: ""
            return a.length == 8 && a == b
        }

        /** image when the item has one, else fallback. */
        fun makeImageUrl(fallback: String?, image: String?): String? = if (!image.isNullOrBlank()) image else fallback

        /** Builds the recent-goods preview of product (as fetchRecentItem), in the screen's scope. */
        fun openProduct(product: RecentProduct?, activity: MinovoBaseActivity, listener: ResultCallback<Boolean>?) {
            // A null product does nothing; the work is cancelled together with the screen's
            // lifecycle.
            product ?: return
            activity.lifecycle.coroutineScope.launch { fetchRecentItem(activity, product, listener) }
        }

        /** Removes keyword from the health search history the web pages keep (cookie MOB_SEAR_HISTORY). */
        fun removeKeyword(keyword: String, activity: MinovoBaseActivity?) {
            // The cookie edit runs in a fresh IO scope that is not bound to the screen.
            CoroutineScope(Dispatchers.IO).launch { DeleteHealthCookieTask(keyword)() }
        }

        /** Clears the search history the web pages keep: only keyword when given, else all of it. */
        fun clearPageData(keyword: String?, activity: MinovoBaseActivity?) {
            // A null keyword deletes the whole MOB_SEAR_HISTORY cookie through deleteCookie.
            if (keyword == null) deleteCookie("MOB_SEAR_HISTORY") else removeKeyword(keyword, activity)
        }

        /** A plain-http address of a site the define data lists as servable over https (and not excluded). */
        fun isMinovoUrl(url: String?): Boolean {
            if (url == null || !url.startsWith("http://")) return false
            val define = DefineVo.getInstance()
            // Matching is by substring: the url must contain at least one allowed entry and none
            // of the excluded ones, so an exclusion wins over an allowance.
            return define.canConvertHttps.any { url.contains(it) } && define.canNotConvertHttps.none { url.contains(it) }
        }

        /** The video id of a YouTube link (watch?v=, youtu.be/, embed/ or shorts/ form); a text matching none is taken as the id itself. */
        fun getYoutubeVideoId(url: String?): String {
            if (url.isNullOrEmpty()) return ""
            // The id is the 11 characters after the marker: "watch?v=abcdefghijk&t=3" gives
            // "abcdefghijk", and a text with no marker is returned whole.
            return Regex("(?:v=|youtu\\.be/|embed/|shorts/)([A-Za-z0-9_-]{11})").find(url)?.groupValues?.get(1) ?: url
        }

        /** Value of the site cookie key (read where deleteCookie reads them), "" when it is not set. */
        fun getPrefValue(key: String): String {
            val cookieManager = CookieManager.getInstance()
            // Reads from the same host deleteCookie uses. Names must match exactly after trimming,
            // the first match wins, and only the first "=" splits, so values may contain "=".
            val cookie = if (Constants2.MOBILE_SUBDOMAIN.contains("stage1")) cookieManager.getCookie(Constants2.HTTPS_HOST_URL)
                else cookieManager.getCookie(".minovo.com")
            return cookie?.split(";")?.map { it.trim().split("=", limit = 2) }
                ?.firstOrNull { it.size == 2 && it[0] == key }?.get(1) ?: ""
        }

        /** The first of the thumbnail candidates that is set. */
        fun thumbnailUrl(vararg candidates: String?): String? = candidates.firstOrNull { !it.isNullOrBlank() }
    }


}

/** Starts the step count service for Utilk.scheduleStepCountWork; retried later while the system refuses. */
class StepServiceStartWorker(context: Context, params: androidx.work.WorkerParameters) : androidx.work.Worker(context, params) {
    /**
     * startForegroundService throws IllegalStateException when the system refuses the start from
     * the background; that case asks WorkManager to retry with its backoff, and other exceptions
     * are not caught here.
     */
    override fun doWork(): Result = try {
        // The service is named by a string, like the login activity in createShopLoginIntent, so
        // it must be declared in the manifest.
        val intent = android.content.Intent().setClassName(applicationContext, "com.minovo.android.service.StepCountService")
        androidx.core.content.ContextCompat.startForegroundService(applicationContext, intent)
        Result.success()
    } catch (e: IllegalStateException) {
        Result.retry()
    }
}
