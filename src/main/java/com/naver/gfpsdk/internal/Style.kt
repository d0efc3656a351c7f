/*
 * Holds a default and a dark StyleRecord plus an optional nested rich Style, and moves them to and
 * from JSON and a Parcel. The rich entry is the same type, so JSON parsing, parcel writing and
 * parcel reading all recurse through it. selectStyle picks dark over default when the theme
 * resolves as dark. selectStyleForResult first switches to the rich style for premium results.
 */
package com.naver.gfpsdk.internal

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.ads.AdTheme
import app.ads.ThemeUtils
import com.naver.gfpsdk.mediation.NativeAdResolveResult
import json.JsonDeserializer
import kotlinx.parcelize.parcelableCreator
import org.json.JSONException
import org.json.JSONObject

data class Style(
    val default: StyleRecord?,
    val dark: StyleRecord?,
    val rich: Style?
) : Parcelable {

    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        return JSONObject().apply {
            // Absent entries are omitted rather than written as null, so fromJson's optJSONObject
            // sees them as missing.
            default?.let { put(KEY_DEFAULT, default.toJson()) }
            dark?.let { put(KEY_DARK, dark.toJson()) }
            rich?.let { put(KEY_RICH, rich.toJson()) }
        }
    }

    override fun describeContents(): Int = 0

    // Each nullable entry is preceded by a presence flag (0 = absent, 1 = present)
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (default == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            default.writeToParcel(out, flags)
        }
        if (dark == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            dark.writeToParcel(out, flags)
        }
        // The nested style writes its own three flags and records, so the parcel layout nests to
        // any depth.
        if (rich == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            rich.writeToParcel(out, flags)
        }
    }

    companion object : JsonDeserializer<Style?> {

        const val KEY_DEFAULT = "default"
        const val KEY_DARK = "dark"
        const val KEY_RICH = "rich"

        @JvmField
        val CREATOR: Parcelable.Creator<Style> = StyleParcelCreator()

        @JvmStatic
        override fun fromJson(json: JSONObject?): Style? {
            json ?: return null
            return runCatching {
                // A missing "rich" object gives null to the recursive fromJson, which returns null
                // at once. Any exception from a record discards the whole Style.
                Style(
                    StyleRecord.fromJson(json.optJSONObject(KEY_DEFAULT)),
                    StyleRecord.fromJson(json.optJSONObject(KEY_DARK)),
                    fromJson(json.optJSONObject(KEY_RICH))
                )
            }.getOrNull()
        }

        @JvmStatic
        fun Style.selectStyle(context: Context, theme: AdTheme): StyleRecord? {
            // Example: dark theme with dark null and default set gives default; light theme always
            // gives default, even when only dark is set.
            return if (ThemeUtils.isDark(theme.resolvedTheme, context)) dark ?: default
            else default
        }

        @JvmStatic
        fun Style.selectStyleForResult(
            context: Context,
            theme: AdTheme,
            resolveResult: NativeAdResolveResult
        ): StyleRecord? {
            // For PREMIUM with rich present, the choice is made only within rich's own dark and
            // default and never falls back to this style's records; with rich null it behaves like
            // selectStyle.
            return if (resolveResult == NativeAdResolveResult.PREMIUM && rich != null) rich.selectStyle(context, theme)
            else selectStyle(context, theme)
        }
    }

    class StyleParcelCreator : Parcelable.Creator<Style> {
        /**
         * Arguments are evaluated left to right, so each flag is read just before its record,
         * matching writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = Style(
            if (parcel.readInt() == 0) null else parcelableCreator<StyleRecord>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else parcelableCreator<StyleRecord>().createFromParcel(parcel),
            if (parcel.readInt() == 0) null else Style.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<Style>(size)
    }
}
