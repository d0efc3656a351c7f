/*
 * Names the ad mute events by the strings the page reports. fromValue matches case-insensitively,
 * so "TouchStarted" gives TOUCH_STARTED, and null or unknown strings give NOT_SUPPORTED.
 */
package com.naver.gfpsdk.internal.mediation.nda

internal enum class AdMuteEvent(
    internal val value: String,
) {
    AD_MUTE_COMPLETED("adMuteCompleted"),
    TOUCH_STARTED("touchStarted"),
    TOUCH_ENDED("touchEnded"),
    NOT_SUPPORTED("notSupported");

    companion object {
        @JvmStatic
        fun fromValue(value: String?): AdMuteEvent =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: NOT_SUPPORTED
    }
}
