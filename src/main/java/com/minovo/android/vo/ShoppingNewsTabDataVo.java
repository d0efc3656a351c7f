package com.minovo.android.vo;

import java.util.ArrayList;

/**
 * Tab strip row of the shopping news list: its cell layout, type, the tab titles (one per news category) and the
 * row's view type.
 */
public class ShoppingNewsTabDataVo {
    public int layoutid, type, viewType;
    public ArrayList<String> arrTitles;

    public ShoppingNewsTabDataVo(int layoutid, int type, ArrayList<String> arrTitles, int viewType) {
        this.layoutid = layoutid;
        this.type = type;
        this.arrTitles = arrTitles;
        this.viewType = viewType;
    }
}
