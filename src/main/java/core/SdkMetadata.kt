/*
 * Reads the application's manifest meta-data once, on first access, and turns keys under one
 * shared prefix into typed settings. Each setting falls back to a default when its key is absent.
 */
package core

import android.content.pm.PackageManager
import android.os.Bundle
import com.naver.gfpsdk.internal.InternalGfpSdk

/** The GFP SDK settings the host app declares as <meta-data> in its manifest (com.naver.gfpsdk.*). */
internal object SdkMetadata {
    private const val PREFIX = "com.naver.gfpsdk."

    /**
     * If getApplicationInfo throws, or the app declares no meta-data, an empty Bundle is used, so
     * every getter below returns its default.
     */
    private val metaData: Bundle by lazy {
        val context = InternalGfpSdk.applicationContext
        runCatching {
            context.packageManager.getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData
        }.getOrNull() ?: Bundle()
    }

    /**
     * A missing string key yields the empty string through orEmpty.
     */
    val publisherCd: String
        get() = metaData.getString(PREFIX + "PUBLISHER_CD").orEmpty()

    val serviceCd: String
        get() = metaData.getString(PREFIX + "SERVICE_CD").orEmpty()

    /**
     * Both boolean flags default to true when the key is missing.
     */
    val autoInit: Boolean
        get() = metaData.getBoolean(PREFIX + "AUTO_INIT", true)

    val crashReportEnabled: Boolean
        get() = metaData.getBoolean(PREFIX + "CRASH_REPORT_ENABLED", true)

    val neloToken: String
        get() = metaData.getString(PREFIX + "NELO_TOKEN").orEmpty()
}
