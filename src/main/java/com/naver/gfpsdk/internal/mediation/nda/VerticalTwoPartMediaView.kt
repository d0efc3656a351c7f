/*
 * Stacks a media container above an optional slots view. addView sends slots views below the media
 * with a top margin and sends every other view into the media container, taking its aspect ratio.
 * onMeasure sizes media and slots together only for a one-line horizontal slide with items. In all
 * other cases it falls back to plain LinearLayout measuring. The ratio comes from the last media
 * view added, so media should be added before measuring.
 */
package com.naver.gfpsdk.internal.mediation.nda

import ad.view.SlotsType
import ad.view.ViewExtensions
import ads.util.ViewMeasureUtils
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.naver.gfpsdk.internal.mediation.nda.slots.BaseSlotsView
import kotlin.jvm.JvmOverloads
import kotlin.math.round

/**
 * * 미디어(Native,Video,Blur...)와 슬롯을 담기 위한 레이아웃
 * * aspectRatio 를 사용하여 미디어 영역의 너비와 높이 자동 측정
 */
internal class VerticalTwoPartMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), ViewExtensions, DrawableHolder {

    /**
     * Media width divided by height; stays 1 until a media view sets it.
     */
    private var aspectRatio = 1f
    private val spacing = dpToPx(DEFAULT_SPACING)
    private val mediaContainer = FrameLayout(context)
    private var slotsView: BaseSlotsView? = null

    init {
        orientation = VERTICAL
        mediaContainer.layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.CENTER_HORIZONTAL
        }
        // Added in init, so the media container is always the first, topmost child.
        addView(mediaContainer, -1)
    }

    /**
     * Drawable calls from DrawableHolder are ignored here.
     */
    override fun setDrawable(blurDrawable: Drawable) = Unit //no-op
    override fun clear() = Unit //no-op

    override fun addView(view: View?) {
        if (view is BaseSlotsView) {
            val layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
                // Only the top margin changes, to the spacing between media and slots. The other
                // margins keep the values of the new LayoutParams.
                setMargins(leftMargin, spacing, rightMargin, bottomMargin)
            }
            // Kept for onMeasure, which needs the slots' type, count, ratios and padding.
            slotsView = view.apply { this.layoutParams = layoutParams }
            super.addView(view)
        } else {
            // For example, a NativeImageView shown at 1200x600 gives 2.0. A PlayerView with a
            // non-positive ratio falls back to 1.
            aspectRatio = when (view) {
                is NativeImageView -> view.displayWidth.toFloat() / view.displayHeight
                is PlayerView -> if (view.aspectRatio > 0f) view.aspectRatio else 1f
                else -> 1f
            }
            mediaContainer.addView(view)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val slotsView = slotsView
        val slots = slotsView?.slots
        // Custom sizing applies only to a non-empty one-line horizontal slide.
        if (slotsView != null && slots != null && slots.slotsType == SlotsType.SLIDE_HORIZONTAL_ONE_LINE && slots.itemCount > 0) {
            val itemCount = slots.itemCount
            val containerView = slotsView.containerView
            var horizontalPaddingSum = containerView.paddingLeft
            val paddingRight = containerView.paddingRight
            val heightPaddingSum = containerView.paddingTop + containerView.paddingBottom
            // The first item's ratio stands for every slot item.
            val mediaRatio = slots.getAspectRatio(0)
            val lineSpacing = slots.lineSpacing
            var visibleItemCount = 3f
            val lineSpacingSum: Float
            // With more than three items, the right padding is left out of the sum and three gaps
            // are counted. Otherwise both paddings and two gaps are counted.
            if (itemCount > 3) { // 3.5 items are visible in the line
                lineSpacingSum = lineSpacing * 3f
                visibleItemCount = 3.5f
            } else { // 3 items are visible in the line
                horizontalPaddingSum += paddingRight
                lineSpacingSum = lineSpacing * 2f
            }
            val viewableWidth = widthSize
            // Solves width/aspectRatio + spacing + (width - padding - gaps)/(count*mediaRatio) +
            // vertical padding = heightSize for width. Take ratio 2, mediaRatio 1, 3 items, gaps
            // 16, no padding, spacing 12 and heightSize 300. That gives width 2*(16+288*3)/5 =
            // 352: media 176 + 12 + slots 112 = 300.
            if (heightSize > 1 && heightMode == MeasureSpec.EXACTLY) { // 부모뷰의 높이가 정해진 경우.
                val viewableHeight = (heightSize - spacing - heightPaddingSum).toFloat()
                widthSize = (
                    (lineSpacingSum * aspectRatio + (horizontalPaddingSum * aspectRatio + viewableHeight * aspectRatio * visibleItemCount * mediaRatio)) /
                        (visibleItemCount * mediaRatio + aspectRatio)
                    ).toInt()
            }
            // Capped at the available width. A capped layout ends up shorter than the parent's
            // exact height.
            if (widthSize > viewableWidth) {
                widthSize = viewableWidth
            }
            val mediaHeight = widthSize / aspectRatio
            ViewMeasureUtils.measureExactly(mediaContainer, widthSize, mediaHeight.toInt())
            // Item height is width minus padding and gaps, shared over the visible items and
            // divided by mediaRatio, then rounded, plus vertical padding.
            val slotsHeight = round((widthSize - horizontalPaddingSum - lineSpacingSum) / visibleItemCount / mediaRatio) + heightPaddingSum
            ViewMeasureUtils.measureExactly(slotsView, widthSize, slotsHeight.toInt())
            // Total height is slots, spacing and media heights, truncated to an int.
            setMeasuredDimension(widthSize, (slotsHeight + spacing + mediaHeight).toInt())
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    private companion object {
        /**
         * In dp; converted to pixels once, when spacing is initialised.
         */
        private const val DEFAULT_SPACING = 12f
    }
}
