/*
 * Builds an inspector report from one recorded InitializeState by scanning its sub-event list. The
 * last Failed entry supplies the error message, and the last entry overall decides whether the
 * result came from cache. These values feed a text dump for getEventType, a short label for
 * getLabel and toString, and extra fields added to the base JSON. createLatest picks the newest
 * recorded InitializeState, or returns null when none exists.
 */
package com.naver.gfpsdk.internal

import com.naver.gfpsdk.GfpAdInspector
import json.JsonSerializable
import meta.ConstantHolder

internal class InitializeReport(
    val initializeState: InitializeState,
) : EventPayload<InitializeState>, JsonSerializable {

    val publisher = PublisherCode.createDefault()

    val errorMessage = initializeState.subEventsList
        .filterIsInstance<InitializeState.Failed>()
        .lastOrNull()
        ?.errorMessage

    /**
     * True only when the very last sub-event is a Result whose source is CACHE; a later Failed
     * entry or an empty list gives false.
     */
    val cached =
        initializeState.subEventsList.lastOrNull().let {
            it is InitializeState.Result &&
                    it.source == InitializeState.Result.Source.CACHE
        }

    val cacheKey = initializeState.subEventsList
        .filterIsInstance<InitializeState.Result>()
        .lastOrNull()
        ?.json
        ?.let {
            InspectorEvent.prettyJson(it)
        }

    override fun getEvent() = initializeState

    override fun getEventType() = payload

    val payload = """$publisher
Success: ${!isFailed()}

------- Event dump start -------
$initializeState
------- Event dump end -------

------- End of report -------
""".trim()

    override fun getLabel() = message

    /**
     * Falls back to the success text when no Failed sub-event exists; trim removes the appended
     * newline and any whitespace around the error text.
     */
    val message = ((errorMessage ?: "Initialization success") + "\n").trim()

    override fun toJson() = super.toJson().apply {
        put(JsonKeys.PUBLISHER_CODE, publisher.toJson())
        put(JsonKeys.IS_CACHED, cached)
        put(JsonKeys.ERROR_MESSAGE, errorMessage)
    }

    override fun toString() = message

    @ConstantHolder
    object JsonKeys {
        const val SUCCESS = "success"
        const val PUBLISHER_CODE = "publisherCode"
        const val IS_CACHED = "isCached"
        const val ERROR_MESSAGE = "errorMessage"
        const val EVENT = "event"
    }

    companion object {
        fun createLatest() =
            GfpAdInspector.EventRecorder.allEvents
                .filterIsInstance<InitializeState>()
                .lastOrNull()
                ?.let { InitializeReport(it) }
    }
}
