/*
 * Builds, saves and reloads log events for a remote logging endpoint. The three create factories
 * share createEventAsync, which waits on AdsSdkManager.loadRemoteConfig and then runs buildEvent.
 * buildEvent merges device, app, advertising and network fields, the report options and a per-kind
 * block into one JSON body. It then writes the event to a file named from a prefix and the second
 * of logging, and throws if the write is not confirmed. Later, groupByNeloUrl reads those files
 * back through fromJson, the inverse of toJson, and groups them by destination URL.
 */
package com.naver.ads.internal

import ads.util.Preconditions2
import ads.init.InternalFileHelper
import ads.init.AdFlags
import ads.init.NeloEventHelper
import ads.init.getCauseString
import ads.init.stackTraceToString
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import tasks.Task2
import tasks.Tasks
import java.io.File
import java.util.LinkedHashMap
import java.util.UUID
import nelo.NeloReporter
import nelo.NeloReportOptions
import errors.ErrorCategory
import ads.init.VpnStateDetector
import markers.DelicateNasSdkManager
import org.json.JSONObject
import androidx.annotation.Keep
import info.AdvertisingInfo
import com.naver.ads.NasLogger

@Keep
internal data class NeloEvent constructor(
    internal val fileName: String,
    internal val neloUrl: String,
    internal val requestBody: String
) : Parcelable {

    /**
     * Uses the same three keys that fromJson reads, so a saved event can be rebuilt from its own
     * JSON.
     */
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put(FILE_NAME_KEY, fileName)
            put(NELO_URL_KEY, neloUrl)
            put(REQUEST_BODY_KEY, requestBody)
        }
    }

    override fun toString(): String {
        // This indented JSON is also the exact text buildEvent writes to the event file. A
        // JSONException from toJson is turned into a fixed message rather than thrown.
        return runCatching { toJson().toString(2) }
            .getOrElse { "Error forming toString output." }
    }

    /**
     * Zero, because only strings are written and there are no file descriptors.
     */
    override fun describeContents(): Int = 0

    /**
     * The write order must match the read order in createFromParcel. Reordering these lines would
     * swap fields on the receiving side.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(fileName)
            writeString(neloUrl)
            writeString(requestBody)
        }
    }

    internal companion object {

        private val LOG_TAG = "a0"
        const val UNKNOWN_VALUE = "Unknown"
        const val FILE_NAME_KEY = "FILE_NAME"
        const val NELO_URL_KEY = "NELO_URL"
        const val REQUEST_BODY_KEY = "REQUEST_BODY"
        const val TXT_TOKEN_KEY = "txtToken"
        const val PROJECT_VERSION_KEY = "projectVersion"
        const val PLATFORM_KEY = "platform"
        const val LOG_LEVEL_KEY = "logLevel"
        const val LOG_SOURCE_KEY = "logSource"
        const val LOG_TIME_KEY = "logTime"
        const val DMP_DATA_KEY = "DmpData"
        const val NELO_SDK_KEY = "NeloSDK"
        const val LOG_TYPE_KEY = "logType"
        const val ULOG_ID_KEY = "@ulogId"
        const val BODY_KEY = "body"
        const val DEVICE_ID_KEY = "DeviceId"
        const val USER_ID_KEY = "UserId"
        const val NETWORK_TYPE_KEY = "NetworkType"
        const val LOCALE_KEY = "Locale"
        const val CARRIER_KEY = "Carrier"
        const val ROOTED_KEY = "Rooted"
        const val COUNTRY_CODE_KEY = "CountryCode"
        const val DEVICE_MODEL_KEY = "DeviceModel"
        const val MANUFACTURER_KEY = "manufacturer"
        const val EXCEPTION_KEY = "Exception"
        const val CAUSE_KEY = "Cause"
        const val ERROR_CATEGORY_KEY = "errorCategory"
        const val PRIVATE_DNS_ACTIVE_KEY = "privateDnsActive"
        const val PRIVATE_DNS_SERVER_NAME_KEY = "privateDnsServerName"
        const val VPN_IN_USE_KEY = "vpnInUse"
        const val SCREEN_WIDTH_KEY = "screenWidth"
        const val SCREEN_HEIGHT_KEY = "screenHeight"
        const val NAS_VERSION_KEY = "nasVersion"
        const val APP_NAME_KEY = "appName"
        const val APP_VERSION_KEY = "appVersion"
        const val APP_PACKAGE_NAME_KEY = "appPackageName"
        const val APP_INSTALLER_PACKAGE_NAME_KEY = "appInstallerPackageName"
        const val IS_EMULATOR_KEY = "isEmulator"
        const val BREADCRUMBS_KEY = "breadcrumbs"
        const val AD_ID_KEY = "adId"
        const val IS_LIMIT_AD_TRACKING_ENABLED_KEY = "isLimitAdTrackingEnabled"
        const val APP_SET_ID_KEY = "appSetId"

        @JvmField
        val CREATOR: Parcelable.Creator<NeloEvent> = object : Parcelable.Creator<NeloEvent> {

            // Reads the fields in the order writeToParcel wrote them. The !! throws
            // NullPointerException if a null string was parcelled.
            override fun createFromParcel(parcel: Parcel): NeloEvent {
                return NeloEvent(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }

            override fun newArray(size: Int): Array<NeloEvent?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        fun createCrashEvent(
            context: Context,
            neloReportOptions: NeloReportOptions,
            throwable: Throwable
        ): Task2<NeloEvent> {
            // Sets FATAL level and adds a dump built from the context plus the cause chain and
            // breadcrumbs. A null throwable message leaves out the body key, because org.json
            // removes a key when put is given null.
            return createEventAsync(neloReportOptions, "nelo_crash_log_") {
                put(LOG_LEVEL_KEY, "FATAL")
                put(LOG_SOURCE_KEY, "CrashDump")
                put(DMP_DATA_KEY, NeloEventHelper.buildErrorReport(context, throwable))
                put(BODY_KEY, throwable.message)
                put(
                    CAUSE_KEY,
                    throwable.getCauseString()
                )
                put(
                    BREADCRUMBS_KEY,
                    NeloLogReporter.eventHub.getBreadcrumbs().toString()
                )
            }
        }

        @JvmStatic
        fun createNormalEvent(
            neloReportOptions: NeloReportOptions,
            message: String,
            data: Map<String, String>
        ): Task2<NeloEvent> {
            // The caller's data is put after the body, so a data entry keyed "body" replaces the
            // message.
            return createEventAsync(neloReportOptions, "nelo_normal_log_") {
                put(LOG_LEVEL_KEY, "DEBUG")
                put(BODY_KEY, message)
                for ((key, value) in data) {
                    put(key, value)
                }
            }
        }

        @JvmStatic
        fun createErrorEvent(
            neloReportOptions: NeloReportOptions,
            errorCategory: ErrorCategory,
            throwable: Throwable,
            data: Map<String, String>
        ): Task2<NeloEvent> {
            // Sets ERROR level with category, stack trace, cause and breadcrumbs before the
            // caller's data. Any data key that matches one of these fields replaces it.
            return createEventAsync(neloReportOptions, "nelo_error_log_") {
                put(LOG_LEVEL_KEY, "ERROR")
                put(ERROR_CATEGORY_KEY, errorCategory.value)
                put(EXCEPTION_KEY, throwable.stackTraceToString())
                put(BODY_KEY, throwable.message)
                put(
                    CAUSE_KEY,
                    throwable.getCauseString()
                )
                put(
                    BREADCRUMBS_KEY,
                    NeloLogReporter.eventHub.getBreadcrumbs().toString()
                )
                for ((key, value) in data) {
                    put(key, value)
                }
            }
        }

        @DelicateNasSdkManager
        @JvmStatic
        fun groupByNeloUrl(files: List<File>): Map<String, List<NeloEvent>> {
            // Guards against the main thread, because every file is read synchronously in this
            // method.
            Preconditions2.checkNotMainThread()
            val neloEvents = buildList {
                for (file in files) {
                    // Only the file's name, not its path, is passed to readJson. A file that
                    // cannot be read or parsed yields null and is skipped, so an empty or fully
                    // broken list returns an empty map.
                    val neloEvent = InternalFileHelper.readJson(file.name)
                        ?.let { fromJson(it) }
                    if (neloEvent != null) {
                        add(neloEvent)
                    }
                }
            }

            // A LinkedHashMap keeps URLs in the order they are first seen. Each list keeps the
            // order of the input files.
            val groupedEvents = LinkedHashMap<String, MutableList<NeloEvent>>()
            for (neloEvent in neloEvents) {
                val neloEvents = groupedEvents.getOrPut(neloEvent.neloUrl) { mutableListOf() }
                neloEvents.add(neloEvent)
            }

            return groupedEvents
        }

        @JvmStatic
        fun fromJson(json: JSONObject): NeloEvent? {
            // getString throws JSONException when a key is missing. That error is logged as a
            // warning and turned into null instead of being propagated.
            return runCatching {
                NeloEvent(
                    json.getString(FILE_NAME_KEY),
                    json.getString(NELO_URL_KEY),
                    json.getString(REQUEST_BODY_KEY)
                )
            }.onFailure {
                NasLogger.logWarn(LOG_TAG, "Failed to unmarshall NeloEvent. ${it.message}")
            }.getOrNull()
        }

        private fun createEventAsync(
            neloReportOptions: NeloReportOptions,
            fileNamePrefix: String,
            block: JSONObject.() -> Unit
        ): Task2<NeloEvent> {
            // buildEvent receives the advertising-info task itself and checks its outcome. A
            // failed lookup therefore still produces an event, using default advertising info.
            return AdsSdkManager.loadRemoteConfig().continueWithValue {
                buildEvent(fileNamePrefix, neloReportOptions, block, it)
            }
        }

        private fun buildEvent(
            fileNamePrefix: String,
            neloReportOptions: NeloReportOptions,
            block: JSONObject.() -> Unit,
            deferred: Task2<AdvertisingInfo?>
        ): NeloEvent {
            // Uses the task's result only on success. A failure or a null result falls back to
            // AdvertisingIdProvider.defaultAdvertisingInfo().
            val adInfo = (if (deferred.isSuccessful) {
                deferred.result
            } else {
                null
            }) ?: AdvertisingIdProvider.defaultAdvertisingInfo()

            val appInfo = NeloReporter.getEventSink()
            val deviceInfo = AdsSdkManager.resolveConfig()
            val userId = AdFlags.userIdFlag.value
            // an all-zero advertising ID falls back to the user ID
            val deviceId = adInfo.advertisingId
                ?.takeUnless { it == "00000000-0000-0000-0000-000000000000" }
                ?: userId
            // Without an observer or snapshot, the pair is (false, null). The server name is then
            // written as Unknown.
            val dnsInfo = NeloLogReporter.findContextObserver()
                ?.getSnapshot()
                ?.let { it.privateDnsActive to it.privateDnsServerName }
                ?: (false to null)
            val privateDnsActive = dnsInfo.first
            val privateDnsServerName = dnsInfo.second
            // Missing screen sizes become the Unknown string rather than null. This keeps both
            // keys present in the body.
            val screenWidth = deviceInfo.screenWidth?.toString() ?: UNKNOWN_VALUE
            val screenHeight = deviceInfo.screenHeight?.toString() ?: UNKNOWN_VALUE
            val logTime = System.currentTimeMillis()
            val jsonObject = JSONObject().apply {
                put(TXT_TOKEN_KEY, neloReportOptions.neloTextToken)
                put(PROJECT_VERSION_KEY, neloReportOptions.projectVersion)
                put(PLATFORM_KEY, NeloEventHelper.getAndroidVersion())
                put(LOG_TIME_KEY, logTime)
                put(NELO_SDK_KEY, "http-sdk_0.0.1")
                put(LOG_TYPE_KEY, "nelo2-log")
                // A random UUID after the device ID gives each event its own log ID, even when the
                // device ID repeats.
                put(ULOG_ID_KEY, deviceId + "-" + UUID.randomUUID())
                put(DEVICE_ID_KEY, deviceId)
                put(USER_ID_KEY, userId)
                put(NETWORK_TYPE_KEY, NeloEventHelper.getNetworkStatus())
                put(LOCALE_KEY, deviceInfo.locale?.language ?: UNKNOWN_VALUE)
                // A blank carrier name is treated like a missing one and reported as Unknown.
                put(CARRIER_KEY, deviceInfo.carrierName?.takeIf { it.isNotBlank() } ?: UNKNOWN_VALUE)
                put(ROOTED_KEY, if (deviceInfo.isRooted) "Rooted" else "Not Rooted")
                put(COUNTRY_CODE_KEY, deviceInfo.countryCode ?: UNKNOWN_VALUE)
                put(DEVICE_MODEL_KEY, deviceInfo.deviceModel)
                put(MANUFACTURER_KEY, deviceInfo.manufacturer)
                put(NAS_VERSION_KEY, "1.14.0")
                put(APP_NAME_KEY, appInfo.name)
                put(APP_VERSION_KEY, appInfo.version)
                put(APP_PACKAGE_NAME_KEY, appInfo.packageName)
                put(APP_INSTALLER_PACKAGE_NAME_KEY, appInfo.installerPackageName)
                put(IS_EMULATOR_KEY, deviceInfo.isEmulator)
                put(AD_ID_KEY, adInfo.advertisingId ?: UNKNOWN_VALUE)
                put(IS_LIMIT_AD_TRACKING_ENABLED_KEY, adInfo.isLimitAdTrackingEnabled)
                put(APP_SET_ID_KEY, adInfo.appSetId ?: UNKNOWN_VALUE)
                put(PRIVATE_DNS_ACTIVE_KEY, privateDnsActive)
                put(PRIVATE_DNS_SERVER_NAME_KEY, privateDnsServerName ?: UNKNOWN_VALUE)
                put(VPN_IN_USE_KEY, VpnStateDetector.isVpnInUse())
                put(SCREEN_WIDTH_KEY, screenWidth)
                put(SCREEN_HEIGHT_KEY, screenHeight)
                // Extras are put after the common fields, so an extra with the same key replaces
                // that field.
                for ((key, value) in neloReportOptions.extras) {
                    put(key, value)
                }

                // The per-kind block runs last, so its fields replace both common fields and
                // extras that share a key.
                block()
            }
            val requestBody = jsonObject.toString(2)
            // NOTE. throw an exception if the file write task fails
            val fileName = "$fileNamePrefix${logTime / 1000}.json"
            return NeloEvent(fileName, neloReportOptions.neloUrl, requestBody).apply {
                // Writes the event's toString JSON, which has the three keys fromJson expects, and
                // waits for the write to finish.
                val isFileWritten = Tasks.await(
                    Tasks.forResult(InternalFileHelper.writeFile(fileName, toString()))
                )
                // Anything other than a confirmed true result throws IllegalStateException out of
                // buildEvent, so no event is returned without a saved file.
                check(isFileWritten == true) {
                    "Failed to write the crash event file. fileName: $fileName"
                }
            }
        }
    }
}
