package com.minovo.android.vo;

/**
 * Section title row of the shopping news list: its cell layout, view type and the two title parts.
 */
public class ShoppingNewsHeaderVo {
    public int layoutid, viewType;
    public String title1, title2;

    public ShoppingNewsHeaderVo(int layoutid, int viewType, String title1, String title2) {
        this.layoutid = layoutid;
        this.viewType = viewType;
        this.title1 = title1;
        this.title2 = title2;
    }
}
