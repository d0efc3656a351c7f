package ads.util

import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextDirectionHeuristic
import android.text.TextPaint
import android.widget.TextView

/**
 * Provides utility functions for text measurement and text splitting.
 *
 */
@Suppress("unused")
object TextViewUtils {
    /**
     * Represents parameters needed for text measurement.
     *
     * @property textPaint defines the paint color and style
     * @property alignment the layout alignment
     * @property width the layout width
     * @property lineSpacingExtra the additional line spacing as a fixed point value
     * @property lineSpacingMultiplier the additional line spacing as a multiplication factor
     * @property includeFontPadding whether to use total font line height to keep the text vertical position aligned
     * regardless of specific characters or to use fixed font line height
     * @property breakStrategy the paragraph break strategy
     * @property hyphenationFrequency the hyphenation frequency
     * @property justificationMode the justification mode
     * @property useFallbackLineSpacing whether to use extra space between lines of fallback fonts
     * @property textDirectionHeuristic the algorithm that decides paragraph text direction
     */
    data class TextMeasurementParams(
        val textPaint: TextPaint = TextPaint(),
        val alignment: Layout.Alignment = Layout.Alignment.ALIGN_NORMAL,
        val width: Int = 0,
        val lineSpacingExtra: Float = 0f,
        val lineSpacingMultiplier: Float = 1f,
        val includeFontPadding: Boolean = true,
        val breakStrategy: Int = Layout.BREAK_STRATEGY_SIMPLE,
        val hyphenationFrequency: Int = Layout.HYPHENATION_FREQUENCY_NONE,
        val justificationMode: Int = Layout.JUSTIFICATION_MODE_NONE,
        val useFallbackLineSpacing: Boolean = false,
        val textDirectionHeuristic: TextDirectionHeuristic? = null,
    ) {
        /**
         * Creates a string representation of [TextMeasurementParams].
         *
         * @see Object.toString
         */
        @Suppress("LongMethod")
        override fun toString() =
            "TextMeasurementParams(textPaint=$textPaint, alignment=$alignment, width=$width, lineSpacingExtra=$lineSpacingExtra, " +
                "lineSpacingMultiplier=$lineSpacingMultiplier, includeFontPadding=$includeFontPadding, " +
                "breakStrategy=$breakStrategy, hyphenationFrequency=$hyphenationFrequency, justificationMode=$justificationMode, " +
                "useFallbackLineSpacing=$useFallbackLineSpacing, textDirectionHeuristic=$textDirectionHeuristic)"
    }

    /**
     * Creates a [StaticLayout] with the specified parameters and the specified [CharSequence].
     *
     * @receiver the [TextMeasurementParams] object
     * @param charSequence the [CharSequence] to build the [StaticLayout] with
     * @return the [StaticLayout] object
     */
    @JvmStatic
    fun TextMeasurementParams.createStaticLayout(
        charSequence: CharSequence,
    ): StaticLayout {
        return buildStaticLayout(charSequence, this)
    }

    /**
     * Creates a [StaticLayout] for the specified [TextView] and the given [CharSequence].
     *
     * This function uses the [TextView] text if [charSequence] is null.
     *
     * @receiver the [TextView] object
     * @param charSequence the [CharSequence] to build the [StaticLayout] with (can be omitted)
     * @return the [StaticLayout] object
     */
    @JvmStatic
    fun TextView.createStaticLayoutFor(
        charSequence: CharSequence? = null,
    ): StaticLayout {
        // Only null falls back to the view's text; an empty sequence is measured as given.
        val textContent = charSequence ?: text
        // Params are read from the view on every call, so they reflect its current width and
        // styling.
        val measurementParams = createMeasurementParams()
        return buildStaticLayout(textContent, measurementParams)
    }

    /**
     * Measures the text with the specified parameters.
     *
     * @receiver the [TextMeasurementParams] object
     * @param charSequence the [CharSequence] to be measured
     * @return the line count
     */
    @JvmStatic
    fun TextMeasurementParams.getLineCount(
        charSequence: CharSequence,
    ): Int {
        // Empty text still lays out as one line.
        return createStaticLayout(charSequence).lineCount
    }

    /**
     * Measures the text for the specified [TextView] and the given [CharSequence].
     *
     * This function uses the [TextView] text if [charSequence] is null.
     *
     * @receiver the [TextView] object
     * @param charSequence the [CharSequence] to be measured (can be omitted)
     * @return the line count
     */
    @JvmStatic
    fun TextView.getLineCountFor(
        charSequence: CharSequence? = null,
    ): Int {
        return createStaticLayoutFor(charSequence).lineCount
    }

    /**
     * Splits text lines with the specified parameters using the given [CharSequence].
     *
     * @receiver the [TextMeasurementParams] object
     * @param charSequence the [CharSequence] to be measured
     * @return a [List] of [CharSequence] objects with the split text
     */
    @JvmStatic
    fun TextMeasurementParams.splitLines(
        charSequence: CharSequence,
    ): List<CharSequence> {
        val staticLayout = createStaticLayout(charSequence)
        return getLines(staticLayout)
    }

    /**
     * Splits text lines for the specified [TextView] and the given [CharSequence].
     *
     * This function uses the [TextView] text if [charSequence] is null.
     *
     * @receiver the [TextView] object
     * @param charSequence the [CharSequence] to be measured (can be omitted)
     * @return a [List] of [CharSequence] objects with the split text
     */
    @JvmStatic
    fun TextView.splitLinesFor(
        charSequence: CharSequence? = null,
    ): List<CharSequence> {
        val staticLayout = createStaticLayoutFor(charSequence)
        return getLines(staticLayout)
    }

    /**
     * Creates text measurement parameters for the specified [TextView].
     *
     * @receiver the [TextView] object
     * @return a [TextMeasurementParams] object with the specified parameters
     */
    @JvmStatic
    fun TextView.createMeasurementParams(): TextMeasurementParams {
        val sdkVersion = Build.VERSION.SDK_INT
        val breakStrategy = this.breakStrategy
        val hyphenationFrequency = this.hyphenationFrequency
        val justificationMode = this.justificationMode
        // isFallbackLineSpacing exists from API 28 only; older releases are measured without
        // fallback line spacing.
        val useFallbackSpacing =
            if (sdkVersion >= Build.VERSION_CODES.P) {
                isFallbackLineSpacing
            } else {
                false
            }
        // The heuristic is read only on API 29 and above, where the getter exists; null leaves the
        // builder's default direction.
        val heuristic = if (sdkVersion >= Build.VERSION_CODES.Q) textDirectionHeuristic else null
        // layout is null until the view has been laid out; a default TextPaint and ALIGN_NORMAL
        // are used then instead of the view's own paint. Width is the content width, e.g. width
        // 300 with compound paddings 16 and 16 gives 268. Before layout, width is 0 and the result
        // can be negative, which StaticLayout refuses, so call this once the view has a size.
        return TextMeasurementParams(
            layout?.paint ?: TextPaint(),
            layout?.alignment ?: Layout.Alignment.ALIGN_NORMAL,
            width - compoundPaddingLeft - compoundPaddingRight,
            lineSpacingExtra,
            lineSpacingMultiplier,
            includeFontPadding,
            breakStrategy,
            hyphenationFrequency,
            justificationMode,
            useFallbackSpacing,
            heuristic,
        )
    }

    private fun buildStaticLayout(
        it: CharSequence,
        params: TextMeasurementParams,
    ): StaticLayout {
        val sdkVersion = Build.VERSION.SDK_INT
        // Lays out the whole sequence, from index 0 to its length.
        val staticLayout =
            StaticLayout
                .Builder
                .obtain(it, 0, it.length, params.textPaint, params.width)
                .setAlignment(params.alignment)
                .setLineSpacing(params.lineSpacingExtra, params.lineSpacingMultiplier)
                .setIncludePad(params.includeFontPadding)
                .setBreakStrategy(params.breakStrategy)
                .setHyphenationFrequency(params.hyphenationFrequency)
                .setJustificationMode(params.justificationMode)
        // This builder setter exists from API 28 only; earlier releases keep the builder default.
        if (sdkVersion >= Build.VERSION_CODES.P) {
            staticLayout.setUseLineSpacingFromFallbacks(params.useFallbackLineSpacing)
        }
        // Direction is set only when a heuristic was captured; otherwise the builder keeps its
        // default, first-strong LTR.
        if (sdkVersion >= Build.VERSION_CODES.Q) {
            params.textDirectionHeuristic?.let { heuristic ->
                staticLayout.setTextDirection(heuristic)
            }
        }
        return staticLayout.build()
    }

    private fun getLines(staticLayout: StaticLayout): List<CharSequence> {
        // 10 is only an initial capacity; the list grows for longer text.
        val result = ArrayList<CharSequence>(10)
        for (i in 0 until staticLayout.lineCount) {
            // getLineEnd includes a line's trailing spaces and newline, so joining the pieces in
            // order gives back the full text. subSequence keeps spans when the text is Spanned.
            val charSequence = staticLayout.text.subSequence(staticLayout.getLineStart(i), staticLayout.getLineEnd(i))
            result.add(charSequence)
        }
        return result
    }
}
