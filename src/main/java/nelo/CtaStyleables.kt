package nelo

import com.minovo.android.R

/**
 * Styleable array, attribute indexes and defaults read by CtaTextView.
 */
object CtaStyleables {
    object CtaAttrs {
        val ctaAttrs: IntArray = R.styleable.CtaTextView
        val hasBackground: Int = R.styleable.CtaTextView_cta_hasBackground
        val imageResId: Int = R.styleable.CtaTextView_cta_imageResId
        val imageWidth: Int = R.styleable.CtaTextView_cta_imageWidth
        val imageHeight: Int = R.styleable.CtaTextView_cta_imageHeight
    }

    object Defaults {
        /** Light arrow drawn on the translucent dark CTA background. */
        val imageResId: Int = R.drawable.gfp__ad__icon_arrow_landing_dark
    }
}
