/*
 * Signs request URLs with HMAC-SHA512. signUrl appends a timestamp parameter t, signs the query
 * string including t, and appends the hex digest as c. The Mac lives in a shared instance, which
 * getInstance rebuilds while the static initialized flag is false.
 */
package com.minovo.android.util;

import java.util.Calendar;
import java.util.Formatter;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class UrlSigner {
    public static final String ALGORITHM = "HMACSHA512";
    public static UrlSigner instance;
    public static boolean initialized;

    public Mac mac;

    // Appends a timestamp and an HMAC of the query string to the url
    public static String signUrl(String url) {
        String t = AppUtils.getDateFormat("yyyyMMddHHmmss", Locale.KOREA).format(Calendar.getInstance().getTime());
        // Example: "/p?a=1" gives the message "a=1&t=<stamp>" and the result
        // "/p?a=1&t=<stamp>&c=<hex>"; a URL without '?' signs just "t=<stamp>".
        String separator = url.contains("?") ? "&" : "?";
        String requestUrl = url + separator;
        requestUrl = requestUrl + "t=" + t;
        String message = requestUrl.substring(requestUrl.indexOf("?") + 1, requestUrl.length());
        requestUrl = requestUrl + "&c=" + getInstance().sign(message);
        return requestUrl;
    }

    //returns the shared signer, recreating it while the key is not initialized
    public static UrlSigner getInstance() {
        if (instance == null || !initialized) {
            instance = new UrlSigner();
        }
        return instance;
    }

    /**
     * initialized is set only after mac.init succeeds; on any failure the exception is dropped and
     * sign later returns an empty string.
     */
    public UrlSigner() {
        try {
            this.mac = Mac.getInstance(ALGORITHM);
            String secretKey = "YOUR_HMAC_SECRET_KEY";
            byte[] secretB = secretKey.getBytes("UTF-8");
            SecretKeySpec secret = new SecretKeySpec(secretB, ALGORITHM);
            mac.init(secret);
            initialized = true;
        } catch (Exception e) {
        }
    }

    //returns the HMAC of the data as hex
    public String sign(final String data) {
        byte[] value = null;
        String hex = "";
        try {
            // doFinal resets the Mac, so the shared instance can sign the next message.
            value = this.mac.doFinal(data.getBytes("UTF-8"));
            hex = toHex(value);
        } catch (Exception e) {
        }
        return hex;
    }

    //convert to hex
    public final String toHex(final byte[] bytes) {
        Formatter formatter = new Formatter();
        for (byte b : bytes) {
            // Formatter renders a negative byte as its unsigned value, so each byte gives exactly
            // two digits; a 64-byte SHA-512 MAC becomes 128 characters.
            formatter.format("%02x", b);
        }
        String result = formatter.toString();
        formatter.close();
        return result;
    }

}
