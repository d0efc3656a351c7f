/*
 * Models a set of optional text, media, image and link assets, plus keyed extra texts and images
 * and an optional style extension, and converts it to and from JSON and Android Parcels. JSON
 * input goes through the companion's fromJson or fromJsonWithFallbackLink: the Link is parsed
 * first and handed to every asset parser, and any exception makes the whole result null. toJson
 * writes a shape those parsers read back, keeping desc2 and desc3 at the top level and other extra
 * texts nested. writeToParcel and each Creator share one field order with an int presence flag
 * before every nullable value, so the two must change together.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import json.JsonDeserializer
import org.json.JSONArray
import org.json.JSONObject

/**
 * Every single asset and the extension may be null, while the two extra maps are always present
 * but may be empty; their values are typed nullable because a Parcel can carry null entries.
 */
@Keep
data class NativeData(
    val link: Link?,
    val title: NativeAsset.Label?,
    val media: NativeAsset.Media?,
    val desc: NativeAsset.Label?,
    val icon: NativeAsset.Image?,
    val sponsor: NativeAsset.Label?,
    val cta: NativeAsset.Label?,
    val notice: NativeAsset.Label?,
    val extraText: Map<String, NativeAsset.Label?>,
    val extraImage: Map<String, NativeAsset.Image?>,
    val ext: Extension?
) : Parcelable {
    /**
     * Builds a fresh JSONObject on each call; nested objects come from each asset's own toJson.
     */
    fun toJson(): JSONObject {
        val json = JSONObject()
        // org.json's put with a null value removes the key, so an absent asset leaves no key
        // rather than a JSON null.
        json.put(KEY_LINK, link?.toJson())
        json.put(KEY_TITLE, title?.toJson())
        json.put(KEY_MEDIA, media?.toJson())
        json.put(KEY_DESC, desc?.toJson())
        json.put(KEY_ICON, icon?.toJson())
        json.put(KEY_SPONSOR, sponsor?.toJson())
        json.put(KEY_CTA, cta?.toJson())
        json.put(KEY_NOTICE, notice?.toJson())
        // desc2 and desc3 go at the top level, matching where parseExtraTexts looks for them; a
        // missing entry adds no key.
        DESC_KEYS.forEach { key -> json.put(key, extraText[key]?.toJson()) }
        val jsonExtraText = JSONObject()
        // All other extra texts nest under extraText; for example, entries desc2, badge and note
        // produce a top-level desc2 plus extraText holding badge and note.
        extraText.filterKeys { it !in DESC_KEYS }.forEach { (key, value) ->
            jsonExtraText.put(key, value?.toJson())
        }
        json.put(KEY_EXTRA_TEXT, jsonExtraText)
        val jsonExtraImage = JSONObject()
        extraImage.forEach { (key, value) -> jsonExtraImage.put(key, value?.toJson()) }
        json.put(KEY_EXTRA_IMAGE, jsonExtraImage)
        json.put(KEY_EXT, ext?.toJson())
        return json
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0

    /**
     * Writes a 0 flag for null or a 1 flag followed by the object's own parcel data, field by
     * field in declaration order; Creator.createFromParcel reads in exactly this order, so
     * reordering either side corrupts every later field.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (link == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            link.writeToParcel(out, flags)
        }

        if (title == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            title.writeToParcel(out, flags)
        }

        if (media == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            media.writeToParcel(out, flags)
        }

        if (desc == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            desc.writeToParcel(out, flags)
        }

        if (icon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            icon.writeToParcel(out, flags)
        }

        if (sponsor == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            sponsor.writeToParcel(out, flags)
        }

        if (cta == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            cta.writeToParcel(out, flags)
        }

        if (notice == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            notice.writeToParcel(out, flags)
        }

        // Each map is written as its size, then for every entry the key, a presence flag and the
        // value if present.
        out.writeInt(extraText.size)
        for ((key, value) in extraText) {
            out.writeString(key)
            if (value == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                value.writeToParcel(out, flags)
            }
        }

        out.writeInt(extraImage.size)
        for ((key, value) in extraImage) {
            out.writeString(key)
            if (value == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                value.writeToParcel(out, flags)
            }
        }

        if (ext == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            ext.writeToParcel(out, flags)
        }
    }

    /**
     * Mirrors writeToParcel step for step; the local named label holds the title.
     */
    class Creator : Parcelable.Creator<NativeData> {
        override fun createFromParcel(parcel: Parcel): NativeData {
            val link: Link? = if (parcel.readInt() == 0) null else Link.CREATOR.createFromParcel(parcel)
            val label: NativeAsset.Label? = if (parcel.readInt() == 0) null else NativeAsset.Label.CREATOR.createFromParcel(parcel)
            val media: NativeAsset.Media? = if (parcel.readInt() == 0) null else NativeAsset.Media.CREATOR.createFromParcel(parcel)
            val desc: NativeAsset.Label? = if (parcel.readInt() == 0) null else NativeAsset.Label.CREATOR.createFromParcel(parcel)
            val icon: NativeAsset.Image? = if (parcel.readInt() == 0) null else NativeAsset.Image.CREATOR.createFromParcel(parcel)
            val sponsor: NativeAsset.Label? = if (parcel.readInt() == 0) null else NativeAsset.Label.CREATOR.createFromParcel(parcel)
            val cta: NativeAsset.Label? = if (parcel.readInt() == 0) null else NativeAsset.Label.CREATOR.createFromParcel(parcel)
            val notice: NativeAsset.Label? = if (parcel.readInt() == 0) null else NativeAsset.Label.CREATOR.createFromParcel(parcel)

            val extraTextSize = parcel.readInt()
            // A LinkedHashMap sized to the count keeps the entries in the order they were written.
            val extraText = LinkedHashMap<String, NativeAsset.Label?>(extraTextSize).apply {
                repeat(extraTextSize) {
                    // Keys were written from non-null map keys, so a null here means the parcel
                    // layout is out of step.
                    val key = parcel.readString()!!
                    val value = if (parcel.readInt() == 0) null else NativeAsset.Label.CREATOR.createFromParcel(parcel)
                    put(key, value)
                }
            }
            val extraImageSize = parcel.readInt()
            val extraImage = LinkedHashMap<String, NativeAsset.Image?>(extraImageSize).apply {
                repeat(extraImageSize) {
                    val key = parcel.readString()!!
                    val value = if (parcel.readInt() == 0) null else NativeAsset.Image.CREATOR.createFromParcel(parcel)
                    put(key, value)
                }
            }

            val ext: Extension? = if (parcel.readInt() == 0) null else Extension.CREATOR.createFromParcel(parcel)

            return NativeData(link, label, media, desc, icon, sponsor, cta, notice, extraText, extraImage, ext)
        }

        override fun newArray(size: Int) = arrayOfNulls<NativeData>(size)
    }

    /**
     * Acts as the JSON deserializer for NativeData and holds the shared JSON key names.
     */
    companion object : JsonDeserializer<NativeData> {
        const val KEY_LINK = "link"
        const val KEY_TITLE = "title"
        const val KEY_MEDIA = "media"
        const val KEY_DESC = "desc"
        const val KEY_ICON = "icon"
        const val KEY_SPONSOR = "sponsor"
        const val KEY_CTA = "cta"
        const val KEY_NOTICE = "notice"
        const val KEY_EXT = "ext"
        const val KEY_EXTRA_TEXT = "extraText"
        const val KEY_EXTRA_IMAGE = "extraImage"

        /**
         * Extra-text keys that live at the top level of the JSON instead of inside the extraText
         * object.
         */
        private val DESC_KEYS = arrayOf("desc2", "desc3")

        /**
         * Exposed as a static field named CREATOR, which Android's Parcelable lookup requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<NativeData> = Creator()

        /**
         * Collects desc2 and desc3 from the top level, then every key inside extraText; only
         * assets whose parse returns non-null are stored, so maps built from JSON hold no null
         * values.
         */
        private fun parseExtraTexts(json: JSONObject?, link: Link?): Map<String, NativeAsset.Label?> {
            return LinkedHashMap<String, NativeAsset.Label?>().apply {
                json?.run {
                    // An exception stops parsing but keeps the entries already added, so a bad
                    // entry drops only itself and the keys after it.
                    runCatching {
                        DESC_KEYS.forEach { key ->
                            NativeAsset.Label.parse(optJSONObject(key), link)?.let { value -> this@apply.put(key, value) }
                        }
                        // Runs after the top-level pass, so an extraText entry named desc2
                        // replaces the top-level desc2 value.
                        optJSONObject(KEY_EXTRA_TEXT)?.let { value ->
                            value.keys().forEach { key ->
                                NativeAsset.Label.parse(value.optJSONObject(key), link)?.let { label -> this@apply.put(key, label) }
                            }
                        }
                    }
                }
            }.toMap()
        }

        /**
         * Reads only the extraImage object; like parseExtraTexts, it keeps entries parsed before
         * any exception and skips assets that parse to null.
         */
        private fun parseExtraImages(json: JSONObject?, link: Link?): Map<String, NativeAsset.Image?> {
            return LinkedHashMap<String, NativeAsset.Image?>().apply {
                if (json != null) {
                    runCatching {
                        json.optJSONObject(KEY_EXTRA_IMAGE)?.let { value ->
                            value.keys().forEach { key ->
                                NativeAsset.Image.parse(value.optJSONObject(key), link)?.let { image -> put(key, image) }
                            }
                        }
                    }
                }
            }.toMap()
        }

        /**
         * Returns null for null input or for any exception thrown while parsing.
         */
        @JvmStatic
        override fun fromJson(json: JSONObject?): NativeData? {
            json ?: return null
            return runCatching {
                // Parsed first because every asset parser receives this Link; a missing link
                // object gives null here and null is passed on.
                val link = Link.fromJson(json.optJSONObject(KEY_LINK))
                NativeData(
                    link = link,
                    title = NativeAsset.Label.parse(json.optJSONObject(KEY_TITLE), link),
                    media = NativeAsset.Media.parse(json.optJSONObject(KEY_MEDIA), link),
                    desc = NativeAsset.Label.parse(json.optJSONObject(KEY_DESC), link),
                    icon = NativeAsset.Image.parse(json.optJSONObject(KEY_ICON), link),
                    sponsor = NativeAsset.Label.parse(json.optJSONObject(KEY_SPONSOR), link),
                    cta = NativeAsset.Label.parse(json.optJSONObject(KEY_CTA), link),
                    notice = NativeAsset.Label.parse(json.optJSONObject(KEY_NOTICE), link),
                    extraText = parseExtraTexts(json, link),
                    extraImage = parseExtraImages(json, link),
                    ext = Extension.fromJson(json.optJSONObject(KEY_EXT))
                )
            }.getOrNull()
        }

        /**
         * json에서 Link를 먼저 생성하고, 이게 `null`일 경우 [fallbackLink]를 사용한다.
         */
        @JvmStatic
        fun fromJsonWithFallbackLink(json: JSONObject?, fallbackLink: Link?): NativeData? {
            // Apart from the fallback, the steps and the null-on-exception behaviour are the same
            // as fromJson.
            if (json == null) return null
            return runCatching {
                // For example, JSON without a link key yields a NativeData whose link, and the
                // link given to every asset, is fallbackLink.
                val link = Link.fromJson(json.optJSONObject(KEY_LINK)) ?: fallbackLink
                NativeData(
                    link = link,
                    title = NativeAsset.Label.parse(json.optJSONObject(KEY_TITLE), link),
                    media = NativeAsset.Media.parse(json.optJSONObject(KEY_MEDIA), link),
                    desc = NativeAsset.Label.parse(json.optJSONObject(KEY_DESC), link),
                    icon = NativeAsset.Image.parse(json.optJSONObject(KEY_ICON), link),
                    sponsor = NativeAsset.Label.parse(json.optJSONObject(KEY_SPONSOR), link),
                    cta = NativeAsset.Label.parse(json.optJSONObject(KEY_CTA), link),
                    notice = NativeAsset.Label.parse(json.optJSONObject(KEY_NOTICE), link),
                    extraText = parseExtraTexts(json, link),
                    extraImage = parseExtraImages(json, link),
                    ext = Extension.fromJson(json.optJSONObject(KEY_EXT))
                )
            }.getOrNull()
        }
    }

    /**
     * Holds two URL strings and the trackers; it round-trips through JSON and Parcel like the
     * outer class.
     */
    @Keep
    data class Link(
        val curl: String,
        val furl: String,
        val trackers: List<NonProgressEventTracker>
    ) : Parcelable {
        companion object : JsonDeserializer<Link> {
            const val KEY_CURL = "curl"
            const val KEY_FURL = "furl"
            const val KEY_TRACKERS = "trackers"

            @JvmField
            val CREATOR: Parcelable.Creator<Link> = Creator()

            /**
             * Returns null for null input or when parsing throws.
             */
            override fun fromJson(json: JSONObject?): Link? {
                json ?: return null
                return runCatching {
                    // optString yields an empty string for a missing key, so curl and furl are
                    // never null.
                    val curl = json.optString(KEY_CURL)
                    val furl = json.optString(KEY_FURL)
                    val trackers =
                        toStringList(json.optJSONArray(KEY_TRACKERS)).map { tracker -> NonProgressEventTracker(tracker, false) }
                            .toMutableList()
                    Link(curl, furl, trackers)
                }.getOrNull()
            }
        }

        /**
         * Trackers are written as an array of their uri strings, the shape fromJson reads back
         * through toStringList.
         */
        fun toJson(): JSONObject {
            return JSONObject().apply {
                put(KEY_CURL, curl)
                put(KEY_FURL, furl)
                put(KEY_TRACKERS, JSONArray(trackers.map { tracker -> tracker.uri }))
            }
        }

        override fun describeContents() = 0

        /**
         * Both strings are written without presence flags, since the constructor takes them
         * non-null.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(curl)
            out.writeString(furl)
            // The tracker count comes first, then each tracker. Creator reads them in the same
            // layout.
            out.writeInt(trackers.size)
            trackers.forEach { tracker ->
                tracker.writeToParcel(out, flags)
            }
        }

        class Creator : Parcelable.Creator<Link> {
            override fun createFromParcel(parcel: Parcel): Link {
                // The reads follow writeToParcel's order: two strings, then the tracker count and
                // trackers.
                val curl = parcel.readString()!!
                val furl = parcel.readString()!!
                // The count comes first, then that many trackers.
                val size = parcel.readInt()
                val trackers = ArrayList<NonProgressEventTracker>(size)
                repeat(size) {
                    trackers.add(NonProgressEventTracker.CREATOR.createFromParcel(parcel))
                }
                return Link(curl, furl, trackers)
            }

            override fun newArray(size: Int) = arrayOfNulls<Link>(size)
        }
    }

    /**
     * Wraps an optional Style and delegates JSON and parcel work to it.
     */
    @Keep
    data class Extension(val style: Style?) : Parcelable {
        companion object : JsonDeserializer<Extension> {
            const val KEY_STYLE = "style"

            @JvmField
            val CREATOR: Parcelable.Creator<Extension> = Creator()

            @JvmStatic
            override fun fromJson(json: JSONObject?): Extension? {
                json ?: return null
                return runCatching {
                    Extension(style = Style.fromJson(json.optJSONObject(KEY_STYLE)))
                }.getOrNull()
            }
        }

        fun toJson(): JSONObject {
            return JSONObject().apply {
                // The style key is left out entirely when style is null.
                style?.let { put(KEY_STYLE, it.toJson()) }
            }
        }

        override fun describeContents() = 0

        /**
         * Uses the same 0/1 presence flag as the outer class, read back by Creator below.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            if (style == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                style.writeToParcel(out, flags)
            }
        }

        class Creator : Parcelable.Creator<Extension> {
            override fun createFromParcel(parcel: Parcel): Extension {
                // A 0 flag means null; otherwise the Style's own Creator reads its data.
                val style: Style? = if (parcel.readInt() == 0) null else Style.CREATOR.createFromParcel(parcel)

                return Extension(style = style)
            }

            override fun newArray(size: Int) = arrayOfNulls<Extension>(size)
        }
    }
}
