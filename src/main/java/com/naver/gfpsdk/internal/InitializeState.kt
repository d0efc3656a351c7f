/*
 * Records the steps of SDK initialization as sub-events on an inspector event of type INITIALIZE.
 * Each public callback builds one SubEvent subclass inside a lambda passed to addSubEvent: a
 * version check, a request URI, a cached or API result, or a failure. Each subclass extends the
 * base JSON from super.toJson with its own keys and has a readable toString for display.
 */
package com.naver.gfpsdk.internal

import androidx.annotation.VisibleForTesting
import net.jalvovia.HttpRequest
import com.naver.ads.network.Response
import org.json.JSONObject

internal class InitializeState : InspectorEvent() {
    override val type: EventType = EventType.INITIALIZE

    /**
     * The comparison uses equals, so two nulls count as the same version, while a null against any
     * string counts as a difference.
     */
    fun checkVersion(cachedVersion: String?, currentVersion: String?) {
        addSubEvent(cachedVersion != currentVersion) {
            CacheOutdated(cachedVersion, currentVersion)
        }
    }

    /**
     * Wraps the throwable in a Failed sub-event, which reports itself as an error.
     */
    fun onError(error: Throwable) {
        addSubEvent {
            Failed(error)
        }
    }

    fun onCacheLoaded(jsonObject: JSONObject) {
        addSubEvent {
            Result(Result.Source.CACHE, jsonObject.toString())
        }
    }

    /**
     * Stores the raw HTTP body string rather than the parsed response, so the record shows exactly
     * what the server returned.
     */
    fun onApiResponse(response: Response<InitializationResponse>) {
        addSubEvent {
            Result(Result.Source.API, response.httpResponse.getBodyAsString())
        }
    }

    fun onRequest(request: HttpRequest) {
        addSubEvent {
            RequestedUri(request.properties.uri.toString())
        }
    }

    internal class Failed internal constructor(error: Throwable) : SubEvent() {
        val error: Throwable
        val errorMessage: String?

        override val isError: Boolean
            get() = true

        /**
         * The message is copied once at construction and may be null.
         */
        init {
            this.error = error
            this.errorMessage = error.message
        }

        override fun toJson(): JSONObject {
            val jsonObject = super.toJson()
            // If errorMessage is null, put removes the key, so the JSON has no errorMessage entry.
            jsonObject.put(Keys.KEY_ERROR_MESSAGE, errorMessage)
            return jsonObject
        }

        override fun toString(): String {
            return "Initialization failed: $errorMessage"
        }

        @VisibleForTesting
        internal object Keys {
            const val KEY_ERROR_MESSAGE = "errorMessage"
        }
    }

    internal class RequestedUri internal constructor(uri: String) : SubEvent() {
        val uri: String

        init {
            this.uri = uri
        }

        override fun toJson(): JSONObject {
            val jsonObject = super.toJson()
            jsonObject.put(Keys.KEY_URI, uri)
            return jsonObject
        }

        override fun toString(): String {
            return "Initialization requested to: " + uri
        }

        @VisibleForTesting
        internal object Keys {
            const val KEY_URI = "uri"
        }
    }

    internal class CacheOutdated internal constructor(cachedVersion: String?, currentVersion: String?) :
        SubEvent() {
        val cachedVersion: String?
        val currentVersion: String?

        init {
            this.cachedVersion = cachedVersion
            this.currentVersion = currentVersion
        }

        override fun toJson(): JSONObject {
            val jsonObject = super.toJson()
            // Either version being null leaves its key out, because org.json removes keys put with
            // null.
            jsonObject.put(Keys.KEY_CACHED_VERSION, this.cachedVersion)
            jsonObject.put(Keys.KEY_CURRENT_VERSION, this.currentVersion)
            return jsonObject
        }

        override fun toString(): String {
            return "Initialization cache outdated: cachedVersion: $cachedVersion, currentVersion: $currentVersion"
        }

        @VisibleForTesting
        internal object Keys {
            const val KEY_CACHED_VERSION = "cachedVersion"
            const val KEY_CURRENT_VERSION = "currentVersion"
        }
    }

    /**
     * Keeps the initialization JSON as text together with whether it came from the local cache or
     * the API.
     */
    internal class Result internal constructor(
        val source: Source,
        val json: String
    ) : SubEvent() {

        internal enum class Source {
            CACHE,
            API
        }

        @VisibleForTesting
        internal object Keys {
            const val KEY_SOURCE = "source"
            const val KEY_JSON = "json"
        }

        /**
         * Recomputed on every access by pretty-printing the stored text.
         */
        val formattedJson: String
            get() = InspectorEvent.prettyJson(json)

        override fun toJson(): JSONObject {
            val jsonObject = super.toJson()
            jsonObject.put(Keys.KEY_SOURCE, source.name)
            // The text is parsed again so it nests as an object rather than a quoted string; text
            // that is not a JSON object makes this throw.
            jsonObject.put(Keys.KEY_JSON, JSONObject(this.json))
            return jsonObject
        }

        override fun toString(): String {
            val sb = StringBuilder()
                .append("Source: ").append(this.source)
                .append("\n------- InitializeResponse JSON start -------\n")
                .append(this.json)
                .append("\n------- InitializeResponse JSON end -------\n")
            // The trim drops the trailing newline after the end marker.
            return sb.toString().trim()
        }
    }
}
