package nelo

import app.properties.ApplicationInfo
import com.naver.ads.internal.ApplicationPropertiesImpl
import com.naver.gfpsdk.internal.InternalGfpSdk

/** The host app as the SDK reports it (name, version, package), read from the app's context. */
internal object AppEnvironment {
    @JvmStatic
    fun getApplicationInfo(): ApplicationInfo =
        InternalGfpSdk.applicationContextOrNull?.let { ApplicationPropertiesImpl.create(it) }
            ?: ApplicationPropertiesImpl()
}
