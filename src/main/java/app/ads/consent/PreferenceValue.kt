/*
 * Defines a typed preference value whose getter may throw IllegalStateException. Companion
 * factories wrap a key, default, flags and mode into the ads.init implementations for Int, String
 * and Boolean. Flag constants are distinct bits, 1, 2 and 4, so they can be OR-combined. Mode
 * constants are 1 to 3, or -1 for none. The two annotations mark which Int parameter takes which
 * set.
 */
package app.ads.consent

import ads.init.BooleanPreferenceValue
import ads.init.IntegerPreference
import ads.init.StringPreferenceValue
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

interface PreferenceValue<T> {

    /**
     * The getter declares IllegalStateException, so Java callers see it as a checked exception and
     * must handle it.
     */
    @get:Throws(IllegalStateException::class)
    val value: T

    companion object {
        @JvmStatic
        fun ofInt(
            key: String,
            defaultValue: Int,
            @PreferenceFlags flags: Int,
            @PreferenceMode mode: Int
        ): PreferenceValue<Int> {
            return IntegerPreference(key, defaultValue, flags, mode)
        }

        @JvmStatic
        fun ofString(
            key: String,
            defaultValue: String,
            @PreferenceFlags flags: Int,
            @PreferenceMode mode: Int
        ): PreferenceValue<String> {
            return StringPreferenceValue(key, defaultValue, flags, mode)
        }

        @JvmStatic
        fun ofBoolean(
            key: String,
            defaultValue: Boolean,
            @PreferenceFlags flags: Int,
            @PreferenceMode mode: Int
        ): PreferenceValue<Boolean> {
            return BooleanPreferenceValue(key, defaultValue, flags, mode)
        }
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class PreferenceFlags {

        companion object {
            const val FLAG_ONE = 1
            /**
             * Each flag occupies its own bit, so FLAG_ONE or FLAG_FOUR gives 5 and both can still
             * be tested separately.
             */
            const val FLAG_TWO = 1 shl 1
            const val FLAG_FOUR = 1 shl 2
        }
    }

    @Retention(AnnotationRetention.RUNTIME)
    annotation class PreferenceMode {

        companion object {
            const val MODE_ONE = 1
            const val MODE_TWO = 2
            const val MODE_THREE = 3
            const val MODE_NONE = -1
        }
    }
}
