/*
 * Shows call-to-action text, optionally on a translucent background, and replaces the first
 * %%GT_IMG%% tag in the text with an image span. The constructor reads the background flag, the
 * image resource and two dimensions from styled attributes, and then sets initialized. setText
 * checks that flag. Text that arrives while the superclass constructors run is shown unprocessed
 * and posted back through setText, so it is processed once the fields hold their values.
 */
package com.naver.ads.ui

import ads.util.DeviceUtils
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.PaintDrawable
import android.text.SpannableString
import android.text.Spanned
import android.util.AttributeSet
import android.widget.TextView
import kotlin.jvm.JvmOverloads
import nelo.CtaStyleables
import java.util.regex.Pattern

open class CtaTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NasTextView(context, attrs, defStyleAttr) {
    /**
     * Stays false until the init block has read every attribute, so setText can tell calls made
     * during construction from later ones.
     */
    private var initialized = false
    private var pendingRunnable: Runnable? = null
    private val hasBackground: Boolean
    private val imageResId: Int
    private val imageWidth: Float
    private val imageHeight: Float

    init {
        val array = context.obtainStyledAttributes(attrs, CtaStyleables.CtaAttrs.ctaAttrs)
        hasBackground = array.getBoolean(CtaStyleables.CtaAttrs.hasBackground, true)
        imageResId = array.getResourceId(CtaStyleables.CtaAttrs.imageResId, CtaStyleables.Defaults.imageResId)
        imageWidth = array.getDimension(
            CtaStyleables.CtaAttrs.imageWidth,
            DeviceUtils.dpToPxFloat(context, DEFAULT_IMAGE_WIDTH)
        )
        imageHeight = array.getDimension(
            CtaStyleables.CtaAttrs.imageHeight,
            DeviceUtils.dpToPxFloat(context, DEFAULT_IMAGE_HEIGHT)
        )
        array.recycle()
        // If hasBackground is false, this assigns null and clears any background the view had
        // until now.
        setBackgroundVisible(hasBackground)
        // Setting both minimums to zero lets the view measure down to its own content.
        minWidth = 0
        minHeight = 0
        initialized = true
    }

    private fun setBackgroundVisible(visible: Boolean) {
        background = if (visible) {
            PaintDrawable(Color.parseColor(BACKGROUND_COLOR))
        } else {
            null
        }
    }

    /**
     * Replaces the image tag in the text with an image span.
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        // The superclass constructor calls setText() before the fields above are read,
        // so the text is applied again once initialization has finished.
        if (!initialized) {
            super.setText(text, type)

            // The runnable captures this call's text and type. When it runs after construction,
            // initialized is true, so the full path below processes them.
            pendingRunnable = Runnable {
                setText(text, type)
            }

            post(pendingRunnable)
            return
        }

        removeCallbacks(pendingRunnable)
        pendingRunnable = null

        val processedText = text?.let {

            // Only the first match is used. For "Buy now %%GT_IMG%%", find() reports start 8, and
            // the 10-character tag gets a span over 8..18. A second tag later in the text stays
            // plain.
            val matcher = IMAGE_TAG_PATTERN.matcher(text)
            if (matcher.find()) {
                matcher.group().let { macro ->
                    SpannableString(text).apply {
                        // The tag characters stay in the string underneath the span. imageWidth
                        // and imageHeight are passed to ResourceImageSpan as paddingStart and
                        // paddingEnd.
                        setSpan(
                            ResourceImageSpan(
                                context = context,
                                resourceId = imageResId,
                                paddingStart = imageWidth,
                                paddingEnd = imageHeight
                            ),
                            matcher.start(),
                            matcher.start() + macro.length,
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            } else {
                text
            }
        }
        // Null text stays null, and text without a tag is passed through unchanged.
        super.setText(processedText, type)
    }

    companion object {
        const val DEFAULT_IMAGE_WIDTH = 0.0f
        const val DEFAULT_IMAGE_HEIGHT = 4.0f
        /**
         * An ARGB string for Color.parseColor: black with alpha 0x66, about 40% opaque.
         */
        const val BACKGROUND_COLOR = "#66000000"
        private val IMAGE_TAG_PATTERN = Pattern.compile("\\%\\%GT_IMG\\%\\%")
    }
}
