/*
 * Receives Firebase Cloud Messaging events for the app: it stores and registers new tokens, turns
 * data messages into notifications, and answers silent pushes. onMessageReceived reads the first
 * JSON object in the "default" data field. A "SILENT" key either logs device info or uploads
 * stored step records through ErrorLogger. Any other message goes to handlePushPayload, which
 * filters it by push id, push type and the user's alarm consent before showing a notification.
 * Background work runs in a service-owned scope that onDestroy cancels.
 */
package com.minovo.android.push

import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import com.minovo.android.AppLog
import com.minovo.android.manager.ShopLoginManager
import com.minovo.android.manager.TokenManager
import com.minovo.android.usecase.stepper.StepDataSource
import com.minovo.android.util.AppUtils
import com.minovo.android.util.DateUtils
import com.minovo.android.util.DeviceInfo
import com.minovo.android.util.MinovoPrefs
import com.minovo.android.util.ErrorLogger
import com.minovo.android.util.PushAgreeManager
import com.minovo.android.util.ServerInfoManager
import com.minovo.android.vo.Publish
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.json.JSONArray

@AndroidEntryPoint
class FCMService : Hilt_FCMService() {

    @Inject
    lateinit var stepCountUseCase: StepDataSource

    @Inject
    lateinit var tokenManager: TokenManager

    @Inject
    lateinit var shopLoginManager: ShopLoginManager

    /**
     * The SupervisorJob keeps one failing launched coroutine from cancelling the others in the
     * scope; onDestroy cancels this job.
     */
    val job = SupervisorJob()
    val scope = CoroutineScope(Dispatchers.Default + job)

    /**
     * The token and app version are saved, and registration_id_YN is reset to false, before the
     * server registration call is made with this service's scope.
     */
    override fun onNewToken(registId: String) {
        AppLog.log("FCM > $registId")
        // getVersionCode throws a RuntimeException if the package lookup fails, and that exception
        // leaves onNewToken before anything is saved.
        val appVersion = getVersionCode(this)

        val pref = MinovoPrefs.getInstance(this)

        pref.putStringCommit("registration_id", registId)
        pref.putIntDeferred("appVersion", appVersion)

        pref.putBooleanDeferred("registration_id_YN", false)
        pref.commitEdits()

        ServerInfoManager.registerDeviceToPushServer(this, registId, tokenManager, scope)
    }

    override fun onMessageSent(msgId: String) { }

    override fun onDeletedMessages() { }

    /**
     * Only logs the failed message id; an exception thrown by the logger itself is ignored so the
     * callback cannot crash the service.
     */
    override fun onSendError(msgId: String, exception: Exception) {
        try {
            ErrorLogger.getInstance(this).logError("DATA_PUSH", "FCM sendError " + msgId)
        } catch (e: Exception) { }
    }

    /**
     * Expects data["default"] to hold a JSON array whose first object is shaped like
     * {"GCM":{"data":{...}}}; any parse failure or null along that path lands in the catch below
     * and shows nothing.
     */
    fun handlePushPayload(data: Map<String, String>) {
        try {
            val pref = MinovoPrefs.getInstance(this)
            val publishActionArray = JSONArray(data["default"])
            val publishAction = publishActionArray.optJSONObject(0)
            AppLog.log("-- publishJson > $publishAction, $publishActionArray")
            if (publishAction == null) return
            // optJSONObject returns null when "GCM" is missing, so the chained call throws and is
            // handled by the catch.
            val publishData = Publish(publishAction.optJSONObject("GCM").optJSONObject("data"))
            val hostUri = Uri.parse(publishData.url)
            // Android's Uri.getQueryParameter throws on opaque URIs such as "scheme:body", so
            // those are dropped before any query is read.
            if (hostUri.isOpaque) return

            val pushIdStr = hostUri.getQueryParameter("pushid") ?: return
            val curPushIdStr = pref.getStringOr("PUSHIDCHECKSTR", "0")
            // The last shown push id is stored as text and defaults to "0"; a stored value that is
            // not numeric makes toLong throw and drops the push.
            val curPushId = curPushIdStr.toLong()

            AppUtils.log("pushid $pushIdStr curPushId $curPushId")

            // This check runs before pushIdStr.toLong(), so an empty pushid returns quietly
            // instead of throwing.
            if (TextUtils.isEmpty(pushIdStr)) return

            // 중복된 푸시는 보여주지 않는다
            if (pushIdStr.toLong() == curPushId) return

            // The string template turns a missing pushtype into the text "null" rather than a null
            // value.
            val pushType = "${hostUri.getQueryParameter("pushtype")}"
            if (AppUtils.isEmpty(pushType)) return

            // 알람 동의 확인
            if (pushType == "a") {
                // Type "a" is shown only when ALRAM1 is on, and type "i" only when ALRAM2 is on;
                // other types skip both checks.
                if (!PushAgreeManager.getInstance().setPrefs(pref).getBoolean("ALRAM1")) return
            }

            if (pushType == "i") {
                if (!PushAgreeManager.getInstance().setPrefs(pref).getBoolean("ALRAM2")) return
            }

            // Type "p" is never shown and does not update the stored push id.
            if (pushType == "p") return

            pref.putBoolean("NEW_PUSH_ALARM", true)

            AppUtils.log("NEW_PUSH_ALARM ${pref.getBooleanOr("NEW_PUSH_ALARM", false)}")
            // Only the most recent shown id is kept, so the duplicate check compares against the
            // last shown push and no older ones.
            pref.putStringSafe("PUSHIDCHECKSTR", pushIdStr)

            NotificationHelper.showPushNotification(this, publishData, pushType)
        } catch (e: Exception) {
            AppUtils.log("exception$e")
            e.printStackTrace()
        }
    }

    public override fun onMessageReceived(remoteMessage: RemoteMessage) {
        AppLog.log("onMessageReceived: $remoteMessage")
        AppLog.log("onMessageReceived: " + remoteMessage.data)
        AppLog.log("onMessageReceived: " + remoteMessage.from)
        AppLog.log("onMessageReceived: " + remoteMessage.messageId)

        // Messages with an empty data map are ignored. Messages with data but no "SILENT" key go
        // to handlePushPayload. A "SILENT" value other than INFO or STEPCOUNT does nothing.
        if (remoteMessage.data == null) return

        val data = remoteMessage.data
        if (data.isNotEmpty()) {
            try {
                val publishAction = JSONArray(remoteMessage.data["default"]).optJSONObject(0)
                if (publishAction != null && publishAction.has("SILENT")) {
                    val silent = publishAction["SILENT"]
                    if (silent == "INFO") {
                        ErrorLogger.getInstance(this).logError("SILENT_BACKGROUND_PUSH", "${DeviceInfo.INSTANCE.getDeviceInfo()}")
                    } else if (silent == "STEPCOUNT") {
                        scope.launch(Dispatchers.Default) {
                            // Uses an empty user id when no user data is stored.
                            val userId = tokenManager.tokenRepository.getUserData(false)?.getUserIdOrEmpty().orEmpty()
                            val uuid = AppUtils.getDeviceId(baseContext)

                            val stepList = stepCountUseCase.getStepList(userId, uuid)

                            if (stepList.isNotEmpty()) {
                                try {
                                    // Groups records by characters 6 to 8 of dateTime, which is dd
                                    // in the yyyyMMddHH layout, so each group holds one day;
                                    // records with a null dateTime form their own group.
                                    stepList.groupBy { it.dateTime?.substring(6, 8) }.values.map { list -> list }
                                        .forEach { list ->
                                            if (list.isNotEmpty()) {
                                                // 24건이면 반씩 나누어 기록한다
                                                if (list.size == 24) {
                                                    // For a full day of 24 records, subList(0, 12) and
                                                    // subList(12, 24) are logged as two entries. A group
                                                    // of any other size, for example 7, is logged as one
                                                    // entry.
                                                    val first = list.subList(0, list.size / 2)
                                                    val second = list.subList(list.size / 2, list.size)
                                                    // Each entry is prefixed with the group's first
                                                    // dateTime reformatted from yyyyMMddHH to MMddHH,
                                                    // followed by ":DB=" and the list's text.
                                                    ErrorLogger.getInstance(
                                                        baseContext
                                                    ).logError(
                                                        "SILENT_BACKGROUND_PUSH",
                                                        DateUtils.convertDateFormat(first.first().dateTime ?: "", "yyyyMMddHH", "MMddHH") + ":DB=" + first
                                                    )
                                                    ErrorLogger.getInstance(
                                                        baseContext
                                                    ).logError(
                                                        "SILENT_BACKGROUND_PUSH",
                                                        DateUtils.convertDateFormat(second.first().dateTime ?: "", "yyyyMMddHH", "MMddHH") + ":DB=" + second
                                                    )
                                                } else {
                                                    ErrorLogger.getInstance(baseContext)
                                                        .logError(
                                                            "SILENT_BACKGROUND_PUSH",
                                                            DateUtils.convertDateFormat(list.first().dateTime ?: "", "yyyyMMddHH", "MMddHH") + ":DB=" + list
                                                        )
                                                }
                                            }
                                        }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                } else {
                    handlePushPayload(remoteMessage.data)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Uses the int versionCode from PackageInfo and turns NameNotFoundException into a
     * RuntimeException.
     */
    fun getVersionCode(context: Context): Int {
        try {
            return context.packageManager.getPackageInfo(context.packageName, 0).versionCode
        } catch (e: PackageManager.NameNotFoundException) {
            throw RuntimeException("Could not get package name: $e")
        }
    }

    override fun onDestroy() {
        // Cancelling the job stops any step upload still running in the scope before the service
        // is torn down.
        job.cancel()
        super.onDestroy()
    }
}
