/*
 * Parses any XML element, with its attributes, text and nested elements, into a tree of
 * ExtensionImpl nodes that can be parceled, printed back as markup and searched for ad
 * verification data. The companion parser calls itself once per child start tag, so the tree
 * mirrors the element nesting. toString rebuilds markup from that tree. toVerifications walks the
 * AdVerifications subtree once and caches the result in a field left out of parceling, so it is
 * rebuilt after unparceling.
 */
package com.naver.ads.internal.video

import ads.util.StringUtils
import app.xml.XmlCreator
import com.naver.ads.video.vast.raw.Extension
import com.naver.ads.video.vast.raw.Verification
import java.io.IOException
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

@Parcelize
data class ExtensionImpl(
    override val name: String,
    override val value: String?,
    override val attributes: Map<String, String>,
    override val child: List<ExtensionImpl>
) : Extension {

    companion object : XmlCreator<ExtensionImpl> {
        @JvmStatic
        @Throws(XmlPullParserException::class, IOException::class)
        override fun createFromXmlPullParser(xpp: XmlPullParser): ExtensionImpl {
            val name = xpp.name
            val attributes = mutableMapOf<String, String>()
            val child = mutableListOf<ExtensionImpl>()
            var hasChild = false
            var value: String? = null
            repeat(xpp.attributeCount) {
                val key = xpp.getAttributeName(it)
                val value = xpp.getAttributeValue(it)
                // Attribute values are trimmed before storing, while keys are kept as the parser
                // reports them.
                attributes[key] = value.trim()
            }
            while (xpp.next() != XmlPullParser.END_TAG) {
                if (xpp.eventType == XmlPullParser.END_DOCUMENT) {
                    throw XmlPullParserException("XML END tag is missing.")
                }
                if (xpp.eventType == XmlPullParser.START_TAG) {
                    child.add(createFromXmlPullParser(xpp))
                    hasChild = true
                    continue
                }
                if (xpp.eventType == XmlPullParser.TEXT) {
                    // Each text event overwrites value, so when text arrives in several events
                    // only the last one survives.
                    value = StringUtils.extractText(xpp.text)
                }
            }
            // Text content is kept only for elements without child elements.
            return ExtensionImpl(
                name = name,
                value = if (hasChild) null else value,
                attributes = attributes,
                child = child
            )
        }
    }

    @IgnoredOnParcel
    private var verifications: List<Verification>? = null

    override fun toString(): String {
        // Example: name Ext, attribute type=x, no children and value abc give <Ext
        // type="x"><![CDATA[abc]]></Ext>; with no value and no children the result is <Ext
        // type="x"/>.
        val attributesString = attributes.map { "${it.key}=\"${it.value}\"" }.joinToString(" ")
        val valueString = if (child.isNotEmpty()) {
            child.joinToString("") { it.toString() }
        } else {
            value?.let { "<![CDATA[$it]]>" } ?: ""
        }
        val startTagString = if (attributesString.isNotBlank()) {
            listOf(name, attributesString).joinToString(" ")
        } else {
            name
        }
        return if (valueString.isNotBlank()) {
            "<$startTagString>$valueString</$name>"
        } else {
            "<$startTagString/>"
        }
    }

    override fun toVerifications(): List<Verification> {
        // Once computed, even an empty result is cached, so the search below runs at most once per
        // instance.
        verifications?.let {
            return it
        }

        // Only the first direct child named AdVerifications is used, and its children not named
        // Verification are skipped.
        return child.firstOrNull { it.name == "AdVerifications" }
            ?.takeIf { it.child.isNotEmpty() }
            ?.child
            ?.mapNotNull { verification ->
                if (verification.name != "Verification") {
                    return@mapNotNull null
                }

                val vendor = verification.attributes.getOrEmpty("vendor")
                val javaScriptResource = verification.child.firstOrNull { it.name == "JavaScriptResource" }
                    ?.let { child ->
                        ClassAvailability(
                            apiFramework = child.attributes.getOrEmpty("apiFramework"),
                            browserOptional = child.attributes.getOrEmpty("browserOptional").toBoolean(),
                            uri = child.value
                        )
                    }
                // Only the first Tracking inside the first TrackingEvents is checked. If its event
                // attribute is not verificationNotExecuted, ignoring case, the URL stays null even
                // when a later Tracking matches.
                val verificationNotExecutedUri = verification.child.firstOrNull { it.name == "TrackingEvents" }
                    ?.child
                    ?.firstOrNull { it.name == "Tracking" }
                    ?.takeIf {
                        it.attributes.getOrEmpty("event").equals(
                            "verificationNotExecuted",
                            ignoreCase = true
                        )
                    }
                    ?.value
                val verificationParameters = verification.child.firstOrNull { it.name == "VerificationParameters" }?.value
                VerificationImpl(
                    vendor = vendor,
                    javaScriptResource = javaScriptResource,
                    verificationNotExecutedUrl = verificationNotExecutedUri,
                    verificationParameters = verificationParameters
                )
            }
            .orEmpty()
            .also {
                verifications = it
            }
    }
}
