/*
 * Reads a JSON file from the app's assets and parses it with a new Gson instance, either into a
 * class or into a TypeToken's generic type. If the file cannot be opened or holds malformed JSON,
 * the stack trace is printed and null is returned.
 */
package com.minovo.android.util.extension

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import java.io.IOException
import java.io.InputStreamReader

inline fun <reified T> Context.readAssetJson(fileName: String, clazz: Class<T>): T? {
    return try {
        val inputStream = assets.open(fileName)
        // use closes the reader and its asset stream even when parsing throws, and Gson returns
        // null for an empty file.
        InputStreamReader(inputStream).use { Gson().fromJson(it, clazz) }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    } catch (e: JsonSyntaxException) {
        e.printStackTrace()
        null
    }
}

inline fun <reified T> Context.readAssetJsonType(fileName: String, typeToken: TypeToken<T>): T? {
    return try {
        val inputStream = assets.open(fileName)
        // A TypeToken keeps generic arguments such as List<Foo>, which a plain Class cannot carry.
        InputStreamReader(inputStream).use { Gson().fromJson<T>(it, typeToken.type) }
    } catch (e: IOException) {
        e.printStackTrace()
        null
    } catch (e: JsonSyntaxException) {
        e.printStackTrace()
        null
    }
}
