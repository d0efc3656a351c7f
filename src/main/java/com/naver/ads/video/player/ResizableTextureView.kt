package com.naver.ads.video.player

import ads.video.player.TransformOption
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.TextureView

/**
 * [ResizableTextureView] auto resizing & scaling [TextureView].
 */
class ResizableTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr) {
    /**
     * Type of resize behaviour.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class ResizeType {
        companion object CONSTANTS {

            /**
             * Resize type that keeps the width and derives the height from the aspect ratio when the height is
             * unspecified, and otherwise fits the aspect ratio inside the measured size.
             */
            const val RESIZE_AUTO = 0

            /**
             * Resize type that keeps the measured width and derives the height from the aspect ratio.
             */
            const val RESIZE_FIXED_WIDTH = 1

            /**
             * Resize type that keeps the measured height and derives the width from the aspect ratio.
             */
            const val RESIZE_FIXED_HEIGHT = 2

            /**
             * Resize type that keeps the measured size as it is.
             */
            const val RESIZE_FIT = 3

            /**
             * Resize type that expands the width or height to cover the measured size while keeping the aspect
             * ratio.
             */
            const val RESIZE_FILL = 4
        }
    }

    /**
     * Alignment of the content; the values can be combined as flags.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class AlignFlags {
        companion object CONSTANTS {
            /**
             * Each flag is a separate bit, so alignments combine with `or` and are tested by
             * masking.
             */
            const val ALIGN_LEFT = 1 shl 0
            const val ALIGN_RIGHT = 1 shl 1
            const val ALIGN_TOP = 1 shl 2
            const val ALIGN_BOTTOM = 1 shl 3
            const val ALIGN_CENTER_X = 1 shl 4
            const val ALIGN_CENTER_Y = 1 shl 5
            /**
             * Sets both center bits together (value 48).
             */
            const val ALIGN_CENTER = ALIGN_CENTER_X or ALIGN_CENTER_Y
        }
    }

    companion object {
        /**
         * About 1.778, the ratio used until a video supplies its own.
         */
        const val DEFAULT_ASPECT_RATIO = 16f / 9f
    }

    /**
     * Determine how to resize.
     */
    @ResizeType
    var resizeType: Int = ResizeType.RESIZE_AUTO
        set(@ResizeType value) {
            // Layout is requested only on a real change, so setting the same value repeatedly
            // costs nothing.
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    /**
     * Determine how to align the content; the same option type is used by [TransformImageView].
     */
    var transformOption: TransformOption? = null
        set(value) {
            // Applied immediately with the current measured size; a null option gives
            // setTransform(null), which resets the view to the identity transform.
            field = value
            updateTransform()
        }

    /**
     * The aspect ratio of a video controlled by the view. Should be greater than zero.
     */
    var aspectRatio: Float = DEFAULT_ASPECT_RATIO
        set(value) {
            // Zero and negative values are ignored and keep the previous ratio.
            if (value > 0 && field != value) {
                field = value
                requestLayout()
            }
        }

    /**
     * The matrix depends on measuredWidth and measuredHeight, so it is stale until recomputed
     * after a size change.
     */
    fun updateTransform() {
        setTransform(transformOption?.toMatrix(measuredWidth, measuredHeight))
    }

    /**
     * Read more here: [transformOption]
     */
    fun applyTransformOption(@AlignFlags align: Int = AlignFlags.ALIGN_CENTER, left: Float = 0f, top: Float = 0f, right: Float = 0f, bottom: Float = 0f) {
        transformOption = TransformOption(
            PointF(left, top),
            PointF(right, bottom),
            align,
        )
    }

    /**
     * Recomputes the transform after every layout, because the measured size may have changed.
     */
    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        updateTransform()
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = MeasureSpec.getSize(widthMeasureSpec)
        var height = MeasureSpec.getSize(heightMeasureSpec)
        val viewWidth = width.toFloat()
        val viewHeight = height.toFloat()
        // Positive when the content is wider than the view. Example: ratio 16/9 in a 1000x1000
        // view gives 1.778 / 1 - 1 = 0.778. A zero height makes the view ratio infinite, which
        // gives -1.
        val scaleFactor = aspectRatio / (viewWidth / viewHeight) - 1f

        when (resizeType) {
            ResizeType.RESIZE_FIXED_HEIGHT -> {
                width = (viewHeight * aspectRatio).toInt()
            }

            ResizeType.RESIZE_FIXED_WIDTH -> {
                height = (viewWidth / aspectRatio).toInt()
            }

            // Covers the view: wider content grows the width (1000x1000 at 16/9 becomes
            // 1777x1000), otherwise the height grows.
            ResizeType.RESIZE_FILL -> {
                if (scaleFactor > 0f) {
                    width = (viewHeight * aspectRatio).toInt()
                } else {
                    height = (viewWidth / aspectRatio).toInt()
                }
            }

            ResizeType.RESIZE_AUTO -> {
                when (MeasureSpec.getMode(heightMeasureSpec)) {
                    // An unspecified height carries no usable size, so the height always follows
                    // the width.
                    MeasureSpec.UNSPECIFIED -> {
                        height = (viewWidth / aspectRatio).toInt()
                    }

                    else -> {
                        // Fits inside the view: wider content shrinks the height (1000x1000 at
                        // 16/9 becomes 1000x562), otherwise the width shrinks.
                        if (scaleFactor > 0) {
                            height = (viewWidth / aspectRatio).toInt()
                        } else {
                            width = (viewHeight * aspectRatio).toInt()
                        }
                    }
                }
            }
        }

        // The computed sizes are reported without clamping to the parent's limits, so FILL can
        // exceed them.
        setMeasuredDimension(
            MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
        )
    }
}
