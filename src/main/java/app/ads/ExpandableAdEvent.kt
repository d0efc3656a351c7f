/*
 * Describes an expand, collapse or resize of an expandable ad as a read-only event carrying its
 * type, aspect ratio, size and before and after rectangles, built through create and delivered to
 * ExpandableAdEventListener. AspectRatio maps a measured width-to-height ratio onto one of three
 * known ratios within a 0.1 tolerance. It can also derive the ratio from the first linear media
 * file of a resolved VAST response.
 */
package app.ads

import android.graphics.Rect
import com.naver.ads.video.vast.ResolvedLinear
import com.naver.ads.video.vast.ResolvedVast
import kotlin.math.abs

interface ExpandableAdEvent {
    val type: ExpandableEventType
    val ratio: AspectRatio
    val width: Int
    val height: Int
    val oldRect: Rect
    val newRect: Rect
    
    fun interface ExpandableAdEventListener {
        fun onExpandableAdEvent(event: ExpandableAdEvent)
    }
    
    enum class ExpandableEventType {
        EXPAND_STARTED,
        EXPAND_ENDED,
        COLLAPSE_STARTED,
        COLLAPSE_ENDED,
        SIZE_CHANGED;
    }
    
    enum class AspectRatio(val value: Float) {
        RATIO_16_9(16f / 9f),
        RATIO_9_16(9f / 16f),
        RATIO_1_1(1f),
        RATIO_UNKNOWN(-1f);
    
        companion object {
            private const val TOLERANCE = 0.1f
        
            /**
             * Returns the first constant, in declaration order, within 0.1 of the input. For
             * example, 1.7 is about 0.078 from 16/9 (1.778) and gives RATIO_16_9, while 1.5
             * matches nothing and gives RATIO_UNKNOWN.
             */
            fun fromAspect(aspectRatio: Float): AspectRatio =
                values().firstOrNull {
                    abs(it.value - aspectRatio) < TOLERANCE
                } ?: RATIO_UNKNOWN
        
            /**
             * Only the first media file of the first linear creative is measured. For example,
             * 1080x1920 gives 0.5625 and so RATIO_9_16. A zero height yields infinity or NaN,
             * which matches nothing, so the default is returned. The default is also returned when
             * there is no media file or its ratio is unknown.
             */
            @JvmStatic
            fun resolveRatio(vast: ResolvedVast, default: AspectRatio = RATIO_16_9): AspectRatio {
                // 1. Go through all Ads
                return vast.resolvedAds
                    // 2. Get all Creatives
                    .flatMap { it.creatives }
                    // 3. Select ResolvedLinear
                    .filterIsInstance<ResolvedLinear>()
                    // 4. Get all MediaFiles
                    .flatMap { it.mediaFiles }
                    // 5. Get 1st MediaFile
                    .firstOrNull()
                    // 6. Resolve aspect ratio
                    ?.let { fromAspect(aspectRatio = it.width / it.height.toFloat()) }
                    // 7. Return if not unknown
                    ?.takeUnless { it == RATIO_UNKNOWN }
                    // 8. Return default
                    ?: default
            }
        
            /**
             * Null maps straight to RATIO_UNKNOWN instead of reaching fromAspect.
             */
            fun fromNullableAspect(aspectRatio: Float?): AspectRatio =
                aspectRatio?.let { fromAspect(it) } ?: RATIO_UNKNOWN
        }
    }
    
    companion object {
        fun create(
            type: ExpandableEventType,
            ratio: AspectRatio,
            width: Int,
            height: Int,
            oldRect: Rect,
            newRect: Rect
        ): ExpandableAdEvent = ExpandableAdEventImpl(
            type, ratio, width, height, oldRect, newRect
        )
        
        /**
         * Plain holder behind create; it is not a data class, so two events compare by identity.
         */
        private class ExpandableAdEventImpl(
            override val type: ExpandableEventType,
            override val ratio: AspectRatio,
            override val width: Int,
            override val height: Int,
            override val oldRect: Rect,
            override val newRect: Rect,
        ) : ExpandableAdEvent
    }
}
