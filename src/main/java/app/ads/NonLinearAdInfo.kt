package app.ads

import androidx.annotation.VisibleForTesting
import com.naver.ads.video.vast.ResolvedCreative
import com.naver.ads.video.vast.ResolvedNonLinear
import com.naver.gfpsdk.VideoAdView
import org.json.JSONException
import org.json.JSONObject
import java.util.concurrent.atomic.AtomicBoolean

/**
 * This class contains information that is defined in NonLinear elements of the VAST.
 */
abstract class NonLinearAdInfo {
    /**
     * The value of the id attribute.
     */
    abstract val id: String?

    /**
     * The value of the apiFramework attribute.
     */
    abstract val apiFrameworkType: RemindType?

    /**
     * The content of the first static resource.
     */
    abstract val data: String?

    /**
     * The URL of creativeView events.
     */
    abstract val creativeViewUrl: String?

    /**
     * The destination URL specified in NonLinearClickThrough of the VAST.
     */
    abstract val clickThroughUrl: String?

    /**
     * The URL specified in NonLinearClickTracking of the VAST.
     */
    abstract val clickTrackingUrl: String?

    /**
     * The offset in milliseconds, taken from the creative extension whose targetId matches this NonLinear.
     */
    abstract val offsetMillis: Long

    /**
     * The duration in milliseconds, taken from the creative extension whose targetId matches this NonLinear.
     */
    abstract val durationMillis: Long

    /**
     * AtomicBoolean makes a write to active visible to reads on any thread.
     */
    private val activeState = AtomicBoolean(false)

    /**
     * NonLinear creatives are active or not currently.
     */
    var active: Boolean
        get() = activeState.get()
        set(value) = activeState.set(value)

    @JvmField
    internal var listener: VideoAdView? = null

    data class NonLinearAdInfoImpl(
        override val id: String?,
        override val apiFrameworkType: RemindType?,
        override val data: String?,
        override val creativeViewUrl: String?,
        override val clickThroughUrl: String?,
        override val clickTrackingUrl: String?,
        override val offsetMillis: Long,
        override val durationMillis: Long
    ) : NonLinearAdInfo() {

        override fun toString() = "NonLinearAdInfoImpl(" +
                "id=$id, " +
                "apiFrameworkType=$apiFrameworkType, " +
                "data=$data, " +
                "creativeViewUrl=$creativeViewUrl, " +
                "clickThrough=$clickThroughUrl, " +
                "clickTracking=$clickTrackingUrl, " +
                "offsetMillis=$offsetMillis, " +
                "durationMillis=$durationMillis" +
                ")"
    }

    companion object {
        private const val TARGET_ID_KEY = "targetId"
        private const val OFFSET_KEY = "offset"
        private const val DURATION_KEY = "duration"
        private const val CREATIVE_VIEW_EVENT = "creativeView"
        @VisibleForTesting
        const val MILLIS_PER_SECOND = 1000L

        /**
         * Tries the value as a string first, then as a long turned into text. Returns null if the
         * key is missing or both reads fail.
         */
        private fun readValueAsString(json: JSONObject, key: String): String? {
            return runCatching { json.getString(key) }.getOrNull() ?: runCatching { json.getLong(key).toString() }.getOrNull()
        }

        @JvmSynthetic
        @Throws(JSONException::class)
        fun parseNonLinearAdInfo(creatives: List<ResolvedCreative>): NonLinearAdInfo? {
            // Parses every extension value from all creatives as JSON. A value that is not valid
            // JSON throws JSONException here.
            val jsonArray = creatives.flatMap { it.creativeExtensions }
                .mapNotNull { it.value }
                .map { JSONObject(it) }

            // Extensions without a targetId are dropped. The rest keep offset and duration as
            // text, or null.
            val targetIds = jsonArray.filter { it.has(TARGET_ID_KEY) }
                .map {
                    mapOf(
                        TARGET_ID_KEY to it.getString(TARGET_ID_KEY),
                        OFFSET_KEY to readValueAsString(it, OFFSET_KEY),
                        DURATION_KEY to readValueAsString(it, DURATION_KEY))
                }

            // Only the first ResolvedNonLinear is used. If there is none, the result is null.
            val nonLinear = creatives.filterIsInstance<ResolvedNonLinear>().firstOrNull() ?: return null
            // The first extension whose targetId equals the NonLinear id supplies offset and
            // duration in seconds. Without a match, both are 0.
            val (offset, duration) = targetIds.firstOrNull { nonLinear.id == it[TARGET_ID_KEY] }?.let {
                it[OFFSET_KEY]?.toDouble() to it[DURATION_KEY]?.toDouble()
            } ?: 0.0 to 0.0

            return NonLinearAdInfoImpl(
                id = nonLinear.id,
                apiFrameworkType = RemindType.fromValue(nonLinear.apiFramework),
                data = nonLinear.staticResources.firstOrNull()?.content,
                creativeViewUrl = nonLinear.trackingEvents.firstOrNull { it.event.value.equals(CREATIVE_VIEW_EVENT, true) }?.url,
                clickThroughUrl = nonLinear.clickThroughUrlTemplate,
                clickTrackingUrl = nonLinear.clickTrackingUrlTemplates.firstOrNull(),
                offsetMillis = offset?.times(MILLIS_PER_SECOND)?.let { Math.round(it) } ?: 0,
                durationMillis = duration?.times(MILLIS_PER_SECOND)?.let { Math.round(it) } ?: 0
            )
        }
    }

    /**
     * The offset in seconds.
     */
    @Deprecated(message = "this will be replaced with offsetMillis", replaceWith = ReplaceWith("use offsetMillis"))
    val offsetSeconds: Long
        get() = offsetMillis / MILLIS_PER_SECOND

    /**
     * The duration in seconds.
     */
    @Deprecated(message = "this will be replaced with durationMillis", replaceWith = ReplaceWith("use durationMillis"))
    val durationSeconds: Long
        get() = durationMillis / MILLIS_PER_SECOND
}
