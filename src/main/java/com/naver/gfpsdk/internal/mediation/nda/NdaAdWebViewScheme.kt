/*
 * Lists the URL schemes a web view ad handles. fromValue matches case-insensitively, so "GLAD"
 * gives GLAD_MEDIATOR, and null or unknown schemes give NOT_SUPPORTED.
 */
package com.naver.gfpsdk.internal.mediation.nda

internal enum class NdaAdWebViewScheme(
    internal val value: String,
) {
    MRAID("mraid"),
    GFP_TAG("gfptag"),
    GLAD_MEDIATOR("glad"),
    GLAD_AD_MUTE("gladAdMute"),
    DATA_URL("data"),
    NOT_SUPPORTED("");

    companion object {
        @JvmStatic
        fun fromValue(value: String?): NdaAdWebViewScheme =
            values().firstOrNull { it.value.equals(value, ignoreCase = true) } ?: NOT_SUPPORTED
    }
}
