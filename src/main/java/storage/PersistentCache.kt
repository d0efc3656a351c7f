package storage

import android.content.Context
import com.naver.gfpsdk.internal.InternalGfpSdk
import org.json.JSONObject

/** JSON values the GFP SDK keeps across launches, stored in the app's private preferences. */
internal object PersistentCache {
    const val NAME = "com.naver.gfpsdk.persistent_cache"

    private fun preferences() =
        InternalGfpSdk.applicationContext.getSharedPreferences(NAME, Context.MODE_PRIVATE)

    /** Stores [json] under [key]; false when it is not valid JSON or could not be written. */
    @JvmStatic
    fun putJson(key: String, json: String): Boolean =
        runCatching { JSONObject(json) }.isSuccess && preferences().edit().putString(key, json).commit()

    /** The JSON stored under [key], or null when there is none or it can't be read. */
    @JvmStatic
    fun getJson(key: String): JSONObject? =
        preferences().getString(key, null)?.let { runCatching { JSONObject(it) }.getOrNull() }

    @JvmStatic
    fun remove(key: String) {
        preferences().edit().remove(key).apply()
    }
}
