package com.naver.gfpsdk

import android.content.Context
import ads.AdManager
import ads.AdType
import com.naver.gfpsdk.internal.AdCallResponse

/** Caches an ad call response (in memory and on disk) before its ads are rendered. */
internal object AdPreloader {
    fun preload(context: Context, adCallResponse: AdCallResponse, callback: AdManager.ShowCallback) {
        val response = adCallResponse.copy(cachedTimeMillis = System.currentTimeMillis())
        AdCallResponseCache.put(context, response.adUnit, AdType.Memory, response, null)
        AdCallResponseCache.put(context, response.adUnit, AdType.Disk, response, callback)
    }
}
