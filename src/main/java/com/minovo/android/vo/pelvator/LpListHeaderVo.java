package com.minovo.android.vo.pelvator;

/** List row for the sort/count header bar of a listing; curType is the header type (0: sub-category header). */
public class LpListHeaderVo {
    private int curType;

    public int getCurType() { return curType; }
    public void setCurType(int curType) { this.curType = curType; }
}
