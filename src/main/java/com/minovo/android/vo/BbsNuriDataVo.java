package com.minovo.android.vo;

/** One community (Nuri) post row of the home gardanix tab (read by Gson); total: list position of the last row of its block. */
public class BbsNuriDataVo {
    public int viewType;
    private transient int total;

    public int getTotal() { return total; }
    public void setTotal(int total) { this.total = total; }
}
