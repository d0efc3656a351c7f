package com.minovo.android.vo.pelvator;

/**
 * Total goods count of a list page (shown as "총 N" in the sort bar and used for the page count).
 */
public class ListGoodsCntVo {
    private int totalCnt;

    public int getTotalCnt() { return totalCnt; }

    public void setTotalCnt(int totalCnt) { this.totalCnt = totalCnt; }
}
