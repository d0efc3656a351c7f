package ad.view

import app.ads.GfpSdk
import android.webkit.JavascriptInterface
import androidx.core.content.edit
import com.naver.ads.internal.AdsSdkManager
import com.naver.gfpsdk.internal.InternalGfpSdk
import java.io.IOException
import nelo.NeloReporter
import org.json.JSONException
import org.json.JSONObject

class AppEnvBridge(private val listener: EnvListener? = null) {
  data class AppEnvParam(
      val sdkName: String,
      val sdkVersion: String,
      val adid: String?,
      val limitAdTracking: Boolean?,
      val nac: String,
      val device: DeviceEnvParam
  ) {
    /**
     * A null adid is quoted as the string "null", while a null limitAdTracking is written as a
     * bare JSON null.
     */
    fun toJson() = """
            {
                "sdkName": ${JSONObject.quote(sdkName)},
                "sdkVersion": ${JSONObject.quote(sdkVersion)},
                "adid": ${JSONObject.quote("$adid")},
                "limitAdTracking": $limitAdTracking,
                "nac": ${JSONObject.quote(nac)},
                "device": ${device.toJson()}
            }
        """.trimIndent()
  }

  data class DeviceEnvParam(
      val make: String?,
      val carrier: String?,
      val model: String?,
      val os: String?,
      val osVersion: String?,
      val height: Int?,
      val width: Int?
  ) {
    /**
     * Null strings become the quoted text "null"; a null height or width becomes a bare JSON null.
     */
    fun toJson() = """
            {
                "make": ${JSONObject.quote("$make")},
                "carrier": ${JSONObject.quote("$carrier")},
                "model": ${JSONObject.quote("$model")},
                "os": ${JSONObject.quote("$os")},
                "osVersion": ${JSONObject.quote("$osVersion")},
                "height": $height,
                "width": $width
            }
        """.trimIndent()
  }

  /**
   * Callback interface for getAppEnvironment and updateNAC
   */
  interface EnvListener {
    fun onAppEnv(appEnv: AppEnvParam)

    fun onNacUpdated(nac: String?)
  }

  /**
     * Provides native app info to HTML ad. It can include static fields (e.g. SDK name/version)
     * and dynamic fields (e.g. device environment parameters).
     */
  @JavascriptInterface
  @Throws(IOException::class)
  fun getAppEnvironment(): String {
    val sdkProperties = GfpSdk.sdkProperties
    val neloReportConfig = NeloReporter.reportConfig
    val sdkConfig = AdsSdkManager.resolveConfig()
    val preference = InternalGfpSdk.preferences
    // Falls back to an empty NAC when the preference store is null or holds no value.
    val nac = preference?.getString(NAC_KEY, "") ?: ""
    // The listener gets the object before serialization, then line breaks and indentation are
    // removed so the page receives one line. JavaScript interface calls arrive on a WebView background
    // thread, so the listener runs there too.
    return AppEnvParam(
            "ANDROID",
            sdkProperties.sdkVersion,
            neloReportConfig.advertisingId,
            neloReportConfig.isLimitAdTrackingEnabled,
            nac,
            DeviceEnvParam(
                sdkConfig.manufacturer,
                sdkConfig.carrierName,
                sdkConfig.deviceModel,
                "ANDROID",
                android.os.Build.VERSION.RELEASE,
                sdkConfig.screenHeight,
                sdkConfig.screenWidth)
        )
        .also { listener?.onAppEnv(it) }
        .toJson()
        .lines()
        .joinToString("") { it.trim() }
  }

  /** Sends NAC refreshed in HTML back to native so SDK can persist it. */
  @JavascriptInterface
  @Throws(JSONException::class)
  fun updateNAC(json: String) {
    // Malformed JSON throws JSONException; a missing key yields an empty string.
    val nac = JSONObject(json).optString(NAC_KEY)
    // Blank values are not stored, but the listener is still notified with them. The edit is
    // applied asynchronously.
    if (!nac.isNullOrBlank()) {
      InternalGfpSdk.preferences?.edit {
        putString(NAC_KEY, nac)
      }
    }
    listener?.onNacUpdated(nac)
  }

  companion object {
    const val BRIDGE_NAME = "namAppSDKBridge"
    const val NAC_KEY = "nac"
  }
}
