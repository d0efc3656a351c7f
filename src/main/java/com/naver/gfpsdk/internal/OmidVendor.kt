/*
 * Holds one OMID verification vendor entry (key, optional parameters, script URL) and moves it to
 * and from JSON and a Parcel. The URL string is parsed when the object is built, so every path
 * that creates an instance can throw on a malformed URL. fromJson turns that and any missing-key
 * error into a logged null. writeToParcel and OmidVendorParcelCreator must keep the same
 * three-string order.
 */
package com.naver.gfpsdk.internal

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.NasLogger
import java.net.MalformedURLException
import java.net.URL
import java.security.InvalidParameterException
import json.JsonDeserializer
import org.json.JSONException
import org.json.JSONObject

data class OmidVendor(
    val vendorKey: String,
    val verificationParameters: String?,
    private val mJavaScriptResourceUrl: String
) : Parcelable {

    /**
     * Parsing happens in the initializer, so a bad URL fails the constructor itself rather than a
     * later read; toJson and the Parcel still carry the raw string.
     */
    val javaScriptResource: URL = try {
        URL(mJavaScriptResourceUrl)
    } catch (e: MalformedURLException) {
        throw InvalidParameterException("Not ready to read omid verification script - ${e.message}")
    }

    @Throws(JSONException::class)
    fun toJson(): JSONObject {
        // org.json drops a key put with a null value, so a null verificationParameters is left out
        // of the output.
        return JSONObject()
            .put(KEY_VENDOR_KEY, vendorKey)
            .put(KEY_VERIFICATION_PARAMETERS, verificationParameters)
            .put(KEY_URL, mJavaScriptResourceUrl)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(vendorKey)
        out.writeString(verificationParameters)
        out.writeString(mJavaScriptResourceUrl)
    }

    companion object : JsonDeserializer<OmidVendor?> {

        const val KEY_VENDOR_KEY = "vendorKey"
        const val KEY_VERIFICATION_PARAMETERS = "verificationParameters"
        const val KEY_URL = "url"

        @JvmField
        val CREATOR: Parcelable.Creator<OmidVendor> = OmidVendorParcelCreator()

        @JvmStatic
        override fun fromJson(json: JSONObject?): OmidVendor? {
            json ?: return null
            // getString throws JSONException for a missing key, and the constructor throws
            // InvalidParameterException for a bad URL; both become null here. optString gives an
            // empty string, not null, when parameters are absent.
            return runCatching {
                OmidVendor(
                    json.getString(KEY_VENDOR_KEY),
                    json.optString(KEY_VERIFICATION_PARAMETERS),
                    json.getString(KEY_URL)
                )
            }.onFailure {
                NasLogger.logDebug("OmidVendor", "Failed to create OmidVendor from JSONObject: $json")
            }.getOrNull()
        }
    }

    class OmidVendorParcelCreator : Parcelable.Creator<OmidVendor> {
        /**
         * Reads must follow the write order above; the two !! throw if the key or URL was written
         * as null.
         */
        override fun createFromParcel(parcel: Parcel) = OmidVendor(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<OmidVendor>(size)
    }
}
