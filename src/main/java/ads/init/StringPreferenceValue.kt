/*
 * String flag kept in SharedPreferences and readable from bundles; every read falls back to the
 * flag's default when the key is absent.
 */
package ads.init

import android.content.SharedPreferences
import android.os.Bundle
import app.ads.consent.PreferenceValue

class StringPreferenceValue(
    key: String,
    defaultValue: String,
    @PreferenceValue.PreferenceFlags flags: Int,
    @PreferenceValue.PreferenceMode mode: Int
) : AdFlags.BaseFlag<String>(key, defaultValue, flags, mode) {
    override fun writeToPrefs(prefs: SharedPreferences, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    /**
     * The elvis operator covers the nullable platform return, so the result is never null.
     */
    override fun readFromPrefs(prefs: SharedPreferences): String = prefs.getString(key, defaultValue) ?: defaultValue

    /**
     * Bundle.getString with a default returns that default both for a missing key and for an
     * explicit null.
     */
    override fun readFromBundle(bundle: Bundle): String = bundle.getString(key, defaultValue)

    override fun readFromOverrides(bundle: Bundle): String = bundle.getString(key, defaultValue)
}
