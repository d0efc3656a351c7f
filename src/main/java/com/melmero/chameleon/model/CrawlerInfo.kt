/*
 * Collects URL history and log entries in two LogArray buffers kept in the companion, so every
 * caller in the process shares them. toZipJson drives the export: getZipJson copies both buffers
 * into JSON arrays and clears them, then the JSON text is gzipped as UTF-8 and Base64-encoded. The
 * result is wrapped under a "gzip" key in a Gson JsonObject. Each export drains whatever was
 * collected since the previous one.
 */
package com.melmero.chameleon.model

import android.util.Base64
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.melmero.chameleon.utils.ChameleonLog
import java.io.ByteArrayOutputStream
import java.io.Closeable
import java.io.IOException
import java.util.zip.GZIPOutputStream
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class CrawlerInfo : Closeable {

    companion object {
        /**
         * Read by index during export and emptied by every export.
         */
        var urlHistory = LogArray()
        var log = LogArray()

        fun close() {
            urlHistory.clear()
            log.clear()
        }

        /**
         * Gives {"gzip": "<base64>"} as a Gson object by reparsing the org.json text, or null when
         * compression failed.
         */
        fun toZipJson(): JsonObject? {

            val parser = JsonParser()
            val jsonObject = JSONObject()

            val gSon = getZipJson()
            close()

            gSon?.run {
                jsonObject.put("gzip", this)
                return parser.parse(jsonObject.toString()) as JsonObject
            }
            return null
        }

        /**
         * Builds {"urlHistory":[...],"log":[...]} in buffer order; an empty buffer yields an empty
         * array rather than a missing key.
         */
        private fun getZipJson(): String? {
            val gSon = JSONObject()
            val urlHistoryArray = JSONArray()
            val logArray = JSONArray()

            if (urlHistory.isNotEmpty()) {
                for (i in 0 until urlHistory.size) {
                    urlHistoryArray.put(urlHistory[i])
                }
            }

            if (log.isNotEmpty()) {
                for (i in 0 until log.size) {
                    logArray.put(log[i])
                }
            }

            // Buffers are cleared before compression runs, so if gzip fails the entries are gone
            // and toZipJson returns null.
            close()

            try {
                gSon.put("urlHistory", urlHistoryArray)
                gSon.put("log", logArray)
            } catch (e: JSONException) {
                ChameleonLog.e(e.message)
            }
            val convertByteArray = Compress(gSon.toString())

            // Base64.DEFAULT inserts line breaks into long output, and the text is kept with them.
            return convertByteArray?.run { Base64.encodeToString(this, Base64.DEFAULT) }
        }

        /**
         * Closing the gzip stream before toByteArray writes the gzip trailer, so the bytes form a
         * complete payload. Returns null on IOException.
         */
        private fun Compress(data: String): ByteArray? {
            // The input length is only a starting capacity; the buffer grows as needed.
            val bos = ByteArrayOutputStream(data.length)
            var gzip: GZIPOutputStream? = null
            var resultByte: ByteArray? = null
            try {
                gzip = GZIPOutputStream(bos)
                gzip.write(data.toByteArray(Charsets.UTF_8))
                gzip.close()
                resultByte = bos.toByteArray()
                bos.close()
                resultByte!!.toString()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            return resultByte
        }

    }

    override fun close() {

    }

}
