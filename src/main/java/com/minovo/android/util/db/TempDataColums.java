package com.minovo.android.util.db;

/** A value kept under a key in DBHelper's temp table (e.g. the "firstshow" link). */
public class TempDataColums {
    private final String value;

    public TempDataColums(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
