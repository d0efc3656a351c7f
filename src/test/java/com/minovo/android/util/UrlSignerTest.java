/*
 * Checks that UrlSigner.signUrl appends a timestamp t and a signature c to a URL, joining with '&'
 * after an existing query and with '?' when there is none. The expected signature is recomputed
 * with UrlSigner.sign over the query text after '?' plus the appended t parameter.
 */
package com.minovo.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrlSignerTest {
    /**
     * Group 1 is the unsigned URL, group 2 the joining character, group 3 a fourteen-digit
     * timestamp and group 4 the hex signature.
     */
    private static final Pattern SIGNED = Pattern.compile("(.*)([?&])t=(\\d{14})&c=([0-9a-fA-F]+)");

    @Test
    public void queryAndTimestampAreSignedAndAppended() {
        Matcher m = SIGNED.matcher(UrlSigner.signUrl("https://m.shop.example/api/list.jsp?cate=12"));
        assertTrue(m.matches());
        assertEquals("https://m.shop.example/api/list.jsp?cate=12", m.group(1));
        // The URL already has a query, so t is joined with '&'.
        assertEquals("&", m.group(2));
        // The signature covers everything after '?', the timestamp included, and is an HMAC-SHA512.
        String message = "cate=12&t=" + m.group(3);
        assertEquals(UrlSigner.getInstance().sign(message), m.group(4));
        // 128 hex digits are 64 bytes, the size of a SHA-512 output.
        assertEquals(128, m.group(4).length());
        // Changing one query value changes the signature.
        assertNotEquals(UrlSigner.getInstance().sign("cate=13&t=" + m.group(3)), m.group(4));
    }

    @Test
    public void urlWithoutQueryGetsOne() {
        Matcher m = SIGNED.matcher(UrlSigner.signUrl("https://m.shop.example/api/list.jsp"));
        assertTrue(m.matches());
        // With no query in the URL, '?' starts one.
        assertEquals("?", m.group(2));
        assertEquals(UrlSigner.getInstance().sign("t=" + m.group(3)), m.group(4));
    }
}
