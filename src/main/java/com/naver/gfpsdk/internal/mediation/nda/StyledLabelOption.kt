package com.naver.gfpsdk.internal.mediation.nda

import android.content.Context
import app.ads.AdSlotType
import app.ads.TextStyle
import app.ads.ThemeUtils
import com.naver.gfpsdk.internal.LabelSpan
import com.naver.gfpsdk.internal.LabelStyle

internal data class StyledLabelOption(
    override val text: String,
    val theme: AdSlotType,
    val style: LabelStyle
) : TextStyle {
    // Dark theme values fall back to the light theme values when unset
    override val isBold = style.light?.bold ?: false
    /**
     * Dark values read the light properties declared above them. Moving a dark line above its
     * light one would make the fallback see null or false during initialization.
     */
    override val isBoldInDarkTheme = style.dark?.bold ?: isBold
    override val bgColor = style.light?.bgColor
    override val bgColorInDarkTheme = style.dark?.bgColor ?: this.bgColor
    override val borderColor = style.light?.borderColor
    override val borderColorInDarkTheme = style.dark?.borderColor ?: this.borderColor
    override val textColor = style.light?.textColor
    override val textColorInDarkTheme = style.dark?.textColor ?: this.textColor
    override val highlightedBgColor = style.light?.highlightedBgColor
    override val highlightedBgColorInDarkTheme = style.dark?.highlightedBgColor ?: this.highlightedBgColor
    /**
     * A dark span list replaces the light list as a whole. An empty dark list is kept as empty,
     * since only null falls back.
     */
    override val labelSpans = style.light?.labelSpans
    override val labelSpansInDarkTheme = style.dark?.labelSpans ?: this.labelSpans

    /**
     * Dark mode is checked on every call rather than stored, so the result follows the context
     * passed in.
     */
    override fun getBgColor(context: Context): Int? = if (ThemeUtils.isDarkMode(theme.resolvedTheme, context)) {
        bgColorInDarkTheme
    } else bgColor

    override fun getBorderColor(context: Context): Int? = if (ThemeUtils.isDarkMode(theme.resolvedTheme, context)) {
        borderColorInDarkTheme
    } else borderColor

    override fun getTextColor(context: Context): Int? = if (ThemeUtils.isDarkMode(theme.resolvedTheme, context)) {
        textColorInDarkTheme
    } else textColor

    override fun getHighlightedBgColor(context: Context): Int? = if (ThemeUtils.isDarkMode(theme.resolvedTheme, context)) {
        highlightedBgColorInDarkTheme
    } else highlightedBgColor

    override fun getLabelSpans(context: Context): List<LabelSpan>? = if (ThemeUtils.isDarkMode(theme.resolvedTheme, context)) {
        labelSpansInDarkTheme
    } else labelSpans

    override fun isBold(context: Context): Boolean = if (ThemeUtils.isDarkMode(theme.resolvedTheme, context)) {
        isBoldInDarkTheme
    } else isBold
}
