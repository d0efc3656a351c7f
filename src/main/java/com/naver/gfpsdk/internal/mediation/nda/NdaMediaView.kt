/*
 * A FrameLayout that shows a blurred, dimmed backdrop behind whatever media views are added to it.
 * A fixed container holding the blur image and an overlay is added first and stays a child:
 * removeAllViews re-adds it and removeView refuses it. setDrawable fills and dims the backdrop and
 * clear empties it. onMeasure sizes the backdrop and the follower children to the largest regular
 * child.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import kotlin.math.max
import ads.util.ViewMeasureUtils

internal class NdaMediaView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr), DrawableHolder {
    private val container: FrameLayout = FrameLayout(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    private val blurImage: ImageView = ImageView(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        scaleType = ImageView.ScaleType.CENTER_CROP
    }

    private val overlay: View = View(context).apply {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
    }

    /**
     * The container goes in at index 0, so children added later draw over the backdrop, and the
     * overlay, added after the blur image, draws above it.
     */
    init {
        container.addView(blurImage)
        container.addView(overlay)

        addView(container)
    }

    override fun setDrawable(blurDrawable: Drawable) {
        blurImage.setImageDrawable(blurDrawable)
        // Half-transparent black dim over the blurred image
        overlay.setBackgroundColor(Color.argb(255 / 2, 0, 0, 0))
    }

    override fun clear() {
        blurImage.setImageDrawable(null)
        overlay.setBackgroundColor(Color.TRANSPARENT)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Only the container is present, so plain FrameLayout measuring is used.
        if (childCount == 1) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        // The size is taken from the largest regular child; the blur container and
        // children tagged with FOLLOW_SIZE_TAG are then measured to that size.
        var maxWidth = 0
        var maxHeight = 0
        for (i in 0 until childCount) {
            val v = getChildAt(i)
            if (v != container && v.tag != FOLLOW_SIZE_TAG) {
                measureChild(v, widthMeasureSpec, heightMeasureSpec)
                val measure = v.measuredWidth to v.measuredHeight
                // Only the width is raised to the suggested minimum. Example: children measured
                // 400x100 and 300x200 under an AT_MOST 350 width spec resolve to 350 wide and 200
                // high; if every other child is tagged to follow, both stay 0.
                val w: Int = max(measure.first, suggestedMinimumWidth)
                val h: Int = measure.second
                val newWidth: Int = resolveSize(w, widthMeasureSpec)
                if (newWidth >= maxWidth)
                    maxWidth = newWidth

                val newHeight: Int = resolveSize(h, heightMeasureSpec)
                if (newHeight >= maxHeight)
                    maxHeight = newHeight
            }
        }
        for (i in 0 until childCount) {
            val v = getChildAt(i)
            if (v.tag == FOLLOW_SIZE_TAG) {
                ViewMeasureUtils.measureExactly(v, maxWidth, maxHeight)
            }
        }

        ViewMeasureUtils.measureExactly(container, maxWidth, maxHeight)

        setMeasuredDimension(maxWidth, maxHeight)
    }

    /**
     * super also removes the container, so it is put back to keep the backdrop in place for later
     * media views.
     */
    override fun removeAllViews() {
        super.removeAllViews()
        addView(container)
    }

    override fun removeView(view: View?) {
        if (container != view) super.removeView(view)
    }

    companion object {
        internal const val FOLLOW_SIZE_TAG: String = "follow_media_view_size"
    }
}
