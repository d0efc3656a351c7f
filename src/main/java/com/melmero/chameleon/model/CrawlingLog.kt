/*
 * Gathers URL history and log lines in two process-wide LogArray buffers held by the companion.
 * toZipJson calls getZipJson, which turns both buffers into JSON arrays, empties them, gzips the
 * JSON text and Base64-encodes the result. toZipJson then nests that string under "gzip" and
 * converts it to a Gson JsonObject. Because the buffers are cleared on each call, two exports in a
 * row give the second one empty arrays.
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

class CrawlingLog : Closeable {

    companion object {
        /**
         * Shared by all callers; drained on each export.
         */
        var urlHistory = LogArray()
        var log = LogArray()

        fun close() {
            urlHistory.clear()
            log.clear()
        }

        /**
         * The put of the Base64 string can throw JSONException, and it is passed to the caller
         * rather than caught.
         */
        @Throws(JSONException::class)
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
         * Both arrays keep buffer order and are always present, even if empty, so the output looks
         * like {"urlHistory":[],"log":[]}.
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

            // Clearing comes before compression, so a gzip failure loses the collected entries.
            close()

            try {
                gSon.put("urlHistory", urlHistoryArray)
                gSon.put("log", logArray)
            } catch (e: JSONException) {
                ChameleonLog.e(e.message)
            }
            val convertByteArray = Compress(gSon.toString())

            // With Base64.DEFAULT, long output contains line breaks.
            return convertByteArray?.run { Base64.encodeToString(this, Base64.DEFAULT) }
        }

        /**
         * The gzip stream must be closed before reading the byte buffer so the trailer is
         * included. An IOException leaves the result null.
         */
        private fun Compress(data: String): ByteArray? {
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
