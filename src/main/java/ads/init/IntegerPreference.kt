/*
 * Stores and reads an integer flag under its key by filling in the base flag's hooks for shared
 * preferences, a launch extras bundle and an override metadata bundle. Every read returns
 * defaultValue when the key is missing.
 */
package ads.init

import android.content.SharedPreferences
import android.os.Bundle
import app.ads.consent.PreferenceValue

class IntegerPreference(
    key: String,
    defaultValue: Int,
    @PreferenceValue.PreferenceFlags flags: Int,
    @PreferenceValue.PreferenceMode mode: Int
) : AdFlags.BaseFlag<Int>(key, defaultValue, flags, mode) {
    override fun writeToPrefs(sharedPreferences: SharedPreferences, value: Int) {
        // apply() updates the in-memory preferences at once and writes them to disk in the
        // background.
        sharedPreferences.edit().putInt(key, value).apply()
    }

    override fun readFromPrefs(sharedPreferences: SharedPreferences): Int {
        return sharedPreferences.getInt(key, defaultValue)
    }

    override fun readFromBundle(extras: Bundle): Int {
        return extras.getInt(key, defaultValue)
    }

    override fun readFromOverrides(metadata: Bundle): Int {
        return metadata.getInt(key, defaultValue)
    }
}
