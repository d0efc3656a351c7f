/*
 * Holds a keyed string property and converts it to a color int on every read.
 */
package com.naver.gfpsdk.internal.mediation.nda

import ads.util.toColor
import androidx.annotation.ColorInt

data class PropertyResource(
    override val key: String,
    val value: String
) : Keyed {
    @get:ColorInt
    val valueInt: Int get() = value.toColor()
}
