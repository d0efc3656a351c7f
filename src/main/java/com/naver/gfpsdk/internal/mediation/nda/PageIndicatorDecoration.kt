/*
 * Draws a row of dots under a RecyclerView's items, one dot for each adapter item, and highlights
 * the dot of the first visible item. getItemOffsets and getSpanCount both report the row height
 * (top margin plus dot size) so space is reserved for the row. onDrawOver then paints over the
 * finished children, using calculateStartX to center the row and calculateCenterY to place it
 * vertically. Sizes and colors come from the resources in StyleOptions, and the light or dark
 * colors are chosen from the resolved theme. When there is at most one item, no space is reserved
 * and nothing is drawn.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.ThemeMode
import app.ads.ThemeUtils
import com.naver.gfpsdk.mediation.nda.R
import androidx.core.content.ContextCompat

internal class PageIndicatorDecoration(
    private val resolvedTheme: ThemeMode,
    private val styleOptions: StyleOptions = StyleOptions(),
) : RecyclerView.ItemDecoration(),
    NativeAdSpanProvider {

    @VisibleForTesting
    internal var activePosition = -1

    @VisibleForTesting
    internal val paint =
        Paint().apply {
            strokeCap = Paint.Cap.ROUND
            style = Paint.Style.FILL
            isAntiAlias = true
        }

    override fun getSpanCount(parent: RecyclerView, slots: List<TemplateSlot>): Int {
        // lastIndex is above zero only for two or more slots (2 slots give 1), so a single slot
        // gets no indicator row.
        return if (slots.lastIndex > 0) {
            getIndicatorRowHeight(parent)
        } else {
            0
        }
    }

    private fun getIndicatorRowHeight(view: RecyclerView): Int {
        return view.context.resources.getDimensionPixelSize(styleOptions.indicatorTopMargin) + view.context.resources.getDimensionPixelSize(
            styleOptions.indicatorSize,
        )
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val count = parent.adapter?.itemCount ?: 0
        // Each item view gets the same bottom offset, so every item reserves room for the dot row.
        if (count > 1) {
            outRect.bottom = getIndicatorRowHeight(parent)
        }
    }

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDrawOver(canvas, parent, state)
        val adapter = parent.adapter ?: return
        val itemCount = adapter.itemCount

        if (itemCount <= 1) {
            return
        }
        val context = parent.context
        val indicatorSize = context.resources.getDimensionPixelSize(styleOptions.indicatorSize)
        val spaceBetweenIndForOffset =
            context.resources.getDimensionPixelSize(styleOptions.spaceBetweenIndicator)
        val startX = calculateStartX(parent, itemCount)
        val centerY = calculateCenterY(parent)
        val isDarkTheme = ThemeUtils.isDark(resolvedTheme, context)

        val colorOptions =
            if (isDarkTheme) {
                styleOptions.darkOptions
            } else {
                styleOptions.lightOptions
            }

        // inactive
        val colorInactive =
            ContextCompat.getColor(
                context,
                colorOptions.inactiveColor,
            )
        paint.color = colorInactive
        var tempX = startX
        // Each dot is one step further along, where a step is the dot size plus the gap. With 6
        // and 4 pixels the centers fall at startX, startX+10 and startX+20.
        for (i in 0 until itemCount) {
            canvas.drawCircle(
                tempX,
                centerY,
                indicatorSize / 2f,
                paint,
            )
            tempX += indicatorSize + spaceBetweenIndForOffset
        }
        // active
        val activeLayoutManager = parent.layoutManager as? GridLayoutManager
        // The highlight is drawn only for a GridLayoutManager, whose first visible position
        // chooses the dot.
        if (activeLayoutManager != null) {
            val colorActive =
                if (isDarkTheme) {
                    ContextCompat.getColor(
                        context,
                        colorOptions.activeColor,
                    )
                } else {
                    ContextCompat.getColor(
                        context,
                        colorOptions.activeColor,
                    )
                }
            paint.color = colorActive
            if (parent.scrollState == RecyclerView.SCROLL_STATE_IDLE) {
                activePosition = activeLayoutManager.findFirstVisibleItemPosition()
            }
            // The active dot uses the same step as the inactive dots, so position 2 lands on the
            // third dot.
            canvas.drawCircle(
                startX + (indicatorSize + spaceBetweenIndForOffset) * activePosition,
                centerY,
                indicatorSize / 2f,
                paint,
            )
        }
    }

    /**
     * Calculates the starting X-coordinate of the first indicator so that all indicators are centered horizontally in [parent].
     * Assumes all indicators have the same 'indicatorSize' and are spaced equally.
     */
    @VisibleForTesting
    internal fun calculateStartX(parent: RecyclerView, count: Int): Float {
        val context = parent.context
        val indicatorSize =
            parent.context.resources.getDimensionPixelSize(styleOptions.indicatorSize) * count
        val spaceBetweenInd =
            context.resources.getDimensionPixelSize(styleOptions.spaceBetweenIndicator) * (if (count - 1 > 0) count - 1 else 0)
        val totalContentWidth = indicatorSize + spaceBetweenInd
        val startX = (parent.width - totalContentWidth) / 2f

        return startX
    }

    /**
     * Calculates the vertical center of the indicators, which are drawn below the padded content area.
     */
    @VisibleForTesting
    internal fun calculateCenterY(parent: RecyclerView): Float {
        val context = parent.context

        val paddingBottom = parent.paddingBottom
        val marginTop =
            context.resources.getDimensionPixelSize(styleOptions.indicatorTopMargin)
        val indicatorHeight =
            context.resources.getDimensionPixelSize(styleOptions.indicatorSize)

        // Puts the dot center marginTop plus half a dot below the bottom of the padded content.
        // With height 200, paddingBottom 30, margin 8 and size 6, this gives 200-(3+16)=181, which
        // is 170+8+3, so paddingBottom must leave room for the row.
        return parent.height - (indicatorHeight / 2f + (paddingBottom - (marginTop + indicatorHeight)))
    }

    /**
     * Resource ids for dot size, gap and top margin, converted to pixels each time they are used,
     * plus a light and a dark color pair.
     */
    data class StyleOptions(
        @DimenRes val indicatorSize: Int = R.dimen.gfp__ad__indicator_size,
        @DimenRes val spaceBetweenIndicator: Int =
            R.dimen.gfp__ad__space_between_indicator,
        @DimenRes val indicatorTopMargin: Int = R.dimen.gfp__ad__indicator_top_margin,
        val lightOptions: ColorOptions = ColorOptions.lightColors,
        val darkOptions: ColorOptions = ColorOptions.darkColors,
    )

    data class ColorOptions(
        @ColorRes val activeColor: Int,
        @ColorRes val inactiveColor: Int,
    ) {
        companion object {
            val lightColors =
                ColorOptions(
                    R.color.gfp__ad__recycler_view_active_indicator_color_light,
                    R.color.gfp__ad__recycler_view_inactive_indicator_color_light,
                )
            val darkColors =
                ColorOptions(
                    R.color.gfp__ad__recycler_view_active_indicator_color_dark,
                    R.color.gfp__ad__recycler_view_inactive_indicator_color_dark,
                )
        }
    }
}
