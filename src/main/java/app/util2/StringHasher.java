/*
 * Hashes a string's UTF-8 bytes with one MessageDigest made at class load and returns hex; null or
 * empty input, or a digest that could not be created, gives "".
 */
package app.util2;

import android.text.TextUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class StringHasher {
    public static final char[] hexDigits = {};
    public static final MessageDigest digest = createDigest();

    public static String hashString(String str) {
        if (digest == null || TextUtils.isEmpty(str))
            return "";
        byte[] bytes = str.getBytes(Charset.forName("UTF-8"));

        // digest() finishes and resets the shared MessageDigest, so calls are serialized on the
        // class to keep concurrent inputs from mixing.
        synchronized(StringHasher.class) {
            bytes = digest.digest(bytes);
        }
        return toHex(bytes);
    }

    /**
     * Unlike hashString, returns null rather than "" for a null or empty array; each byte yields
     * two characters, high nibble first.
     */
    public static String toHex(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return null;
        }

        char[] hexChars = new char[bytes.length << 1];

        int i = 0;
        for (byte aByte : bytes) {
            int value = (aByte & 0xf0) >> 4;
            hexChars[i++] = hexDigits[value];
            value = (aByte & 0xf);
            hexChars[i++] = hexDigits[value];
        }
        return new String(hexChars);
    }

    public static MessageDigest createDigest() {
        try {
            return MessageDigest.getInstance("");
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }
}
