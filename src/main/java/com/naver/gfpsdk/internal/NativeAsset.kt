/*
 * Models native assets (labels, images, media and badges) and converts each between three forms:
 * JSON read from a response, JSON written back out, and an Android Parcel. The four kinds that can
 * be tapped extend a sealed base and are built through companion parse methods that take the
 * enclosing link, so an asset with no link of its own inherits it. Their nested ext, style and
 * span types are built through fromJson. Each parser wraps its work in runCatching and returns
 * null instead of throwing. For every type, createFromParcel must read fields in exactly the order
 * writeToParcel writes them, with an int flag of 1 or 0 before each nullable value.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.ColorInt
import java.util.Locale
import json.JsonDeserializer
import org.json.JSONArray
import org.json.JSONObject
import util.applyAlpha
import ads.util.NumberUtils
import ads.util.toColor

/**
 * Base of the four tappable kinds: Label, Image, Media and Badge. Each resolves unclickable and
 * link through the shared parseLink, so all four follow the same inheritance rule for links.
 */
sealed class NativeAsset {

    /**
     * For assets built by parse, true always comes with a null link, because parseLink drops the
     * link in that case.
     */
    abstract val unclickable: Boolean

    abstract val link: NativeData.Link?

    companion object {

        // JSON key names shared by every parser and every toJson in this file. Renaming one
        // changes both the format that is read and the format that is written.
        internal const val KEY_UNCLICKABLE = "unclickable"
        internal const val KEY_LINK = "link"
        internal const val KEY_TEXT = "text"
        internal const val KEY_EXT = "ext"
        internal const val KEY_STYLE = "style"
        internal const val KEY_DEFAULT = "default"
        internal const val KEY_DARK = "dark"
        internal const val KEY_DEFAULT_BG_COLOR = "defaultBgColor"
        internal const val KEY_DEFAULT_BG_ALPHA = "defaultBgAlpha"
        internal const val KEY_BG_COLOR = "bgColor"
        internal const val KEY_BG_COLOR_ALPHA = "bgColorAlpha"
        internal const val KEY_TEXT_COLOR = "textColor"
        internal const val KEY_BORDER_COLOR = "borderColor"
        internal const val KEY_BORDER_ALPHA = "borderAlpha"
        internal const val KEY_BOLD = "bold"
        internal const val KEY_SPANNABLE = "spannable"
        internal const val KEY_START_POS = "startPos"
        internal const val KEY_END_POS = "endPos"
        internal const val KEY_SRC = "src"
        internal const val KEY_WIDTH = "w"
        internal const val KEY_HEIGHT = "h"
        internal const val KEY_TYPE = "type"
        internal const val KEY_BODY = "body"
        internal const val KEY_TSRC = "tsrc"
        internal const val KEY_RTYPE = "rtype"
        internal const val KEY_RASSETS = "rassets"
        internal const val KEY_BADGES = "badges"
        internal const val KEY_ALT = "alt"
        internal const val KEY_KEY = "key"
        internal const val KEY_VALUE = "value"
        internal const val KEY_VALUE_DARK = "value-dark"
        internal const val KEY_CURL = "curl"
        internal const val KEY_TRACKERS = "trackers"

        // Moves the alpha byte from the front to the end (ARGB to RGBA).
        internal fun toHexString(color: Int): String {
            // rotateLeft(8) moves the top byte to the bottom. For example, 0x80FF0000 (alpha 0x80,
            // red) becomes 0xFF000080 and prints as #FF000080. Because %08X keeps leading zeros,
            // 0x000000FF prints as #0000FF00.
            val rotated = runCatching { color.rotateLeft(8) }.getOrDefault(0)
            return String.format("#%08X", rotated)
        }

        // An unclickable asset has no link; otherwise its own link or else the parent's is used.
        private fun parseLink(
            data: JSONObject,
            parent: NativeData.Link?,
        ): Pair<Boolean, NativeData.Link?> = runCatching {
            // optBoolean reads a missing key as false, so assets are clickable by default.
            val unclickable = data.optBoolean(KEY_UNCLICKABLE)
            val link = if (!unclickable) {
                // Example: a child with no link object under a parent whose link is P gets P. With
                // unclickable true, the child gets null even if it has its own link object.
                NativeData.Link.fromJson(data.optJSONObject(KEY_LINK)) ?: parent
            } else {
                null
            }
            // If anything above throws, the pair falls back to clickable with no link, so even the
            // parent link is dropped.
            unclickable to link
        }.getOrDefault(false to null)
    }

    /**
     * A text asset. Its parcel layout is: the clickable int, a link flag and link, the text, then
     * an ext flag and ext.
     */
    data class Label(
        override val unclickable: Boolean,
        override val link: NativeData.Link?,
        val text: String,
        val ext: LabelExt?,
    ) : NativeAsset(), Parcelable {

        /**
         * parse takes the parent link, so inheritance is settled at parse time and is stored in
         * the resulting object.
         */
        companion object : JsonParser2<Label> {

            @JvmStatic
            override fun parse(data: JSONObject?, parent: NativeData.Link?): Label? {
                // A null object returns null at once. Any exception while reading fields is caught
                // below, so callers see only null for bad input.
                if (data == null) return null

                return runCatching {
                    val (unclickable, link) = parseLink(data, parent)
                    // optString returns an empty string for a missing key, so text is never null.
                    // This is why it can be written with writeString and read back with
                    // readString()!!.
                    val text = data.optString(KEY_TEXT)
                    val ext = LabelExt.fromJson(data.optJSONObject(KEY_EXT))

                    Label(
                        unclickable = unclickable,
                        link = link,
                        text = text,
                        ext = ext,
                    )
                }.getOrNull()
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<Label> {
                // Reads in the same order that writeToParcel writes. A change on one side must be
                // mirrored on the other, or every later field is read from the wrong slot.
                override fun createFromParcel(parcel: Parcel): Label = Label(
                    unclickable = parcel.readInt() != 0,
                    link = if (parcel.readInt() != 0) {
                        NativeData.Link.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
                    text = parcel.readString()!!,
                    ext = if (parcel.readInt() != 0) {
                        LabelExt.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
                )

                override fun newArray(size: Int): Array<Label?> = arrayOfNulls(size)
            }
        }

        /**
         * JSONObject.put with a null value removes the key, so a missing link or ext is left out
         * of the output rather than written as null.
         */
        fun toJson() = JSONObject().apply {
            put(KEY_UNCLICKABLE, unclickable)
            put(KEY_LINK, link?.toJson())
            put(KEY_TEXT, text)
            put(KEY_EXT, ext?.toJson())
        }

        override fun describeContents(): Int = 0

        /**
         * The 1 or 0 int written before link and before ext tells createFromParcel whether a
         * nested object follows.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = out.run {
            writeInt(if (unclickable) 1 else 0)
            if (link != null) {
                writeInt(1)
                link.writeToParcel(out, flags)
            } else {
                writeInt(0)
            }
            writeString(text)
            if (ext != null) {
                writeInt(1)
                ext.writeToParcel(out, flags)
            } else {
                writeInt(0)
            }
        }
    }

    /**
     * Wraps an optional style. A JSON ext with no style object still yields a LabelExt whose style
     * is null.
     */
    data class LabelExt(
        val style: LabelStyle?,
    ) : Parcelable {

        companion object : JsonDeserializer<LabelExt> {

            /**
             * A null input short-circuits through ?. to null, and runCatching turns any exception
             * into null.
             */
            override fun fromJson(data: JSONObject?) = data?.runCatching {
                LabelExt(
                    style = LabelStyle.fromJson(optJSONObject(KEY_STYLE)),
                )
            }?.getOrNull()

            @JvmField
            val CREATOR = object : Parcelable.Creator<LabelExt> {
                override fun createFromParcel(parcel: Parcel): LabelExt = LabelExt(
                    style = if (parcel.readInt() != 0) {
                        LabelStyle.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
                )

                override fun newArray(size: Int): Array<LabelExt?> = arrayOfNulls(size)
            }
        }

        fun toJson(): JSONObject = JSONObject().apply {
            put(KEY_STYLE, style?.toJson())
        }

        override fun describeContents(): Int = 0

        /**
         * Writes only a presence flag and, if it is set, the style. createFromParcel reads the
         * flag first.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = out.run {
            if (style != null) {
                writeInt(1)
                style.writeToParcel(out, flags)
            } else {
                writeInt(0)
            }
        }
    }

    /**
     * Holds separate properties for the default and dark appearance. Either side may be null when
     * its key is missing or fails to parse.
     */
    data class LabelStyle(
        val default: LabelStyleProperties?,
        val dark: LabelStyleProperties?,
    ) : Parcelable {

        companion object : JsonDeserializer<LabelStyle> {

            override fun fromJson(data: JSONObject?) = data?.runCatching {
                LabelStyle(
                    default = LabelStyleProperties.fromJson(optJSONObject(KEY_DEFAULT)),
                    dark = LabelStyleProperties.fromJson(optJSONObject(KEY_DARK)),
                )
            }?.getOrNull()

            @JvmField
            val CREATOR = object : Parcelable.Creator<LabelStyle> {
                // default is read before dark, matching the write order.
                override fun createFromParcel(parcel: Parcel): LabelStyle = LabelStyle(
                    default = if (parcel.readInt() != 0) {
                        LabelStyleProperties.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
                    dark = if (parcel.readInt() != 0) {
                        LabelStyleProperties.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
                )

                override fun newArray(size: Int): Array<LabelStyle?> = arrayOfNulls(size)
            }
        }

        /**
         * A null side is left out of the JSON, since put with null removes the key.
         */
        fun toJson(): JSONObject = JSONObject().apply {
            put(KEY_DEFAULT, default?.toJson())
            put(KEY_DARK, dark?.toJson())
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) = out.run {
            if (default != null) {
                writeInt(1)
                default.writeToParcel(out, flags)
            } else {
                writeInt(0)
            }

            if (dark != null) {
                writeInt(1)
                dark.writeToParcel(out, flags)
            } else {
                writeInt(0)
            }
        }
    }

    /**
     * Colors are stored as Int values. defaultBgColor, bgColor and borderColor can each take a
     * separate alpha from the JSON; textColor takes none.
     */
    data class LabelStyleProperties(
        val isBold: Boolean,
        @ColorInt val defaultBgColor: Int?,
        @ColorInt val bgColor: Int?,
        @ColorInt val textColor: Int?,
        @ColorInt val borderColor: Int?,
        val labelSpans: List<LabelSpan>?,
    ) : Parcelable {

        companion object : JsonDeserializer<LabelStyleProperties> {

            override fun fromJson(data: JSONObject?) = data?.runCatching {
                // optString returns an empty string for a missing color key, which becomes null.
                // optDouble returns NaN for a missing alpha key, which is why parseColorWithAlpha
                // checks for NaN.
                LabelStyleProperties(
                    isBold = NumberUtils.isPositive(optInt(KEY_BOLD)),
                    defaultBgColor = parseColorWithAlpha(
                        optString(KEY_DEFAULT_BG_COLOR),
                        optDouble(KEY_DEFAULT_BG_ALPHA),
                    ),
                    bgColor = parseColorWithAlpha(optString(KEY_BG_COLOR), optDouble(KEY_BG_COLOR_ALPHA)),
                    textColor = optString(KEY_TEXT_COLOR).takeIf { it.isNotBlank() }?.toColor(),
                    borderColor = parseColorWithAlpha(optString(KEY_BORDER_COLOR), optDouble(KEY_BORDER_ALPHA)),
                    labelSpans = toList(optJSONArray(KEY_SPANNABLE)) { LabelSpan.fromJson(it) },
                )
            }?.getOrNull()

            // A blank color gives null; a missing (NaN) alpha leaves the parsed color unchanged.
            fun parseColorWithAlpha(color: String, alpha: Double): Int? {
                // The alpha is converted to Float before applyAlpha is called. A given alpha is
                // ignored when the color is blank, because the let below runs only on a non-null
                // color.
                val parsedColor = color.takeIf { !it.isBlank() }?.toColor()
                val parsedAlpha = alpha.takeIf { !it.isNaN() }?.toFloat()
                return parsedColor?.let { colorValue ->
                    if (parsedAlpha != null) colorValue.applyAlpha(parsedAlpha) else colorValue
                }
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<LabelStyleProperties> {
                // Each color is read as its own presence flag followed by its value. The span list
                // is a flag, then a count, then that many spans.
                override fun createFromParcel(parcel: Parcel): LabelStyleProperties = LabelStyleProperties(
                    isBold = parcel.readInt() != 0,
                    defaultBgColor = if (parcel.readInt() != 0) parcel.readInt() else null,
                    bgColor = if (parcel.readInt() != 0) parcel.readInt() else null,
                    textColor = if (parcel.readInt() != 0) parcel.readInt() else null,
                    borderColor = if (parcel.readInt() != 0) parcel.readInt() else null,
                    labelSpans = if (parcel.readInt() != 0) {
                        // List(n) reads the spans one at a time in index order, the same order in
                        // which forEach wrote them.
                        List(parcel.readInt()) { LabelSpan.CREATOR.createFromParcel(parcel) }
                    } else {
                        null
                    },
                )

                override fun newArray(size: Int): Array<LabelStyleProperties?> = arrayOfNulls(size)
            }
        }

        /**
         * Colors are written as RGBA hex through toHexString, and no alpha keys are written; only
         * the stored Int is converted. Bold is written as 1 or 0.
         */
        fun toJson(): JSONObject = JSONObject().apply {
            put(KEY_BOLD, if (isBold) 1 else 0)
            put(KEY_DEFAULT_BG_COLOR, defaultBgColor?.let { toHexString(it) })
            put(KEY_BG_COLOR, bgColor?.let { toHexString(it) })
            put(KEY_TEXT_COLOR, textColor?.let { toHexString(it) })
            put(KEY_BORDER_COLOR, borderColor?.let { toHexString(it) })
            put(KEY_SPANNABLE, JSONArray(labelSpans?.map { it.toJson() }))
        }

        override fun describeContents(): Int = 0

        /**
         * After the bold int come five flag-prefixed slots: four colors in declaration order, then
         * the span list with its size.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = out.run {
            writeInt(if (isBold) 1 else 0)

            if (defaultBgColor != null) {
                writeInt(1)
                writeInt(defaultBgColor)
            } else {
                writeInt(0)
            }

            if (bgColor != null) {
                writeInt(1)
                writeInt(bgColor)
            } else {
                writeInt(0)
            }

            if (textColor != null) {
                writeInt(1)
                writeInt(textColor)
            } else {
                writeInt(0)
            }

            if (borderColor != null) {
                writeInt(1)
                writeInt(borderColor)
            } else {
                writeInt(0)
            }

            if (labelSpans != null) {
                writeInt(1)
                writeInt(labelSpans.size)
                labelSpans.forEach { it.writeToParcel(out, flags) }
            } else {
                writeInt(0)
            }
        }
    }

    /**
     * A styled range inside the label text. startPos is stored zero-based and endPos is kept as
     * given.
     */
    data class LabelSpan(
        val startPos: Int,
        val endPos: Int,
        val isBold: Boolean,
        @ColorInt val textColor: Int?,
    ) : Parcelable {

        companion object : JsonDeserializer<LabelSpan> {

            // The JSON start position is 1-based.
            override fun fromJson(data: JSONObject?) = data?.runCatching {
                // Example: startPos 3 and endPos 5 in JSON become startPos 2 and endPos 5. A
                // missing startPos reads as 0 and becomes -1.
                LabelSpan(
                    startPos = optInt(KEY_START_POS) - 1,
                    endPos = optInt(KEY_END_POS),
                    isBold = NumberUtils.isPositive(optInt(KEY_BOLD)),
                    textColor = optString(KEY_TEXT_COLOR).takeIf { it.isNotBlank() }?.toColor(),
                )
            }?.getOrNull()

            @JvmField
            val CREATOR = object : Parcelable.Creator<LabelSpan> {
                override fun createFromParcel(parcel: Parcel): LabelSpan = LabelSpan(
                    startPos = parcel.readInt(),
                    endPos = parcel.readInt(),
                    isBold = parcel.readInt() != 0,
                    textColor = if (parcel.readInt() != 0) parcel.readInt() else null,
                )

                override fun newArray(size: Int): Array<LabelSpan?> = arrayOfNulls(size)
            }
        }

        fun toJson(): JSONObject = JSONObject().apply {
            // Adds 1 back, so a parsed span writes the same startPos it was read with: a stored 2
            // is written as 3.
            put(KEY_START_POS, startPos + 1)
            put(KEY_END_POS, endPos)
            put(KEY_BOLD, if (isBold) 1 else 0)
            put(KEY_TEXT_COLOR, textColor?.let { toHexString(it) })
        }

        override fun describeContents(): Int = 0

        /**
         * The parcel holds the zero-based start unchanged; only the JSON uses the shifted value.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = out.run {
            writeInt(startPos)
            writeInt(endPos)
            writeInt(if (isBold) 1 else 0)

            if (textColor != null) {
                writeInt(1)
                writeInt(textColor)
            } else {
                writeInt(0)
            }
        }
    }

    /**
     * An image asset with a source string and a size read from the w and h keys.
     */
    data class Image(
        override val unclickable: Boolean,
        override val link: NativeData.Link?,
        val src: String,
        val width: Int,
        val height: Int,
        val ext: ImageExt?,
    ) : NativeAsset(), Parcelable {

        companion object : JsonParser2<Image> {

            @JvmStatic
            override fun parse(data: JSONObject?, parent: NativeData.Link?): Image? {
                if (data == null) return null

                return runCatching {
                    val (unclickable, link) = parseLink(data, parent)
                    val src = data.optString(KEY_SRC)
                    // optInt returns 0 when w or h is missing or cannot be converted to a number.
                    val width = data.optInt(KEY_WIDTH)
                    val height = data.optInt(KEY_HEIGHT)
                    val ext = ImageExt.fromJson(data.optJSONObject(KEY_EXT))

                    Image(
                        unclickable = unclickable,
                        link = link,
                        src = src,
                        width = width,
                        height = height,
                        ext = ext,
                    )
                }.getOrNull()
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<Image> {
                // Same field order as writeToParcel: clickable, link flag and link, src, width,
                // height, then ext flag and ext.
                override fun createFromParcel(parcel: Parcel): Image = Image(
                    unclickable = parcel.readInt() != 0,
                    link = if (parcel.readInt() != 0) {
                        NativeData.Link.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
                    src = parcel.readString()!!,
                    width = parcel.readInt(),
                    height = parcel.readInt(),
                    ext = if (parcel.readInt() != 0) {
                        ImageExt.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
                )

                override fun newArray(size: Int): Array<Image?> = arrayOfNulls(size)
            }
        }

        fun toJson() = JSONObject().apply {
            put(KEY_UNCLICKABLE, unclickable)
            put(KEY_LINK, link?.toJson())
            put(KEY_SRC, src)
            put(KEY_WIDTH, width)
            put(KEY_HEIGHT, height)
            put(KEY_EXT, ext?.toJson())
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) = out.run {
            writeInt(if (unclickable) 1 else 0)
            if (link != null) {
                writeInt(1)
                link.writeToParcel(out, flags)
            } else {
                writeInt(0)
            }
            writeString(src)
            writeInt(width)
            writeInt(height)
            if (ext != null) {
                writeInt(1)
                ext.writeToParcel(out, flags)
            } else {
                writeInt(0)
            }
        }
    }

    /**
     * alt defaults to an empty string when absent, so it is never null when parceled and read back
     * with readString()!!.
     */
    data class ImageExt(
        val alt: String,
    ) : Parcelable {

        companion object : JsonDeserializer<ImageExt> {

            override fun fromJson(data: JSONObject?) = data?.runCatching {
                ImageExt(
                    alt = optString(KEY_ALT),
                )
            }?.getOrNull()

            @JvmField
            val CREATOR = object : Parcelable.Creator<ImageExt> {
                override fun createFromParcel(parcel: Parcel): ImageExt = ImageExt(
                    alt = parcel.readString()!!,
                )

                override fun newArray(size: Int): Array<ImageExt?> = arrayOfNulls(size)
            }
        }

        fun toJson(): JSONObject = JSONObject().apply {
            put(KEY_ALT, alt)
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) = out.run {
            writeString(alt)
        }
    }

    /**
     * A media asset. type is kept as an enum, while src, body and tsrc are plain strings that
     * default to empty.
     */
    data class Media(
        override val unclickable: Boolean,
        override val link: NativeData.Link?,
        val type: MediaType,
        val src: String,
        val body: String,
        val tsrc: String,
        val width: Int,
        val height: Int,
        val ext: MediaExt?,
    ) : NativeAsset(), Parcelable {

        companion object : JsonParser2<Media> {

            @JvmStatic
            override fun parse(data: JSONObject?, parent: NativeData.Link?): Media? {
                if (data == null) return null

                return runCatching {
                    val (unclickable, link) = parseLink(data, parent)
                    // An unknown or missing type becomes MediaType.UNKNOWN rather than failing the
                    // parse.
                    val type = MediaType.fromValue(data.optInt(KEY_TYPE))
                    val src = data.optString(KEY_SRC)
                    val body = data.optString(KEY_BODY)
                    val tsrc = data.optString(KEY_TSRC)
                    val width = data.optInt(KEY_WIDTH)
                    val height = data.optInt(KEY_HEIGHT)
                    // The resolved link (own or inherited) is passed on as the parent. As a
                    // result, badges inside ext inherit it, and MediaExt stores it as its own
                    // link.
                    val ext = MediaExt.fromJson(data.optJSONObject(KEY_EXT), link)

                    Media(
                        unclickable = unclickable,
                        link = link,
                        type = type,
                        src = src,
                        body = body,
                        tsrc = tsrc,
                        width = width,
                        height = height,
                        ext = ext,
                    )
                }.getOrNull()
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<Media> {
                // The type is parceled by enum name and read back with valueOf, while the JSON
                // uses the numeric value. valueOf throws on a name that is not a constant.
                override fun createFromParcel(parcel: Parcel): Media = Media(
                    unclickable = parcel.readInt() != 0,
                    link = if (parcel.readInt() != 0) {
                        NativeData.Link.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
                    type = MediaType.valueOf(parcel.readString()!!),
                    src = parcel.readString()!!,
                    body = parcel.readString()!!,
                    tsrc = parcel.readString()!!,
                    width = parcel.readInt(),
                    height = parcel.readInt(),
                    ext = if (parcel.readInt() != 0) {
                        MediaExt.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
                )

                override fun newArray(size: Int): Array<Media?> = arrayOfNulls(size)
            }
        }

        fun toJson() = JSONObject().apply {
            put(KEY_UNCLICKABLE, unclickable)
            put(KEY_LINK, link?.toJson())
            // UNKNOWN is written as -1, and reading -1 back through fromValue gives UNKNOWN again.
            put(KEY_TYPE, type.value)
            put(KEY_SRC, src)
            put(KEY_BODY, body)
            put(KEY_TSRC, tsrc)
            put(KEY_WIDTH, width)
            put(KEY_HEIGHT, height)
            put(KEY_EXT, ext?.toJson())
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) = out.run {
            writeInt(if (unclickable) 1 else 0)
            if (link != null) {
                writeInt(1)
                link.writeToParcel(out, flags)
            } else {
                writeInt(0)
            }
            writeString(type.name)
            writeString(src)
            writeString(body)
            writeString(tsrc)
            writeInt(width)
            writeInt(height)
            if (ext != null) {
                writeInt(1)
                ext.writeToParcel(out, flags)
            } else {
                writeInt(0)
            }
        }
    }

    /**
     * Example: value 2 maps to VIDEO, while 0 (what optInt returns for a missing key) or 7 maps to
     * UNKNOWN.
     */
    enum class MediaType(val value: Int) {
        IMAGE(1),
        VIDEO(2),
        UNKNOWN(-1),
        ;

        companion object {

            /**
             * firstOrNull checks every entry. A null argument matches none of them and falls
             * through to UNKNOWN.
             */
            @JvmStatic
            fun fromValue(data: Int?): MediaType = values().firstOrNull { it.value == data } ?: UNKNOWN
        }
    }

    /**
     * Carries alt text, a type read from rtype, sub-assets grouped by asset type, badges keyed by
     * lowercase kind name, and the link it was parsed under.
     */
    data class MediaExt(
        val alt: String,
        val type: Int,
        val assets: Map<MediaExtAssetType, List<MediaExtAsset>>,
        val link: NativeData.Link?,
        val badges: Map<String, Badge>,
    ) : Parcelable {

        companion object : JsonDeserializer<MediaExt> {

            /**
             * The single-argument form passes no parent, so badges inherit no link and link is
             * null.
             */
            override fun fromJson(data: JSONObject?): MediaExt? {
                return fromJson(data, null)
            }

            fun fromJson(data: JSONObject?, parent: NativeData.Link?): MediaExt? {
                data ?: return null

                return runCatching {
                    val alt = data.optString(KEY_ALT)
                    val type = data.optInt(KEY_RTYPE)
                    // Each MediaExtAssetType name is lowercased to find its array under rassets;
                    // for example, TRACKINGS reads "trackings". A fixed locale keeps the key
                    // independent of the device locale. Types whose lists come back empty are left
                    // out of the map, and a missing rassets object gives an empty map.
                    val assets = data.optJSONObject(KEY_RASSETS)?.let { json ->
                        MediaExtAssetType.values().mapNotNull { type ->
                            val assets = toList(json.optJSONArray(type.name.lowercase(Locale.US))) { MediaExtAsset.fromJson(it) }

                            if (assets.isNotEmpty()) type to assets else null
                        }.toMap()
                    } ?: emptyMap()
                    // Only the keys "election" and "election2" are read from the badges object.
                    // Other keys are ignored, and badges that fail to parse are dropped.
                    val badges = data.optJSONObject(KEY_BADGES)?.let { json ->
                        MediaExtKind.values().mapNotNull { kind ->
                            val key = kind.lowerName
                            val badge = Badge.parse(json.optJSONObject(key), parent)
                            if (badge != null) key to badge else null
                        }.toMap()
                    } ?: emptyMap()

                    // link is set from the parent argument; fromJson does not read the link key
                    // that toJson writes.
                    MediaExt(
                        alt = alt,
                        type = type,
                        assets = assets,
                        link = parent,
                        badges = badges,
                    )
                }.getOrNull()
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<MediaExt> {
                // Each map is parceled as a count followed by key/value pairs. Asset type keys
                // travel by enum name, and each asset list carries its own count.
                override fun createFromParcel(parcel: Parcel): MediaExt = MediaExt(
                    alt = parcel.readString()!!,
                    type = parcel.readInt(),
                    assets = List(parcel.readInt()) {
                        parcel.readString()!!.let { MediaExtAssetType.valueOf(it) } to
                            List(parcel.readInt()) { MediaExtAsset.CREATOR.createFromParcel(parcel) }
                    }.toMap(),
                    link = if (parcel.readInt() != 0) {
                        NativeData.Link.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
                    badges = List(parcel.readInt()) {
                        parcel.readString()!! to Badge.CREATOR.createFromParcel(parcel)
                    }.toMap(),
                )

                override fun newArray(size: Int): Array<MediaExt?> = arrayOfNulls(size)
            }
        }

        fun toJson() = JSONObject().apply {
            put(KEY_ALT, alt)
            put(KEY_RTYPE, type)
            put(KEY_RASSETS, JSONObject().apply {
                // Empty lists are skipped, matching fromJson, which never keeps an empty list.
                assets.filterValues { it.isNotEmpty() }.forEach { (key, value) ->
                    put(key.name.lowercase(Locale.US), JSONArray(value.map { it.toJson() }))
                }
            })
            put(KEY_LINK, link?.toJson())
            put(KEY_BADGES, JSONObject().apply {
                badges.forEach { (key, value) ->
                    put(key, value.toJson())
                }
            })
        }

        override fun describeContents(): Int = 0

        /**
         * The map's iteration order decides the write order, and toMap in createFromParcel
         * rebuilds the map in that same order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = out.run {
            writeString(alt)
            writeInt(type)
            writeInt(assets.size)
            assets.forEach { (key, value) ->
                writeString(key.name)
                writeInt(value.size)
                value.forEach { it.writeToParcel(out, flags) }
            }
            if (link != null) {
                writeInt(1)
                link.writeToParcel(out, flags)
            } else {
                writeInt(0)
            }
            writeInt(badges.size)
            badges.forEach { (key, value) ->
                writeString(key)
                value.writeToParcel(out, flags)
            }
        }

        /**
         * Lists the badge keys that fromJson looks for. lowerName uses a fixed locale, so
         * "ELECTION" always becomes "election" whatever the device locale.
         */
        enum class MediaExtKind {
            ELECTION,
            ELECTION2,
            ;

            val lowerName: String
                get() = name.lowercase(Locale.ROOT)
        }

        /**
         * Each constant, lowercased, names an array key under rassets.
         */
        enum class MediaExtAssetType {
            IMAGES,
            VASTS,
            TEXTS,
            PROPERTIES,
            TRACKINGS,
        }
    }

    /**
     * A generic keyed entry. Every string defaults to empty, and trackers is built from a list of
     * strings.
     */
    data class MediaExtAsset(
        val key: String,
        val type: String,
        val value: String,
        val valueForDarkMode: String = "",
        val curl: String,
        val trackers: List<NonProgressEventTracker>,
    ) : Parcelable {

        companion object : JsonDeserializer<MediaExtAsset> {

            /**
             * Each tracker string becomes a NonProgressEventTracker constructed with false as its
             * second argument.
             */
            override fun fromJson(data: JSONObject?) = data?.runCatching {
                MediaExtAsset(
                    key = optString(KEY_KEY),
                    type = optString(KEY_TYPE),
                    value = optString(KEY_VALUE),
                    valueForDarkMode = optString(KEY_VALUE_DARK),
                    curl = optString(KEY_CURL),
                    trackers = toStringList(optJSONArray(KEY_TRACKERS))
                        .map { NonProgressEventTracker(it, false) },
                )
            }?.getOrNull()

            /**
             * Example: a blank curl with no trackers gives null, while a blank curl with one
             * tracker still gives a Link with an empty curl. The second Link argument is always an
             * empty string here.
             */
            @JvmStatic
            fun MediaExtAsset.toLink(): NativeData.Link? {
                return if (curl.isNotBlank() || trackers.isNotEmpty()) {
                    NativeData.Link(curl, "", trackers)
                } else {
                    null
                }
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<MediaExtAsset> {
                override fun createFromParcel(parcel: Parcel): MediaExtAsset = MediaExtAsset(
                    key = parcel.readString()!!,
                    type = parcel.readString()!!,
                    value = parcel.readString()!!,
                    valueForDarkMode = parcel.readString()!!,
                    curl = parcel.readString()!!,
                    trackers = List(parcel.readInt()) { NonProgressEventTracker.CREATOR.createFromParcel(parcel) },
                )

                override fun newArray(size: Int): Array<MediaExtAsset?> = arrayOfNulls(size)
            }
        }

        /**
         * Trackers are written back as their uri strings, the same shape that fromJson reads.
         */
        fun toJson() = JSONObject().apply {
            put(KEY_KEY, key)
            put(KEY_TYPE, type)
            put(KEY_VALUE, value)
            put(KEY_VALUE_DARK, valueForDarkMode)
            put(KEY_CURL, curl)
            put(KEY_TRACKERS, JSONArray(trackers.map { it.uri }))
        }

        override fun describeContents(): Int = 0

        /**
         * valueForDarkMode is written between value and curl, so createFromParcel must keep that
         * slot order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = out.run {
            writeString(key)
            writeString(type)
            writeString(value)
            writeString(valueForDarkMode)
            writeString(curl)
            writeInt(trackers.size)
            trackers.forEach { it.writeToParcel(out, flags) }
        }
    }

    /**
     * Same fields and parcel layout as Image, but with BadgeExt. MediaExt.fromJson parses it from
     * the badges object, passing the media link as its parent.
     */
    data class Badge(
        override val unclickable: Boolean,
        override val link: NativeData.Link?,
        val src: String,
        val width: Int,
        val height: Int,
        val ext: BadgeExt?,
    ) : NativeAsset(), Parcelable {

        companion object : JsonParser2<Badge> {

            @JvmStatic
            override fun parse(data: JSONObject?, parent: NativeData.Link?): Badge? {
                if (data == null) return null

                return runCatching {
                    val (unclickable, link) = parseLink(data, parent)
                    val src = data.optString(KEY_SRC)
                    val width = data.optInt(KEY_WIDTH)
                    val height = data.optInt(KEY_HEIGHT)
                    val ext = BadgeExt.fromJson(data.optJSONObject(KEY_EXT))

                    Badge(
                        unclickable = unclickable,
                        link = link,
                        src = src,
                        width = width,
                        height = height,
                        ext = ext,
                    )
                }.getOrNull()
            }

            @JvmField
            val CREATOR = object : Parcelable.Creator<Badge> {
                override fun createFromParcel(parcel: Parcel): Badge = Badge(
                    unclickable = parcel.readInt() != 0,
                    link = if (parcel.readInt() != 0) {
                        NativeData.Link.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
                    src = parcel.readString()!!,
                    width = parcel.readInt(),
                    height = parcel.readInt(),
                    ext = if (parcel.readInt() != 0) {
                        BadgeExt.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
                )

                override fun newArray(size: Int): Array<Badge?> = arrayOfNulls(size)
            }
        }

        /**
         * Writes the same keys that Badge.parse reads, plus the resolved link, so a re-parse finds
         * the link under its own key.
         */
        fun toJson() = JSONObject().apply {
            put(KEY_UNCLICKABLE, unclickable)
            put(KEY_LINK, link?.toJson())
            put(KEY_SRC, src)
            put(KEY_WIDTH, width)
            put(KEY_HEIGHT, height)
            put(KEY_EXT, ext?.toJson())
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) = out.run {
            writeInt(if (unclickable) 1 else 0)
            if (link != null) {
                writeInt(1)
                link.writeToParcel(out, flags)
            } else {
                writeInt(0)
            }
            writeString(src)
            writeInt(width)
            writeInt(height)
            if (ext != null) {
                writeInt(1)
                ext.writeToParcel(out, flags)
            } else {
                writeInt(0)
            }
        }
    }

    /**
     * alt is nullable here, unlike in ImageExt, so createFromParcel uses readString() without !!.
     * When parsed from JSON it is never null, because optString returns an empty string for a
     * missing key.
     */
    data class BadgeExt(
        val alt: String?,
        val style: Style?,
    ) : Parcelable {

        companion object : JsonDeserializer<BadgeExt> {

            override fun fromJson(data: JSONObject?) = data?.runCatching {
                BadgeExt(
                    alt = optString(KEY_ALT),
                    style = Style.fromJson(optJSONObject(KEY_STYLE)),
                )
            }?.getOrNull()

            @JvmField
            val CREATOR = object : Parcelable.Creator<BadgeExt> {
                override fun createFromParcel(parcel: Parcel): BadgeExt = BadgeExt(
                    alt = parcel.readString(),
                    style = if (parcel.readInt() != 0) {
                        Style.CREATOR.createFromParcel(parcel)
                    } else {
                        null
                    },
                )

                override fun newArray(size: Int): Array<BadgeExt?> = arrayOfNulls(size)
            }
        }

        fun toJson(): JSONObject = JSONObject().apply {
            put(KEY_ALT, alt)
            put(KEY_STYLE, style?.toJson())
        }

        override fun describeContents(): Int = 0

        /**
         * writeString accepts a null alt, and the matching readString returns null for it.
         */
        override fun writeToParcel(out: Parcel, flags: Int) = out.run {
            writeString(alt)
            if (style != null) {
                writeInt(1)
                style.writeToParcel(out, flags)
            } else {
                writeInt(0)
            }
        }
    }
}
