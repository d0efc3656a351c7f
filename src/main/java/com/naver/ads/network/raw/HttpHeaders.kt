/*
 * Keeps HTTP headers in a map keyed by lowercased name, so lookups, set and remove ignore case
 * while each HttpHeader keeps its name as given. Entries can be read by iteration, as a string map
 * or as JSON. Parceling writes a count and then key/header pairs, and HttpHeadersCreator reads
 * them back in that order into a LinkedHashMap. The primary constructor, copy, getHeaders and
 * getHeaderMap share the backing map rather than copying it, so changes through one show in all.
 */
package com.naver.ads.network.raw

import android.os.Parcel
import android.os.Parcelable

import convert.JsonConvertible
import convert.MapConvertible

import java.util.Locale

import org.json.JSONObject

import parcel.ParcelModel

/**
 * The primary constructor stores the map as given; its keys must already be lowercased for
 * getHeader, set and remove to match them.
 */
@ParcelModel
class HttpHeaders(private val headers: MutableMap<String, HttpHeader>) : Parcelable, Iterable<HttpHeader>, MapConvertible<String>, JsonConvertible {

    constructor() : this(mutableMapOf())

    constructor(headers: Iterable<HttpHeader>) : this(
        headers.associateByTo(LinkedHashMap()) {
            // Names differing only in case collapse to one entry, and the later header wins.
            it.name.lowercase(Locale.ROOT)
        }
    )

    override fun toStringMap(): Map<String, String> {
        // Keys use each header's own name, not the lowercased map key.
        return mapNotNull {
            val key = it.name
            val value = it.value
            // Headers without a value are left out
            if (value == null) {
                null
            } else {
                key to value
            }
        }.toMap()
    }

    override fun toJson(): JSONObject {
        return try {
            JSONObject().apply {
                toStringMap().forEach {
                    // Unlike toStringMap, the JSON keys are lowercased.
                    put(it.key.normalizeKey(), it.value)
                }
            }
        } catch (e: Throwable) {
            // Any failure yields an empty object rather than a partial one.
            JSONObject()
        }
    }

    override fun iterator(): Iterator<HttpHeader> {
        return headers.values.iterator()
    }

    /**
     * By default the new instance shares this map, so edits to either show in both.
     */
    fun copy(headers: MutableMap<String, HttpHeader> = this.headers): HttpHeaders {
        return HttpHeaders(headers)
    }

    /**
     * Returns the live map, not a snapshot.
     */
    fun getHeaders(): Map<String, HttpHeader> {
        return headers
    }

    fun getHeader(name: String): HttpHeader? {
        return headers[name.normalizeKey()]
    }

    fun getValue(name: String): String? {
        return getHeader(name)?.value
    }

    fun getValues(name: String): List<String>? {
        return getHeader(name)?.getValues()
    }

    operator fun set(name: String, value: String?): HttpHeaders {
        // Replaces any header that matches without regard to case, dropping appended values;
        // set("Accept", "a") then set("ACCEPT", "b") leaves one header named "ACCEPT" with "b".
        headers[name.normalizeKey()] = HttpHeader(name, value)
        return this
    }

    fun set(pair: Pair<String, String?>): HttpHeaders {
        val (name, value) = pair
        headers[name.normalizeKey()] = HttpHeader(name, value)
        return this
    }

    override fun toString(): String {
        // A header without a value prints as "name=null".
        return headers.values.joinToString(", ") {
            "${it.name}=${it.value}"
        }
    }

    fun remove(name: String): HttpHeader? {
        return headers.remove(name.normalizeKey())
    }

    fun getHeaderMap(): Map<String, HttpHeader> {
        return headers
    }

    fun size(): Int {
        return headers.size
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HttpHeaders) return false
        // Compares lowercased keys and each header's name and value, so names differing only in
        // case are unequal.
        return headers == other.headers
    }

    override fun hashCode(): Int {
        return headers.hashCode()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The count must come first: createFromParcel reads it to know how many pairs follow.
        parcel.writeInt(headers.size)
        for (item in headers) {
            parcel.writeString(item.key)
            item.value.writeToParcel(parcel, flags)
        }
    }

    // Header names are looked up case-insensitively
    private fun String.normalizeKey(): String {
        return this.lowercase(Locale.ROOT)
    }

    class HttpHeadersCreator : Parcelable.Creator<HttpHeaders> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel): HttpHeaders {
            val size = parcel.readInt()
            val itemMap = LinkedHashMap<String?, HttpHeader>(size)
            for (i in 0 until size) {
                // Keys are read back as written, already lowercased, so they are not normalized
                // again.
                val key = parcel.readString()
                val value = HttpHeader.createFromParcel(parcel)
                itemMap[key] = value
            }
            return HttpHeaders(itemMap as MutableMap<String, HttpHeader>)
        }

        override fun newArray(size: Int): Array<HttpHeaders?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * These are canonical-case names; any of them finds its header because lookups lowercase
         * the name.
         */
        const val CACHE_CONTROL: String = "Cache-Control"
        const val CONTENT_LENGTH: String = "Content-Length"

        const val CONTENT_TYPE: String = "Content-Type"
        const val CONTENT_ENCODING: String = "Content-Encoding"

        const val ACCEPT: String = "Accept"
        const val ACCEPT_CHARSET: String = "Accept-Charset"

        const val ACCEPT_ENCODING: String = "Accept-Encoding"
        const val ACCEPT_LANGUAGE: String = "Accept-Language"
        const val ACCESS_CONTROL_REQUEST_HEADERS: String = "Access-Control-Request-Headers"
        const val ACCESS_CONTROL_REQUEST_METHOD: String = "Access-Control-Request-Method"
        const val AUTHORIZATION: String = "Authorization"
        const val CONNECTION: String = "Connection"
        const val COOKIE: String = "Cookie"
        const val USER_AGENT: String = "User-Agent"

        const val ACCEPT_RANGES: String = "Accept-Ranges"

        const val ACCESS_CONTROL_ALLOW_HEADERS: String = "Access-Control-Allow-Headers"
        const val ACCESS_CONTROL_ALLOW_METHODS: String = "Access-Control-Allow-Methods"
        const val ACCESS_CONTROL_ALLOW_ORIGIN: String = "Access-Control-Allow-Origin"

        @JvmField
        val CREATOR: Parcelable.Creator<HttpHeaders> = HttpHeadersCreator()
    }
}
