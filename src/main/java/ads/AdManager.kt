/*
 * Offers a singleton facade whose static methods pass ad setup, loading, showing and teardown
 * straight to AdCallResponseCache, with the caller's context, ad unit id, type and callbacks
 * unchanged. Results come back through LoadCallback and ShowCallback, and both report failures as
 * ApiException.
 */
package ads

import android.content.Context
import com.naver.gfpsdk.internal.AdCallResponse
import com.naver.gfpsdk.AdCallResponseCache

internal object AdManager {

    interface LoadCallback {
        fun onLoaded(response: AdCallResponse)
        fun onError(error: ApiException)
    }

    interface ShowCallback {
        fun onSuccess()
        fun onError(error: ApiException)
    }

    @JvmStatic
    fun initialize(context: Context, adUnitId: String) {
        AdCallResponseCache.initialize(context, adUnitId)
    }

    @JvmStatic
    fun release(context: Context) {
        AdCallResponseCache.clear(context)
    }

    @JvmStatic
    fun loadAd(
        context: Context,
        adUnitId: String,
        type: AdType,
        callback: LoadCallback,
        isReload: Boolean = true,
        showListener: ShowCallback? = null,
    ) {
        AdCallResponseCache.load(context, adUnitId, type, callback, isReload, showListener)
    }

    @JvmStatic
    fun showAd(
        context: Context,
        adUnitId: String,
        type: AdType,
        showListener: ShowCallback? = null,
    ) {
        AdCallResponseCache.storeFromMemory(context, adUnitId, type, showListener)
    }
}
