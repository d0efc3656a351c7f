package ads.video.player

import android.os.SystemClock
import android.view.ViewGroup
import com.naver.ads.internal.video.CompanionAdSlotImpl

/**
 * Represents a companion ad slot that can display a companion ad.
 *
 * @see CompanionAdSlot.Defaults.create
 */
interface CompanionAdSlot {
    /**
     * Represents the desired width of the companion ad container in pixels.
     */
    val width: Int

    /**
     * Represents the desired height of the companion ad container in pixels, or [AUTO_HEIGHT].
     */
    val height: Int

    /**
     * The [ViewGroup] container where companion ads will be rendered.
     */
    val container: ViewGroup

    /**
     * Defines how the companion ad should be rendered. If not specified, [RenderingType.ALLOW_ONLY_END_CARD] is used by default.
     */
    val renderingType: RenderingType

    /**
     * Indicates whether the slot has been filled with a companion ad.
     */
    val isFilled: Boolean

    /**
     * Registers a listener notified when the companion ad is clicked.
     */
    fun addClickListener(listener: ClickListener)

    /**
     * Unregisters a previously added click listener.
     */
    fun removeClickListener(listener: ClickListener)

    /**
     * Listener for clicks on the companion ad.
     */
    interface ClickListener {
        fun onClick()
    }

    /**
     * Defines the supported rendering modes for the companion ad.
     */
    enum class RenderingType {
        /**
         * Only concurrent rendering of the companion ad is allowed.
         */
        ALLOW_ONLY_CONCURRENT,

        /**
         * Only end card rendering of the companion ad is allowed.
         */
        ALLOW_ONLY_END_CARD,
    }

    /**
     * Factory defaults for [CompanionAdSlot] creation.
     *
     * Provides constants and a factory method to create a [CompanionAdSlot] with optional
     * auto-height sizing and default rendering type.
     *
     * @see create
     */
    companion object Defaults {
        /**
         * Indicates that the height of the companion ad should be automatically calculated.
         *
         */
        const val AUTO_HEIGHT: Int = -2

        /**
         * Creates a new [CompanionAdSlot] with the specified layout dimensions, container,
         * and optional rendering type.
         *
         * @param width The desired width in pixels.
         * @param height The desired height in pixels, or [AUTO_HEIGHT].
         * @param container The [ViewGroup] in which the companion ad will be attached.
         * @param renderingType The [RenderingType] to use, defaulting to [RenderingType.ALLOW_ONLY_END_CARD].
         * @return A [CompanionAdSlot] instance with the given configuration.
         */
        @JvmStatic
        fun create(
            width: Int,
            height: Int,
            container: ViewGroup,
            renderingType: RenderingType = RenderingType.ALLOW_ONLY_END_CARD,
        ): CompanionAdSlot {
            // The slot stores SystemClock.uptimeMillis() at creation, which is monotonic and
            // unaffected by wall-clock changes. AUTO_HEIGHT equals
            // ViewGroup.LayoutParams.WRAP_CONTENT (-2). Because there is no @JvmOverloads, Java
            // callers must pass all four arguments, including renderingType.
            return CompanionAdSlotImpl(width, height, container, renderingType, SystemClock.uptimeMillis())
        }
    }
}
