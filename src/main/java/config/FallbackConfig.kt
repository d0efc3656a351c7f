package config

import java.util.Locale

/** Device facts AdsSdkManager resolves for reports; values that can't be read are null. */
interface FallbackConfig {
    val screenWidth: Int?
    val screenHeight: Int?
    val locale: Locale?
    val carrierName: String?
    val isRooted: Boolean
    val countryCode: String?
    val deviceModel: String
    val manufacturer: String
    val isEmulator: Boolean
}
