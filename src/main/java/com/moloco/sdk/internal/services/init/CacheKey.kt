/*
 * Derives cache key strings from an app key.
 */
package com.moloco.sdk.internal.services.init

internal data class CacheKey(
    val appKey: String,
) {
    /**
     * Appends a version suffix; for example, "abc" becomes "abc___v1".
     */
    val versionedKey: String
        get() = "${appKey}___v1"

    /**
     * Always an empty list, whatever the appKey.
     */
    val keys: List<String>
        get() = emptyList()
}
