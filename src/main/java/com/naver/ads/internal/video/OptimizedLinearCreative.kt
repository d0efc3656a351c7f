/*
 * Holds a resolved VAST linear creative as an immutable value that can be rebuilt with a different
 * media-file list and passed through Android Parcels. The secondary constructor copies every
 * property from another ResolvedLinear and swaps in only the media files. writeToParcel and
 * CREATOR.createFromParcel are a matched pair: the reader consumes values in the same order and
 * encoding the writer emits, so adding, removing or reordering a property means changing both
 * together.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.ResolvedIcon
import com.naver.ads.video.vast.ResolvedLinear
import com.naver.ads.video.vast.raw.ClosedCaptionFile
import com.naver.ads.video.vast.raw.Extension
import com.naver.ads.video.vast.raw.InteractiveCreativeFile
import com.naver.ads.video.vast.raw.MediaFile
import com.naver.ads.video.vast.raw.Mezzanine
import com.naver.ads.video.vast.raw.Tracking
import com.naver.ads.video.vast.raw.UniversalAdId

/**
 * As a data class, equals, hashCode and copy are generated from all seventeen constructor
 * properties, so two instances built from the same linear with equal media lists compare equal.
 */
data class OptimizedLinearCreative(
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
    override val duration: Long,
    override val skipOffset: Long,
    override val mediaFiles: List<MediaFile>,
    override val mezzanine: Mezzanine?,
    override val interactiveCreativeFile: InteractiveCreativeFile?,
    override val closedCaptionFiles: List<ClosedCaptionFile>,
    override val icons: List<ResolvedIcon>
) : ResolvedLinear {

    /**
     * Every property except mediaFiles is taken from linear as is; list properties are assigned by
     * reference, so this instance shares those list objects with the source.
     */
    constructor(linear: ResolvedLinear, newMediaFiles: List<MediaFile>) : this(
        id = linear.id,
        adId = linear.adId,
        sequence = linear.sequence,
        apiFramework = linear.apiFramework,
        universalAdIds = linear.universalAdIds,
        creativeExtensions = linear.creativeExtensions,
        trackingEvents = linear.trackingEvents,
        clickThroughUrlTemplate = linear.clickThroughUrlTemplate,
        clickTrackingUrlTemplates = linear.clickTrackingUrlTemplates,
        customClickUrlTemplates = linear.customClickUrlTemplates,
        duration = linear.duration,
        skipOffset = linear.skipOffset,
        mediaFiles = newMediaFiles,
        mezzanine = linear.mezzanine,
        interactiveCreativeFile = linear.interactiveCreativeFile,
        closedCaptionFiles = linear.closedCaptionFiles,
        icons = linear.icons
    )

    override fun toString(): String {
        // The text starts with the label ResolvedLinearImpl rather than this class's name, then
        // lists every property in constructor order.
        return "ResolvedLinearImpl(id=$id, adId=$adId, sequence=$sequence, apiFramework=$apiFramework" +
            ", universalAdIds=$universalAdIds, creativeExtensions=$creativeExtensions" +
            ", trackingEvents=$trackingEvents, clickThroughUrlTemplate=$clickThroughUrlTemplate" +
            ", clickTrackingUrlTemplates=$clickTrackingUrlTemplates, customClickUrlTemplates=$customClickUrlTemplates" +
            ", duration=$duration, skipOffset=$skipOffset, mediaFiles=$mediaFiles" +
            ", mezzanine=$mezzanine, interactiveCreativeFile=$interactiveCreativeFile" +
            ", closedCaptionFiles=$closedCaptionFiles, icons=$icons)"
    }

    /**
     * Zero tells Android the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(adId)
        // A leading 0/1 marks whether the sequence is present
        val sequence = sequence
        // The local copy on the line above shadows the property so this null check smart-casts it
        // to Int; for example, a sequence of 3 writes 1 then 3, while null writes only 0.
        if (sequence == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(sequence)
        }
        out.writeString(apiFramework)
        // Each list is written as its element count followed by the elements, so an empty list
        // writes just 0 and the reader knows how many items to read.
        out.writeInt(universalAdIds.size)
        for (item in universalAdIds) {
            out.writeParcelable(item, flags)
        }
        out.writeInt(creativeExtensions.size)
        for (item in creativeExtensions) {
            out.writeParcelable(item, flags)
        }
        out.writeInt(trackingEvents.size)
        for (item in trackingEvents) {
            out.writeParcelable(item, flags)
        }
        out.writeString(clickThroughUrlTemplate)
        // writeStringList records its own length before the strings, so no separate count is
        // written here, unlike the parcelable lists.
        out.writeStringList(clickTrackingUrlTemplates)
        out.writeStringList(customClickUrlTemplates)
        out.writeLong(duration)
        out.writeLong(skipOffset)
        out.writeInt(mediaFiles.size)
        for (item in mediaFiles) {
            out.writeParcelable(item, flags)
        }
        // writeParcelable accepts null and writes a marker that readParcelable turns back into
        // null, so an absent mezzanine or interactive file needs no extra flag.
        out.writeParcelable(mezzanine, flags)
        out.writeParcelable(interactiveCreativeFile, flags)
        out.writeInt(closedCaptionFiles.size)
        for (item in closedCaptionFiles) {
            out.writeParcelable(item, flags)
        }
        out.writeInt(icons.size)
        for (item in icons) {
            out.writeParcelable(item, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<OptimizedLinearCreative> {

        /**
         * Reads back fields in exactly the order writeToParcel wrote them; any mismatch shifts
         * every later read and yields wrong values or an exception.
         */
        override fun createFromParcel(parcel: Parcel): OptimizedLinearCreative {
            // This loader is passed to each readParcelable call so Parcel can resolve the element
            // classes named in the stream.
            val classLoader = OptimizedLinearCreative::class.java.classLoader
            val id = parcel.readString()
            val adId = parcel.readString()
            // The flag is read first and the value only when the flag is nonzero; reading 1 then 3
            // yields 3, while reading 0 yields null and consumes nothing more.
            val sequence = if (parcel.readInt() == 0) null else parcel.readInt()
            val apiFramework = parcel.readString()
            val universalAdIdsCount = parcel.readInt()
            // The count sizes the list up front; a negative count from a malformed parcel makes
            // the ArrayList constructor throw IllegalArgumentException.
            val universalAdIds = ArrayList<UniversalAdId>(universalAdIdsCount)
            for (index in 0 until universalAdIdsCount) {
                // The non-null assertion throws NullPointerException if the stream holds a null
                // element; the writer only writes elements of non-null lists.
                universalAdIds.add(parcel.readParcelable<UniversalAdId>(classLoader)!!)
            }
            val creativeExtensionsCount = parcel.readInt()
            val creativeExtensions = ArrayList<Extension>(creativeExtensionsCount)
            for (index in 0 until creativeExtensionsCount) {
                creativeExtensions.add(parcel.readParcelable<Extension>(classLoader)!!)
            }
            val trackingEventsCount = parcel.readInt()
            val trackingEvents = ArrayList<Tracking>(trackingEventsCount)
            for (index in 0 until trackingEventsCount) {
                trackingEvents.add(parcel.readParcelable<Tracking>(classLoader)!!)
            }
            val clickThroughUrlTemplate = parcel.readString()
            // createStringArrayList returns null when the writer recorded a null list; the
            // assertion turns that into an exception, since these properties are non-null.
            val clickTrackingUrlTemplates = parcel.createStringArrayList()!!
            val customClickUrlTemplates = parcel.createStringArrayList()!!
            val duration = parcel.readLong()
            val skipOffset = parcel.readLong()
            val mediaFilesCount = parcel.readInt()
            val mediaFiles = ArrayList<MediaFile>(mediaFilesCount)
            for (index in 0 until mediaFilesCount) {
                mediaFiles.add(parcel.readParcelable<MediaFile>(classLoader)!!)
            }
            // Left nullable with no assertion because the writer passes mezzanine and
            // interactiveCreativeFile through as possibly null.
            val mezzanine = parcel.readParcelable<Mezzanine>(classLoader)
            val interactiveCreativeFile = parcel.readParcelable<InteractiveCreativeFile>(classLoader)
            val closedCaptionFilesCount = parcel.readInt()
            val closedCaptionFiles = ArrayList<ClosedCaptionFile>(closedCaptionFilesCount)
            for (index in 0 until closedCaptionFilesCount) {
                closedCaptionFiles.add(parcel.readParcelable<ClosedCaptionFile>(classLoader)!!)
            }
            val iconsCount = parcel.readInt()
            val icons = ArrayList<ResolvedIcon>(iconsCount)
            for (index in 0 until iconsCount) {
                icons.add(parcel.readParcelable<ResolvedIcon>(classLoader)!!)
            }
            return OptimizedLinearCreative(
                id = id,
                adId = adId,
                sequence = sequence,
                apiFramework = apiFramework,
                universalAdIds = universalAdIds,
                creativeExtensions = creativeExtensions,
                trackingEvents = trackingEvents,
                clickThroughUrlTemplate = clickThroughUrlTemplate,
                clickTrackingUrlTemplates = clickTrackingUrlTemplates,
                customClickUrlTemplates = customClickUrlTemplates,
                duration = duration,
                skipOffset = skipOffset,
                mediaFiles = mediaFiles,
                mezzanine = mezzanine,
                interactiveCreativeFile = interactiveCreativeFile,
                closedCaptionFiles = closedCaptionFiles,
                icons = icons
            )
        }

        /**
         * Parcelable.Creator requires this for building typed arrays; every slot starts null.
         */
        override fun newArray(size: Int): Array<OptimizedLinearCreative?> {
            return arrayOfNulls(size)
        }
    }
}
