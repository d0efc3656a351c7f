package com.minovo.android.vo.pelvator;

/**
 * One sort option of a list: its label, whether it is selected, the sort value sent to the API,
 * the tab type, the log code sent on click, and the numeric key (9 is the unit-price sort).
 */
public class SortSelectCellVo {
    public String text;
    public boolean fSelect;
    public String value;
    public int tabType;
    public String logCode;
    public int apikey;

    public SortSelectCellVo() {
    }

    public SortSelectCellVo(String text, boolean fSelect, String value, int tabType, String logCode, int apikey) {
        this.text = text;
        this.fSelect = fSelect;
        this.value = value;
        this.tabType = tabType;
        this.logCode = logCode;
        this.apikey = apikey;
    }

    public String getText() { return text; }
    public String getTitle() { return text; }
    public boolean isfSelect() { return fSelect; }
    public void setfSelect(boolean fSelect) { this.fSelect = fSelect; }
    public boolean isSelected() { return fSelect; }
    public void setSelected(boolean selected) { this.fSelect = selected; }
    public String getValue() { return value; }
    public int getTabType() { return tabType; }
    public String getLogCode() { return logCode; }
    public int getApikey() { return apikey; }

    /** Copies every field of the given cell into this one. */
    public void copy(SortSelectCellVo o) {
        text = o.text;
        fSelect = o.fSelect;
        value = o.value;
        tabType = o.tabType;
        logCode = o.logCode;
        apikey = o.apikey;
    }

    public SortSelectCellVo copy() {
        return new SortSelectCellVo(text, fSelect, value, tabType, logCode, apikey);
    }
}
