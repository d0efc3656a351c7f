/*
 * Builds a parcelable viewable-impression record from XML by sorting element contents into three
 * string lists, one per tag. The companion object is the XmlCreator factory:
 * createFromXmlPullParser fills fresh lists through tag-keyed handlers given to parseElements,
 * then wraps them in the data class.
 */
package com.naver.ads.internal.video

import android.os.Parcelable
import com.naver.ads.video.vast.raw.ViewableImpression
import kotlinx.parcelize.Parcelize
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import app.xml.XmlCreator
import java.io.IOException

@Parcelize
internal data class ViewableImpressionImpl(
    override val viewable: List<String>,
    override val notViewable: List<String>,
    override val viewUndetermined: List<String>
) : ViewableImpression, Parcelable {

    companion object : XmlCreator<ViewableImpressionImpl> {
        /**
         * These constants are the keys of the handler pairs passed to parseElements below.
         */
        const val VIEWABLE_TAG: String = "Viewable"
        const val NOT_VIEWABLE_TAG: String = "NotViewable"
        const val VIEW_UNDETERMINED_TAG: String = "ViewUndetermined"

        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): ViewableImpressionImpl {
            // New lists are made on every call, so separate parses never share results.
            val viewableList: ArrayList<String> = ArrayList()
            val notViewableList: ArrayList<String> = ArrayList()
            val viewUndeterminedList: ArrayList<String> = ArrayList()

            // Dispatch each child element to the list matching its tag name
            xpp.parseElements(
                VIEWABLE_TAG to {
                    viewableList.addIfNotNull(xpp.getContent())
                },
                NOT_VIEWABLE_TAG to {
                    notViewableList.addIfNotNull(xpp.getContent())
                },
                VIEW_UNDETERMINED_TAG to {
                    viewUndeterminedList.addIfNotNull(xpp.getContent())
                }
            )

            // A list whose tag never appeared is passed on empty rather than null.
            return ViewableImpressionImpl(viewableList, notViewableList, viewUndeterminedList)
        }
    }
}
