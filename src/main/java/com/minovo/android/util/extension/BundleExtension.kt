/*
 * Reads a typed value from a Bundle that may be null, falling back to a default whenever it
 * cannot.
 */
package com.minovo.android.util.extension

import android.os.Build
import android.os.Bundle
import android.os.Parcelable

inline fun <reified T>
Bundle?.getBundleValue(key: String, defaultValue: T): T {
    return try {
        this?.let {
            // The getter is chosen by the runtime type of defaultValue, not by T. A null default,
            // or a type not listed, skips the Bundle and returns the default. The primitive
            // getters return the default when the key is missing.
            val value = when (defaultValue) {
                is String -> this@getBundleValue.getString(key, defaultValue) ?: defaultValue
                is Int -> this@getBundleValue.getInt(key, defaultValue)
                is Boolean -> this@getBundleValue.getBoolean(key, defaultValue)
                is Long -> this@getBundleValue.getLong(key, defaultValue)
                is Double -> this@getBundleValue.getDouble(key, defaultValue)
                is Float -> this@getBundleValue.getFloat(key, defaultValue)
                is Parcelable -> {
                    // Android 13 added the class-checked getParcelable overload; older levels use
                    // the untyped one and cast.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        this@getBundleValue.getParcelable(key, T::class.java)
                    } else {
                        this@getBundleValue.getParcelable(key) as T?
                    }
                }
                else -> defaultValue
            }

            // A null Parcelable result, or a value that is not a T, falls back to defaultValue.
            value as? T ?: defaultValue
        } ?: defaultValue

    } catch (e: Exception) {
        // Any exception thrown while reading is printed and replaced by the default.
        e.printStackTrace()
        return defaultValue
    }
}
