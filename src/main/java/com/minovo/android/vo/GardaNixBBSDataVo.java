package com.minovo.android.vo;

/** One board row (hot clip, minovo TV) of the home gardanix tab (read by Gson), shown in viewPriority order. */
public class GardaNixBBSDataVo {
    public int viewType;
    private int viewPriority;
    private transient int total;

    public int getViewPriority() { return viewPriority; }
    public int getTotal() { return total; }
    public void setTotal(int total) { this.total = total; }
}
