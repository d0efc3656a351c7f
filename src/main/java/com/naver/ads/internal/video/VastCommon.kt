package com.naver.ads.internal.video

import android.net.Uri
import com.naver.ads.NasLogger
import com.naver.ads.internal.AdsSdkManager
import com.naver.ads.network.raw.HttpHeaders
import com.naver.ads.network.raw.HttpRequestProperties
import net.jalvovia.HttpMethod
import nelo.NeloReporter
import com.naver.ads.network.BaseRequest
import tasks.Tasks
import androidx.annotation.VisibleForTesting
import ads.util.BooleanConverter
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Shared helpers that resolve tracking URL templates and fire them as GET requests; failures are
 * logged and never thrown to the caller.
 */
internal object VastCommon {

    private const val TAG = "VastCommon"

    // Safety limits
    private const val MAX_URL_LENGTH = 50000  // 50K characters per URL
    private const val MAX_ITERATIONS = 1000    // Prevent infinite loops

    /**
     * Executes tracking calls for the resolved URLs on the calling thread.
     */
    fun fireTrackingUrls(
        urlTemplates: List<String>,
        macros: Map<String, String>
    ) {
        try {
            // Process macros for all URLs
            val processedUrls = resolveUrls(urlTemplates, macros)

            // Build request properties, skipping URLs that fail
            val httpRequests = processedUrls.mapNotNull { url ->
                runCatching {
                    // A URL that cannot be built into request properties is dropped here instead
                    // of aborting the whole batch.
                    HttpRequestProperties.Builder()
                        .uri(Uri.parse(url))
                        .method(HttpMethod.GET)
                        .headers(HttpHeaders().set("User-Agent", NeloReporter.getReportVersion()))
                        .build()
                }.getOrNull()
            }

            // Convert to BaseRequests
            val baseRequests = httpRequests.map { BaseRequest.create(it) }
            // Each request runs in its own runCatching, so one failed call does not skip the
            // remaining URLs.
            baseRequests.forEach {
                runCatching {
                    it.execute()
                }.onFailure {
                    NasLogger.logInfo(TAG, "Failed to execute tracking call", it)
                }
            }
        } catch (e: Exception) {
            NasLogger.logInfo(TAG, "Failed to process tracking URLs", e)
        }
    }

    /**
     * Extracts bracketed macro names with iteration limits for safety
     */
    private fun extractMacroNames(input: String): List<String> {
        val macros = mutableListOf<String>()
        var index = 0
        var iterations = 0

        // The iteration cap and moving index past each closing bracket both guarantee the loop
        // ends, even on malformed input.
        while (index < input.length && iterations < MAX_ITERATIONS) {
            iterations++

            // Find next opening bracket
            val openIndex = input.indexOf('[', index)
            if (openIndex == -1) break

            // Find matching closing bracket
            val closeIndex = input.indexOf(']', openIndex + 1)
            if (closeIndex == -1) break

            // For "x[a[b]y" the text between brackets is "a[b"; the nested-bracket check rejects
            // it, and scanning resumes after the "]".
            val macroName = input.substring(openIndex + 1, closeIndex)

            // Validate macro name (no nested brackets, reasonable length)
            if (macroName.isNotEmpty() &&
                !macroName.contains('[') &&
                !macroName.contains(']') &&
                macroName.length <= 100) {
                macros.add(macroName)
            }

            index = closeIndex + 1
        }

        // Duplicates are removed before the cap, so up to 50 distinct names are kept.
        return macros.distinct().take(50) // Limit total macros
    }

    /**
     * Executes tracking URLs without waiting for response.
     * Always executes on background thread.
     * Use this for fire-and-forget tracking scenarios.
     */
    fun sendTrackingUrl(
        urlTemplate: String,
        macros: Map<String, String>
    ) {
        sendTrackingUrls(listOf(urlTemplate), macros)
    }

    /**
     * Executes multiple tracking URLs without waiting for responses.
     * Always executes on background thread.
     * Use this for fire-and-forget tracking scenarios with lists of URLs.
     */
    fun sendTrackingUrls(
        urlTemplates: List<String>,
        macros: Map<String, String>
    ) {
        // fireTrackingUrls executes requests synchronously, so this moves that work off the
        // caller's thread.
        Tasks.submitOnBackground {
            fireTrackingUrls(urlTemplates, macros)
        }
    }

    @Suppress("SimpleDateFormat")
    private fun formatTimestamp(): String {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US)
        // A new formatter per call, since SimpleDateFormat is not thread-safe; "Z" writes the
        // local offset such as "+0900".
        dateFormat.timeZone = TimeZone.getDefault()
        return dateFormat.format(Date())
    }

    /**
     * Filters and processes tracking URL templates - removes invalid URLs and processes macros
     */
    @VisibleForTesting
    fun resolveUrls(
        urlTemplates: List<String>,
        macros: Map<String, String>
    ): List<String> {
        // Blank templates and templates over MAX_URL_LENGTH are dropped; no request is made for
        // them.
        return urlTemplates
            .filter { !it.isNullOrBlank() && it.length <= MAX_URL_LENGTH }
            .mapNotNull { template ->
                try {
                    applyMacros(template, macros)
                } catch (e: Exception) {
                    NasLogger.logInfo(TAG, "Failed to process URL template: ${template.take(100)}...", e)
                    null
                }
            }
    }

    /**
     * Replaces [NAME] and %%NAME%% macros with URL-encoded values
     */
    private fun replaceMacros(input: String, macros: Map<String, String>): String {
        // Macros with blank values are skipped, so their placeholders stay in the URL for the
        // later replacement step.
        return macros
            .filterValues { !it.isNullOrBlank() }
            .toList()
            .fold(input) { result, (name, value) ->
                try {
                    // Encoding keeps values containing reserved characters such as "&" or "/" from
                    // changing the URL structure.
                    val encodedValue = Uri.encode(value)

                    result
                        .replace("[$name]", encodedValue)
                        .replace("%%${name}%%", encodedValue)

                } catch (e: Exception) {
                    NasLogger.logInfo(TAG, "Failed to replace macro $name", e)
                    result
                }
            }
    }

    /**
     * Applies macro substitution to URL template, replacing all occurrences of macro keys with corresponding values.
     * Default macros override values of the same key in the input macros.
     */
    private fun applyMacros(
        urlTemplate: String,
        macros: Map<String, String>
    ): String {
        return try {
            // Add default macros
            val allMacros = macros.toMutableMap()
            val adInfo = NeloReporter.reportConfig

            // Device identifiers
            allMacros["IFA"] = adInfo.advertisingId.orEmpty()
            // These defaults are written after copying the caller's map, so they replace any
            // caller values with the same keys.
            allMacros["IFATYPE"] = "aaid"
            allMacros["LIMITADTRACKING"] = BooleanConverter.toInt(adInfo.isLimitAdTrackingEnabled).toString()
            allMacros["DEVICEUA"] = AdsSdkManager.getAppIdentifier()
            allMacros["SERVERSIDE"] = "0" // Always client-side

            // Time & cache busting
            allMacros["TIMESTAMP"] = formatTimestamp()
            // One value feeds all three keys so every cache-busting placeholder in a URL agrees;
            // "random" is listed separately because replace is case-sensitive.
            val cacheBuster = generateCacheBuster()
            allMacros["CACHEBUSTING"] = cacheBuster
            allMacros["RANDOM"] = cacheBuster
            allMacros["random"] = cacheBuster

            // Step 1: Replace macros with default macros and provided macros
            val withMacros = replaceMacros(urlTemplate, allMacros)

            // Step 2: Find remaining macros
            val remainingMacros = extractMacroNames(withMacros)
            // Step 3 runs only when bracketed placeholders remain after substitution.
            if (remainingMacros.isEmpty()) return withMacros

            // Step 3: Replace remaining macros known to AppUtils with -1
            replaceMacros(
                withMacros,
                remainingMacros
                    .filter { AppUtils.getMacroNames().contains(it) }
                    .associateWith {
                        "-1"
                    }
            )
        } catch (e: Exception) {
            NasLogger.logInfo(TAG, "URL macro replacement failed", e)
            // On failure the raw template is still returned and fired, with its placeholders
            // unreplaced.
            urlTemplate
        }
    }

    /**
     * nextInt(90000000) gives 0 to 89999999; adding 10000000 gives 10000000 to 99999999, always
     * eight digits.
     */
    private fun generateCacheBuster() = (SecureRandom().nextInt(90000000) + 10000000).toString()

}
