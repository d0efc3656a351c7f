// Stand-in for the kakao adfit SDK's JSON helpers in com.kakao.adfit.util (the SDK is not on Maven Central).
package com.kakao.adfit.util

import org.json.JSONObject

/** The string value of [name], or null when it is missing or JSON null. */
fun JSONObject.optStringOrNull(name: String): String? =
    if (isNull(name)) null else optString(name)
