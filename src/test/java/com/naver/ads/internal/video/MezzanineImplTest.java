/*
 * Checks MezzanineImpl.createFromXmlPullParser on a single Mezzanine element: it reads the
 * delivery, type and width attributes, defaults the media type to 2D, takes the file URL from the
 * element's text, and fails when delivery is missing. at positions a pull parser on the element's
 * start tag, the state the factory is given in both tests.
 */
package com.naver.ads.internal.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.util.Xml;
import java.io.StringReader;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.xmlpull.v1.XmlPullParser;
import vast.DeliveryType;
import vast.MediaType;

/** Parsing of a VAST Mezzanine element: required attributes, the 2D default and the file URL. */
@RunWith(RobolectricTestRunner.class)
public class MezzanineImplTest {

    private static XmlPullParser at(String xml) throws Exception {
        XmlPullParser xpp = Xml.newPullParser();
        xpp.setInput(new StringReader(xml));
        // nextTag moves from the document start to the first start tag, the Mezzanine element.
        xpp.nextTag();
        return xpp;
    }

    @Test
    public void readsAttributesAndContent() throws Exception {
        MezzanineImpl m = MezzanineImpl.createFromXmlPullParser(at(
                "<Mezzanine delivery=\"progressive\" type=\"video/mp4\" width=\"1920\" height=\"1080\">"
                        + "https://cdn.example/ad.mp4</Mezzanine>"));
        // The attribute text "progressive" maps to the PROGRESSIVE constant.
        assertEquals(DeliveryType.PROGRESSIVE, m.getDelivery());
        assertEquals("video/mp4", m.getType());
        assertEquals(1920, m.getWidth());
        // No media-type attribute is given, so the 2D value is used.
        assertEquals(MediaType.MEDIA_TYPE_2D, m.getMediaType());
        // The element's text content becomes the URI.
        assertEquals("https://cdn.example/ad.mp4", m.getUri());
    }

    @Test
    public void missingDeliveryIsRejected() {
        // Without a delivery attribute, parsing throws NullPointerException instead of returning
        // an object.
        assertThrows(NullPointerException.class, () -> MezzanineImpl.createFromXmlPullParser(at(
                "<Mezzanine type=\"video/mp4\" width=\"1\" height=\"1\">u</Mezzanine>")));
    }
}
