/*
 * Boolean flag kept in SharedPreferences and readable from bundles; every read falls back to the
 * flag's default when the key is absent.
 */
package ads.init

import android.content.SharedPreferences
import android.os.Bundle
import app.ads.consent.PreferenceValue

class BooleanPreferenceValue(
    key: String,
    defaultValue: Boolean,
    @PreferenceValue.PreferenceFlags flags: Int,
    @PreferenceValue.PreferenceMode mode: Int
) : AdFlags.BaseFlag<Boolean>(key, defaultValue, flags, mode) {
    override fun writeToPrefs(prefs: SharedPreferences, value: Boolean) {
        // apply() writes asynchronously, so a failed write is not reported to the caller.
        prefs.edit().putBoolean(key, value).apply()
    }

    override fun readFromPrefs(prefs: SharedPreferences): Boolean = prefs.getBoolean(key, defaultValue)

    override fun readFromBundle(bundle: Bundle): Boolean = bundle.getBoolean(key, defaultValue)

    /**
     * Override bundles are read exactly like ordinary bundles.
     */
    override fun readFromOverrides(bundle: Bundle): Boolean = bundle.getBoolean(key, defaultValue)
}
