package com.naver.ads.internal.video

import android.os.Parcel
import android.os.Parcelable
import com.naver.ads.video.vast.raw.Pricing
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import app.xml.XmlCreator
import java.io.IOException

/**
 * Model and currency come from attributes and price from the element text. Missing attributes
 * become empty strings rather than failing the parse.
 */
data class PricingImpl(
    private val model: String,
    private val currency: String,
    private val price: String?,
) : Pricing {

    companion object : XmlCreator<PricingImpl> {

        @JvmField
        val CREATOR: Parcelable.Creator<PricingImpl> = PricingCreator()

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): PricingImpl {
            // Named arguments are evaluated in the order written, so both attributes are read
            // before getContent. XmlPullParser exposes attributes only while positioned on the
            // start tag.
            return PricingImpl(
                model = (xpp.getStringAttributeValue(MODEL_ATTR) ?: ""),
                currency = (xpp.getStringAttributeValue(CURRENCY_ATTR) ?: ""),
                price = xpp.getContent(),
            )
        }

        private const val MODEL_ATTR = "model"
        private const val CURRENCY_ATTR = "currency"
    }

    override fun getModel(): String {
        return model
    }

    override fun getCurrency(): String {
        return currency
    }

    override fun getPrice(): String? {
        return price
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match PricingCreator: model, currency, price.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(model)
        out.writeString(currency)
        out.writeString(price)
    }

    private class PricingCreator : Parcelable.Creator<PricingImpl> {
        override fun createFromParcel(parcel: Parcel): PricingImpl {
            return PricingImpl(
                model = parcel.readString()!!,
                currency = parcel.readString()!!,
                price = parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<PricingImpl?> {
            return arrayOfNulls(size)
        }
    }
}
