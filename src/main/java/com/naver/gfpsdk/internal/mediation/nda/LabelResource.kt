package com.naver.gfpsdk.internal.mediation.nda

import app.ads.AdTheme
import app.ads.TextStyle
import com.naver.gfpsdk.internal.DefaultLabelOption
import com.naver.gfpsdk.internal.NativeData.Link
import com.naver.gfpsdk.internal.NativeAsset.LabelStyle

internal data class LabelResource(
    override val key: String,
    override val link: Link?,
    val text: String,
    val theme: AdTheme? = null,
    val style: LabelStyle? = null
) : KeyedStateProvider {
    // A styled option needs both a theme and a style; otherwise the plain text option is used
    fun toOption(): TextStyle = if (theme != null && style != null) {
        StyledLabelOption(text, theme, style)
    } else {
        // A theme given without a style, or a style without a theme, is dropped here and only the
        // text is kept.
        DefaultLabelOption(text)
    }
}
