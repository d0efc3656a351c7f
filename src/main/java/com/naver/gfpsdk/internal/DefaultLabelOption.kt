package com.naver.gfpsdk.internal

import android.content.Context
import app.ads.TextStyle

/**
 * A TextStyle that carries only the label text. Every color, background, border and span value is
 * null and bold is false, in both light and dark theme.
 */
internal data class DefaultLabelOption(
    override val text: String
) : TextStyle {

    override val isBold: Boolean = false
    override val isBoldInDarkTheme: Boolean = false

    override val textColor: Int? = null
    override val textColorInDarkTheme: Int? = null
    override fun getTextColor(context: Context): Int? = null

    override fun getBgColor(context: Context): Int? = null
    override val bgColor: Int? = null
    override val bgColorInDarkTheme: Int? = null

    override val highlightedBgColor: Int? = null
    override val highlightedBgColorInDarkTheme: Int? = null
    override fun getHighlightedBgColor(context: Context): Int? = null

    override val borderColor: Int? = null
    override val borderColorInDarkTheme: Int? = null
    override fun getBorderColor(context: Context): Int? = null

    override val labelSpans: List<NativeAsset.LabelSpan>? = null
    override val labelSpansInDarkTheme: List<NativeAsset.LabelSpan>? = null
    override fun getLabelSpans(context: Context): List<NativeAsset.LabelSpan>? = null

    /**
     * This returns null, while the isBold property is false.
     */
    override fun isBold(context: Context): Boolean? = null
}
