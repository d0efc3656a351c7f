/*
 * Holds the attributes of one media file entry and rebuilds it either from an XML element through
 * the companion's XmlPullParser reader or from a Parcel. writeToParcel and ParcelCreator must keep
 * the same field order, because the Parcel holds no field names. Nullable ints and booleans go
 * behind a presence int, where 0 means null. The XML path makes type, width, height and the
 * element content required. It also fills defaults for bitrate and mediaType.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import annotations.PublicApi
import com.naver.ads.video.vast.raw.MediaFile
import androidx.annotation.Keep
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import app.adapters.ParcelIntWriter
import ads.util.Preconditions2
import vast.DeliveryType
import vast.MediaType
import app.xml.XmlCreator
import java.io.IOException

/**
 * A null property means the matching attribute was absent from the XML element or was written as
 * absent into the Parcel.
 */
@Keep
internal data class FragmentStateRegistry(
    override val delivery: DeliveryType?,
    override val type: String,
    override val width: Int,
    override val height: Int,
    override val codec: String?,
    override val id: String?,
    override val bitrate: Int,
    override val minBitrate: Int?,
    override val maxBitrate: Int?,
    override val scalable: Boolean?,
    override val maintainAspectRatio: Boolean?,
    override val apiFramework: String?,
    override val fileSize: Int?,
    override val mediaType: MediaType,
    override val uri: String,
) : MediaFile {
    /**
     * Compares with VPAID ignoring case, so "VPAID" and "Vpaid" both match; a null apiFramework
     * compares unequal and gives false.
     */
    val isVpaid: Boolean
        get() = VPAID.equals(apiFramework, ignoreCase = true)

    override fun describeContents(): Int = 0

    override fun toString(): String =
        "MediaFileImpl(delivery=$delivery, type=$type, width=$width, height=$height, codec=$codec, id=$id, " +
            "bitrate=$bitrate, minBitrate=$minBitrate, maxBitrate=$maxBitrate, scalable=$scalable, " +
            "maintainAspectRatio=$maintainAspectRatio, apiFramework=$apiFramework, fileSize=$fileSize, " +
            "mediaType=$mediaType, uri=$uri)"

    /**
     * Each write here is paired with a read at the same position in createFromParcel, so adding,
     * removing or reordering a field means changing both in step.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        // Delivery is stored by enum constant name and restored with valueOf, so renaming a
        // constant makes older parcels fail to restore.
        delivery?.let {
            out.writeInt(1)
            out.writeString(it.name)
        } ?: out.writeInt(0)

        // writeString accepts null, which is why codec, id and apiFramework need no presence flag
        // while the nullable ints and booleans do.
        out.writeString(type)
        out.writeInt(width)
        out.writeInt(height)
        out.writeString(codec)
        out.writeString(id)
        out.writeInt(bitrate)

        // The reader expects a presence int, then the value, for a non-null minBitrate; null
        // writes only 0.
        minBitrate?.let {
            ParcelIntWriter.writeIntPair(out, 1, it)
        } ?: out.writeInt(0)

        maxBitrate?.let {
            ParcelIntWriter.writeIntPair(out, 1, it)
        } ?: out.writeInt(0)

        // A boolean takes two ints: scalable = false writes 1 then 0, true writes 1 then 1, and
        // null writes a single 0.
        scalable?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)

        maintainAspectRatio?.let {
            out.writeInt(1)
            out.writeInt(if (it) 1 else 0)
        } ?: out.writeInt(0)

        out.writeString(apiFramework)

        fileSize?.let {
            ParcelIntWriter.writeIntPair(out, 1, it)
        } ?: out.writeInt(0)

        // mediaType is never null, so its name is written without a flag and read back with
        // valueOf.
        out.writeString(mediaType.name)
        out.writeString(uri)
    }

    class ParcelCreator : Parcelable.Creator<FragmentStateRegistry> {
        override fun createFromParcel(parcel: Parcel): FragmentStateRegistry {
            // The `!!` on readString means a parcel lacking the name string throws instead of
            // yielding a null delivery.
            val delivery = if (parcel.readInt() == 0) null else DeliveryType.valueOf(parcel.readString()!!)
            val type = parcel.readString()!!
            val width = parcel.readInt()
            val height = parcel.readInt()
            val codec = parcel.readString()

            val id = parcel.readString()

            val bitrate = parcel.readInt()
            // Each read consumes the flag first and reads the value only when the flag is nonzero,
            // mirroring the writer.
            val minBitrate = if (parcel.readInt() == 0) null else parcel.readInt()
            val maxBitrate = if (parcel.readInt() == 0) null else parcel.readInt()
            val scalable = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val maintainAspectRatio = if (parcel.readInt() == 0) null else parcel.readInt() != 0
            val apiFramework = parcel.readString()

            // This is the same flag test as above with the branches swapped: nonzero means
            // present.
            val fileSize = if (parcel.readInt() != 0) parcel.readInt() else null
            val mediaType = MediaType.valueOf(parcel.readString()!!)
            val uri = parcel.readString()!!

            return FragmentStateRegistry(
                delivery = delivery,
                type = type,
                width = width,
                height = height,
                codec = codec,
                id = id,
                bitrate = bitrate,
                minBitrate = minBitrate,
                maxBitrate = maxBitrate,
                scalable = scalable,
                maintainAspectRatio = maintainAspectRatio,
                apiFramework = apiFramework,
                fileSize = fileSize,
                mediaType = mediaType,
                uri = uri
            )
        }

        override fun newArray(size: Int): Array<out FragmentStateRegistry?> {
            return arrayOfNulls(size)
        }
    }

    companion object: XmlCreator<FragmentStateRegistry> {
        const val DELIVERY = "delivery"
        const val TYPE = "type"
        const val WIDTH = "width"
        const val HEIGHT = "height"
        const val CODEC = "codec"
        const val ID = "id"
        const val BITRATE = "bitrate"
        const val MIN_BITRATE = "minBitrate"
        const val MAX_BITRATE = "maxBitrate"
        const val SCALABLE = "scalable"
        const val MAINTAIN_ASPECT_RATIO = "maintainAspectRatio"
        const val API_FRAMEWORK = "apiFramework"
        const val FILE_SIZE = "fileSize"
        const val MEDIA_TYPE = "mediaType"

        const val VPAID: String = "vpaid"

        @JvmField
        val CREATOR: Parcelable.Creator<FragmentStateRegistry> = ParcelCreator()

        /**
         * Static Java entry point that only delegates to createFromXmlPullParser.
         */
        @JvmStatic
        @PublicApi
        @Throws(XmlPullParserException::class, IOException::class)
        fun fromXmlPullParser(parser: XmlPullParser): FragmentStateRegistry {
            return createFromXmlPullParser(parser)
        }

        @PublicApi
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): FragmentStateRegistry {
            val delivery = DeliveryType.fromValue(xpp.getStringAttributeValue(DELIVERY))

            val type = xpp.getStringAttributeValue(TYPE)
            val width = xpp.getIntegerAttributeValue(WIDTH)
            val height = xpp.getIntegerAttributeValue(HEIGHT)

            val codec = xpp.getStringAttributeValue(CODEC)

            val id = xpp.getStringAttributeValue(ID)

            // A missing bitrate attribute becomes -1 rather than null, since the bitrate property
            // is a non-null Int.
            val bitrate = (xpp.getIntegerAttributeValue(BITRATE) ?: -1)
            val minBitrate = xpp.getIntegerAttributeValue(MIN_BITRATE)
            val maxBitrate = xpp.getIntegerAttributeValue(MAX_BITRATE)
            val scalable = xpp.getBooleanAttributeValue(SCALABLE)
            val maintainAspectRatio = xpp.getBooleanAttributeValue(MAINTAIN_ASPECT_RATIO)
            val apiFramework = xpp.getStringAttributeValue(API_FRAMEWORK)

            val fileSize = xpp.getIntegerAttributeValue(FILE_SIZE)
            // A missing or unrecognised mediaType value falls back to MEDIA_TYPE_2D, so mediaType
            // is never null.
            val mediaType = MediaType.fromValue(xpp.getStringAttributeValue(MEDIA_TYPE)) ?: MediaType.MEDIA_TYPE_2D

            // The uri comes from the element's content, not from an attribute.
            val uri = xpp.getContent()

            // type, width, height and uri are passed through requireValue with messages naming
            // them, since the properties they fill are non-null.
            return FragmentStateRegistry(
                delivery = delivery,
                type = Preconditions2.requireValue(type, "type is required attribute."),
                width = Preconditions2.requireValue(width, "width is required attribute."),
                height = Preconditions2.requireValue(height, "height is required attribute."),
                codec = codec,
                id = id,
                bitrate = bitrate,
                minBitrate = minBitrate,
                maxBitrate = maxBitrate,
                scalable = scalable,
                maintainAspectRatio = maintainAspectRatio,
                apiFramework = apiFramework,
                fileSize = fileSize,
                mediaType = mediaType,
                uri = Preconditions2.requireValue(uri, "uri is required value.")
            )
        }
    }
}
