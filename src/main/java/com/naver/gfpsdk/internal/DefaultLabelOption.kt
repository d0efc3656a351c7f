/*
 * Supplies a TextStyle that carries only the given label text and sets no styling at all. Every
 * bold getter without a Context reports false. Every color, background, highlight, border and
 * label-span getter returns null, in its plain, dark-theme and Context-taking forms. A reader of
 * this style gets the text and no style overrides.
 */
package com.naver.gfpsdk.internal

import android.content.Context
import app.ads.TextStyle

internal data class DefaultLabelOption(
    private val text: String
) : TextStyle {

    override fun getText(): String = text

    override fun isBold(): Boolean = false
    override fun isBoldInDarkTheme(): Boolean = false

    override fun getTextColor(): Int? = null
    override fun getTextColorInDarkTheme(): Int? = null
    /**
     * The Context-taking overloads also return null, so no theme value is ever resolved through
     * the Context.
     */
    override fun getTextColor(context: Context): Int? = null

    override fun getBgColor(context: Context): Int? = null
    override fun getBgColor(): Int? = null
    override fun getBgColorInDarkTheme(): Int? = null

    override fun getHighlightedBgColor(): Int? = null
    override fun getHighlightedBgColorInDarkTheme(): Int? = null
    override fun getHighlightedBgColor(context: Context): Int? = null

    override fun getBorderColor(): Int? = null
    override fun getBorderColorInDarkTheme(): Int? = null
    override fun getBorderColor(context: Context): Int? = null

    override fun getLabelSpans(): List<NativeAsset.LabelSpan>? = null
    override fun getLabelSpansInDarkTheme(): List<NativeAsset.LabelSpan>? = null
    override fun getLabelSpans(context: Context): List<NativeAsset.LabelSpan>? = null

    /**
     * This returns null, while isBold() is false.
     */
    override fun isBold(context: Context): Boolean? = null
}
