package app.event.breadcrumb

import ads.util.TimestampFormatter
import convert.MapConvertible
import json.JsonSerializable
import android.os.Bundle
import java.util.Date
import java.util.TimeZone
import org.json.JSONArray
import org.json.JSONObject
import kotlin.jvm.JvmOverloads

/**
 * JSON representation of a breadcrumb event.
 *
 * Converts event data and metadata into a JSON structure.
 */
data class EventBreadcrumb @JvmOverloads constructor(
    val type: String,
    val category: String,
    val data: Map<String, Any?>,
    val message: String = "",
    val timestamp: Date = TimestampFormatter.now(),
) : JsonSerializable {

    /**
     * Converts a value to a JSON-compatible representation.
     *
     * @param value The value to convert.
     * @return The converted value, or null if the value is null.
     */
    private fun convertValue(value: Any?): Any? =
        when (value) {
            // Branch order matters: JsonSerializable and JsonSource are tried before the generic
            // types, and MapConvertible before Map, so a value matching several uses the first. A
            // null result put into a JSONObject removes the key, so data "a" to null yields no "a"
            // key.
            null -> null
            is JsonSerializable -> value.toJson()
            is JsonSource -> value.toJsonValue()
            is JSONObject -> value
            is JSONArray -> value
            is Number -> value
            is Boolean, is String -> value
            is Date -> TimestampFormatter.format(value)
            is Collection<*> -> toJsonArray(value)
            is Array<*> -> toJsonArray(value.asList())
            is MapConvertible<*> -> mapToJson(value.toStringMap())
            is Map<*, *> -> mapToJson(value)
            is Bundle -> bundleToJson(value)
            is TimeZone -> value.id
            else -> value.toString()
        }

    /**
     * Converts a collection of values to a JSON array.
     *
     * @param values The collection of values to convert.
     * @return The converted JSON array.
     */
    private fun toJsonArray(values: Collection<*>): JSONArray = JSONArray().apply {
        values.forEach { item ->
            put(convertValue(item))
        }
    }

    /**
     * Converts the breadcrumb to a JSON object.
     *
     * The message is only included when it is not blank.
     *
     * @return The JSON object representation.
     */
    override fun toJson(): JSONObject = JSONObject().apply {
        put("type", type)
        put("category", category)
        put("data", dataToJson())
        if (message.isNotBlank()) put("message", message)
        put("timestamp", TimestampFormatter.format(timestamp))
    }

    /**
     * Converts event data to a JSON object.
     *
     * Values that fail to convert are put unchanged.
     *
     * @return The JSON object representation of the data.
     */
    private fun dataToJson(): JSONObject = JSONObject().apply {
        data.forEach { (key, value) ->
            val result: Any? = runCatching {
                // Any Throwable from converting one entry, such as a failing toJson, is caught
                // here, so that entry keeps its raw value and the rest of the breadcrumb still
                // converts.
                convertValue(value)
            }.fold(
                onSuccess = { it },
                onFailure = { value }
            )

            put(key, result)
        }
    }

    /**
     * Converts a bundle to a JSON object.
     *
     * @param bundle The bundle to convert.
     * @return The JSON object representation of the bundle.
     */
    private fun bundleToJson(bundle: Bundle): JSONObject = JSONObject().apply {
        for (key in bundle.keySet()) {
            val value = bundle.get(key)
            // Null bundle values are skipped, so their keys are left out of the output.
            if (value != null) put(key, convertValue(value))
        }
    }

    /**
     * Converts a map to a JSON object.
     *
     * @param map The map to convert.
     * @return The JSON object representation of the map.
     */
    private fun mapToJson(map: Map<*, *>): JSONObject = JSONObject().apply {
        // Entries whose key is not a String are dropped without notice, and nested values are
        // converted recursively.
        map.forEach { (key, value) ->
            if (key is String) {
                put(key, convertValue(value))
            }
        }
    }

    /**
     * Provides a string representation of the breadcrumb.
     *
     * @return The formatted string representation.
     */
    override fun toString(): String = runCatching {
        // If building the JSON throws, a fixed message is returned, so toString never throws.
        toJson().toString()
    }.getOrDefault("Error forming toString output.")
}
