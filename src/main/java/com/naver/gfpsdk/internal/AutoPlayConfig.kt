/*
 * Describes video autoplay settings as a time in seconds plus a control type, where Int.MAX_VALUE
 * seconds means no limit. JSON stores the control type by its numeric code, while a Parcel stores
 * it by enum name. fromJson replaces a negative time with the no-limit value and maps unknown
 * codes to DEFAULT.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import json.JsonDeserializer
import androidx.annotation.VisibleForTesting
import org.json.JSONException
import org.json.JSONObject

/**
 * 영상 자동 재생 설정 정보.
 */
@Keep
data class AutoPlayConfig(
    val timeInSeconds: Int = Int.MAX_VALUE,
    val controlType: ControlType = ControlType.DEFAULT
) : Parcelable {

    val timeInMillis: Int
        get() = if (timeInSeconds != Int.MAX_VALUE) {
            timeInSeconds * 1000
        } else {
            Int.MAX_VALUE
        }

    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put(KEY_TIME, timeInSeconds)
            put(KEY_CONTROL_TYPE, controlType.code)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(timeInSeconds)
        // The enum name, not its code, goes into the parcel after the int. createFromParcel reads
        // them back in that order and uses valueOf.
        out.writeString(controlType.name)
    }

    /**
     * 영상 자동 재생 제어 방식.
     */
    enum class ControlType(val code: Int) {
        DEFAULT(1),

        CENTER_VERTICAL_LINE_MET(2);

        companion object {
            @JvmStatic
            fun fromCode(code: Int): ControlType {
                // An unknown code, for example 7, falls back to DEFAULT instead of throwing.
                return values().find { it.code == code } ?: DEFAULT
            }
        }
    }

    internal class AutoPlayConfigCreator : Parcelable.Creator<AutoPlayConfig> {
        override fun createFromParcel(parcel: Parcel): AutoPlayConfig = AutoPlayConfig(
            timeInSeconds = parcel.readInt(),
            controlType = ControlType.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<AutoPlayConfig?> = arrayOfNulls(size)
    }

    companion object : JsonDeserializer<AutoPlayConfig> {

        @JvmField
        val CREATOR: Parcelable.Creator<AutoPlayConfig> = AutoPlayConfigCreator()

        @VisibleForTesting
        const val KEY_TIME = "time"

        @VisibleForTesting
        const val KEY_CONTROL_TYPE = "controlType"

        override fun fromJson(json: JSONObject?): AutoPlayConfig? = json?.let {
            runCatching {
                // negative times fall back to "no limit"
                val time = json.optInt(KEY_TIME, Int.MAX_VALUE)
                // A missing "controlType" defaults to DEFAULT's code 1, and a missing "time" to
                // Int.MAX_VALUE. An empty object therefore gives the same result as
                // AutoPlayConfig().
                AutoPlayConfig(
                    timeInSeconds = if (time >= 0) time else Int.MAX_VALUE,
                    controlType = ControlType.fromCode(json.optInt(KEY_CONTROL_TYPE, ControlType.DEFAULT.code))
                )
            }.getOrNull()
        }
    }
}
