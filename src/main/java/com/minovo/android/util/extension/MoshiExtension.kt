/*
 * Holds one Moshi instance with KotlinJsonAdapterFactory, so Kotlin classes are adapted by
 * reflection. The helpers read or write single values and lists. On any exception, reading returns
 * null and writing falls back rather than throwing; the single-value helpers log the failure.
 */
package com.minovo.android.util.extension

import com.minovo.android.AppLog
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.ParameterizedType
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

val moshi: Moshi = Moshi.Builder()
    .add(KotlinJsonAdapterFactory())
    .build()

inline fun <reified T> String.fromJson(): T? {
    return try {
        moshi.adapter(T::class.java).fromJson(this)
    } catch (e: Exception) {
        AppLog.log("MOSHI --- fromJson failed: ${e.message}")
        null
    }
}

inline fun <reified T> String.fromJsonList(): List<T>? {
    return try {
        // T::class.java alone would drop the element type, so List<T> is built as a parameterized
        // type.
        val type = Types.newParameterizedType(List::class.java, T::class.java)
        moshi.adapter<List<T>>(type).fromJson(this)
    } catch (e: Exception) {
        null
    }
}

inline fun <reified T> T.toJson(): String {
    return try {
        // serializeNulls writes null properties as JSON nulls rather than omitting them.
        moshi.adapter(T::class.java).serializeNulls().lenient().toJson(this)
    } catch (e: Exception) {
        AppLog.log("MOSHI --- toJson failed: ${e.message}")
        ""
    }
}

inline fun <reified T> List<T>.toJsonList(): String {
    return try {
        val type: ParameterizedType = Types.newParameterizedType(List::class.java, T::class.java)
        moshi.adapter<List<T>>(type).toJson(this)
    } catch (e: Exception) {
        ""
    }
}
