package com.melmero.crawler.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

/**
 * Text helpers of the order crawler: cutting a page between two tags, collecting regex captures,
 * and filling placeholders (SOPS_KEY_VALUE, AUTH_TOKEN_VALUE, EXTRA_KEY_VALUE) of a URL, post body
 * or header template with captured values in order.
 */
public class StringUtil {

    private static final String DEFAULT_KEY = "SOPS_KEY_VALUE";

    /** The text between the first start tag and the next end tag; the whole text when a tag is empty, "" when not found. */
    public static String substringBetween(String str, String start, String end) {
        if (str == null) return "";
        if (start == null || start.isEmpty() || end == null || end.isEmpty()) return str;
        int s = str.indexOf(start);
        if (s < 0) return "";
        s += start.length();
        int e = str.indexOf(end, s);
        if (e < 0) return "";
        return str.substring(s, e);
    }

    /** One value per match: the first capture group, or the whole match when the pattern has no group. */
    public static ArrayList<String> getParsedText(String str, String regexp) {
        ArrayList<String> list = new ArrayList<>();
        if (str == null || regexp == null || regexp.isEmpty()) return list;
        Matcher m = Pattern.compile(regexp).matcher(str);
        while (m.find()) {
            list.add(m.groupCount() > 0 ? m.group(1) : m.group());
        }
        return list;
    }

    /** One row per match holding all its capture groups (or the whole match when there are none). */
    public static ArrayList<ArrayList<String>> getParsedTextMultivalueWithArray(String str, String regexp) {
        ArrayList<ArrayList<String>> rows = new ArrayList<>();
        if (str == null || regexp == null || regexp.isEmpty()) return rows;
        Matcher m = Pattern.compile(regexp).matcher(str);
        while (m.find()) {
            ArrayList<String> row = new ArrayList<>();
            if (m.groupCount() == 0) {
                row.add(m.group());
            } else {
                for (int i = 1; i <= m.groupCount(); i++) row.add(m.group(i));
            }
            rows.add(row);
        }
        return rows;
    }

    public static String matchArrayList(String template, ArrayList<String> values) {
        return matchArrayList(template, values, DEFAULT_KEY, false);
    }

    public static String matchArrayList(String template, ArrayList<String> values, String key) {
        return matchArrayList(template, values, key, false);
    }

    /**
     * Replaces the occurrences of key in template one by one with the values in order; placeholders
     * without a value stay. With reuseLast, the last value also fills the remaining placeholders.
     */
    public static String matchArrayList(String template, ArrayList<String> values, String key, boolean reuseLast) {
        if (template == null || values == null || key == null || key.isEmpty()) return template;
        StringBuilder sb = new StringBuilder();
        int from = 0;
        int i = 0;
        int at;
        while ((at = template.indexOf(key, from)) >= 0) {
            String value;
            if (i < values.size()) {
                value = values.get(i++);
            } else if (reuseLast && !values.isEmpty()) {
                value = values.get(values.size() - 1);
            } else {
                break;
            }
            sb.append(template, from, at).append(value == null ? "" : value);
            from = at + key.length();
        }
        sb.append(template.substring(from));
        return sb.toString();
    }

    /** Removes ASCII control characters other than tab, line feed and carriage return. */
    public static String replaceASCII(String str) {
        if (str == null) return "";
        return str.replaceAll("[\\x00-\\x08\\x0B\\x0C\\x0E-\\x1F\\x7F]", "");
    }

    /** The UTF-8 bytes of str gzip-compressed and Base64 encoded (no line wraps). */
    public static String compressGZIP(String str) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try (GZIPOutputStream gzip = new GZIPOutputStream(bos)) {
            gzip.write(str.getBytes(StandardCharsets.UTF_8));
        }
        return Base64.encodeToString(bos.toByteArray(), Base64.NO_WRAP);
    }
}
