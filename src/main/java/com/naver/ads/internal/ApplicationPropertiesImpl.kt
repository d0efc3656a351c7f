/*
 * Gathers the app's name, version name, package name and installer package name from DeviceUtils
 * into one immutable ApplicationInfo value built by create.
 */
package com.naver.ads.internal

import ads.util.DeviceUtils
import android.content.Context
import app.properties.ApplicationInfo

internal data class ApplicationPropertiesImpl(
    override val name: String? = null,
    override val version: String? = null,
    override val packageName: String? = null,
    override val installerPackageName: String? = null,
) : ApplicationInfo {

    internal companion object {

        fun create(context: Context): ApplicationPropertiesImpl {
            val name: String? = DeviceUtils.getAppName(context)
            var version: String? = null
            var packageName: String? = null
            // When package info is unavailable, version and packageName both stay null, while name
            // and installer are still fetched separately and kept.
            DeviceUtils.getPackageInfo(context)?.let {
                version = it.versionName
                packageName = it.packageName
            }
            val installer: String? = DeviceUtils.getInstallerPackageName(context)

            return ApplicationPropertiesImpl(
                name = name,
                version = version,
                packageName = packageName,
                installerPackageName = installer,
            )
        }
    }
}
