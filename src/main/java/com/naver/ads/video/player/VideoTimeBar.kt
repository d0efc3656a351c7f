/*
 * Draws a horizontal video progress bar: an unplayed track with a buffered segment and a played
 * segment on top of it, sized from the latest ProgressListener update. update stores the duration,
 * position and buffered position, and updateRects turns them into the right edges of bufferedRect
 * and playedRect inside barRect. onDraw then paints them through drawBar. barRect is set only in
 * onLayout, which centers a bar of barHeight between the paddings, so updates before the first
 * layout measure against an empty rect. Colors, height and corner radius come from the
 * VideoTimeBar styleable attributes, with resource and dp defaults, and the setters can change
 * them later.
 */
package com.naver.ads.video.player

import ads.util.DeviceUtils
import ads.video.PlayerState2
import ads.video.R
import ads.video.VideoProgressUpdate
import ads.video.player.ProgressListener
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.annotation.VisibleForTesting

class VideoTimeBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : View(context, attrs, defStyleAttr), ProgressListener {

    companion object {
        /**
         * Default height dp
         */
        const val DEFAULT_HEIGHT_DP = 4f

        /**
         * Default corner radius dp
         */
        const val DEFAULT_CORNER_RADIUS_DP = 2f
    }

    /**
     * Rect of the timebar.
     */
    private val barRect = RectF()

    /**
     * Rect of the played part.
     */
    private val playedRect = RectF()

    /**
     * Rect of the buffered part.
     */
    private val bufferedRect = RectF()

    /**
     * Paint for the played segment, which is drawn last so it covers the buffered segment.
     */
    @VisibleForTesting
    internal val playedPaint = Paint()

    /**
     * Paint for the buffered segment, which is drawn over the unplayed track.
     */
    @VisibleForTesting
    internal val bufferedPaint = Paint()

    /**
     * Paint for the track behind both segments; it also fills the whole bar when there is no
     * duration.
     */
    @VisibleForTesting
    internal val unplayedPaint = Paint()

    /**
     * Height of the timebar. (Y)
     */
    private val barHeight: Int

    /**
     * Corner radius of the timebar.
     */
    private var cornerRadius = 0

    /**
     * Duration of the content in milliseconds.
     */
    private var durationMs: Long = 0

    /**
     * Played position in milliseconds.
     */
    private var positionMs: Long = 0

    /**
     * Buffered position in milliseconds.
     */
    private var bufferedPositionMs: Long = 0

    init {
        // Apply custom attributes
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VideoTimeBar)
        playedPaint.color = typedArray.getColor(
            R.styleable.VideoTimeBar_playedColor,
            ContextCompat.getColor(context, R.color.video_time_bar_played)
        )
        bufferedPaint.color =
            typedArray.getInt(
                R.styleable.VideoTimeBar_bufferedColor,
                ContextCompat.getColor(context, R.color.video_time_bar_buffered)
            )
        unplayedPaint.color =
            typedArray.getInt(
                R.styleable.VideoTimeBar_unplayedColor,
                ContextCompat.getColor(context, R.color.video_time_bar_unplayed)
            )
        // barHeight cannot change after construction; the 4 dp default is converted to pixels for
        // this device.
        barHeight = typedArray.getDimensionPixelSize(R.styleable.VideoTimeBar_barHeight, DeviceUtils.dpToPx(context, DEFAULT_HEIGHT_DP))
        cornerRadius =
            typedArray.getDimensionPixelSize(R.styleable.VideoTimeBar_cornerRadius, DeviceUtils.dpToPx(context, DEFAULT_CORNER_RADIUS_DP))
        durationMs = 0L
        positionMs = 0L
        bufferedPositionMs = 0L
        // Every attribute must be read before this recycle call, because the typed array may not
        // be used afterwards.
        typedArray.recycle()
    }

    /**
     * Updates rects of the timebar.
     */
    fun updateRects() {
        bufferedRect.set(barRect)
        playedRect.set(barRect)
        if (durationMs > 0) {
            // Update the buffered bar progress
            val updateBufferedRectWidth = (barRect.width() * bufferedPositionMs / durationMs).toInt()
            // coerceAtMost keeps a buffered position past the duration from drawing beyond the
            // bar's right edge.
            bufferedRect.right = (barRect.left + updateBufferedRectWidth).coerceAtMost(barRect.right)
            // Update the played bar progress
            val updatePlayedRectWidth = barRect.width() * positionMs / durationMs
            playedRect.right = (barRect.left + updatePlayedRectWidth).coerceAtMost(barRect.right)
        } else {
            // Without a duration, both bars end at the left side.
            bufferedRect.right = barRect.left
            playedRect.right = barRect.left
        }
        invalidate()
    }

    /**
     * Draws the timebar.
     */
    fun drawBar(canvas: Canvas) {
        // A zero or negative corner radius is treated as no rounding.
        val radius = if (cornerRadius > 0) cornerRadius.toFloat() else 0f
        val barHeight = barRect.height()
        // The top and bottom are recomputed from the center and height, so they match barRect.top
        // and barRect.bottom.
        val barTop = barRect.centerY() - barHeight / 2
        val barBottom = barTop + barHeight
        // With no duration, the whole bar is a plain unplayed rectangle with no rounding, and no
        // segments are drawn.
        if (durationMs <= 0) {
            canvas.drawRect(barRect.left, barRect.top, barRect.right, barRect.bottom, unplayedPaint)
            return
        }
        val (barLeft, barRight) = Pair(barRect.left, barRect.right)
        // The track is skipped when the paddings leave no width.
        if (barLeft < barRight) {
            canvas.drawRect(barLeft, barTop, barRight, barBottom, unplayedPaint)
        }
        val bufferedRight = bufferedRect.right
        val playedRight = playedRect.right
        // A bar that reaches the end keeps square corners.
        if (barLeft < bufferedRight) {
            // Exact equality with barRight holds when coerceAtMost clamped the edge, so a full
            // segment meets the track's end without a rounded gap.
            val bufferedCornerRadii = createCornerRadii(if (barRight == bufferedRight) 0f else radius)
            val bufferedRoundRect = Path()
            bufferedRoundRect.addRoundRect(
                RectF(barLeft, barTop, bufferedRight, barBottom),
                bufferedCornerRadii,
                Path.Direction.CW,
            )
            canvas.drawPath(bufferedRoundRect, bufferedPaint)
        }
        if (barLeft < playedRight) {
            val playedCornerRadii = createCornerRadii(if (barRight == playedRight) 0f else radius)
            val playedRoundRect = Path()
            playedRoundRect.addRoundRect(
                RectF(barLeft, barTop, playedRight, barBottom),
                playedCornerRadii,
                Path.Direction.CW,
            )
            canvas.drawPath(playedRoundRect, playedPaint)
        }
    }

    fun createCornerRadii(radius: Float): FloatArray {
        // Path.addRoundRect reads radii as x,y pairs for the top-left, top-right, bottom-right and
        // bottom-left corners, so only the two right corners are rounded.
        return floatArrayOf(
            0.0f,
            0.0f,
            radius,
            radius,
            radius,
            radius,
            0.0f,
            0.0f,
        )
    }

    public override fun onDraw(canvas: Canvas) {
        canvas.save()
        drawBar(canvas)
        canvas.restore()
    }

    public override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // Example: a 48 px tall view with a 12 px bar gives a barTop of 18 and a barBottom of 30,
        // in view-local coordinates.
        val barTop = ((bottom - top - barHeight) / 2f)
        val barLeft = paddingLeft.toFloat()
        // The right edge is the view width minus the right padding, measured from the view's own
        // left side.
        val barRight = ((right - left - paddingRight).toFloat())
        val barBottom = barTop + barHeight
        barRect.set(barLeft, barTop, barRight, barBottom)
        updateRects()
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightMode: Int = MeasureSpec.getMode(heightMeasureSpec)
        var heightSize = MeasureSpec.getSize(heightMeasureSpec)
        // UNSPECIFIED takes barHeight. AT_MOST takes barHeight when it fits and otherwise keeps
        // the limit, so a 2 px limit with a 12 px bar stays 2 px. EXACTLY keeps the given size.
        when (heightMode) {
            MeasureSpec.UNSPECIFIED -> heightSize = barHeight
            MeasureSpec.AT_MOST -> if (barHeight <= heightSize) {
                heightSize = barHeight
            }
        }
        // The width is always taken from the spec's size, whatever its mode.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), heightSize)
    }

    fun setBufferedColor(@ColorInt color: Int) {
        this.bufferedPaint.color = color
        invalidate()
    }

    fun setCornerRadius(cornerRadius: Int) {
        // Only a redraw is needed, because drawBar reads the radius at draw time and the rects do
        // not depend on it.
        this.cornerRadius = cornerRadius
        invalidate()
    }

    fun setPlayedColor(@ColorInt color: Int) {
        this.playedPaint.color = color
        invalidate()
    }

    fun setUnplayedColor(@ColorInt color: Int) {
        this.unplayedPaint.color = color
        invalidate()
    }

    /**
     * Only progressUpdate changes the bar; state and playWhenReady are not read.
     */
    override fun update(state: PlayerState2, progressUpdate: VideoProgressUpdate, playWhenReady: Boolean) {
        // An unset progress clears the bar.
        if (progressUpdate == VideoProgressUpdate.UNSET) {
            durationMs = 0L
            positionMs = 0L
            bufferedPositionMs = 0L
        } else {
            // Values are stored as given, and updateRects clamps positions past the duration to
            // the bar's end.
            durationMs = progressUpdate.durationTimeMillis
            positionMs = progressUpdate.currentTimeMillis
            bufferedPositionMs = progressUpdate.bufferedTimeMillis
        }
        // updateRects ends with invalidate, so every update leads to a redraw.
        updateRects()
    }
}
