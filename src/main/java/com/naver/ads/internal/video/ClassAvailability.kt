/*
 * Holds one script resource entry that can be built from XML or sent across a Parcel, keeping a
 * framework name, an optional browser flag and a URI. The XML path fills the fields from the
 * parser's attributes and element content. writeToParcel and CREATOR must read and write the same
 * fields in the same order: apiFramework, a presence int with an optional flag int, then uri.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.raw.JavaScriptResource
import androidx.annotation.Keep
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import app.xml.XmlCreator
import java.io.IOException

@Keep
data class ClassAvailability(
    override val apiFramework: String,
    override val browserOptional: Boolean?,
    override val uri: String?,
) : JavaScriptResource {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(apiFramework)
        // Presence flag first, then the value itself
        if (browserOptional == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Worked encoding: null writes a single 0, true writes 1 then 1, and false writes 1
            // then 0. The reader in CREATOR reads one int and only reads a second one when the
            // first is non-zero.
            dest.writeInt(if (browserOptional) 1 else 0)
        }
        dest.writeString(uri)
    }

    override fun toString(): String {
        return "JavaScriptResourceImpl(apiFramework=$apiFramework, browserOptional=$browserOptional, uri=$uri)"
    }

    companion object : XmlCreator<ClassAvailability> {
        private const val API_FRAMEWORK_ATTRIBUTE = "apiFramework"
        private const val BROWSER_OPTIONAL_ATTRIBUTE = "browserOptional"

        @JvmField
        val CREATOR: Parcelable.Creator<ClassAvailability> = object : Parcelable.Creator<ClassAvailability> {
            override fun createFromParcel(parcel: Parcel): ClassAvailability {
                // Reads the fields in writeToParcel's order. The !! on apiFramework holds because
                // the writer always writes a non-null String there.
                return ClassAvailability(
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                    parcel.readString(),
                )
            }

            override fun newArray(size: Int): Array<ClassAvailability?> {
                return arrayOfNulls(size)
            }
        }

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): ClassAvailability {
            // A missing apiFramework attribute becomes an empty string, so parsing continues
            // rather than failing. The browser flag stays null when the attribute is absent.
            return ClassAvailability(
                apiFramework = xpp.getStringAttributeValue(API_FRAMEWORK_ATTRIBUTE) ?: "",
                browserOptional = xpp.getBooleanAttributeValue(BROWSER_OPTIONAL_ATTRIBUTE),
                uri = xpp.getContent(),
            )
        }
    }
}
