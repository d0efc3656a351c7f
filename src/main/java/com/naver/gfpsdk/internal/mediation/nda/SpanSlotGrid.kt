/*
 * Sizes the ad slots of a span-based grid in pixels for a view group. It can fit them to the
 * available width or to a given height, in horizontal or vertical orientation. At construction
 * each item's resolved dp size, scaled by its span, seeds a SpanSizeGrid that supplies fallback
 * ratios, heights and cell sizes. measureSpanLength gives the parent's total length on the axis
 * crossing the width. calculateSlotSizes produces one SizeF per item and stores it in itemSizes,
 * whose setter pushes each size into its item. Resolved slot ratios are cached per position and
 * dropped whenever the weakly held view group's measured size changes.
 */
package com.naver.gfpsdk.internal.mediation.nda

import ad.view.BaseOrientedAdParam
import ad.view.Orientation
import ad.view.SlotsType
import android.content.Context
import android.graphics.Rect
import android.util.SizeF
import android.util.SparseArray
import android.view.ViewGroup
import androidx.core.util.get
import util.dpToPx
import com.naver.gfpsdk.internal.mediation.nda.nativead.template.slot.SlotNativeTemplateView.AspectRatioCase
import java.lang.ref.WeakReference

/**
 * Orientation, spans and row structure come from the SpanGrid base, while this class adds spacing,
 * rich media margins and dp-to-pixel conversion through the view group's application context.
 */
class SpanSlotGrid(
    viewGroup: ViewGroup,
    val slotsType: SlotsType,
    items: List<TemplateSlot>,
) : SpanGrid<TemplateSlot>(slotsType.renderingOptions, items) {

    /**
     * Holds the last computed per-item pixel sizes and can only be assigned by the sizing methods
     * below. A list whose length differs from items is stored but not applied to any item.
     */
    var itemSizes: List<SizeF>? = null
        private set(value) {
            field = value
            if (value != null && items.size == value.size) {
                items.indices.forEach { index ->
                    items[index].applySize(value[index])
                }
            }
        }

    /**
     * Holds the view group's measured width and height, joined as "width-height", from when the
     * slot cache was last valid; a different key empties the cache in getCachedSlot.
     */
    var sizeKey: String? = null

    /**
     * Held weakly so the grid does not keep the view alive; once the view is collected,
     * getCachedSlot can only answer from the cache.
     */
    private val viewGroup = WeakReference(viewGroup)
    /**
     * Captured once for dp-to-pixel conversion, so it remains usable after the weak view reference
     * is cleared.
     */
    private val applicationContext: Context = viewGroup.context.applicationContext
    /**
     * As the formulas below use them, lineSpacing separates rows in horizontal orientation and
     * items within a row in vertical orientation; itemSpacing plays the opposite role.
     */
    val lineSpacing = slotsType.getLineSpacing(viewGroup.context)
    val itemSpacing = slotsType.getItemSpacing(viewGroup.context)
    /**
     * Selects separate branches in measureSpanLength and calculateSlotSizes, which read isReady,
     * isClosable or a given height.
     */
    private val adjustable = renderingOptions is BaseOrientedAdParam

    /**
     * Maps item positions to resolved aspect ratio cases; getCachedSlot fills it lazily and
     * getLoadedSlot only reads it.
     */
    private var slotViewCache = SparseArray<AspectRatioCase>(items.size)

    val spanSizes: SpanSizeGrid

    val orientationIndex get() = when (orientation) {
        Orientation.HORIZONTAL -> 0
        Orientation.VERTICAL -> 1
    }

    init {
        // Each dp size is multiplied by the item's span, so a 100x50 dp slot spanning 2
        // contributes 200x100; unresolvable slots contribute 0x0 so that indices stay aligned with
        // items.
        val itemSizes = items.mapIndexed { index, item ->
            val span = spanOf(index)
            val slot = item.resolveAspectRatio(viewGroup)

            if (slot != null) {
                SizeF(slot.widthDp * span.toFloat(), slot.heightDp * span.toFloat())
            } else {
                SizeF(0f, 0f)
            }
        }

        spanSizes = SpanSizeGrid(renderingOptions, itemSizes)
    }

    /**
     * Returns a pixel length with vertical padding included. For horizontal orientation it is the
     * height needed for all spans plus the gaps between them; for vertical orientation it is the
     * sum of the row heights plus the gaps between rows. widthMeasureSpec is used as a plain pixel
     * width, and padding is subtracted from it directly.
     */
    fun measureSpanLength(
        parent: ViewGroup,
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
        richMediaPaddingInDp: Rect,
    ) : Int {
        val horizontalPadding = parent.paddingLeft + parent.paddingRight
        val verticalPadding = parent.paddingTop + parent.paddingBottom
        val widthWithoutPadding = widthMeasureSpec - horizontalPadding
        return when (orientation) {
            Orientation.HORIZONTAL -> {
                val height = if (adjustable) {
                    when {
                        // 종속변수가 없을 시 slots 의 가로를 딱 맞춘 값으로 높이를 설정한다.
                        renderingOptions.isReady -> {
                            // Slots sized by their rendering take item 0's cached pixel height, or
                            // 0 while it cannot be resolved.
                            if (items[0].slot.usesRenderedSize()) {
                                getCachedSlot(0)?.heightPixels(parent.context) ?: 0
                            } else {
                                // Example: width 900, item 0 with ratio 3 spanning 1 of 3 spans
                                // gives 900 / 3 = 300, which is scaled to 300 / 1 * 3 = 900.
                                spanOf(0).let { span ->
                                    (widthWithoutPadding / spanSizes.getItemRatio(0)).let {
                                        // A first item spanning fewer than all spans gives the
                                        // height of its own spans, so it is divided by its span
                                        // and scaled up to the full span count.
                                        if (span != spanCount) it / span * spanCount else it
                                    }.toInt()
                                }
                            }
                        }
                        // maxHeight 값들 중 최대값을 최종 높이로 설정한다.
                        renderingOptions.isClosable -> {
                            (0 until itemCount).map { index ->
                                getCachedSlot(index)?.heightPixels(parent.context) ?: 0
                            }.maxOrNull() ?: 0
                        }
                        // 주어진 높이가 최대 높이보다 작으면 그 값을, 아니면 최대 높이를 최종 높이로 설정한다.
                        else -> applicationContext.dpToPx(spanSizes.height).let { maxHeight ->
                            if (1 <= heightMeasureSpec && heightMeasureSpec < maxHeight) {
                                // A value of 0 or less counts as no height, so the maximum
                                // applies; with a maximum of 400, a given 300 yields 300 and a
                                // given 500 yields 400.
                                heightMeasureSpec
                            } else {
                                maxHeight
                            }
                        }
                    }
                } else {
                    // Solves for the per-span unit height u from width = sum over rows of ratio *
                    // (u * span + (span - 1) * itemSpacing - margin * span) + (rowCount - 1) *
                    // lineSpacing, using each row's first item; horizontal collects the constant
                    // terms and common the coefficient of u.
                    val (horizontal, common) = (0 until rowCount).fold(Pair(0f, 0f)) {
                            acc, row ->
                        val spanIndex = firstItemInRow(row)
                        val span = spanOf(spanIndex)
                        val itemRatio = getAspectRatio(spanIndex)
                        val richMediaMargin = if (renderingOptions.isVisibleAt(row)) {
                            richMediaPaddingInDp.run {
                                // Top and bottom rich media padding is shared evenly across the
                                // spans, so each span a row covers loses one share.
                                applicationContext.dpToPx(top + bottom) / spanCount
                            }
                        } else {
                            0
                        }

                        // 가로의 spacing 이 커질 수록 가로는 길어지고 여백이 커질 수록 세로가 짧아지므로 가로를 먼저 구한 후 비율에 따라 높이가 결정된다.
                        val horizontal = acc.first + ((span - 1) * itemSpacing - (richMediaMargin * span)) * itemRatio
                        val common = acc.second + itemRatio * span

                        horizontal to common
                    }

                    ((widthWithoutPadding - (rowCount - 1) * lineSpacing - horizontal) / common * spanCount).toInt()
                }
                // Example with spanCount 1, two rows of ratio 2 and 3, width 1000, lineSpacing 10
                // and no margins: u = (1000 - 10) / 5 = 198, so the height is 198 with no span
                // gaps added.
                height + (spanCount - 1) * itemSpacing
            }
            // Only the first item of each row is measured; the row height is that item's width
            // divided by its ratio.
            Orientation.VERTICAL -> (0 until rowCount).sumOf { row ->
                // 맨 첫번째 슬롯의 Ratio 를 먼저 구하는 것이기 때문에 각 줄의 첫번째 index 로 구해
                // 세로의 Ratio 와 가로 Ratio 를 같게 맞추고 높이를 구해준다.
                val firstIndex = firstItemInRow(row)
                val column = columnOf(firstIndex)
                val span = spanOf(firstIndex)
                val richMediaMargin = if (renderingOptions.isVisibleAt(row)) {
                    richMediaPaddingInDp.run {
                        applicationContext.dpToPx(left + right)
                    }
                } else {
                    0
                }
                // Column offsets are taken over the width minus left and right rich media padding
                // when the row shows it. A partial-span item's width is the distance between its
                // start and end offsets, less its share of the in-row lineSpacing.
                val offsets = computeSpanOffsets(widthWithoutPadding - richMediaMargin)
                val width = if (span == spanCount) {
                    widthWithoutPadding.toFloat()
                } else {
                    (offsets[column + span] - offsets[column]) - ((spanCount - 1) * lineSpacing).toFloat() / spanCount
                }
                (width / getAspectRatio(firstIndex)).toInt()
            } + (rowCount - 1) * itemSpacing
        } + verticalPadding
    }

    // width 를 spanCount 만큼 나눠진 각 구역 별 시작 위치를 구한다.
    private fun computeSpanOffsets(width: Int): List<Int>{
        // Returns spanCount + 1 cumulative column starts beginning at 0. An odd width is first
        // reduced by one, and the remainder of dividing by spanCount is spread as extra pixels.
        // Example: width 10 and 3 spans gives base 3, remainder 1, columns 3, 3, 4 and offsets 0,
        // 3, 6, 10; width 8 gives 0, 3, 5, 8.
        val length = (if (width % 2 == 0) width else width - 1).let { w ->
            (w.toFloat() / spanCount).toInt() to w % spanCount
        }
        val widths = MutableList(spanCount + 1) { 0 }
        var carried = 0
        var lastX = 0
        for (column in 1..spanCount) {
            carried += length.second
            // carried grows by the remainder each column. Once it comes within the remainder of
            // spanCount, the column gets one extra pixel and spanCount is subtracted; with a
            // remainder of 2 over 3 spans, this widens columns 1 and 3.
            val widthOfNextColumn = if (carried > 0 && spanCount - carried < length.second) {
                carried -= spanCount
                length.first + 1
            } else {
                length.first
            }
            lastX += widthOfNextColumn
            widths[column] = lastX
        }

        return widths
    }

    /**
     * Returns the resolved aspect ratio case for a position and resolves it against the live view
     * group on a miss. A failed resolution is not stored, so it is retried on the next call; with
     * the view gone and nothing cached, the result is null.
     */
    fun getCachedSlot(position: Int): AspectRatioCase? {
        val slot = viewGroup.get()

        // 기존 사이즈와 다를 때 캐시 slot 데이터 삭제
        val cacheKey = "${slot?.measuredWidth}-${slot?.measuredHeight}"
        // A collected view gives the key "null-null", which also counts as a change from any real
        // size and empties the cache.
        if (cacheKey != sizeKey) {
            sizeKey = cacheKey
            slotViewCache.clear()
        }

        // slot 이 가지고 있는 높이와 넓이 크기가 없을 경우 null return
        return when {
            slotViewCache.indexOfKey(position) >= 0 -> {
                slotViewCache[position]
            }
            slot != null -> {
                items[position].resolveAspectRatio(slot)?.also { slot ->
                    slotViewCache.append(position, slot)
                }
            }
            else -> null
        }
    }

    /**
     * Reads the cache alone, with no size-key check and no resolution. Positions getCachedSlot has
     * not filled give null, and entries from before a size change can still be returned.
     */
    @Synchronized
    fun getLoadedSlot(position: Int): AspectRatioCase? {
        return if (slotViewCache.indexOfKey(position) >= 0) {
            slotViewCache[position]
        } else {
            null
        }
    }

    /**
     * Slots that use their rendered size prefer the cached rendered ratio and fall back to the
     * spanSizes ratio while unresolved; other slots always use spanSizes.
     */
    @Synchronized
    fun getAspectRatio(position: Int): Float {
        val slot = items[position].slot

        return if (slot.usesRenderedSize()) {
            getCachedSlot(position)?.aspectRatio ?: spanSizes.getItemRatio(position)
        } else {
            spanSizes.getItemRatio(position)
        }
    }

    /**
     * Euclid's algorithm: gcd(12, 18) goes to gcd(18, 12), then to gcd(12, 6), which returns 6. n
     * must be non-zero, because % by 0L throws ArithmeticException.
     */
    private fun gcd(m: Long, n:Long): Long{
        return if(m % n != 0L){
            gcd(n, m % n)
        } else{
            n
        }
    }

    /**
     * Divides before multiplying to keep the intermediate value smaller: lcm(12, 18) = 18 / 6 * 12
     * = 36.
     */
    private fun lcm(m: Long, n: Long): Long {
        return n / gcd(m, n) * m
    }

    /**
     * Folds lcm over the list from the left; the list must not be empty, since items[0] is read
     * first.
     */
    private fun lcmOfAll(items: List<Long>): Long {
        var answer = items[0]
        for (i in 1..items.lastIndex) {
            answer = lcm(answer, items[i])
        }
        return answer
    }

    /**
     * A heightMeasureSpec of -1 means no height is given. Adjustable options in horizontal
     * orientation fit to a height, using maxHeight when none is given, and in vertical orientation
     * derive sizes from the width. Other options fit to the given height only when it is below
     * maxHeight; otherwise they derive sizes from the width.
     */
    fun calculateSlotSizes(
        parent: ViewGroup,
        widthMeasureSpec: Int,
        heightMeasureSpec: Int,
        maxHeight: Int,
        richMediaPaddingInDp: Rect,
    ): List<SizeF> {
        val horizontalPadding = parent.paddingLeft + parent.paddingRight
        val verticalPadding = parent.paddingTop + parent.paddingBottom
        val widthWithoutPadding = widthMeasureSpec - horizontalPadding

        return if (adjustable) {
            when (orientation) {
                Orientation.HORIZONTAL -> {
                    val height = when (heightMeasureSpec) {
                        -1 -> maxHeight
                        else -> heightMeasureSpec
                    } - verticalPadding

                    calculateSizesByRatio(height, widthWithoutPadding, richMediaPaddingInDp)
                }
                Orientation.VERTICAL -> calculateSizes(widthWithoutPadding, richMediaPaddingInDp)
            }
        } else {
            if (heightMeasureSpec != -1 && maxHeight > heightMeasureSpec) {
                val height = heightMeasureSpec - verticalPadding

                calculateSizesByRatio(height, widthWithoutPadding, richMediaPaddingInDp)
            } else {
                calculateSizes(widthWithoutPadding, richMediaPaddingInDp)
            }
        }
    }

    private fun calculateSizes(width: Int, richMediaPaddingInDp: Rect): List<SizeF> {
        // Closable options use each slot's own dp size in pixels, but only if every position
        // resolves. The first miss stops the loop and falls through to the computed sizes.
        if (renderingOptions.isClosable) {
            val slotSizes = ArrayList<SizeF>()
            for (index in 0 until itemCount) {
                val slot = getCachedSlot(index) ?: break
                val slotWidth = applicationContext.dpToPx(slot.widthDp.toFloat())
                val slotHeight = applicationContext.dpToPx(slot.heightDp.toFloat())

                slotSizes.add(SizeF(slotWidth, slotHeight))
            }

            if (slotSizes.size == itemCount) {
                itemSizes = slotSizes
                return slotSizes
            }
        }

        val slotSizes = ArrayList<SizeF>(itemCount)

        when (orientation) {
            // y = a * x
            // 각 가로들을 더해 총 가로 길이를 구하고 이를 width 로 나눠 y = a * x 로 자신의 길이와 a를 구한다.
            Orientation.HORIZONTAL -> {
                // Repeats the unit-height solve of measureSpanLength; max is the height of one
                // span without gaps.
                val (horizontal, common) = (0 until rowCount).fold(Pair(0f, 0f)) {
                        acc, row ->
                    val spanIndex = firstItemInRow(row)
                    val span = spanOf(spanIndex)
                    val itemRatio = getAspectRatio(spanIndex)
                    val richMediaMargin = if (renderingOptions.isVisibleAt(row)) {
                        richMediaPaddingInDp.run {
                            applicationContext.dpToPx(top + bottom) / spanCount
                        }
                    } else {
                        0
                    }

                    // 가로의 spacing 이 커질 수록 가로는 길어지고 여백이 커질 수록 세로가 짧아지므로 가로를 먼저 구한 후 비율에 따라 높이가 결정된다.
                    val horizontal = acc.first + ((span - 1) * itemSpacing - (richMediaMargin * span)) * itemRatio
                    val common = acc.second + itemRatio * span

                    horizontal to common
                }

                val max = ((width - (rowCount - 1) * lineSpacing - horizontal) / common)

                (0 until itemCount).forEach { index ->
                    val span = spanOf(index)
                    val ratio = getAspectRatio(index)
                    // A row showing rich media loses its top and bottom padding spread over
                    // spanCount. The item height is then unit times span plus the gaps it covers,
                    // and the width follows from the ratio; in the earlier example this gives
                    // 396x198 and 594x198.
                    val y = if (renderingOptions.isVisibleAt(rowOf(index))) {
                        richMediaPaddingInDp.run {
                            val richMediaMargin = applicationContext.dpToPx(top + bottom)
                            (spanCount * max - richMediaMargin) / spanCount
                        }
                    } else {
                        max
                    }.let { (it * span) + ((span - 1) * itemSpacing) }

                    slotSizes.add(SizeF(ratio * y, y))
                }
            }
            // Each item takes its column width from the offsets and its height from width / ratio,
            // so items in one row differ in height when their ratios differ.
            Orientation.VERTICAL -> {
                (0 until itemCount).forEach { index ->
                    val column = columnOf(index)
                    val span = spanOf(index)
                    val ratio = getAspectRatio(index)
                    val richMediaMargin = if (renderingOptions.isVisibleAt(rowOf(index))) {
                        richMediaPaddingInDp.run {
                            applicationContext.dpToPx(left + right)
                        }
                    } else {
                        0
                    }
                    val offsets = computeSpanOffsets(width - richMediaMargin)

                    // 배너 사이즈가 span 만큼 차는 사이즈면 처음부터 처움까지 넓게 가로를 지정하고 spacing 을 넣는다. 아닐 경우 1 크기에 맞게 근접한 위치로 span 의 사이즈를 지정한다.
                    val x = if (span == spanCount) {
                        width.toFloat()
                    } else {
                        val span2 = offsets[column + span]
                        val span1 = offsets[column]

                        (span2 - span1) - ((spanCount - 1) * lineSpacing).toFloat() / spanCount
                    }

                    slotSizes.add(SizeF(x, x / ratio))
                }
            }
        }

        // Assigning itemSizes also pushes the sizes into the items, because the counts match.
        itemSizes = slotSizes
        return slotSizes
    }

    /**
     * Fits the slots to a padded-out height instead of a width and records the result in
     * itemSizes; the closable shortcut works as in calculateSizes.
     */
    private fun calculateSizesByRatio(
        heightWithoutPadding: Int,
        width: Int,
        richMediaPaddingInDp: Rect,
    ): List<SizeF> {
        if (renderingOptions.isClosable) {
            val slotSizes = ArrayList<SizeF>()
            for (index in 0 until itemCount) {
                val slot = getCachedSlot(index) ?: break
                val slotWidth = applicationContext.dpToPx(slot.widthDp.toFloat())
                val slotHeight = applicationContext.dpToPx(slot.heightDp.toFloat())

                slotSizes.add(SizeF(slotWidth, slotHeight))
            }

            if (slotSizes.size == itemCount) {
                itemSizes = slotSizes
                return slotSizes
            }
        }

        return when (orientation) {
            // 각 index 당 높이를 구해 Ratio 를 이용해 가로를 정한다.
            Orientation.HORIZONTAL -> {
                val slotSizes = ArrayList<SizeF>(itemCount)
                (0 until itemCount).forEach { position ->
                    val column = columnOf(position)
                    val span = spanOf(position)
                    val row = rowOf(position)
                    val ratio = getAspectRatio(position)
                    val richMediaMargin = if (renderingOptions.isVisibleAt(row)) {
                        richMediaPaddingInDp.run {
                            applicationContext.dpToPx(top + bottom)
                        }
                    } else {
                        0
                    }
                    // The height is split into columns in the same way as the width in
                    // calculateSizes, with itemSpacing shared between spans here.
                    val offsets = computeSpanOffsets(heightWithoutPadding - richMediaMargin)

                    // 배너 사이즈가 span 만큼 차는 사이즈면 처음부터 처움까지 넓게 높이를 지정하고 spacing 을 넣는다. 아닐 경우 1 크기에 맞게 근접한 위치로 span 의 사이즈를 지정한다.
                    val y = if (span == spanCount) {
                        heightWithoutPadding.toFloat()
                    } else {
                        val span2 = offsets[column + span]
                        val span1 = offsets[column]

                        (span2 - span1) - ((spanCount - 1) * itemSpacing).toFloat() / spanCount
                    }
                    // When the options are ready, every item takes the full width instead of its
                    // ratio-derived width.
                    val x = if (renderingOptions.isReady) {
                        width.toFloat()
                    } else {
                        y * ratio
                    }

                    slotSizes.add(SizeF(x, y))
                }

                itemSizes = slotSizes
                slotSizes
            }
            // 각 높이들을 더해 총 높이 길이를 구하고 이를 height 로 나눠 y = a * x 로 자신의 길이와 a를 구한다.
            Orientation.VERTICAL -> {
                // 모든 slot 들의 lcm을 구해서 모든 slot 들이 해당 배수의 ratio로 변형될 수 있도록 해야함.
                val itemRatios = (0 until rowCount).map { (getAspectRatio(firstItemInRow(it)) * 1000).toLong() }
                // Scaling by 1000 and truncating turns the ratios into integers, so width1000 /
                // ratio yields an exact integer weight per row. Example: ratios 1.5 and 2.0 give
                // 1500 and 2000, an lcm of 6000, and row weights 4000 and 3000.
                val width1000 = lcmOfAll(itemRatios)
                // Solves height - (rowCount - 1) * itemSpacing = sum over rows of (u * span +
                // (span - 1) * lineSpacing - margin * span) / ratio for the per-span width u. Both
                // sides are multiplied by width1000, so each 1 / ratio becomes the integer weight
                // rowWidth1000; margin sums the constant terms and divider the coefficient of u.
                val (margin, divider) = (0 until rowCount).fold(0L to 0L) { acc, row ->
                    val spanIndex = firstItemInRow(row)
                    val span = spanOf(spanIndex)
                    val itemRatio = getAspectRatio(spanIndex)
                    val rowWidth1000 = 1000 * (width1000 / (itemRatio * 1000).toLong())
                    val richMediaMargin = if (renderingOptions.isVisibleAt(row)) {
                        richMediaPaddingInDp.run {
                            applicationContext.dpToPx(left + right) / spanCount
                        }
                    } else {
                        0
                    }

                    val unit = ((span - 1) * lineSpacing - (richMediaMargin * span)) * rowWidth1000
                    val divider = acc.second + rowWidth1000 * span
                    val margin = acc.first + unit

                    margin to divider
                }

                // Example: height 700, one span, no spacing or margins, ratios 1.5 and 2.0 give
                // max = 700 * 6000 / 7000 = 600, so the sizes are 600x400 and 600x300, which stack
                // to 700.
                val max = (((heightWithoutPadding - (rowCount - 1) * itemSpacing) * width1000) - margin).toFloat() / divider
                val slotSizes = (0 until itemCount).map { index ->
                    val span = spanOf(index)
                    val ratio = getAspectRatio(index)
                    val x = if (renderingOptions.isVisibleAt(rowOf(index))) {
                        richMediaPaddingInDp.run {
                            val richMediaMargin = applicationContext.dpToPx(left + right)
                            (spanCount * max - richMediaMargin) / spanCount
                        }
                    } else {
                        max
                    }.let { (it * span) + ((span - 1) * lineSpacing) }
                    SizeF(x, x / ratio)
                }

                itemSizes = slotSizes
                slotSizes
            }
        }
    }

    /**
     * Divides the value from spanSizes by the span; horizontal orientation passes the span to
     * getCellOffset, and vertical orientation passes the row to getCellSize.
     */
    fun getSlotSize(position: Int): Float {
        val span = spanOf(position)
        val row = rowOf(position)

        return (when (orientation) {
            Orientation.HORIZONTAL -> spanSizes.getCellOffset(span)
            Orientation.VERTICAL -> spanSizes.getCellSize(row)
        } / span)
    }
}
