/*
 * Adds View extension members for classes that implement this interface. They give a measured size
 * that counts GONE views as zero, place views at that size, convert between pixels and dp using
 * the view's display metrics, and look up resources through the view's context.
 */
package ad.view

import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import kotlin.math.floor

interface ViewExtensions {
    /**
     * Only GONE gives 0; an INVISIBLE view still reports its measured width.
     */
    val View.visibleWidth: Int
        get() = if (visibility == View.GONE) 0 else measuredWidth

    val View.visibleHeight: Int
        get() = if (visibility == View.GONE) 0 else measuredHeight

    /**
     * Puts the top-left corner at (l, t), so a GONE view gets zero-size bounds there.
     */
    fun View.layoutAt(
        l: Int,
        t: Int
    ) = layout(l, t, l + visibleWidth, t + visibleHeight)

    val View.displayMetrics: DisplayMetrics get() = context.resources.displayMetrics

    val View.screenWidth: Int get() = displayMetrics.widthPixels

    val View.screenWidthInDp: Float get() = pxToDp(screenWidth.toFloat())

    /**
     * The getter throws when layoutParams is null or is not a MarginLayoutParams.
     */
    var View.marginLayoutParams: ViewGroup.MarginLayoutParams
        get() = layoutParams as ViewGroup.MarginLayoutParams
        set(value) {
            layoutParams = value
        }

    /**
     * The +0.5 makes the truncation round: 3px at density 2 gives 1.5 + 0.5, which is 2.
     */
    fun View.pxToDpInt(px: Float): Int = (pxToDp(px) + 0.5f).toInt()

    fun View.pxToDp(px: Float): Float = px / displayMetrics.density

    /**
     * Floors instead of rounding: 1.5dp at density 2.75 is 4.125px, which gives 4.
     */
    fun View.dpToPx(dp: Float): Int =
        floor(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics).toDouble()).toInt()

    /**
     * Floors like dpToPx but keeps a Float, so 4.125px gives 4.0.
     */
    fun View.dpToFloatPx(dp: Float): Float =
        floor(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, displayMetrics).toDouble()).toFloat()

    fun View.getString(
        @StringRes resId: Int
    ): String = context.getString(resId)

    fun View.getDimensionPixelSize(
        @DimenRes resId: Int
    ): Int = context.resources.getDimensionPixelSize(resId)

    @ColorInt fun View.getColor(
        @ColorRes resId: Int
    ): Int = ContextCompat.getColor(context, resId)

    fun View.getDrawable(
        @DrawableRes resId: Int
    ): Drawable? = ContextCompat.getDrawable(context, resId)
}
