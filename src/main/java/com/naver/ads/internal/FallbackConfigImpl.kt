/*
 * Gathers device facts into an immutable config. create reads screen size, locale, carrier,
 * country, a root check and an emulator check from the context and build values, and wraps the
 * reads that can throw in runCatching. The no-argument defaults leave the context-derived fields
 * null or false.
 */
package com.naver.ads.internal

import ads.util.DeviceUtils
import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import config.FallbackConfig
import java.io.File
import java.util.Locale

/** Device facts read once per resolve; the no-argument form (before init) knows only the build's. */
internal data class FallbackConfigImpl(
    override val screenWidth: Int? = null,
    override val screenHeight: Int? = null,
    override val locale: Locale? = null,
    override val carrierName: String? = null,
    override val isRooted: Boolean = false,
    override val countryCode: String? = null,
    override val deviceModel: String = Build.MODEL ?: "",
    override val manufacturer: String = Build.MANUFACTURER ?: "",
    override val isEmulator: Boolean = false,
) : FallbackConfig {

    internal companion object {
        /**
         * Root is reported when any of these su paths exists.
         */
        private val SU_PATHS = listOf("/system/bin/su", "/system/xbin/su", "/sbin/su")

        fun create(context: Context): FallbackConfigImpl {
            // A failed or absent telephony service leaves carrierName null and makes countryCode
            // fall back to the locale's country.
            val telephony = runCatching {
                context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
            }.getOrNull()
            // Falls back to the JVM default locale when reading the first configured locale throws
            // or gives null.
            val locale = runCatching { context.resources.configuration.locales[0] }.getOrNull()
                ?: Locale.getDefault()
            // A blank network country falls back to the locale's country: an empty ISO with locale
            // ko_KR gives "KR". The emulator flag needs only one of its three build markers.
            return FallbackConfigImpl(
                screenWidth = DeviceUtils.getScreenWidth(context),
                screenHeight = DeviceUtils.getScreenHeight(context),
                locale = locale,
                carrierName = runCatching { telephony?.networkOperatorName }.getOrNull(),
                isRooted = SU_PATHS.any { File(it).exists() },
                countryCode = runCatching { telephony?.networkCountryIso }.getOrNull()
                    ?.takeIf { it.isNotBlank() } ?: locale.country,
                isEmulator = Build.FINGERPRINT.orEmpty().startsWith("generic") ||
                    Build.MODEL.orEmpty().contains("Emulator") ||
                    Build.MODEL.orEmpty().contains("Android SDK built for"),
            )
        }
    }
}
