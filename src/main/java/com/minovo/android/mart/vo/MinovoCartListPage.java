package com.minovo.android.mart.vo;

/** Mart cart list page models. */
public class MinovoCartListPage {
    /** Empty-cart row. */
    public static class NoResult {
    }
}
