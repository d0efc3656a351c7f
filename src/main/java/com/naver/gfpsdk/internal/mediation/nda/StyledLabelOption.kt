/*
 * Builds a TextStyle label option from a label's text, an AdTheme and a LabelStyle. All light and
 * dark values are resolved once, at construction. Plain getters return either set directly.
 * Context-taking getters ask ThemeUtils.isDarkMode with the stored theme and return the matching
 * set.
 */
package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import app.ads.AdTheme
import app.ads.TextStyle
import app.ads.ThemeUtils
import com.naver.gfpsdk.internal.NativeAsset.LabelSpan
import com.naver.gfpsdk.internal.NativeAsset.LabelStyle

internal data class StyledLabelOption(
    private val text: String,
    val theme: AdTheme,
    val style: LabelStyle
) : TextStyle {
    // Dark theme values fall back to the light theme values when unset
    private val isBold = style.default?.isBold ?: false
    /**
     * For example, default.isBold = true with no dark entry gives true for both; with no default
     * entry either, both are false.
     */
    private val isBoldInDarkTheme = style.dark?.isBold ?: isBold
    /**
     * The plain background color comes from defaultBgColor, while the highlighted background color
     * comes from the style's bgColor field.
     */
    private val bgColor = style.default?.defaultBgColor
    private val bgColorInDarkTheme = style.dark?.defaultBgColor ?: this.bgColor
    private val borderColor = style.default?.borderColor
    private val borderColorInDarkTheme = style.dark?.borderColor ?: this.borderColor
    private val textColor = style.default?.textColor
    private val textColorInDarkTheme = style.dark?.textColor ?: this.textColor
    /**
     * Null style.default leaves every light value null (bold false), so dark values are also null
     * unless style.dark sets them.
     */
    private val highlightedBgColor = style.default?.bgColor
    private val highlightedBgColorInDarkTheme = style.dark?.bgColor ?: this.highlightedBgColor
    private val labelSpans = style.default?.labelSpans
    private val labelSpansInDarkTheme = style.dark?.labelSpans ?: this.labelSpans

    // TextStyle's plain getters return the values above.
    override fun getText(): String = text
    override fun isBold(): Boolean = isBold
    override fun isBoldInDarkTheme(): Boolean = isBoldInDarkTheme
    override fun getBgColor(): Int? = bgColor
    override fun getBgColorInDarkTheme(): Int? = bgColorInDarkTheme
    override fun getBorderColor(): Int? = borderColor
    override fun getBorderColorInDarkTheme(): Int? = borderColorInDarkTheme
    override fun getTextColor(): Int? = textColor
    override fun getTextColorInDarkTheme(): Int? = textColorInDarkTheme
    override fun getHighlightedBgColor(): Int? = highlightedBgColor
    override fun getHighlightedBgColorInDarkTheme(): Int? = highlightedBgColorInDarkTheme
    override fun getLabelSpans(): List<LabelSpan>? = labelSpans
    override fun getLabelSpansInDarkTheme(): List<LabelSpan>? = labelSpansInDarkTheme

    /**
     * Dark mode is checked again on each call, so a theme or configuration change shows on the
     * next call. A null result means neither variant set the color.
     */
    override fun getBgColor(context: Context): Int? = if (ThemeUtils.isDarkMode(theme, context)) {
        bgColorInDarkTheme
    } else bgColor

    override fun getBorderColor(context: Context): Int? = if (ThemeUtils.isDarkMode(theme, context)) {
        borderColorInDarkTheme
    } else borderColor

    override fun getTextColor(context: Context): Int? = if (ThemeUtils.isDarkMode(theme, context)) {
        textColorInDarkTheme
    } else textColor

    override fun getHighlightedBgColor(context: Context): Int? = if (ThemeUtils.isDarkMode(theme, context)) {
        highlightedBgColorInDarkTheme
    } else highlightedBgColor

    /**
     * Spans are returned as the list held by the style, so callers see that same list.
     */
    override fun getLabelSpans(context: Context): List<LabelSpan>? = if (ThemeUtils.isDarkMode(theme, context)) {
        labelSpansInDarkTheme
    } else labelSpans

    /**
     * Unlike the color getters, this never returns null; an unset weight is not bold.
     */
    override fun isBold(context: Context): Boolean = if (ThemeUtils.isDarkMode(theme, context)) {
        isBoldInDarkTheme
    } else isBold
}
