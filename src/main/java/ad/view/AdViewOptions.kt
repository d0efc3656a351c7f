/*
 * Holds layout options for an ad view: placement, minimum width and height ratios, a count and a
 * hidden flag, plus overridable defaults for readiness, closability, reverse layout, per-index
 * blocking and per-index counts. isVisibleAt combines the hidden flag with isBlocked, so
 * subclasses change per-index visibility by overriding isBlocked. RemovePadding builds a new
 * padding Rect with chosen sides zeroed.
 */
package ad.view

import android.graphics.Rect
import androidx.annotation.FloatRange
import androidx.annotation.IntRange

sealed class AdViewOptions(
    val placement: Orientation?,
    @param:FloatRange(from = 0.0) val minWidthRatio: Float,
    @param:FloatRange(from = 0.0) val minHeightRatio: Float,
    @param:IntRange(from = 1) val count: Int,
    val hidden: Boolean,
) {
  open val removePadding: RemovePadding = RemovePadding.none()

  /**
   * Hidden options return false for every index; otherwise the result is the opposite of what
   * isBlocked reports for that index.
   */
  fun isVisibleAt(index: Int): Boolean {
    if (hidden) return false
    return !isBlocked(index)
  }

  open var ready: Boolean = false
  open val isClosable: Boolean = false

  open fun isReverseLayout(): Boolean = false

  /**
   * The default blocks nothing, so visibility then depends on hidden alone.
   */
  open fun isBlocked(index: Int): Boolean = false

  open fun countFor(index: Int): Int = 1

  /** Each flag set to true zeroes the matching side of the given padding. */
  data class RemovePadding(
      val left: Boolean = false,
      val top: Boolean = false,
      val right: Boolean = false,
      val bottom: Boolean = false,
  ) {
    fun zeroIfRemoved(flag: Boolean, v: Int) = if (flag) 0 else v

    /**
     * Builds a new Rect rather than changing the input; for example, padding (8, 4, 8, 4) with
     * horizontal() gives (0, 4, 0, 4).
     */
    fun removePaddingFrom(richMediaPaddingInOption: Rect): Rect {
      val rect = Rect()
      rect.left = zeroIfRemoved(left, richMediaPaddingInOption.left)
      rect.top = zeroIfRemoved(top, richMediaPaddingInOption.top)
      rect.right = zeroIfRemoved(right, richMediaPaddingInOption.right)
      rect.bottom = zeroIfRemoved(bottom, richMediaPaddingInOption.bottom)
      return rect
    }

    companion object {
      private val NONE = RemovePadding()
      private val HORIZONTAL = RemovePadding(left = true, right = true)
      private val ALL = RemovePadding(true, true, true, true)

      @JvmStatic fun horizontal(): RemovePadding = HORIZONTAL

      @JvmStatic fun none(): RemovePadding = NONE

      @JvmStatic fun all(): RemovePadding = ALL
    }
  }
}
