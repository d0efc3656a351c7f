package com.minovo.android.mart.vo;

/** Mart list models. */
public class MinovoMart {
    /** Empty-result row of a mart list; keyword names what was searched or sent. */
    public static class NoResult {
        public String keyword = "";
    }
}
