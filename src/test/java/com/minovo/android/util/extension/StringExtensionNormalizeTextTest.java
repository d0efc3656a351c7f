/*
 * Checks that normalizeText decodes HTML character references in server text, leaves plain text
 * unchanged and turns null into an empty string.
 */
package com.minovo.android.util.extension;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StringExtensionNormalizeTextTest {

    @Test
    public void htmlReferencesInServerTextAreDecoded() {
        assertEquals("A&B 'sale'", StringExtensionKt.normalizeText("A&amp;B &#39;sale&#39;"));
    }

    @Test
    public void plainTextAndNullPassThrough() {
        // A bare '&' and a tag are left as they are; only references are decoded.
        assertEquals("Tom & Jerry <b>", StringExtensionKt.normalizeText("Tom & Jerry <b>"));
        // Null yields an empty string rather than null.
        assertEquals("", StringExtensionKt.normalizeText(null));
    }
}
