/*
 * Lays out ad-mute buttons either as a grid of equal cells or as a single horizontal row, sizing
 * every child to one fixed height taken from styled attributes. The layout picks its mode from
 * columnSize: a positive value selects the grid and any other value selects the row. The grid also
 * falls back to the row whenever there are fewer children than columns. onMeasure and onLayout
 * make the same choice, so the sizes set in measure are the ones read back in layout. The spacing,
 * margin and size fields are read once from XML attributes with dimension resources as defaults
 * and never change afterwards.
 */
package com.naver.gfpsdk.internal.mediation.nda.admute

import ad.view.ViewExtensions
import util.MathUtils
import ads.util.measureExactly
import androidx.annotation.VisibleForTesting
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import com.naver.gfpsdk.mediation.nda.R

class AdMuteButtonsLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr), ViewExtensions {

    /**
     * Gap between grid rows; it is used only in grid mode.
     */
    private val verticalSpace: Float
    /**
     * Gap between adjacent children; it is used in both grid and row mode.
     */
    private val horizontalSpace: Float
    /**
     * Height given to every child in both modes; in row mode it is also this view's own measured
     * height.
     */
    var childHeight: Float
    /**
     * Upper bound handed to MathUtils.limit when a child width is derived from the available
     * width.
     */
    private val childMaxWidth: Float
    private val leftSpace: Float
    private val rightSpace: Float
    var columnSize = DEFAULT_COLUMN_SIZE
    /**
     * When true, row mode gives each child the same exact computed width; otherwise each child
     * picks its own width.
     */
    private val fixedWidth: Boolean

    init {
        // Each attribute falls back to a dimension resource, and horizontal and vertical spacing
        // share one default. recycle must come last because the typed array cannot be read after
        // it.
        context.obtainStyledAttributes(attrs, R.styleable.AdMuteButtonsLayout).run {
            verticalSpace = getDimension(
                R.styleable.AdMuteButtonsLayout_gfp__ad__verticalSpaceBetween,
                this@AdMuteButtonsLayout.resources.getDimension(R.dimen.gfp__ad__ad_mute_buttons_space_between)
            )
            horizontalSpace = getDimension(
                R.styleable.AdMuteButtonsLayout_gfp__ad__horizontalSpaceBetween,
                this@AdMuteButtonsLayout.resources.getDimension(R.dimen.gfp__ad__ad_mute_buttons_space_between)
            )
            childMaxWidth = getDimension(
                R.styleable.AdMuteButtonsLayout_gfp__ad__childMaxWidth,
                this@AdMuteButtonsLayout.resources.getDimension(R.dimen.gfp__ad__ad_mute_button_max_width)
            )
            leftSpace = getDimension(
                R.styleable.AdMuteButtonsLayout_gfp__ad__leftSpace,
                this@AdMuteButtonsLayout.resources.getDimension(R.dimen.gfp__ad__ad_mute_buttons_horizontal_space)
            )
            rightSpace = getDimension(
                R.styleable.AdMuteButtonsLayout_gfp__ad__rightSpace,
                this@AdMuteButtonsLayout.resources.getDimension(R.dimen.gfp__ad__ad_mute_buttons_horizontal_space)
            )
            childHeight = getDimension(
                R.styleable.AdMuteButtonsLayout_gfp__ad__childHeight,
                this@AdMuteButtonsLayout.resources.getDimension(R.dimen.gfp__ad__ad_mute_button_max_height)
            )
            // The default is -1, so a layout that does not set this attribute uses row mode.
            columnSize = getInt(
                R.styleable.AdMuteButtonsLayout_gfp__ad__columnSize,
                DEFAULT_COLUMN_SIZE
            )
            fixedWidth = getBoolean(
                R.styleable.AdMuteButtonsLayout_gfp__ad__fixedWidthWhenHorizontalLinearLayoutType,
                false,
            )
            recycle()
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        // A positive columnSize selects the grid; zero or a negative value selects the row, the
        // same test used in onMeasure.
        if (columnSize > 0) {
            layoutChildrenInGrid()
        } else {
            layoutChildrenInRow()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (columnSize > 0) {
            measureGrid(widthMeasureSpec)
        } else {
            measureRow(widthMeasureSpec)
        }
    }

    @VisibleForTesting
    private fun layoutChildrenInGrid() {
        // Every cell is placed at the width of the first child, so this relies on measureGrid
        // having measured all children to the same width. Each cell is placed with layoutAt from
        // ViewExtensions.
        if (childCount >= columnSize) {
            for (i in 0 until childCount) {
                // With 3 columns, child 4 goes to row 1, column 1: its left is (w +
                // horizontalSpace) * 1 and its top is (childHeight + verticalSpace) * 1.
                val rowIndex = i / columnSize
                val columnIndex = i % columnSize
                val offsetLeft =
                    (getChildAt(0).measuredWidth + horizontalSpace) * columnIndex
                val offsetTop = (childHeight + verticalSpace) * rowIndex
                getChildAt(i).layoutAt(
                    l = offsetLeft.toInt(),
                    t = offsetTop.toInt(),
                )
            }
        } else {
            layoutChildrenInRow()
        }
    }

    @VisibleForTesting
    private fun measureGrid(widthMeasureSpec: Int) {
        // Fewer children than columns falls back to row measuring, matching the same fallback in
        // layoutChildrenInGrid.
        if (childCount >= columnSize) {
            val width = calculateChildWidth(widthMeasureSpec)
            // This rounds up: 5 children in 2 columns gives (5 - 1) / 2 + 1 = 3 rows.
            val rowCount = (childCount - 1) / columnSize + 1
            for (i in 0 until childCount) {
                getChildAt(i).measureExactly(
                    width = width,
                    height = childHeight.toInt()
                )
            }
            // With 2 columns of 475 and a gap of 10 the width is 960, and with 3 rows the height
            // is 3 * childHeight + 2 * verticalSpace. Neither leftSpace nor rightSpace is added
            // here.
            val measureWidth = width * columnSize + horizontalSpace * (columnSize - 1)
            val measureHeight = childHeight * rowCount + verticalSpace * (rowCount - 1)
            setMeasuredDimension(measureWidth.toInt(), measureHeight.toInt())
        } else {
            measureRow(widthMeasureSpec)
        }
    }

    private fun calculateRowsHeight(columnSize: Int): Float {
        val rowCount = if (childCount > 0) ((childCount - 1) / columnSize + 1) else 1
        val childTotalHeight = childHeight * rowCount
        val spaceTotalHeight = verticalSpace * (rowCount - 1)
        return childTotalHeight + spaceTotalHeight
    }

    /**
     * For a spec size of 1000, 2 columns, a gap of 10 and side spaces of 20 each, space is 1000 -
     * 10 - 40 = 950 and 950 / 2 = 475 goes to MathUtils.limit with childMaxWidth. Without a
     * positive columnSize it divides by 2.
     */
    private fun calculateChildWidth(widthMeasureSpec: Int): Int {
        val width = getSpecSize(widthMeasureSpec)
        val column = if (columnSize > 0) columnSize else 2
        val space = width - horizontalSpace * (column - 1) - (leftSpace + rightSpace)
        return MathUtils.limit(childMaxWidth, space / column).toInt()
    }

    private fun getSpecSize(measureSpec: Int): Int {
        return MeasureSpec.getSize(measureSpec)
    }

    @VisibleForTesting
    private fun layoutChildrenInRow() {
        // Each child's left is leftSpace plus the visibleWidth and gap of every earlier child; for
        // example, child 2 sits at leftSpace + v0 + v1 + 2 * horizontalSpace. Every child's top is
        // 0.
        for (i in 0 until childCount) {
            val offsetLeft: Float = if (i == 0) {
                leftSpace
            } else {
                var previousRight = 0f
                for (j in 0 until i) {
                    previousRight += getChildAt(j).visibleWidth + horizontalSpace
                }
                previousRight + leftSpace
            }
            getChildAt(i).layoutAt(l = offsetLeft.toInt(), t = 0)
        }
    }

    @VisibleForTesting
    private fun measureRow(widthMeasureSpec: Int) {
        val measuredWidth: Number = if (childCount > 0) {
            // A fixed width makes each child exactly calculateChildWidth wide. Otherwise mode 0 is
            // MeasureSpec.UNSPECIFIED with size 0, so each child picks its own width.
            val (width, mode) = if (fixedWidth) {
                calculateChildWidth(widthMeasureSpec) to MeasureSpec.EXACTLY
            } else {
                0 to 0
            }
            var childTotalWidth = 0
            for (i in 0 until childCount) {
                getChildAt(i).measure(
                    MeasureSpec.makeMeasureSpec(width, mode),
                    MeasureSpec.makeMeasureSpec(childHeight.toInt(), MeasureSpec.EXACTLY),
                )
                childTotalWidth += getChildAt(i).measuredWidth
            }
            // The total row width is the side spaces, plus all measured child widths, plus one gap
            // between each pair of neighbours.
            leftSpace + rightSpace + childTotalWidth + horizontalSpace * (childCount - 1)
        } else {
            // With no children the view takes the full size of the incoming width spec.
            getSpecSize(widthMeasureSpec)
        }
        setMeasuredDimension(measuredWidth.toInt(), childHeight.toInt())
    }

    companion object {
        private const val DEFAULT_COLUMN_SIZE = -1
    }
}
