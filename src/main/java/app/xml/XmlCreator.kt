package app.xml

import java.io.IOException
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Builds a T from the element the parser stands on (a START_TAG) and leaves the parser on that
 * element's END_TAG. The helpers read attributes and text of the current element and walk its
 * children.
 */
interface XmlCreator<T> {

    @Throws(XmlPullParserException::class, IOException::class)
    fun createFromXmlPullParser(xpp: XmlPullParser): T

    fun XmlPullParser.getStringAttributeValue(name: String): String? = getAttributeValue(null, name)

    fun XmlPullParser.getIntegerAttributeValue(name: String): Int? =
        getStringAttributeValue(name)?.trim()?.toIntOrNull()

    fun XmlPullParser.getBooleanAttributeValue(name: String): Boolean? =
        when (getStringAttributeValue(name)?.trim()?.lowercase()) {
            "true", "1" -> true
            "false", "0" -> false
            else -> null
        }

    /** The element's text (CDATA included), trimmed; null when empty. Ends on the END_TAG. */
    @Throws(XmlPullParserException::class, IOException::class)
    fun XmlPullParser.getContent(): String? {
        val sb = StringBuilder()
        var depth = 1
        while (depth > 0) {
            when (nextToken()) {
                XmlPullParser.START_TAG -> depth++
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.TEXT, XmlPullParser.CDSECT, XmlPullParser.ENTITY_REF -> if (depth == 1) sb.append(text)
                XmlPullParser.END_DOCUMENT -> break
            }
        }
        return sb.toString().trim().ifEmpty { null }
    }

    /**
     * Runs the block paired with each child element's name while the parser stands on that child's
     * START_TAG; the block must consume the child. Children without a block are skipped.
     */
    @Throws(XmlPullParserException::class, IOException::class)
    fun XmlPullParser.parseElements(vararg blocks: Pair<String, () -> Unit>) {
        val map = blocks.toMap()
        while (next() != XmlPullParser.END_TAG) {
            if (eventType == XmlPullParser.END_DOCUMENT) return
            if (eventType != XmlPullParser.START_TAG) continue
            val block = map[name]
            if (block != null) block() else skip()
        }
    }

    /** Skips the element the parser stands on, with all its children. */
    @Throws(XmlPullParserException::class, IOException::class)
    fun XmlPullParser.skip() {
        if (eventType != XmlPullParser.START_TAG) return
        var depth = 1
        while (depth > 0) {
            when (next()) {
                XmlPullParser.START_TAG -> depth++
                XmlPullParser.END_TAG -> depth--
                XmlPullParser.END_DOCUMENT -> return
            }
        }
    }

    fun <E> addTo(list: MutableList<E>, value: E?) {
        if (value != null) list.add(value)
    }
}
