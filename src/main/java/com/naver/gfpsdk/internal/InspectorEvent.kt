/*
 * Records one inspector event, either initialization or an ad call, together with timestamped
 * sub-events, and renders it as JSON or as a plain-text log. Sub-events arrive through
 * addSubEvent, which builds each one only when logging is enabled and logs any failure instead of
 * passing it on to the caller. The event counts as failed when any sub-event flags an error.
 * toJson puts that flag next to the ID, the formatted creation time and the serialized sub-events.
 * Companion helpers format timestamps and pretty-print JSON or XML payloads that sub-events may
 * carry.
 */
package com.naver.gfpsdk.internal

import androidx.annotation.VisibleForTesting
import json.JsonSerializable
import com.naver.ads.NasLogger
import java.io.StringReader
import java.io.StringWriter
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentLinkedQueue
import javax.xml.parsers.DocumentBuilderFactory
import javax.xml.transform.OutputKeys
import javax.xml.transform.TransformerFactory
import javax.xml.transform.dom.DOMSource
import javax.xml.transform.stream.StreamResult
import org.json.JSONArray
import org.json.JSONObject
import org.xml.sax.InputSource

internal sealed class InspectorEvent : JsonSerializable {

    abstract val type: EventType
    /**
     * A random ID is generated for each instance and is written as the JSON id.
     */
    val uuid: String = UUID.randomUUID().toString()
    val createdAt = System.currentTimeMillis()
    /**
     * A concurrent queue lets several threads add sub-events while keeping them in insertion
     * order.
     */
    val subEvents = ConcurrentLinkedQueue<SubEvent>()

    internal enum class EventType {
        INITIALIZE,
        AD_CALL,
    }

    @VisibleForTesting(otherwise = 4)
    fun addSubEvent(isEnabled: Boolean = true, subEventBlock: () -> SubEvent) {
        // Returning before the block is invoked means a disabled event never builds the sub-event.
        if (!isEnabled) {
            return
        }
        // runCatching also covers exceptions thrown by the block itself, so a failing block adds
        // nothing and only logs under TAG.
        runCatching {
            subEvents.add(subEventBlock())
        }.onFailure { e -> NasLogger.logError(TAG, "exception during logging: %s", e) }
    }

    open val formattedCreatedAt: String get() = formatDate(createdAt)

    open fun isFailed(): Boolean {
        // any on an empty queue returns false, so an event with no sub-events is never failed.
        return subEvents.any { subEvent -> subEvent.isError }
    }

    /**
     * toList copies the queue, so callers get a fixed snapshot while other threads keep adding.
     */
    val subEventsList: List<SubEvent> get() = subEvents.toList()

    override fun toJson(): JSONObject = JSONObject().apply {
        put(InspectorEventKeys.TYPE, type.name)
        put(InspectorEventKeys.ID, uuid)
        put(InspectorEventKeys.CREATED_AT, formattedCreatedAt)
        put(InspectorEventKeys.IS_FAILED, isFailed())
        put(InspectorEventKeys.SUB_EVENTS, JSONArray(subEventsList.map { it.toJson() }))
    }

    internal abstract class SubEvent : JsonSerializable {
        open val createdAt = System.currentTimeMillis()
        open val isError: Boolean = false

        open val formattedCreatedAt: String get() = formatDate(createdAt)

        override fun toJson(): JSONObject = JSONObject().apply {
            // For an anonymous subclass simpleName is null, and JSONObject.put with a null value
            // leaves the key out.
            put(SubEventKeys.TYPE_NAME, this@SubEvent::class.simpleName)
            put(SubEventKeys.CREATED_AT, formattedCreatedAt)
            put(SubEventKeys.IS_ERROR, isError)
        }

        @VisibleForTesting
        internal object SubEventKeys {
            const val TYPE_NAME = "typeName"
            const val CREATED_AT = "createdAt"
            const val IS_ERROR = "isError"
        }
    }

    /**
     * Writes a header line, then each sub-event's class name and time followed by its own
     * toString. trim drops the final newline.
     */
    override fun toString(): String {
        return buildString {
            append("$type at ${formatDate(createdAt)}")
            append("\n-------- SubEvents start -------\n")
            subEvents.forEach {
                append("${it::class.simpleName} at ${it.formattedCreatedAt}")
                append('\n')
                append(it.toString())
                append('\n')
            }
            append("-------- SubEvents end -------")
            append("\n")
        }.trim()
    }

    @VisibleForTesting
    object InspectorEventKeys {
        const val TYPE = "type"
        const val SUB_EVENTS = "subEvents"
        const val ID = "id"
        const val CREATED_AT = "createdAt"
        const val IS_FAILED = "isFailed"
    }

    companion object {

        const val TAG = "InspectorEvent"
        const val JSON_INDENT_SIZE = 4
        const val SUB_EVENT_INDENT_SIZE = 4

        /**
         * Each call gets a new formatter from the dateFormat getter, so no SimpleDateFormat
         * instance is shared between threads.
         */
        fun formatDate(date: Long): String {
            return dateFormat.format(date)
        }

        fun prettyJson(json: String): String {
            // Throws JSONException when the input is not a JSON object, including a JSON array.
            // Unlike prettyXml, it does not fall back to the input.
            return JSONObject(json).toString(JSON_INDENT_SIZE)
        }

        // Falls back to the input when it cannot be parsed or transformed
        fun prettyXml(xml: String): String {
            return runCatching {
                val documentBuilderFactory = DocumentBuilderFactory.newInstance().apply {
                    // Keep external entities out; parsers without these features ignore the setting
                    runCatching { setFeature("http://xml.org/sax/features/external-general-entities", false) }
                    runCatching { setFeature("http://xml.org/sax/features/external-parameter-entities", false) }
                }
                val document = documentBuilderFactory
                    .newDocumentBuilder()
                    .parse(InputSource(StringReader(xml)))

                val transformer = TransformerFactory.newInstance().newTransformer().apply {
                    setOutputProperty(OutputKeys.INDENT, "yes")
                    // indent-amount is an Apache-specific output property. A transformer that
                    // rejects it throws, and getOrDefault then returns the unformatted input.
                    setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "$SUB_EVENT_INDENT_SIZE")
                }
                val writer = StringWriter()
                // OMIT_XML_DECLARATION is not set, so the output starts with an XML declaration.
                transformer.transform(DOMSource(document), StreamResult(writer))
                writer.toString()
            }.getOrDefault(xml)
        }

        /**
         * This getter creates a new formatter on each access, using the default locale, so the
         * AM/PM marker follows the device language.
         */
        @VisibleForTesting
        val dateFormat: SimpleDateFormat
            get() = SimpleDateFormat("yyyy. M. d. a hh:mm:ss.SSS", Locale.getDefault())
    }
}
