/*
 * StyleRecord holds parcelable visual style values (colors, alpha, corner radius, margins, shadow,
 * max width and gravity bits) and converts them to and from JSON. fromJson and toJson use the same
 * key constants, so the JSON written by one can be read by the other. gravityFlags turns the
 * record's own gravity bit mask into android.view.Gravity constants through GRAVITY_MAP.
 * bgColorInt and shadowColorInt are never read or written by either JSON method, so they are null
 * after fromJson and left out by toJson.
 */
package com.naver.gfpsdk.internal

import android.annotation.SuppressLint
import android.os.Parcelable
import android.view.Gravity
import json.JsonDeserializer
import kotlinx.parcelize.Parcelize
import org.json.JSONException
import org.json.JSONObject

/**
 * Parcelize generates the Parcelable code from the primary constructor, so every constructor
 * property, including the two Int? fields, travels in a parcel.
 */
@Parcelize
data class StyleRecord(
    val bgColor: String?,
    val textColor: String?,
    val alpha: Float,
    val radius: Int,
    val leftMargin: Int,
    val topMargin: Int,
    val rightMargin: Int,
    val bottomMargin: Int,
    val shadowColor: String?,
    val shadowAlpha: Float,
    val shadowX: Int,
    val shadowY: Int,
    val shadowBlur: Int,
    val shadowSpread: Int,
    val maxWidth: Int,
    val gravity: Int,
    val bgColorInt: Int? = null,
    val shadowColorInt: Int? = null,
) : Parcelable {

    companion object : JsonDeserializer<StyleRecord> {
        /**
         * fromJson and toJson both use these keys, so renaming one changes what both methods read
         * and write.
         */
        internal const val KEY_BG_COLOR = "bgColor"
        internal const val KEY_TEXT_COLOR = "textColor"
        internal const val KEY_ALPHA = "alpha"
        internal const val KEY_RADIUS = "radius"
        internal const val KEY_LEFT_MARGIN = "leftMargin"
        internal const val KEY_TOP_MARGIN = "topMargin"
        internal const val KEY_RIGHT_MARGIN = "rightMargin"
        internal const val KEY_BOTTOM_MARGIN = "bottomMargin"
        internal const val KEY_SHADOW_COLOR = "shadowColor"
        internal const val KEY_SHADOW_ALPHA = "shadowAlpha"
        internal const val KEY_SHADOW_X = "shadowX"
        internal const val KEY_SHADOW_Y = "shadowY"
        internal const val KEY_SHADOW_BLUR = "shadowBlur"
        internal const val KEY_SHADOW_SPREAD = "shadowSpread"
        internal const val KEY_MAX_WIDTH = "maxWidth"
        internal const val KEY_GRAVITY = "gravity"

        // Gravity bit flag to the matching android.view.Gravity value.
        @SuppressLint("RtlHardcoded")
        internal val GRAVITY_MAP = mapOf(
            0x00000001 to Gravity.LEFT,
            0x00000002 to Gravity.RIGHT,
            0x00000004 to Gravity.TOP,
            0x00000008 to Gravity.BOTTOM,
            0x00000010 to Gravity.CENTER_HORIZONTAL,
            0x00000020 to Gravity.CENTER_VERTICAL,
            0x00000030 to Gravity.CENTER,
        )

        @JvmStatic
        override fun fromJson(json: JSONObject?): StyleRecord? {
            // A missing object gives null instead of a record built from defaults.
            json ?: return null
            // Any exception thrown while the record is built is swallowed, and the caller gets
            // null.
            return runCatching {
                // Alpha values are read as strings and then parsed. A missing or non-numeric value
                // falls back to 1f, so "0.5" gives 0.5f and "abc" gives 1f. Int fields use optInt
                // and become 0 when missing.
                StyleRecord(
                    bgColor = json.optString(KEY_BG_COLOR),
                    textColor = json.optString(KEY_TEXT_COLOR),
                    alpha = json.optString(KEY_ALPHA).toFloatOrNull() ?: 1f,
                    radius = json.optInt(KEY_RADIUS),
                    leftMargin = json.optInt(KEY_LEFT_MARGIN),
                    topMargin = json.optInt(KEY_TOP_MARGIN),
                    rightMargin = json.optInt(KEY_RIGHT_MARGIN),
                    bottomMargin = json.optInt(KEY_BOTTOM_MARGIN),
                    shadowColor = json.optString(KEY_SHADOW_COLOR),
                    shadowAlpha = json.optString(KEY_SHADOW_ALPHA).toFloatOrNull() ?: 1f,
                    shadowX = json.optInt(KEY_SHADOW_X),
                    shadowY = json.optInt(KEY_SHADOW_Y),
                    shadowBlur = json.optInt(KEY_SHADOW_BLUR),
                    shadowSpread = json.optInt(KEY_SHADOW_SPREAD),
                    maxWidth = json.optInt(KEY_MAX_WIDTH),
                    gravity = json.optInt(KEY_GRAVITY)
                )
            }.getOrNull()
        }
    }

    /**
     * Nothing here catches errors, so any JSONException raised by put reaches the caller.
     */
    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        return JSONObject().apply {
            // With org.json, putting a null value removes the key, so a null color is left out of
            // the output.
            put(KEY_BG_COLOR, bgColor)
            put(KEY_TEXT_COLOR, textColor)
            put(KEY_ALPHA, alpha)
            put(KEY_RADIUS, radius)
            put(KEY_LEFT_MARGIN, leftMargin)
            put(KEY_TOP_MARGIN, topMargin)
            put(KEY_RIGHT_MARGIN, rightMargin)
            put(KEY_BOTTOM_MARGIN, bottomMargin)
            put(KEY_SHADOW_COLOR, shadowColor)
            put(KEY_SHADOW_ALPHA, shadowAlpha)
            put(KEY_SHADOW_X, shadowX)
            put(KEY_SHADOW_Y, shadowY)
            put(KEY_SHADOW_BLUR, shadowBlur)
            put(KEY_SHADOW_SPREAD, shadowSpread)
            put(KEY_MAX_WIDTH, maxWidth)
            put(KEY_GRAVITY, gravity)
        }
    }

    // Combines the android.view.Gravity values of all flags set in gravity.
    val gravityFlags: Int
        get() {
            // Each map entry whose mask bits are all set in gravity adds its Gravity value. For
            // example, 0x21 gives LEFT or CENTER_VERTICAL, 0x30 gives CENTER, and 0 gives
            // NO_GRAVITY.
            return GRAVITY_MAP.mapNotNull { (maskBit, gravityBit) ->
                gravityBit.takeIf { (maskBit and gravity) == maskBit }
            }.fold(Gravity.NO_GRAVITY) { acc, i -> acc or i }
        }
}
