package com.minovo.android.vo;

/**
 * One recent search: the keyword, the category and type it was searched with and when
 * (date). isChecked is the edit-mode selection; isSearchVoLastItem marks the last row of the list.
 */
public class SearchVo {
    public String keyword = "";
    public String cate = "";
    public String type = "";
    public String date = "";
    public boolean isChecked;
    public boolean isSearchVoLastItem;
    // Connector bars of the my-menu list: a row joins the one above (same date) and, unless it ends
    // its date group, the one below.
    public boolean isprevText;
    public boolean isnextText = true;
}
