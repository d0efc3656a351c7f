package com.minovo.android.vo.pelvator;

/**
 * One image URL substitution from the define data: a failed image URL containing fromText is
 * retried with fromText replaced by toText.
 */
public class ImageSwapVo {
    private String fromText;
    private String toText;

    public String getFromText() {
        return fromText;
    }

    public String getToText() {
        return toText;
    }
}
