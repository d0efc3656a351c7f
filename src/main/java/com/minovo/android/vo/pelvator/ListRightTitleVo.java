package com.minovo.android.vo.pelvator;

/**
 * A section title row of the list filter menu: its title, the simple name that keys its rows
 * (FactoryVo, BrandVo or "Custom&index"), whether it is open, and how many of its rows are selected.
 */
public class ListRightTitleVo {
    public String strTitle;
    public String strSimpleName;
    public boolean fSelect;
    public int cntSelect;

    public ListRightTitleVo(String strTitle, String strSimpleName) {
        this.strTitle = strTitle;
        this.strSimpleName = strSimpleName;
    }
}
