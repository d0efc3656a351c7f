/*
 * Holds one fully resolved VAST companion ad as an immutable value and lets Android pass it
 * between components as a Parcelable. writeToParcel flattens every property into a fixed sequence
 * of primitives, strings, string lists and nested parcelables, and
 * CompanionCreator.createFromParcel reads the same sequence back in the same order to rebuild an
 * equal instance. Reads and writes share no state other than the position in the Parcel, so any
 * property added, removed or reordered must change both methods in the same way.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.ads.video.vast.raw.Extension
import com.naver.ads.video.vast.raw.StaticResource
import com.naver.ads.video.vast.raw.Tracking
import com.naver.ads.video.vast.raw.UniversalAdId

/**
 * Lists are non-null and scalar attributes may be null, and each nullable primitive or enum is
 * sent with a presence marker so that null survives the round trip.
 */
data class ResolvedCompanionData(
    override val id: String?,
    override val adId: String?,
    override val sequence: Int?,
    override val apiFramework: String?,
    override val universalAdIds: List<UniversalAdId>,
    override val creativeExtensions: List<Extension>,
    override val trackingEvents: List<Tracking>,
    override val clickThroughUrlTemplate: String?,
    override val clickTrackingUrlTemplates: List<String>,
    override val customClickUrlTemplates: List<String>,
    override val required: ResolvedCompanion.Required?,
    override val width: Int,
    override val height: Int,
    override val assetWidth: Int?,
    override val assetHeight: Int?,
    override val expandedWidth: Int?,
    override val expandedHeight: Int?,
    override val adSlotId: String?,
    override val renderingMode: ResolvedCompanion.RenderingMode,
    override val staticResources: List<StaticResource>,
    override val iFrameResources: List<String>,
    override val htmlResources: List<String>,
    override val xmlEncoded: Boolean?,
    override val altText: String?,
) : ResolvedCompanion, Parcelable {

    /**
     * Returns 0 because no property carries a file descriptor or other special object that the
     * parcel would need to flag.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lists every property in declaration order under the label ResolvedCompanionImpl, so log
     * output shows the interface-style name instead of the data class name.
     */
    override fun toString(): String {
        return "ResolvedCompanionImpl(id=$id, adId=$adId, sequence=$sequence, apiFramework=$apiFramework" +
            ", universalAdIds=$universalAdIds, creativeExtensions=$creativeExtensions" +
            ", trackingEvents=$trackingEvents, clickThroughUrlTemplate=$clickThroughUrlTemplate" +
            ", clickTrackingUrlTemplates=$clickTrackingUrlTemplates" +
            ", customClickUrlTemplates=$customClickUrlTemplates, required=$required, width=$width" +
            ", height=$height, assetWidth=$assetWidth, assetHeight=$assetHeight" +
            ", expandedWidth=$expandedWidth, expandedHeight=$expandedHeight, adSlotId=$adSlotId" +
            ", renderingMode=$renderingMode, staticResources=$staticResources" +
            ", iFrameResources=$iFrameResources, htmlResources=$htmlResources" +
            ", xmlEncoded=$xmlEncoded, altText=$altText)"
    }

    /**
     * The write order here is the read order in createFromParcel, with no field tags, so one
     * misplaced write shifts every later read.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(adId)
        // Nullable Int pattern used throughout: a marker int 0 alone means null, and 1 followed by
        // the value means present, for example sequence 3 writes 1 then 3 and a null sequence
        // writes only 0.
        if (sequence == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sequence)
        }
        out.writeString(apiFramework)

        // Each list of parcelables is written as its size followed by one writeParcelable per
        // element, and the reader uses that size to know how many elements to read back.
        out.writeInt(universalAdIds.size)
        universalAdIds.forEach { universalAdId ->
            out.writeParcelable(universalAdId, flags)
        }

        out.writeInt(creativeExtensions.size)
        creativeExtensions.forEach { extension ->
            out.writeParcelable(extension, flags)
        }

        out.writeInt(trackingEvents.size)
        trackingEvents.forEach { tracking ->
            out.writeParcelable(tracking, flags)
        }

        out.writeString(clickThroughUrlTemplate)
        out.writeStringList(clickTrackingUrlTemplates)
        out.writeStringList(customClickUrlTemplates)
        // The enum is sent by its constant name after the presence marker, so renaming a constant
        // breaks parcels written under the old name.
        if (required == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(required.name)
        }
        out.writeInt(width)
        out.writeInt(height)
        if (assetWidth == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(assetWidth)
        }
        if (assetHeight == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(assetHeight)
        }
        if (expandedWidth == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(expandedWidth)
        }
        if (expandedHeight == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(expandedHeight)
        }
        out.writeString(adSlotId)
        // renderingMode is non-null, so its name is written without a marker.
        out.writeString(renderingMode.name)

        out.writeInt(staticResources.size)
        staticResources.forEach { staticResource ->
            out.writeParcelable(staticResource, flags)
        }

        out.writeStringList(iFrameResources)
        out.writeStringList(htmlResources)
        // Tri-state Boolean: null writes 0, false writes 1 then 0, true writes 1 then 1.
        if (xmlEncoded == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (xmlEncoded) 1 else 0)
        }
        out.writeString(altText)
    }

    /**
     * Rebuilds a ResolvedCompanionData by consuming the parcel in exactly the order writeToParcel
     * produced it.
     */
    class CompanionCreator : Parcelable.Creator<ResolvedCompanionData> {

        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(parcel: Parcel) = let {
            val companionId = parcel.readString()
            val adId = parcel.readString()

            // A non-zero marker means a value int follows; with a zero marker no second int is
            // read, matching the writer.
            val sequence = if (parcel.readInt() != 0) {
                parcel.readInt()
            } else null

            val apiFramework = parcel.readString()

            // All list elements are read with this class's own class loader
            val universalAdIds = List(parcel.readInt()) {
                parcel.readParcelable<UniversalAdId>(ResolvedCompanionData::class.java.classLoader)
            }

            val creativeExtensions = List(parcel.readInt()) {
                parcel.readParcelable<Extension>(ResolvedCompanionData::class.java.classLoader)
            }

            val trackingEvents = List(parcel.readInt()) {
                parcel.readParcelable<Tracking>(ResolvedCompanionData::class.java.classLoader)
            }

            val clickThroughUrlTemplate = parcel.readString()

            // These lists were written from non-null lists, so createStringArrayList returns a
            // list here and the later !! holds for data from writeToParcel.
            val clickTrackingUrlTemplates = parcel.createStringArrayList()
            val customClickUrlTemplates = parcel.createStringArrayList()

            val required = if (parcel.readInt() != 0) {
                // valueOf throws IllegalArgumentException if the name matches no Required
                // constant, and the !! relies on the writer always following marker 1 with a name.
                ResolvedCompanion.Required.valueOf(parcel.readString()!!)
            } else null

            val width = parcel.readInt()
            val height = parcel.readInt()

            val assetWidth = if (parcel.readInt() != 0) {
                parcel.readInt()
            } else null

            val assetHeight = if (parcel.readInt() != 0) {
                parcel.readInt()
            } else null

            val expandedWidth = if (parcel.readInt() != 0) {
                parcel.readInt()
            } else null

            val expandedHeight = if (parcel.readInt() != 0) {
                parcel.readInt()
            } else null

            val adSlotId = parcel.readString()
            // No marker precedes this string because the writer always emits the mode name.
            val renderingMode = ResolvedCompanion.RenderingMode.valueOf(parcel.readString()!!)

            val staticResources = List(parcel.readInt()) {
                parcel.readParcelable<StaticResource>(ResolvedCompanionData::class.java.classLoader)
            }

            val iFrameResources = parcel.createStringArrayList()
            val htmlResources = parcel.createStringArrayList()

            // The second int decodes back to the Boolean, so 1,1 gives true, 1,0 gives false and a
            // lone 0 gives null.
            val xmlEncoded = if (parcel.readInt() != 0) {
                parcel.readInt() != 0
            } else null

            val altText = parcel.readString()

            // readParcelable yields nullable elements, so each parcelable list is cast to its
            // non-null element type before being passed to the constructor.
            ResolvedCompanionData(
                id = companionId,
                adId = adId,
                sequence = sequence,
                apiFramework = apiFramework,
                universalAdIds = universalAdIds as List<UniversalAdId>,
                creativeExtensions = creativeExtensions as List<Extension>,
                trackingEvents = trackingEvents as List<Tracking>,
                clickThroughUrlTemplate = clickThroughUrlTemplate,
                clickTrackingUrlTemplates = clickTrackingUrlTemplates!!,
                customClickUrlTemplates = customClickUrlTemplates!!,
                required = required,
                width = width,
                height = height,
                assetWidth = assetWidth,
                assetHeight = assetHeight,
                expandedWidth = expandedWidth,
                expandedHeight = expandedHeight,
                adSlotId = adSlotId,
                renderingMode = renderingMode,
                staticResources = staticResources as List<StaticResource>,
                iFrameResources = iFrameResources!!,
                htmlResources = htmlResources!!,
                xmlEncoded = xmlEncoded,
                altText = altText
            )
        }

        /**
         * Returns an array of the requested size filled with nulls, which the Parcelable.Creator
         * contract allows.
         */
        override fun newArray(size: Int): Array<ResolvedCompanionData?> = arrayOfNulls(size)
    }

    /**
     * JvmField exposes CREATOR as a public static field, which is how the Android framework finds
     * the creator when unparcelling this class.
     */
    companion object {

        /**
         * A [Parcelable.Creator] implementation for [ResolvedCompanionData].
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ResolvedCompanionData> = CompanionCreator()
    }
}
