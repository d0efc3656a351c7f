/*
 * Placeholder view shown in place of an ad. On construction it sets a background color and may add
 * a centered image. Each one uses the dark variant only when the theme resolves to dark and that
 * variant exists. onMeasure takes the size the parent offers and sizes the image either at fixed
 * dp dimensions or as a square chosen from the view's own width.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import ad.view.ViewExtensions
import ads.util.DeviceUtils
import ads.util.ViewMeasureUtils
import app.ads.Placeholder
import app.ads.ThemeMode
import app.ads.ThemeUtils

@SuppressLint("ViewConstructor")
class PlaceholderView(
    context: Context,
    private val resolvedTheme: ThemeMode,
    private val placeholder: Placeholder = Placeholder.DEFAULT,
) : FrameLayout(context), ViewExtensions {

    /**
     * Stays null when placeholder.image is null, which makes the image measuring in onMeasure do
     * nothing.
     */
    private var placeholderImage: ImageView? = null

    init {
        applyBackgroundColor()
        addPlaceholderImage()
    }

    private fun applyBackgroundColor() {
        val defaultColor = placeholder.background.default
        val darkColor = placeholder.background.dark
        val isDarkTheme = ThemeUtils.isDark(resolvedTheme, context)

        // A dark theme with no dark color falls back to the default color.
        when {
            isDarkTheme && darkColor != null -> setBackgroundColor(darkColor)
            else -> setBackgroundColor(defaultColor)
        }
    }

    /**
     * Returns null and adds nothing when the placeholder has no image.
     */
    private fun addPlaceholderImage(): Unit? = placeholder.image?.let {
        val defaultImageRes = it.default
        val darkImageRes = it.dark
        val imageView = ImageView(context).apply {
            layoutParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.CENTER
            )

            when {
                ThemeUtils.isDark(resolvedTheme, context) && darkImageRes != null -> setImageResource(
                    darkImageRes
                )

                else -> setImageResource(defaultImageRes)
            }
        }
        placeholderImage = imageView
        addView(imageView)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The spec sizes are used whatever the mode, so the view always takes the full size its
        // parent offers.
        val width = MeasureSpec.getSize(widthMeasureSpec)
        val height = MeasureSpec.getSize(heightMeasureSpec)

        when (val imageSize = placeholder.image?.size) {
            is Placeholder.Image.Size2.Fixed -> {
                placeholderImage?.let {
                    ViewMeasureUtils.measureExactly(
                        view = it,
                        width = DeviceUtils.dpToPx(context, imageSize.width),
                        height = DeviceUtils.dpToPx(context, imageSize.height)
                    )
                }
            }
            is Placeholder.Image.Size2.Intrinsic -> {
                // For example, a view 300 dp wide gets a 100 dp square image, and one 200 dp wide
                // gets 84 dp. A width of exactly 220 dp counts as wide.
                placeholderImage?.let { imageView ->
                    // Larger image when the view is at least IMAGE_SIZE_DP_CRITERIA dp wide
                    val imageSizeDp = if (pxToDp(width.toFloat()) >= IMAGE_SIZE_DP_CRITERIA) {
                        IMAGE_SIZE_DP_WIDE
                    } else {
                        IMAGE_SIZE_DP_NARROW
                    }

                    val imageSizePx = DeviceUtils.dpToPx(context, imageSizeDp)
                    ViewMeasureUtils.measureExactly(imageView, imageSizePx, imageSizePx)
                }
            }
            else -> Unit
        }

        setMeasuredDimension(width, height)
    }

    private companion object {
        private const val IMAGE_SIZE_DP_CRITERIA = 220F
        private const val IMAGE_SIZE_DP_WIDE = 100F
        private const val IMAGE_SIZE_DP_NARROW = 84F
    }
}
