/*
 * Describes what an ad shows before its content appears: an optional image with light and dark
 * variants and a sizing mode, over a background color with an optional dark variant. DEFAULT
 * combines the built-in image and background.
 */
package app.ads

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.FloatRange
import ads.util.Preconditions2

data class Placeholder(
    val image: Image?,
    val background: Background
) {

    data class Image(
        @DrawableRes
        val default: Int,
        @DrawableRes
        val dark: Int?,
        val size: Size2
    ) {

        sealed interface Size2 {

            /**
             * The private constructor means the single shared instance is the only Intrinsic
             * value.
             */
            class Intrinsic private constructor() : Size2 {
                companion object {
                    val instance: Intrinsic = Intrinsic()
                }
            }

            data class Fixed(
                @FloatRange(from = 0.0)
                val width: Float,
                @FloatRange(from = 0.0)
                val height: Float
            ) : Size2 {
                /**
                 * Rejects zero as well as negatives, even though the annotations allow zero, so
                 * Fixed(0F, 20F) fails here.
                 */
                init {
                    Preconditions2.checkArgument(
                        width > 0F && height > 0F,
                        "Placeholder image size must be greater than zero. width: $width, height: $height"
                    )
                }
            }

        }
    }

    data class Background(
        @ColorInt
        val default: Int,
        @ColorInt
        val dark: Int?
    )

    companion object {

        /**
         * Uses a 22 by 20 fixed size instead of the drawable's intrinsic size.
         */
        private val defaultImage: Image = Image(
            R.drawable.placeholder_image,
            R.drawable.placeholder_image_dark,
            Image.Size2.Fixed(22F, 20F)
        )
        private val defaultBackground: Background = Background(
            Color.parseColor("#F5F8FB"),
            Color.parseColor("#48484B")
        )

        /**
         * JvmField exposes this as a plain static field to Java callers.
         */
        @JvmField
        val DEFAULT: Placeholder = Placeholder(defaultImage, defaultBackground)

    }

}
