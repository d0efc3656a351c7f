/*
 * Holds an ad's tracker lists, one per TrackingEvent, and converts them between three forms.
 * fromJson builds an instance from a JSONObject, toJson writes it back under the same event keys,
 * and writeToParcel with CREATOR carries it across an Android Parcel. Each constructed instance
 * also fills trackerMap, which groups the same lists by event. The Parcel writer and reader depend
 * on the sixteen lists keeping one fixed order, so adding or reordering a list means changing the
 * constructor, writeToParcel and createFromParcel together.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import json.JsonDeserializer
import org.json.JSONArray
import org.json.JSONObject

/**
 * Only the sixteen constructor lists take part in the data class's equals, hashCode and copy.
 * trackerMap is a body property, so two instances with equal lists are equal whatever their
 * containers hold, and copy() builds a new container from the copied lists.
 */
@Keep
data class EventTracking(
    val ackImpressions: List<NonProgressEventTracker>,
    val clicks: List<NonProgressEventTracker>,
    val completions: List<NonProgressEventTracker>,
    val mute: List<NonProgressEventTracker>,
    val attached: List<NonProgressEventTracker>,
    val renderedImpressions: List<NonProgressEventTracker>,
    val viewableImpressions: List<NonProgressEventTracker>,
    val loadErrors: List<NonProgressEventTracker>,
    val startErrors: List<NonProgressEventTracker>,
    val lazyRenderMediaFailed: List<NonProgressEventTracker>,
    val closed: List<NonProgressEventTracker>,
    val vImp1px: List<NonProgressEventTracker>,
    val vImp100: List<NonProgressEventTracker>,
    val vImp100p: List<NonProgressEventTracker>,
    val bounce: List<NonProgressEventTracker>,
    val priv: List<NonProgressEventTracker>
) : Parcelable {

    /**
     * Built once during construction, after the constructor properties are set, so each list
     * passed here is already available. Every list is registered under the TrackingEvent that
     * fromJson and toJson also use for it, which keeps the three views consistent.
     */
    val trackerMap = EventTrackerContainer().apply {
        addAllTrackers(TrackingEvent.ACK_IMPRESSION, ackImpressions)
        addAllTrackers(TrackingEvent.CLICKED, clicks)
        addAllTrackers(TrackingEvent.COMPLETED, completions)
        addAllTrackers(TrackingEvent.MUTED, mute)
        addAllTrackers(TrackingEvent.ATTACHED, attached)
        addAllTrackers(
            TrackingEvent.RENDERED_IMPRESSION,
            renderedImpressions
        )
        addAllTrackers(
            TrackingEvent.VIEWABLE_IMPRESSION,
            viewableImpressions
        )
        addAllTrackers(TrackingEvent.LOAD_ERROR, loadErrors)
        addAllTrackers(TrackingEvent.START_ERROR, startErrors)
        addAllTrackers(
            TrackingEvent.LAZY_RENDER_MEDIA_FAILED,
            lazyRenderMediaFailed
        )
        addAllTrackers(TrackingEvent.CLOSED, closed)
        addAllTrackers(TrackingEvent.V_IMP_1PX, vImp1px)
        addAllTrackers(TrackingEvent.V_IMP_100, vImp100)
        addAllTrackers(TrackingEvent.V_IMP_100P, vImp100p)
        addAllTrackers(TrackingEvent.BOUNCE, bounce)
        addAllTrackers(TrackingEvent.PRIV, priv)
    }

    /**
     * The order here must match the argument order in CREATOR.createFromParcel exactly, because
     * the reader has no field names and only counts. For example, if clicks holds 2 trackers, the
     * writer emits 2 and then two tracker records. An empty list writes only 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Each list is written as its size followed by its trackers.
        out.writeInt(ackImpressions.size)
        ackImpressions.forEach { it.writeToParcel(out, flags) }
        out.writeInt(clicks.size)
        clicks.forEach { it.writeToParcel(out, flags) }
        out.writeInt(completions.size)
        completions.forEach { it.writeToParcel(out, flags) }
        out.writeInt(mute.size)
        mute.forEach { it.writeToParcel(out, flags) }
        out.writeInt(attached.size)
        attached.forEach { it.writeToParcel(out, flags) }
        out.writeInt(renderedImpressions.size)
        renderedImpressions.forEach { it.writeToParcel(out, flags) }
        out.writeInt(viewableImpressions.size)
        viewableImpressions.forEach { it.writeToParcel(out, flags) }
        out.writeInt(loadErrors.size)
        loadErrors.forEach { it.writeToParcel(out, flags) }
        out.writeInt(startErrors.size)
        startErrors.forEach { it.writeToParcel(out, flags) }
        out.writeInt(lazyRenderMediaFailed.size)
        lazyRenderMediaFailed.forEach { it.writeToParcel(out, flags) }
        out.writeInt(closed.size)
        closed.forEach { it.writeToParcel(out, flags) }
        out.writeInt(vImp1px.size)
        vImp1px.forEach { it.writeToParcel(out, flags) }
        out.writeInt(vImp100.size)
        vImp100.forEach { it.writeToParcel(out, flags) }
        out.writeInt(vImp100p.size)
        vImp100p.forEach { it.writeToParcel(out, flags) }
        out.writeInt(bounce.size)
        bounce.forEach { it.writeToParcel(out, flags) }
        out.writeInt(priv.size)
        priv.forEach { it.writeToParcel(out, flags) }
    }

    /**
     * A result of 0 declares that no special objects, such as file descriptors, are written into
     * the Parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Always emits all sixteen event keys, and each value is an array, which is empty for an empty
     * list. Only each tracker's uri is written. fromJson takes the trackable flag from the event
     * rather than the JSON, so a round trip through toJson and fromJson restores the same lists.
     */
    fun toJson(): JSONObject {
        return JSONObject().apply {
            putTrackers(TrackingEvent.ACK_IMPRESSION, ackImpressions)
            putTrackers(TrackingEvent.CLICKED, clicks)
            putTrackers(TrackingEvent.COMPLETED, completions)
            putTrackers(TrackingEvent.MUTED, mute)
            putTrackers(TrackingEvent.ATTACHED, attached)
            putTrackers(TrackingEvent.RENDERED_IMPRESSION, renderedImpressions)
            putTrackers(TrackingEvent.VIEWABLE_IMPRESSION, viewableImpressions)
            putTrackers(TrackingEvent.LOAD_ERROR, loadErrors)
            putTrackers(TrackingEvent.START_ERROR, startErrors)
            putTrackers(TrackingEvent.LAZY_RENDER_MEDIA_FAILED, lazyRenderMediaFailed)
            putTrackers(TrackingEvent.CLOSED, closed)
            putTrackers(TrackingEvent.V_IMP_1PX, vImp1px)
            putTrackers(TrackingEvent.V_IMP_100, vImp100)
            putTrackers(TrackingEvent.V_IMP_100P, vImp100p)
            putTrackers(TrackingEvent.BOUNCE, bounce)
            putTrackers(TrackingEvent.PRIV, priv)
        }
    }

    /**
     * Names all sixteen lists in constructor order and leaves out trackerMap.
     */
    override fun toString(): String {
        return "EventTracking(ackImpressions=$ackImpressions, clicks=$clicks, completions=$completions, mute=$mute, attached=$attached, renderedImpressions=$renderedImpressions, viewableImpressions=$viewableImpressions, loadErrors=$loadErrors, startErrors=$startErrors, lazyRenderMediaFailed=$lazyRenderMediaFailed, closed=$closed, vImp1px=$vImp1px, vImp100=$vImp100, vImp100p=$vImp100p, bounce=$bounce, priv=$priv)"
    }

    /**
     * JSONObject.put replaces an existing key, so if two events shared a key, the later call in
     * toJson would win.
     */
    private fun JSONObject.putTrackers(event: TrackingEvent, list: List<NonProgressEventTracker>) {
        put(event.key, list.toJSONArray())
    }

    private fun List<NonProgressEventTracker>.toJSONArray(): JSONArray {
        // Each tracker becomes an object of the form {"url": uri}, the same shape that
        // parseTrackers reads back through KEY_URL.
        return JSONArray(map { JSONObject().put(KEY_URL, it.uri) })
    }

    /**
     * {[EventTracking]} 파싱기.
     */
    @Suppress("unused")
    companion object : JsonDeserializer<EventTracking> {

        /**
         * The single JSON field name used when writing trackers in toJson and when reading them in
         * parseTrackers.
         */
        const val KEY_URL = "url"

        @JvmStatic
        override fun fromJson(json: JSONObject?): EventTracking? {
            // A null input gives null without any parsing.
            if (json == null) return null;
            // All sixteen lists are parsed inside one try, so a failure in any list discards the
            // whole result instead of returning a partly filled instance.
            try {
                return EventTracking(
                    ackImpressions = json.parseTrackers(TrackingEvent.ACK_IMPRESSION),
                    clicks = json.parseTrackers(TrackingEvent.CLICKED),
                    completions = json.parseTrackers(TrackingEvent.COMPLETED),
                    mute = json.parseTrackers(TrackingEvent.MUTED),
                    attached = json.parseTrackers(TrackingEvent.ATTACHED),
                    renderedImpressions = json.parseTrackers(TrackingEvent.RENDERED_IMPRESSION),
                    viewableImpressions = json.parseTrackers(TrackingEvent.VIEWABLE_IMPRESSION),
                    loadErrors = json.parseTrackers(TrackingEvent.LOAD_ERROR),
                    startErrors = json.parseTrackers(TrackingEvent.START_ERROR),
                    lazyRenderMediaFailed = json.parseTrackers(TrackingEvent.LAZY_RENDER_MEDIA_FAILED),
                    closed = json.parseTrackers(TrackingEvent.CLOSED),
                    vImp1px = json.parseTrackers(TrackingEvent.V_IMP_1PX),
                    vImp100 = json.parseTrackers(TrackingEvent.V_IMP_100),
                    vImp100p = json.parseTrackers(TrackingEvent.V_IMP_100P),
                    bounce = json.parseTrackers(TrackingEvent.BOUNCE),
                    priv = json.parseTrackers(TrackingEvent.PRIV)
                )
            } catch (e: Throwable) {
                // Throwable is caught, not just JSONException, so every failure raised during
                // parsing or construction reaches the caller only as a null result.
                return null
            }
        }

        /**
         * [TrackingEvent]에 해당 하는 [NonProgressEventTracker]를 반환한다.
         */
        private fun JSONObject.parseTrackers(event: TrackingEvent): List<NonProgressEventTracker> {
            // optJSONArray yields null when the event's key is missing or does not hold an array,
            // and the empty-or-null case is left to toList. Each element's url is read with
            // optString, which gives an empty string when the field is absent. The trackable flag
            // always comes from the event, never from the JSON.
            return toList(optJSONArray(event.key)) {
                NonProgressEventTracker(it.optString(KEY_URL), event.trackable)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<EventTracking> = object : Parcelable.Creator<EventTracking> {
            // Each argument reads a count and then builds that many trackers. List(n) runs its
            // lambda in index order, so reads stay sequential, and Kotlin evaluates arguments left
            // to right, which walks the Parcel in the same order writeToParcel used.
            override fun createFromParcel(parcel: Parcel): EventTracking {
                return EventTracking(
                    List(parcel.readInt()) { NonProgressEventTracker.CREATOR.createFromParcel(parcel) }, // ackImpressions
                    List(parcel.readInt()) { NonProgressEventTracker.CREATOR.createFromParcel(parcel) }, // clicks
                    List(parcel.readInt()) { NonProgressEventTracker.CREATOR.createFromParcel(parcel) }, // completions
                    List(parcel.readInt()) { NonProgressEventTracker.CREATOR.createFromParcel(parcel) }, // mute
                    List(parcel.readInt()) { NonProgressEventTracker.CREATOR.createFromParcel(parcel) }, // attached
                    List(parcel.readInt()) { NonProgressEventTracker.CREATOR.createFromParcel(parcel) }, // renderedImpressions
                    List(parcel.readInt()) { NonProgressEventTracker.CREATOR.createFromParcel(parcel) }, // viewableImpressions
                    List(parcel.readInt()) { NonProgressEventTracker.CREATOR.createFromParcel(parcel) }, // loadErrors
                    List(parcel.readInt()) { NonProgressEventTracker.CREATOR.createFromParcel(parcel) }, // startErrors
                    List(parcel.readInt()) { NonProgressEventTracker.CREATOR.createFromParcel(parcel) }, // lazyRenderMediaFailed
                    List(parcel.readInt()) { NonProgressEventTracker.CREATOR.createFromParcel(parcel) }, // closed
                    List(parcel.readInt()) { NonProgressEventTracker.CREATOR.createFromParcel(parcel) }, // vImp1px
                    List(parcel.readInt()) { NonProgressEventTracker.CREATOR.createFromParcel(parcel) }, // vImp100
                    List(parcel.readInt()) { NonProgressEventTracker.CREATOR.createFromParcel(parcel) }, // vImp100p
                    List(parcel.readInt()) { NonProgressEventTracker.CREATOR.createFromParcel(parcel) }, // bounce
                    List(parcel.readInt()) { NonProgressEventTracker.CREATOR.createFromParcel(parcel) }  // priv
                )
            }

            // Supplies a typed array of nulls that the platform fills when it unparcels arrays of
            // this type.
            override fun newArray(size: Int): Array<EventTracking?> {
                return arrayOfNulls(size)
            }
        }
    }
}
