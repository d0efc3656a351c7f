/*
 * Looks up a key in a string map, yielding an empty string when the key is absent.
 */
package com.naver.ads.internal.video

internal fun Map<String, String>.getOrEmpty(key: String): String = getOrElse(key) { "" }
