package com.minovo.android.mart.vo.pelvator;

/** One filter option of a mart list filter tab: its title and the goods count (cnt, as text). */
public class FilterVo {
    private String title = "";
    private String cnt;

    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getCnt() { return cnt; }
    public void setCnt(String cnt) { this.cnt = cnt; }
}
