/*
 * Carries an ad error as its AdError2 type, a sub code, a message and a FillResult, and can render
 * itself as JSON or move across a Parcel. create fills a missing message from the error type's own
 * message and a missing result with FillResult.ERROR. toString shows the JSON indented and falls
 * back to a fixed text if building it throws. Parcelling writes both enums by name, so the reading
 * side must know the same constant names.
 */
package com.naver.gfpsdk

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.ads.AdError2
import app.ads.FillResult
import org.json.JSONException
import org.json.JSONObject

@Keep
data class GfpError(
    val errorType: AdError2,
    val errorSubCode: String,
    val errorMessage: String,
    val stat: FillResult
) : Parcelable {

    /**
     * Copied from errorType once, when the object is built; toJson writes this code rather than
     * the type's name.
     */
    val errorCode = errorType.code

    companion object {
        // Error Messages
        const val CANNOT_LOAD_AFTER_DESTROY_MESSAGE =
            "Cannot load ad after destroy. (it is no longer available)"

        /**
         * Factory methods
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GfpError> = ParcelCreator()

        // Falls back to the error type's default message and to FillResult.ERROR when not given
        @JvmStatic
        @JvmOverloads
        fun create(
            errorType: AdError2,
            errorSubType: String,
            errorMessage: String? = null,
            stat: FillResult? = null
        ): GfpError {
            val msg = errorMessage ?: errorType.message
            val fillResult = stat ?: FillResult.ERROR
            return GfpError(errorType, errorSubType, msg, fillResult)
        }
    }

    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        val json = JSONObject()
        json.put("errorCode", errorCode)
        json.put("errorSubCode", errorSubCode)
        json.put("errorMessage", errorMessage)
        json.put("stat", stat)
        return json
    }

    override fun toString(): String {
        return try {
            // Indents two spaces per nesting level.
            toJson().toString(2)
        } catch (e: Throwable) {
            "Error forming toString output."
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Both enums go out as their names, and createFromParcel rebuilds them with valueOf, which
        // throws IllegalArgumentException for a name it does not know.
        out.writeString(errorType.name)
        out.writeString(errorSubCode)
        out.writeString(errorMessage)
        out.writeString(stat.name)
    }

    class ParcelCreator : Parcelable.Creator<GfpError> {
        override fun createFromParcel(parcel: Parcel): GfpError {
            return GfpError(
                AdError2.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                FillResult.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<GfpError?> {
            return arrayOfNulls(size)
        }
    }
}
