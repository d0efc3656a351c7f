/*
 * Wraps a ResolvedIcon and adds a code and a value parsed from the JSON content of one of the
 * icon's static resources; all ResolvedIcon members are delegated to the wrapped icon.
 * fromResolvedIcon filters icons by API framework and creative type, then parses the content. The
 * code also selects an NdaNoticeType. Parcelling writes the code, the value and the icon in a
 * fixed order, and CREATOR reads them back in that same order.
 */
package com.naver.ads.video.vast

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.raw.StaticResource
import org.json.JSONObject

data class IconDisplayInfo(
    val resourceCode: String?,
    val resourceValue: String?,
    private val resolvedIcon: ResolvedIcon
) : ResolvedIcon by resolvedIcon, Parcelable {

    /**
     * Set once at construction; it is null when resourceCode is null or matches no entry's text
     * exactly.
     */
    val ndaType: NdaNoticeType? = NdaNoticeType.Companion.fromText(text = resourceCode)

    internal fun isActiveAt(position: Long): Boolean {
        // Both ends of the window are inclusive, and offset and duration come from the delegated
        // icon. For example, offset 1000 and duration 5000 make positions 1000 through 6000
        // active. A zero duration or a missing value is never active.
        return duration > 0L && offset <= position && position <= offset + duration && resourceValue != null
    }

    override fun describeContents(): Int = 0

    /**
     * The write order here must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(resourceCode)
        dest.writeString(resourceValue)
        dest.writeParcelable(resolvedIcon, flags)
    }

    companion object {

        private const val JSON_KEY_CODE = "code"
        private const val JSON_KEY_VALUE = "value"

        @JvmField
        val CREATOR: Parcelable.Creator<IconDisplayInfo> = object : Parcelable.Creator<IconDisplayInfo> {
            override fun createFromParcel(parcel: Parcel): IconDisplayInfo {
                return IconDisplayInfo(
                    resourceCode = parcel.readString(),
                    resourceValue = parcel.readString(),
                    resolvedIcon = parcel.readParcelable(IconDisplayInfo::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<IconDisplayInfo?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Converts a [ResolvedIcon] to [IconDisplayInfo] if the icon matches the given [apiFramework] and [creativeType].
         *
         * @param resolvedIcon The [ResolvedIcon] to convert.
         * @param apiFramework The API framework to match.
         * @param creativeType The creative type to match.
         * @return An [IconDisplayInfo] instance or null if the icon does not match the given parameters.
         */
        fun fromResolvedIcon(
            resolvedIcon: ResolvedIcon,
            apiFramework: String?,
            creativeType: String?
        ): IconDisplayInfo? {
            // A null apiFramework accepts any icon; otherwise the match ignores case.
            if (apiFramework != null) {
                if (!apiFramework.equals(resolvedIcon.apiFramework, ignoreCase = true)) {
                    return null
                }
            }

            // Takes the first matching static resource, so a null creativeType picks the first
            // one. When nothing matches, no info is created.
            val staticResource = resolvedIcon.staticResources.firstOrNull { staticResource ->
                creativeType == null || creativeType.equals(staticResource.creativeType, ignoreCase = true)
            } ?: return null

            // Malformed JSON or a missing "code" or "value" key makes getString throw. That is
            // caught, and both fields become null while an info is still returned.
            val (resourceCode, resourceValue) = runCatching {
                val content = staticResource.content ?: return@runCatching null to null
                val jsonObject = JSONObject(content)
                return@runCatching jsonObject.getString(JSON_KEY_CODE) to jsonObject.getString(
                    JSON_KEY_VALUE
                )
            }.getOrDefault(null to null)

            return IconDisplayInfo(
                resourceCode = resourceCode,
                resourceValue = resourceValue,
                resolvedIcon = resolvedIcon,
            )
        }
    }

    override fun toString(): String {
        return "IconDisplayInfo(resourceCode=$resourceCode, resourceValue=$resourceValue, resolvedIcon=$resolvedIcon)"
    }

    @Suppress("MemberVisibilityCanBePrivate")
    enum class NdaNoticeType(val text: String) {
        NDA_PROVIDER("NDA.MESSAGE.PROVIDER_NOTICE"),
        NDA_AD_PROVIDER("NDA.MESSAGE.AD_PROVIDER_NOTICE"),
        NDA_ELECTION_AD("NDA.MESSAGE.ELECTION_AD"),
        NDA_EVENT_ALERT("NDA.MESSAGE.EVENT_ALERT"),
        NDA_KEYWORD_AD("NDA.MESSAGE.KEYWORD_AD");

        companion object {
            fun fromText(text: String?): NdaNoticeType? {
                // The match is exact and case-sensitive, so "nda.message.keyword_ad" maps to null.
                return values().find { it.text == text }
            }
        }
    }
}
