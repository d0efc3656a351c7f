package ads.util

import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

/**
 * Represents a [Bundle] wrapper that provides access to its content in a synchronized fashion.
 *
 */
class BundleBuilder {
    /**
     * The underlying [Bundle] object.
     *
     */
    val bundle: Bundle = Bundle()

    /**
     * Gets a boolean from the underlying [Bundle].
     *
     * @param key the key to find the value for
     * @return the value mapped to the specified key or `false` if there is no value
     */
    fun getBoolean(key: String): Boolean {
        // No lock is taken here; the synchronized getBooleanOrDefault takes it, so the read is
        // still guarded. getInt and getLong follow the same pattern.
        return getBooleanOrDefault(key, false)
    }

    /**
     * Gets a boolean from the underlying [Bundle] or the specified default value
     * if no value is found.
     *
     * @param key the key to find the value for
     * @param defaultValue a value to return if there is no boolean mapped to the specified key
     * @return the value mapped to the specified key or the specified default value if there is no value
     */
    @Synchronized
    fun getBooleanOrDefault(key: String, defaultValue: Boolean): Boolean {
        // A key mapped to a value of another type also yields the default rather than an
        // exception; Bundle only logs the type mismatch.
        return bundle.getBoolean(key, defaultValue)
    }

    /**
     * Gets an int from the underlying [Bundle].
     *
     * @param key the key to find the value for
     * @return the value mapped to the specified key or `0` if there is no value
     */
    fun getInt(key: String): Int {
        return getIntOrDefault(key, 0)
    }

    /**
     * Gets an int from the underlying [Bundle] or the specified default value
     * if no value is found.
     *
     * @param key the key to find the value for
     * @param defaultValue a value to return if there is no int mapped to the specified key
     * @return the value mapped to the specified key or the specified default value if there is no value
     */
    @Synchronized
    fun getIntOrDefault(key: String, defaultValue: Int): Int {
        return bundle.getInt(key, defaultValue)
    }

    /**
     * Gets a long integer from the underlying [Bundle].
     *
     * @param key the key to find the value for
     * @return the value mapped to the specified key or `0L` if there is no value
     */
    fun getLong(key: String): Long {
        return getLongOrDefault(key, 0L)
    }

    /**
     * Gets a long integer from the underlying [Bundle] or the specified default value
     * if no value is found.
     *
     * @param key the key to find the value for
     * @param defaultValue a value to return if there is no long integer mapped to the specified key
     * @return the value mapped to the specified key or the specified default value if there is no value
     */
    @Synchronized
    fun getLongOrDefault(key: String, defaultValue: Long): Long {
        return bundle.getLong(key, defaultValue)
    }

    /**
     * Gets a [Parcelable] object from the underlying [Bundle].
     *
     * @param key the key to find the value for
     * @return the value mapped to the specified key or `null`
     */
    @Synchronized
    fun <T : Parcelable> getParcelable(key: String): T? {
        // The cast to T is unchecked, so a Parcelable of a different type fails with
        // ClassCastException where the caller uses the result, not here.
        return bundle.getParcelable(key)
    }

    /**
     * Gets a [Serializable] object from the underlying [Bundle].
     *
     * @param key the key to find the value for
     * @return the value mapped to the specified key or `null`
     */
    @Synchronized
    fun getSerializable(key: String): Serializable? {
        return bundle.getSerializable(key)
    }

    /**
     * Gets a [String] object from the underlying [Bundle].
     *
     * @param key the key to find the value for
     * @return the value mapped to the specified key or `null`
     */
    @Synchronized
    fun getString(key: String): String? {
        return bundle.getString(key)
    }

    /**
     * Gets a [String] object from the underlying [Bundle] or the specified default value if no value is found.
     *
     * @param key the key to find the value for
     * @param defaultValue a value to return if there is no string mapped to the specified key
     * @return the value mapped to the specified key or the specified default value if there is no value
     */
    @Synchronized
    fun getStringOrDefault(key: String, defaultValue: String): String? {
        // The default is also returned when the key holds an explicit null or a non-String value.
        return bundle.getString(key, defaultValue)
    }

    /**
     * Gets a [Array] of [String] objects from the underlying [Bundle].
     *
     * @param key the key to find the value for
     * @return the value mapped to the specified key or `null`
     */
    @Synchronized
    fun getStringArray(key: String): Array<String>? {
        return bundle.getStringArray(key)
    }

    /**
     * Gets a [ArrayList] of [String] objects from the underlying [Bundle].
     *
     * @param key the key to find the value for
     * @return the value mapped to the specified key or `null`
     */
    @Synchronized
    fun getStringArrayList(key: String): ArrayList<String>? {
        return bundle.getStringArrayList(key)
    }

    /**
     * Inserts a value given a key into the underlying [Bundle].
     *
     * @param key the key to map the value to
     * @param value the boolean to be mapped to the given key
     */
    @Synchronized
    fun putBoolean(key: String, value: Boolean) {
        // Overwrites any earlier mapping for the key, whatever type it held.
        bundle.putBoolean(key, value)
    }

    /**
     * Inserts a value given a key into the underlying [Bundle].
     *
     * @param key the key to map the value to
     * @param value the int to be mapped to the given key
     */
    @Synchronized
    fun putInt(key: String, value: Int) {
        bundle.putInt(key, value)
    }

    /**
     * Inserts a value given a key into the underlying [Bundle].
     *
     * @param key the key to map the value to
     * @param value the long integer to be mapped to the given key
     */
    @Synchronized
    fun putLong(key: String, value: Long) {
        bundle.putLong(key, value)
    }

    /**
     * Inserts a value given a key into the underlying [Bundle].
     *
     * @param key the key to map the value to
     * @param value the [Parcelable] object to be mapped to the given key
     */
    @Synchronized
    fun putParcelable(key: String, value: Parcelable?) {
        bundle.putParcelable(key, value)
    }

    /**
     * Inserts a value given a key into the underlying [Bundle].
     *
     * @param key the key to map the value to
     * @param value the [Serializable] object to be mapped to the given key
     */
    @Synchronized
    fun putSerializable(key: String, value: Serializable?) {
        bundle.putSerializable(key, value)
    }

    /**
     * Inserts a value given a key into the underlying [Bundle].
     *
     * @param key the key to map the value to
     * @param value the [String] object to be mapped to the given key
     */
    @Synchronized
    fun putString(key: String, value: String?) {
        // A null value keeps the key present but mapped to null; getString then returns null and
        // getStringOrDefault returns the default.
        bundle.putString(key, value)
    }

    /**
     * Inserts a value given a key into the underlying [Bundle].
     *
     * @param key the key to map the value to
     * @param value the [Array] of [String] objects to be mapped to the given key
     */
    @Synchronized
    fun putStringArray(key: String, value: Array<String>?) {
        bundle.putStringArray(key, value)
    }

    /**
     * Inserts a value given a key into the underlying [Bundle].
     *
     * @param key the key to map the value to
     * @param value the [ArrayList] of [String] objects to be mapped to the given key
     */
    @Synchronized
    fun putStringArrayList(key: String, value: ArrayList<String>?) {
        bundle.putStringArrayList(key, value)
    }

    /**
     * Replaces all the contents of the underlying [Bundle] with the
     * contents of the specified [Bundle].
     *
     * @param bundle the content for the new [Bundle]
     */
    @Synchronized
    fun replaceAll(bundle: Bundle) {
        // Both steps run under one lock, so no synchronized reader sees old and new contents
        // mixed. Clearing first drops keys the new bundle lacks, which putAll alone would keep.
        this.bundle.clear()
        this.bundle.putAll(bundle)
    }

    /**
     * Creates a copy of the underlying [Bundle].
     *
     * @return a copy of the underlying [Bundle]
     */
    @Synchronized
    fun copy(): Bundle {
        // Shallow copy: the new Bundle has its own mappings, but arrays, lists and other objects
        // inside are shared with this one.
        return Bundle(bundle)
    }
}
