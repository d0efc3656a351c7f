package com.naver.gfpsdk

import android.content.Context
import ads.AdManager
import ads.AdType
import ads.ApiException
import com.naver.gfpsdk.internal.AdCallResponse
import org.json.JSONObject
import tasks.TaskExecutors
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/** Cache of ad call responses per ad unit, kept in memory or as JSON files on disk (behind ads.AdManager). */
internal object AdCallResponseCache {
    private val memory = ConcurrentHashMap<String, AdCallResponse>()

    private fun dir(context: Context) = File(context.cacheDir, "gfp_ad_cache")

    private fun file(context: Context, adUnitId: String) = File(dir(context), "$adUnitId.json")

    fun initialize(context: Context, adUnitId: String) {
        dir(context).mkdirs()
    }

    fun clear(context: Context) {
        memory.clear()
        dir(context).deleteRecursively()
    }

    fun get(context: Context, adUnitId: String, type: AdType): AdCallResponse? = when (type) {
        AdType.Memory -> memory[adUnitId]
        AdType.Disk -> file(context, adUnitId).takeIf { it.isFile }
            ?.let { runCatching { AdCallResponse.fromJson(JSONObject(it.readText())) }.getOrNull() }
    }

    /** Stores [response]; a disk write runs in the background and reports to [listener] on the main thread. */
    fun put(context: Context, adUnitId: String, type: AdType, response: AdCallResponse, listener: AdManager.ShowCallback?) {
        when (type) {
            AdType.Memory -> {
                memory[adUnitId] = response
                listener?.onSuccess()
            }
            AdType.Disk -> TaskExecutors.background().execute {
                val result = runCatching {
                    dir(context).mkdirs()
                    file(context, adUnitId).writeText(response.toJson().toString())
                }
                TaskExecutors.MAIN_THREAD.execute {
                    result.exceptionOrNull()?.let { listener?.onError(ApiException.FileIO(it.message, it)) }
                        ?: listener?.onSuccess()
                }
            }
        }
    }

    fun load(
        context: Context,
        adUnitId: String,
        type: AdType,
        callback: AdManager.LoadCallback,
        isReload: Boolean,
        showListener: AdManager.ShowCallback?,
    ) {
        val response = get(context, adUnitId, type)
        if (response == null) {
            callback.onError(ApiException.NotFound("No cached ad for $adUnitId"))
            return
        }
        callback.onLoaded(response)
        // A reload stores the served response again with a fresh cache time.
        if (isReload) {
            put(context, adUnitId, type, response.copy(cachedTimeMillis = System.currentTimeMillis()), showListener)
        }
    }

    /** Writes the response held in memory for [adUnitId] to the [type] store. */
    fun storeFromMemory(context: Context, adUnitId: String, type: AdType, showListener: AdManager.ShowCallback?) {
        val response = memory[adUnitId]
        if (response == null) {
            showListener?.onError(ApiException.NotFound("No cached ad for $adUnitId"))
        } else {
            put(context, adUnitId, type, response, showListener)
        }
    }
}
