package com.minovo.android.util;

import java.util.Locale;

/**
 * Text forms for the as-you-type filters of the listing: Hangul syllables are split into their
 * jamo (initial, medial, final), so "곽" becomes "ㄱㅘㄱ" and a partly typed query still matches
 * by prefix. Other characters are kept as they are.
 */
public final class SearchTextUtil {
    private static final String CHO = "ㄱㄲㄴㄷㄸㄹㅁㅂㅃㅅㅆㅇㅈㅉㅊㅋㅌㅍㅎ";
    private static final String JUNG = "ㅏㅐㅑㅒㅓㅔㅕㅖㅗㅘㅙㅚㅛㅜㅝㅞㅟㅠㅡㅢㅣ";
    private static final String[] JONG = {"", "ㄱ", "ㄲ", "ㄳ", "ㄴ", "ㄵ", "ㄶ", "ㄷ", "ㄹ", "ㄺ", "ㄻ", "ㄼ", "ㄽ",
            "ㄾ", "ㄿ", "ㅀ", "ㅁ", "ㅂ", "ㅄ", "ㅅ", "ㅆ", "ㅇ", "ㅈ", "ㅊ", "ㅋ", "ㅌ", "ㅍ", "ㅎ"};
    private static final SearchTextUtil INSTANCE = new SearchTextUtil();

    private SearchTextUtil() {
    }

    public static SearchTextUtil getInstance() {
        return INSTANCE;
    }

    /** The text with every Hangul syllable split into jamo; null gives "". */
    public String getStringHangleDisassemble(String text) {
        if (text == null) return "";
        StringBuilder sb = new StringBuilder(text.length() * 3);
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= 0xAC00 && c <= 0xD7A3) {
                int index = c - 0xAC00;
                sb.append(CHO.charAt(index / 588)).append(JUNG.charAt((index % 588) / 28)).append(JONG[index % 28]);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /** The matching form of a name or query: lower case, without spaces, Hangul split into jamo. */
    public String convert(String text) {
        if (text == null) return "";
        return getStringHangleDisassemble(text.toLowerCase(Locale.ROOT).replaceAll("\\s+", ""));
    }
}
