/*
 * Parses a verification element into a vendor, a JavaScriptResource, a verificationNotExecuted
 * tracking URL and VerificationParameters, then carries the result across Parcels. The parser
 * reads the vendor attribute first, then dispatches child elements by tag name to handlers that
 * fill local variables; any value stays null if its element is absent. Parceling writes the fields
 * in declaration order, with an int flag before the optional javaScriptResource so the reader
 * knows whether a nested object follows.
 */
package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.raw.Verification
import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import app.xml.XmlCreator

data class VerificationImpl(
    override val vendor: String?,
    override val javaScriptResource: ClassAvailability?,
    override val verificationNotExecutedUrl: String?,
    override val verificationParameters: String?
) : Verification, Parcelable {

    companion object : XmlCreator<VerificationImpl> {
        const val VENDOR_TAG = "vendor"

        const val JAVASCRIPT_RESOURCE_TAG = "JavaScriptResource"

        const val TRACKING_EVENTS_TAG = "TrackingEvents"
        const val TRACKING_TAG = "Tracking"
        const val EVENT_ATTR = "event"
        const val VERIFICATION_NOT_EXECUTED_EVENT = "verificationNotExecuted"

        const val VERIFICATION_PARAMETERS_TAG = "VerificationParameters"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): VerificationImpl {
            val vendor: String? = xpp.getStringAttributeValue(VENDOR_TAG)
            // The handler lambdas assign these locals. If a tag appears more than once, each run
            // of its handler replaces the value, so the last one read is kept.
            var javaScriptResource: ClassAvailability? = null
            var verificationNotExecutedUrl: String? = null
            var verificationParameters: String? = null

            xpp.parseElements(JAVASCRIPT_RESOURCE_TAG to {
                    javaScriptResource = ClassAvailability.createFromXmlPullParser(xpp)
                },
                TRACKING_EVENTS_TAG to {
                    // Only Tracking children of TrackingEvents are handled here, and the event
                    // name is compared ignoring case, so "VerificationNotExecuted" also matches.
                    xpp.parseElements(TRACKING_TAG to {
                            if (VERIFICATION_NOT_EXECUTED_EVENT.equals(
                                    xpp.getStringAttributeValue(EVENT_ATTR),
                                    ignoreCase = true
                                )
                            ) {
                                verificationNotExecutedUrl = xpp.getContent()
                            } else {
                                // Non-matching Tracking elements are passed to skip rather than
                                // read, so their URLs are dropped.
                                xpp.skip()
                            }
                        }
                    )
                },
                VERIFICATION_PARAMETERS_TAG to {
                    verificationParameters = xpp.getContent()
                }
            )

            return VerificationImpl(
                vendor,
                javaScriptResource,
                verificationNotExecutedUrl,
                verificationParameters
            )
        }

        @JvmField
        val CREATOR: Parcelable.Creator<VerificationImpl> = object : Parcelable.Creator<VerificationImpl> {
            override fun createFromParcel(parcel: Parcel): VerificationImpl {
                return VerificationImpl(
                    parcel.readString(),
                    if (parcel.readInt() == 0) null else ClassAvailability.CREATOR.createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<VerificationImpl?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(vendor)
        // Writes 0 for null, or 1 followed by the nested object's own fields, which matches the
        // flag check in createFromParcel.
        javaScriptResource.let {
            if (it == null) {
                out.writeInt(0)
            }
            else {
                out.writeInt(1)
                it.writeToParcel(out, flags)
            }
        }
        out.writeString(verificationNotExecutedUrl)
        out.writeString(verificationParameters)
    }
}
